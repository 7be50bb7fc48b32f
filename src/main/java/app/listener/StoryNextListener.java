/*
 * Moves the story screen to the next item in its list. It stops running animations, plays the
 * click sound, animates the next button and shows the next item's category and description.
 */
package app.listener;

import android.view.View;

import com.dorratia.shivpuran.activity.StoryActivity;

public class StoryNextListener implements View.OnClickListener {
    public final StoryActivity activity;

    public StoryNextListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StoryActivity activity = this.activity;
        // pageIndex goes up on every click, including when the list is already at its last item.
        activity.pageIndex++;
        activity.stopAnimations();
        this.activity.playSoundEffect("click.mp3");
        StoryActivity activity2 = this.activity;
        activity2.nextTextView.startAnimation(activity2.clickAnimation);
        StoryActivity activity3 = this.activity;
        // position advances and is rolled back if it passes the end. For three items, position 2
        // becomes 3, fails the size check and drops back to 2, leaving the screen unchanged.
        int i = activity3.position + 1;
        activity3.position = i;
        if (i < activity3.items.size()) {
            StoryActivity storyActivity = activity3;
            storyActivity.titleTextView.setText(storyActivity.items.get(i).category);
            StoryActivity storyActivity2 = activity3;
            // The heading shows the new description, while mantraDescription is only stored on the
            // activity here.
            storyActivity2.description = storyActivity2.items.get(i).description;
            StoryActivity storyActivity3 = activity3;
            storyActivity3.mantraDescription = storyActivity3.items.get(i).mantra;
            StoryActivity storyActivity4 = activity3;
            storyActivity4.headingView.setText(storyActivity4.description);
            return;
        }
        activity3.position--;
    }
}
