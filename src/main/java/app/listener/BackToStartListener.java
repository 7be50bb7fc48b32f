/*
 * Handles a tap on the dashboard that returns to the start screen. It stops the dashboard's
 * running animations, slides the sun image and plays a click sound, then launches the start
 * activity with custom transition animations.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.dorratia.shivpuran.activity.Dashboard;
import com.dorratia.shivpuran.activity.StartActivity;

public class BackToStartListener implements View.OnClickListener {

    public final Dashboard dashboard;

    public BackToStartListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View view) {
        Dashboard dashboard = this.dashboard;
        dashboard.stopAllAnimations();
        dashboard.sunImage.startAnimation(dashboard.slideAnimation);
        dashboard.playSoundEffect("click.mp3");
        Intent intent = new Intent(this.dashboard.getBaseContext(), StartActivity.class);
        this.dashboard.startActivity(intent);
        // This is called right after startActivity so that the two animations apply to this
        // transition.
        this.dashboard.overridePendingTransition(com.dorratia.shivpuran.R.anim.anim2, com.dorratia.shivpuran.R.anim.anim3);
    }
}
