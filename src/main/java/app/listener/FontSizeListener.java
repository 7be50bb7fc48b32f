/*
 * Enlarges the story heading's text by two pixels on each click, after playing the click sound and
 * replaying the click animation on the share view.
 */
package app.listener;

import android.util.TypedValue;
import android.view.View;

import com.dorratia.shivpuran.activity.StoryActivity;

public class FontSizeListener implements View.OnClickListener {

    public final StoryActivity activity;

    public FontSizeListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playSoundEffect("click.mp3");
        activity.stopAnimations();
        activity.shareTextView.startAnimation(activity.clickAnimation);
        // getTextSize returns pixels, so the pixel unit keeps the sum consistent; a 40px heading
        // becomes 42px, with no upper bound.
        activity.headingView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.headingView.getTextSize() + 2);
    }
}
