/*
 * Toggles background music from the start screen's second menu image, which first gets a fresh
 * animation and a click sound. The shared static flag, the icon and playback all change together
 * on every tap.
 */
package app.listener;

import android.view.View;

import com.dorratia.shivpuran.R;
import com.dorratia.shivpuran.activity.StartActivity;

import prefs.MusicSettings;

public class MusicToggleListener implements View.OnClickListener {

    public final StartActivity activity;

    public MusicToggleListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        StartActivity activity = this.activity;

        activity.firstMenuImage.clearAnimation();
        activity.secondMenuImage.clearAnimation();
        activity.secondMenuImage.startAnimation(activity.animation);
        activity.playSoundEffect("click.mp3");

        // A false flag means music is playing, so the flag becomes true, the icon shows music_off
        // and playback stops. Otherwise backmusic.mp3 plays, the flag clears and music_on shows.
        if (!MusicSettings.musicEnabled) {
            MusicSettings.musicEnabled = true;
            activity.secondMenuImage.setBackgroundResource(R.drawable.music_off);
            activity.stopBackgroundMusic();
        } else {
            activity.playBackgroundMusic("backmusic.mp3");
            MusicSettings.musicEnabled = false;
            activity.secondMenuImage.setBackgroundResource(R.drawable.music_on);
        }
    }
}
