/*
 * Closes the app from the dashboard dialog: it plays a click, dismisses the dialog and finishes
 * the dashboard. It then finishes every activity below the dashboard in the task that shares its
 * affinity.
 */
package app.listener;

import android.view.View;

import com.dorratia.shivpuran.activity.Dashboard;

public class ExitListener implements View.OnClickListener {

    public final Dashboard dashboard;

    public ExitListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View view) {
        Dashboard dashboard = this.dashboard;

        dashboard.playSoundEffect("click.mp3");
        dashboard.dialog.dismiss();

        dashboard.finish();

        androidx.core.app.ActivityCompat.finishAffinity(dashboard);
    }
}
