/*
 * Starts a continuous scene on the dashboard. After stopping running animations it slides the
 * cloud, rotates the temple and lotus, plays contghanti.mp3 with true as the second argument, and
 * shows and starts the snowfall view. It then places the animated image and sends it round an
 * orbit that takes five seconds per turn and repeats without end.
 */
package app.listener;

import android.view.View;
import android.view.animation.Animation;

import com.dorratia.shivpuran.activity.Dashboard;

import com.dorratia.shivpuran.util.PositionCalculator;

public class ContinueGhantiListener implements View.OnClickListener {

    public final Dashboard dashboard;

    public ContinueGhantiListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View view) {
        dashboard.stopAllAnimations();
        dashboard.cloudImage.startAnimation(dashboard.slideAnimation);
        dashboard.templeImage.startAnimation(dashboard.rotateAnimation);
        dashboard.lotusImage.startAnimation(dashboard.rotateAnimation);
        dashboard.playMusic("contghanti.mp3", true);
        dashboard.snowfallView.setVisibility(0);
        dashboard.snowfallView.start();
        dashboard.animatedImage.setVisibility(0);
        dashboard.animatedImage.setX(PositionCalculator.calculate(dashboard.getScreenSize().x, 2, 3, 4));
        // The height is divided as an integer before the cast, so a screen height of 1920 gives
        // 640.
        dashboard.animatedImage.setY((float) (dashboard.getScreenSize().y / 3));

        // The radius is a third of the screen width, divided as integers: a width of 1080 gives
        // 360.
        OrbitAnimation orbitAnimation = new OrbitAnimation(
                dashboard.animatedImage,
                (float) (dashboard.getScreenSize().x / 3) // Radius for the circle animation
        );

        orbitAnimation.setDuration(5000); // Duration for one full rotation
        orbitAnimation.setRepeatCount(Animation.INFINITE); // Repeat the animation infinitely
        orbitAnimation.setRepeatMode(Animation.RESTART); // Restart the animation once it ends

        dashboard.animatedImage.startAnimation(orbitAnimation);
    }
}
