/*
 * Base activity that gives subclasses asset-backed audio and the shared database helper. onCreate
 * copies appHelper from the UILApplication object, so it stays null unless Dashboard has already
 * stored one there. The backgroundMusic field holds a looping player that playBackgroundMusic
 * creates and stopBackgroundMusic stops. The lifecycle hooks start it in onResume and stop it in
 * onPause, but only while MusicSettings.musicEnabled is false. playSoundEffect plays a one-shot
 * asset at full volume and releases the player when it finishes.
 */
package com.dorratia.shivpuran.activity;

import android.annotation.TargetApi;
import android.content.res.AssetFileDescriptor;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.database.AssetDatabaseHelper;

import com.dorratia.shivpuran.UILApplication;

import prefs.MusicSettings;

public class BaseActivity extends AppCompatActivity {
    public MediaPlayer backgroundMusic;
    public AssetDatabaseHelper appHelper;
    public MediaPlayer soundEffect;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        appHelper = ((UILApplication) getApplication()).appHelper;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!MusicSettings.musicEnabled) {
            stopBackgroundMusic();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!MusicSettings.musicEnabled) {
            playBackgroundMusic("backmusic.mp3");
        }
    }

    /**
     * Returns the default display size in pixels, allocating a new Point and querying the window
     * manager on each call.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public Point getDisplaySize() {
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        return point;
    }

    /**
     * Each call replaces the soundEffect field with a new player, so earlier effects keep playing
     * until their own completion listener releases them.
     */
    public void playSoundEffect(String fileName) {
        try {
            soundEffect = new MediaPlayer();
            AssetFileDescriptor fd = getAssets().openFd(fileName);
            soundEffect.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            soundEffect.prepare();
            soundEffect.setVolume(1f, 1f);
            soundEffect.start();
            soundEffect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            soundEffect.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The player is released only if it is still playing. If backgroundMusic is still null because
     * nothing has played yet, the NullPointerException is caught and ignored.
     */
    public void stopBackgroundMusic() {
        try {
            if (backgroundMusic.isPlaying()) {
                backgroundMusic.stop();
                backgroundMusic.release();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Every call creates a new player without releasing the previous one held in backgroundMusic.
     */
    public void playBackgroundMusic(String fileName) {
        try {
            backgroundMusic = new MediaPlayer();
            AssetFileDescriptor fd = getAssets().openFd(fileName);
            backgroundMusic.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            backgroundMusic.prepare();
            // The volume is 30% of full, so effects at 1f stand out over the music.
            backgroundMusic.setVolume(0.3f, 0.3f);
            backgroundMusic.start();
            backgroundMusic.setLooping(true);
            // Because looping is on, playback normally never completes, so this listener only
            // matters if looping is later turned off.
            backgroundMusic.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    backgroundMusic.release();
                    backgroundMusic = new MediaPlayer();
                }
            });
            backgroundMusic.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    backgroundMusic.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
