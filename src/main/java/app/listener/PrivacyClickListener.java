/*
 * Opens the privacy screen from the start menu after stopping the start screen's animations,
 * animating the fourth icon and playing a click.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.dorratia.shivpuran.activity.PrivacyActivity;
import com.dorratia.shivpuran.activity.StartActivity;

public class PrivacyClickListener implements View.OnClickListener {

    public final StartActivity activity;

    public PrivacyClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.stopAnimations();
        // iconFour is set by StartMenuDialogListener when it builds the menu dialog, which also
        // attaches this listener.
        this.activity.iconFour.startAnimation(this.activity.animation);
        this.activity.playSoundEffect("click.mp3");
        Intent intent = new Intent(this.activity, PrivacyActivity.class);
        this.activity.startActivity(intent);
    }
}
