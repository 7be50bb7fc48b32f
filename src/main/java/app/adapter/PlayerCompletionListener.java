/*
 * Frees a media player once its playback finishes by releasing it; the adapter passed to the
 * constructor is not kept.
 */
package app.adapter;

import android.media.MediaPlayer;

public class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public PlayerCompletionListener(TopicAdapter adapter) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}
