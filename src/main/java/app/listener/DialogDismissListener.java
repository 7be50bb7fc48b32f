/*
 * Handles a dashboard dialog's button: plays the click sound, then dismisses the dialog held in
 * the dashboard's dialog field.
 */
package app.listener;

import android.view.View;

import com.dorratia.shivpuran.activity.Dashboard;

public class DialogDismissListener implements View.OnClickListener {

    public final Dashboard dashboard;

    public DialogDismissListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        dashboard.playSoundEffect("click.mp3");
        dashboard.dialog.dismiss();
    }
}
