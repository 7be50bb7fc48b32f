/*
 * Stops the dashboard's running animations, slides the bell image, plays a sound once and starts
 * the animated image moving in an orbit whose size comes from the screen width.
 */
package app.listener;

import android.view.View;
import android.view.animation.Animation;

import com.dorratia.shivpuran.activity.Dashboard;
import com.dorratia.shivpuran.util.PositionCalculator;

public class HkPlayListener implements View.OnClickListener {

    public final Dashboard dashboard;

    public HkPlayListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        dashboard.stopAllAnimations();
        dashboard.bellImage.startAnimation(dashboard.slideAnimation);
        dashboard.playMusic("hk.mp3", false);
        dashboard.animatedImage.setVisibility(View.VISIBLE);
        // Placed horizontally by the position helper and vertically at a third of the screen
        // height; with integer division a 1920px-high screen gives 640.
        dashboard.animatedImage.setX(PositionCalculator.calculate(dashboard.getScreenSize().x, 2, 3, 4));
        dashboard.animatedImage.setY(dashboard.getScreenSize().y / 3);
        // The orbit size is a third of the screen width, e.g. 360 on a 1080px-wide screen.
        OrbitAnimation orbitAnimation = new OrbitAnimation(dashboard.animatedImage, dashboard.getScreenSize().x / 3);
        orbitAnimation.setDuration(5900);
        // 49 repeats plus the first run give 50 passes of 5.9 seconds each, about 295 seconds,
        // each restarting from the start.
        orbitAnimation.setRepeatCount(49);
        orbitAnimation.setRepeatMode(Animation.RESTART);
        dashboard.animatedImage.startAnimation(orbitAnimation);
    }
}
