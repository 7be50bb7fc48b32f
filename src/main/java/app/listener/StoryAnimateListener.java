/*
 * Plays the click sound, replays the click animation on the back image and hands over to the
 * activity's interstitial-then-exit step.
 */
package app.listener;

import android.view.View;

import com.dorratia.shivpuran.activity.StoryActivity;

public class StoryAnimateListener implements View.OnClickListener {

    public final StoryActivity activity;

    public StoryAnimateListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playSoundEffect("click.mp3");
        activity.stopAnimations();
        activity.backImageView.startAnimation(activity.clickAnimation);
        activity.showInterstitialAndExit();
    }
}
