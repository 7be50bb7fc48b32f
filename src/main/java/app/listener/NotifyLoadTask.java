/*
 * Loads a random set of content entries in the background into the activity's list, then on the
 * main thread closes the progress dialog and fills the activity's two text views from the first
 * entry.
 */
package app.listener;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dorratia.shivpuran.activity.NotifyActivity;
import app.model.ContentItem;

import java.util.ArrayList;

public class NotifyLoadTask extends AsyncTask<Void, Void, Void> {

    public final NotifyActivity activity;
    public final ArrayList items;
    public final ProgressDialog dialog;

    public NotifyLoadTask(NotifyActivity activity, ArrayList items, ProgressDialog dialog) {

        this.activity = activity;
        this.items = items;
        this.dialog = dialog;
    }


    @Override
    public Void doInBackground(Void... voids) {
        // Clearing first means a failed load leaves the list empty rather than holding the
        // previous run's entries.
        items.clear();
        try {
            items.addAll(activity.appHelper.getRandomPuran());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void v) {

        // The first entry's category fills messageText and its description fills titleText; with
        // none loaded, both stay as they are.
        dialog.dismiss();
        if (items.isEmpty()) {
            return;
        }
        activity.messageText.setText(((ContentItem) items.get(0)).category);
        activity.titleText.setText(((ContentItem) items.get(0)).description);
        super.onPostExecute(v);
    }
}
