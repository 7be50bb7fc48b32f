/*
 * Makes the story heading text two pixels smaller on each tap, after playing the click sound,
 * stopping running animations and animating the favorite view.
 */
package app.listener;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.dorratia.shivpuran.activity.StoryActivity;

public class StoryShrinkListener implements View.OnClickListener {
    public final StoryActivity activity;

    public StoryShrinkListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playSoundEffect("click.mp3");
        activity.stopAnimations();
        activity.favoriteTextView.startAnimation(activity.clickAnimation);
        TextView headingView = activity.headingView;
        // getTextSize returns pixels, so setting the size in COMPLEX_UNIT_PX keeps the units
        // consistent; for example, 40px becomes 38px.
        headingView.setTextSize(TypedValue.COMPLEX_UNIT_PX, headingView.getTextSize() - 2.0f);
    }
}
