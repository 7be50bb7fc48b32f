/*
 * Loads the entries for the activity's topic in the background, then on the main thread shows the
 * entry at the activity's position and attaches the next and previous handlers. The loaded
 * description and mantra are stored on the activity for the tab listeners to reuse.
 */
package app.listener;

import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;

import com.dorratia.shivpuran.activity.StoryActivity;

public class StoryLoadTask extends AsyncTask<Void, Void, Void> {

    public final StoryActivity activity;

    public StoryLoadTask(StoryActivity activity) {
        this.activity = activity;
    }


    @Override
    public Void doInBackground(Void... voids) {
        // The list is cleared first so a failed load leaves it empty, which onPostExecute treats
        // as nothing to show.
        activity.items.clear();
        try {
            // The two narrative topics come from the plain-text query; every other topic uses the
            // HTML query.
            if (activity.topic.equals("कथाएं") || activity.topic.equals("ज्योतिर्लिंग")) {
                activity.items.addAll(activity.appHelper.getPuranByTopic(activity.topic));
            } else {
                activity.items.addAll(activity.appHelper.getHtmlByTopic(activity.topic));
            }
        } catch (Exception ex) {
            // Any failure is printed and swallowed, so onPostExecute still runs.
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void v) {

        // Dismissed before the position check so the progress dialog closes whether or not content
        // loaded.
        activity.progressDialog.dismiss();
        super.onPostExecute(v);
        // With no entry at position, as when the load failed, nothing is shown and paging stays off.
        if (activity.position >= activity.items.size()) {
            return;
        }
        // Both fields are kept on the activity so the tab listeners can redisplay them without
        // reloading.
        activity.description = activity.items.get(activity.position).description;
        activity.mantraDescription = activity.items.get(activity.position).mantra;
        // These two topics are rendered as HTML, in compact mode from API 24.
        if (activity.topic.equals("शिवरात्रि पूजा") || activity.topic.equals("शिव कवच")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                activity.headingView.setText(Html.fromHtml(activity.description, Html.FROM_HTML_MODE_COMPACT));
            } else {
                activity.headingView.setText(Html.fromHtml(activity.description));
            }
        } else {
            activity.headingView.setText(activity.description);
        }
        // Paging handlers are attached only here, after an entry exists, so next and previous act
        // on loaded data.
        activity.nextTextView.setOnClickListener(new StoryNextListener(activity));
        activity.previousTextView.setOnClickListener(new StoryPreviousListener(activity));
    }
}
