/*
 * Rings the bell on the dashboard: after stopping every running animation it bounces the lotus
 * image and plays ghanti.mp3 through the dashboard's music player, with false as the second
 * argument.
 */
package app.listener;

import android.view.View;

import com.dorratia.shivpuran.activity.Dashboard;

public class BellClickListener implements View.OnClickListener {

    public final Dashboard dashboard;

    public BellClickListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View view) {
        Dashboard dashboard = this.dashboard;
        dashboard.stopAllAnimations();
        dashboard.lotusImage.startAnimation(dashboard.bounceAnimation);

        String sound = "ghanti.mp3";
        dashboard.playMusic(sound, false);
    }
}
