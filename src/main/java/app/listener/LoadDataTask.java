package app.listener;

import android.os.AsyncTask;

import com.dorratia.shivpuran.activity.StartActivity;
import app.model.ContentItem;

import java.util.ArrayList;

public class LoadDataTask extends AsyncTask<Void, Void, Void> {

    public final StartActivity activity;
    // Filled off the UI thread; the adapter's list takes it over in onPostExecute.
    public final ArrayList<ContentItem> loadedItems = new ArrayList<>();

    public LoadDataTask(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void[] params) {
        // Load the items; a failure is printed and leaves the list empty
        try {
            loadedItems.addAll(this.activity.appHelper.getCategories());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        // Dismiss the progress dialog
        this.activity.progressDialog.dismiss();
        super.onPostExecute(result);
        // Reload the items on the UI thread, where the adapter reads them
        this.activity.contentItems.clear();
        this.activity.contentItems.addAll(loadedItems);
        this.activity.adapter.notifyDataSetChanged();
    }

}
