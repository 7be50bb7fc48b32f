package app.listener;

import android.view.View;

import com.dorratia.shivpuran.activity.Dashboard;

public class DismissDialogListener implements View.OnClickListener {

    public final Dashboard dashboard;

    public DismissDialogListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View view) {
        this.dashboard.playSoundEffect("click.mp3");
        // Only closes the dialog; dialog must already be set on the dashboard.
        this.dashboard.dialog.dismiss();
    }
}
