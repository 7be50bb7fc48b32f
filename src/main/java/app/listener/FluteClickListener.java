/*
 * Plays flute.mp3 on the dashboard after stopping every running animation, then slides the flower
 * image and makes the snowfall view visible and starts it.
 */
package app.listener;

import android.view.View;

import com.dorratia.shivpuran.activity.Dashboard;

public class FluteClickListener implements View.OnClickListener {

    public final Dashboard dashboard;

    public FluteClickListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View view) {
        Dashboard dashboard = this.dashboard;
        dashboard.stopAllAnimations();

        String sound = "flute.mp3";
        dashboard.playMusic(sound, false);
        dashboard.flowerImage.startAnimation(dashboard.slideAnimation);
        // 0 is View.VISIBLE.
        dashboard.snowfallView.setVisibility(0);
        dashboard.snowfallView.start();
    }
}
