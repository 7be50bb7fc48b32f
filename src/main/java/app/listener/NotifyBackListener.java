/*
 * Handles the close button on the notification screen: slides the button, opens the dashboard with
 * a custom transition and finishes the current activity.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.dorratia.shivpuran.activity.Dashboard;
import com.dorratia.shivpuran.activity.NotifyActivity;

public class NotifyBackListener implements View.OnClickListener {

    public final NotifyActivity activity;

    public NotifyBackListener(NotifyActivity notifyActivity) {
        this.activity = notifyActivity;
    }

    @Override
    public void onClick(View v) {
        activity.closeButton.startAnimation(activity.slideAnimation);
        Intent vIntent = new Intent(activity, Dashboard.class);
        activity.startActivity(vIntent);
        // Must follow startActivity to replace the default transition for this switch.
        activity.overridePendingTransition(com.dorratia.shivpuran.R.anim.anim2, com.dorratia.shivpuran.R.anim.anim3);
        // Finishing removes this screen from the back stack, so Back from the dashboard does not
        // return to it.
        activity.finish();
    }
}
