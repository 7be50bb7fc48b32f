/*
 * Loads the content items for the activity's current category on a background thread, then, on the
 * UI thread, swaps them into the activity's list and refreshes its adapter. The category name
 * decides which helper query runs. The activity's progress dialog, list and adapter must be set
 * before the task runs, because onPostExecute uses all three.
 */
package app.listener;

import android.os.AsyncTask;

import com.dorratia.shivpuran.activity.QuescatActivity;
import app.model.ContentItem;

import java.util.ArrayList;

public class QuescatLoadTask extends AsyncTask {
    public final QuescatActivity activity;
    // Filled off the UI thread; the adapter's list takes it over in onPostExecute.
    public final ArrayList<ContentItem> loadedItems = new ArrayList<>();

    public QuescatLoadTask(QuescatActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object doInBackground(Object[] voidArr) {
        try {
            // Two fixed category names are read through getPuranByTopic; every other name goes
            // through getHtmlByTopic.
            if (!this.activity.categoryName.equals("\u0915\u0925\u093e\u090f\u0902") && !this.activity.categoryName.equals("\u091c\u094d\u092f\u094b\u0924\u093f\u0930\u094d\u0932\u093f\u0902\u0917")) {
                loadedItems.addAll(this.activity.appHelper.getHtmlByTopic(this.activity.categoryName));
            }
            else {
                loadedItems.addAll(this.activity.appHelper.getPuranByTopic(this.activity.categoryName));
            }
        }
        catch (Exception ex) {
            // If loading throws, the exception is printed and the list comes out empty.
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(Object result) {
        this.activity.progressDialog.dismiss();
        super.onPostExecute(result);
        // The existing list is cleared and refilled rather than replaced, so anything holding that
        // list object sees the new items before notifyDataSetChanged makes the adapter rebind.
        this.activity.contentItems.clear();
        this.activity.contentItems.addAll(loadedItems);
        this.activity.adapter.notifyDataSetChanged();
    }
}
