/*
 * Handles a dashboard dialog's opt-out button: plays the click sound, stores a "dontshowagain"
 * flag through the given preferences editor, then dismisses the dashboard's dialog.
 */
package app.listener;

import android.content.SharedPreferences;
import android.view.View;

import com.dorratia.shivpuran.activity.Dashboard;

public class DontShowAgainListener implements View.OnClickListener {

    public final SharedPreferences.Editor editor;
    public final Dashboard dashboard;

    public DontShowAgainListener(Dashboard dashboard, SharedPreferences.Editor editor) {
        this.dashboard = dashboard;
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        dashboard.playSoundEffect("click.mp3");
        // commit writes synchronously, so the flag is stored before the dialog closes; with a null
        // editor the flag is skipped but the dialog still closes.
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            editor.commit();
        }
        dashboard.dialog.dismiss();
    }
}
