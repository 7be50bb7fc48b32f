/*
 * Stops the dashboard's running animations, rotates the temple image and plays the bell sound
 * once, since the loop argument is false.
 */
package app.listener;

import android.view.View;

import com.dorratia.shivpuran.activity.Dashboard;

public class GhantiPlayListener implements View.OnClickListener {

    public final Dashboard dashboard;

    public GhantiPlayListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        dashboard.stopAllAnimations();
        dashboard.templeImage.startAnimation(dashboard.rotateAnimation);
        dashboard.playMusic("ghanti.mp3", false);
    }
}
