/*
 * Advances the dashboard's background through a numbered series of drawables, fading each one in
 * over a second and playing the click sound.
 */
package app.listener;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.dorratia.shivpuran.activity.Dashboard;

public class ShivaartiSlideListener implements View.OnClickListener {

    public final Dashboard dashboard;

    public ShivaartiSlideListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        dashboard.stopAllAnimations();
        dashboard.starImage.startAnimation(dashboard.slideAnimation);
        dashboard.playSoundEffect("click.mp3");
        // step cycles from 1 to 15: after 15 it becomes 16 and is reset to 1.
        dashboard.step++;
        if (dashboard.step > 15) {
            dashboard.step = 1;
        }
        // Fade the next image in
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(1000);
        fadeIn.setRepeatCount(0);
        dashboard.backgroundImage.startAnimation(fadeIn);
        // Looks the drawable up by name, e.g. step 3 gives "shivaarti3"; getIdentifier returns 0
        // when no such resource exists.
        dashboard.frameCount = dashboard.getResources().getIdentifier("shivaarti" + dashboard.step, "drawable",
                dashboard.getPackageName());
        dashboard.backgroundImage.setBackgroundResource(dashboard.frameCount);
    }
}
