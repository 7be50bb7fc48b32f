/*
 * Handles a tap on the reading screen's music button. It stops running animations, plays the click
 * animation and sound on shareImageView, then flips the shared MusicSettings.musicEnabled flag and
 * starts or stops the background music to match.
 */
package app.listener;

import android.view.View;

import com.dorratia.shivpuran.R;
import com.dorratia.shivpuran.activity.StoryActivity;
import prefs.MusicSettings;

public class StoryMusicToggleListener implements View.OnClickListener {

    public final StoryActivity activity;

    public StoryMusicToggleListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.stopAnimations();
        activity.shareImageView.startAnimation(activity.clickAnimation);
        activity.playSoundEffect("click.mp3");
        // MusicSettings.musicEnabled is static, so every screen reading it shares this flag; each
        // tap flips it and swaps the icon.
        if (!MusicSettings.musicEnabled) {
            // A true flag means music is switched off here: the button shows music_off and the
            // player is stopped.
            MusicSettings.musicEnabled = true;
            activity.shareImageView.setBackgroundResource(R.drawable.music_off);
            activity.stopBackgroundMusic();
        } else {
            // Clearing the flag turns music back on: backmusic.mp3 starts again and the icon
            // returns to music_on.
            activity.playBackgroundMusic("backmusic.mp3");
            MusicSettings.musicEnabled = false;
            activity.shareImageView.setBackgroundResource(R.drawable.music_on);
        }
    }
}
