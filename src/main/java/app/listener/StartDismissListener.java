/*
 * Dismisses the rating dialog after playing the click sound, without animating any button or
 * writing any preference.
 */
package app.listener;

import android.view.View;

import com.dorratia.shivpuran.activity.StartActivity;

public class StartDismissListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartDismissListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.playSoundEffect("click.mp3");
        this.activity.rateDialog.dismiss();
    }
}
