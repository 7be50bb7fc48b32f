/*
 * Handles the back control on the question-category screen: it plays the click sound, animates the
 * back image and leaves through the activity's showInterstitialAndExit.
 */
package app.listener;

import android.view.View;

import com.dorratia.shivpuran.activity.QuescatActivity;

public class QuescatClickListener implements View.OnClickListener {
    public final QuescatActivity activity;

    public QuescatClickListener(QuescatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.playSoundEffect("click.mp3");
        this.activity.backImageView.startAnimation(this.activity.animation);
        this.activity.showInterstitialAndExit();
    }
}
