/*
 * Closes the rating dialog from its action button after playing the click sound and animating that
 * button; unlike the don't-show-again handler, it writes no preference.
 */
package app.listener;

import android.view.View;

import com.dorratia.shivpuran.activity.StartActivity;

public class StartCloseListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartCloseListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.playSoundEffect("click.mp3");
        this.activity.actionButton.startAnimation(this.activity.animation);
        this.activity.rateDialog.dismiss();
    }
}
