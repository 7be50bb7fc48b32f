/*
 * Switches the story screen back to its first tab: marks the topic tab selected and the action tab
 * unselected, sets the heading style by topic and shows the story description.
 */
package app.listener;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.view.View;

import com.dorratia.shivpuran.R;
import com.dorratia.shivpuran.activity.StoryActivity;

public class StoryFontToggleListener implements View.OnClickListener {

    public final StoryActivity activity;

    public StoryFontToggleListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playSoundEffect("click.mp3");
        activity.stopAnimations();
        activity.topicTextView.startAnimation(activity.clickAnimation);
        activity.topicTextView.setBackgroundResource(R.drawable.tab_topic_selected);
        activity.actionTextView.setBackgroundResource(R.drawable.tab_action);
        // For the two narrative topics only the typeface is reset, so the text colour stays
        // whatever was last set; other topics get a fixed colour in bold.
        if (activity.topic.equals("कथाएं") || activity.topic.equals("ज्योतिर्लिंग")) {
            activity.headingView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            activity.headingView.setTextColor(Color.parseColor("#DD1814"));
            activity.headingView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (activity.topic.equals("शिव कवच")) {
            // Only this topic's description is parsed as HTML; compact mode is used from API 24,
            // the single-argument form below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                activity.headingView.setText(Html.fromHtml(activity.description, Html.FROM_HTML_MODE_COMPACT));
            } else {
                activity.headingView.setText(Html.fromHtml(activity.description));
            }
        } else {
            // Other topics show the description as plain text, tags included.
            activity.headingView.setText(activity.description);
        }
    }
}
