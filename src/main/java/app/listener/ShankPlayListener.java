/*
 * Stops the dashboard's running animations, slides the tree image and plays a sound once, since
 * the loop argument is false.
 */
package app.listener;

import android.view.View;

import com.dorratia.shivpuran.activity.Dashboard;

public class ShankPlayListener implements View.OnClickListener {

    public final Dashboard dashboard;

    public ShankPlayListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        dashboard.stopAllAnimations();
        dashboard.treeImage.startAnimation(dashboard.slideAnimation);
        dashboard.playMusic("shank.mp3", false);
    }
}
