/*
 * Records the user's choice to stop seeing the rating dialog, then dismisses it. The dontshowagain
 * flag is written through the preferences editor passed in by the activity.
 */
package app.listener;

import android.content.SharedPreferences;
import android.view.View;

import com.dorratia.shivpuran.activity.StartActivity;

public class StartDontShowAgainListener implements View.OnClickListener {
    public final StartActivity activity;
    public final SharedPreferences.Editor editor;

    public StartDontShowAgainListener(StartActivity activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        this.activity.playSoundEffect("click.mp3");
        SharedPreferences.Editor editor = this.editor;
        // With a null editor nothing is stored, but the dialog still closes; commit writes
        // synchronously before the dismiss.
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            this.editor.commit();
        }
        this.activity.rateDialog.dismiss();
    }
}
