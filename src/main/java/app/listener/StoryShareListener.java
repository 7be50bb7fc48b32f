/*
 * Shares whatever text the story heading currently shows through the system share chooser, after
 * the click sound and animation.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.dorratia.shivpuran.activity.StoryActivity;

public class StoryShareListener implements View.OnClickListener {

    public final StoryActivity activity;

    public StoryShareListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playSoundEffect("click.mp3");
        activity.stopAnimations();
        activity.favoriteImageView.startAnimation(activity.clickAnimation);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // toString keeps only the characters, so any HTML styling in the heading is lost and the
        // story or mantra tab shown is what gets shared.
        intent.putExtra(Intent.EXTRA_TEXT, activity.headingView.getText().toString());
        activity.startActivity(Intent.createChooser(intent, "Share App"));
    }
}
