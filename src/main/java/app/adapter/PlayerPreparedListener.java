/*
 * Starts a media player as soon as it reports that it is prepared; the adapter passed to the
 * constructor is not stored.
 */
package app.adapter;

import android.media.MediaPlayer;

public class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public PlayerPreparedListener(TopicAdapter adapter) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
