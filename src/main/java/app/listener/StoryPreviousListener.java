/*
 * Steps the story screen back one item. It counts the click in pageIndex, stops animations, plays
 * a click and animates the previous button, then loads the earlier item's title, description and
 * mantra.
 */
package app.listener;

import android.view.View;

import com.dorratia.shivpuran.activity.StoryActivity;

public class StoryPreviousListener implements View.OnClickListener {

    public final StoryActivity activity;

    public StoryPreviousListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // pageIndex rises on every tap, before position moves and whether or not it does.
        this.activity.pageIndex++;
        this.activity.stopAnimations();
        this.activity.playSoundEffect("click.mp3");
        this.activity.previousTextView.startAnimation(this.activity.clickAnimation);
        // Previous moves to a lower index; from 0 it drops to -1, resets to 0, and nothing is shown
        // anew.
        this.activity.position--;
        if (this.activity.position >= 0) {
            // The title shows the item's category. The description is also shown in headingView,
            // while the mantra is only stored on the activity.
            this.activity.titleTextView.setText(this.activity.items.get(this.activity.position).category);
            this.activity.description = this.activity.items.get(this.activity.position).description;
            this.activity.mantraDescription = this.activity.items.get(this.activity.position).mantra;
            this.activity.headingView.setText(this.activity.description);
        } else {
            this.activity.position = 0;
        }
    }
}
