/*
 * Switches the story screen to its second tab: marks the action tab selected and the topic tab
 * unselected, then shows the mantra text in a normal typeface and fixed colour.
 */
package app.listener;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import com.dorratia.shivpuran.R;
import com.dorratia.shivpuran.activity.StoryActivity;

public class StoryBackgroundListener implements View.OnClickListener {

    public final StoryActivity activity;

    public StoryBackgroundListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playSoundEffect("click.mp3");
        activity.stopAnimations();
        activity.actionTextView.startAnimation(activity.clickAnimation);
        // Swaps the tab backgrounds that the topic tab's listener sets the other way round.
        activity.topicTextView.setBackgroundResource(R.drawable.tab_topic);
        activity.actionTextView.setBackgroundResource(R.drawable.tab_action_selected);
        activity.headingView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        activity.headingView.setTextColor(Color.parseColor("#020B3C"));
        // Plain text only; no HTML parsing is done for the mantra.
        activity.headingView.setText(activity.mantraDescription);
    }
}
