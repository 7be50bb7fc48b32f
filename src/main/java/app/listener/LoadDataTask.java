package app.listener;

import android.os.AsyncTask;

import com.dorratia.shivpuran.activity.StartActivity;

public class LoadDataTask extends AsyncTask<Void, Void, Void> {

    public final StartActivity activity;

    public LoadDataTask(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void[] params) {
        // Reload the items; a failure is ignored
        this.activity.contentItems.clear();
        try {
            this.activity.contentItems.addAll(this.activity.appHelper.getCategories());
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        // Dismiss the progress dialog
        this.activity.progressDialog.dismiss();
        super.onPostExecute(result);
        this.activity.adapter.notifyDataSetChanged();
    }

}
