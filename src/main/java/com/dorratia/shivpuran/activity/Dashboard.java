/*
 * Main screen. On creation it checks the package name, initialises the ad SDK and the shared
 * database helper, and schedules a daily reminder broadcast to MyReceiver. It may then show a
 * rating prompt, size the image views from the screen width, and attach a click listener to each
 * one. A single MediaPlayer field, musicPlayer, is shared by playMusic, stopAllAnimations and the
 * lifecycle hooks, which pause, resume and release it. playMusic and stopAllAnimations swap in a
 * fresh player whenever one is playing. The dialog field holds whichever dialog was built last,
 * either the exit dialog or the rating dialog.
 */
package com.dorratia.shivpuran.activity;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.database.AssetDatabaseHelper;

import com.facebook.ads.AudienceNetworkAds;
import com.jetradarmobile.snowfall.SnowfallView;
import com.dorratia.shivpuran.R;
import com.dorratia.shivpuran.UILApplication;

import java.util.Calendar;

import com.dorratia.shivpuran.util.PositionCalculator;

import app.listener.BackToStartListener;
import app.listener.BellClickListener;
import app.listener.ContinueGhantiListener;
import app.listener.DialogDismissListener;
import app.listener.DismissDialogListener;
import app.listener.DontShowAgainListener;
import app.listener.ExitListener;
import app.listener.FluteClickListener;
import app.listener.GhantiPlayListener;
import app.listener.HkPlayListener;
import app.listener.RateOwnAppListener;
import app.listener.ShankPlayListener;
import app.listener.ShivaartiSlideListener;

public class Dashboard extends AppCompatActivity {
    public AssetDatabaseHelper appHelper;
    public Animation bounceAnimation;
    public ImageView bellImage;
    public ImageView backgroundImage;
    public ImageView cloudImage;
    public Dialog dialog;
    public ImageView flowerImage;
    public int frameCount;
    public ImageView lotusImage;
    public MediaPlayer musicPlayer;
    public Animation rotateAnimation;
    public Animation slideAnimation;
    public SnowfallView snowfallView;
    public ImageView sunImage;
    public int step = 1;
    public ImageView starImage;
    public ImageView treeImage;
    public ImageView animatedImage;
    public ImageView templeImage;

    @Override
    public void onBackPressed() {
        // A new exit dialog is built on every back press and stored in the dialog field, replacing
        // any earlier dialog reference.
        Dialog dialog = new Dialog(this);
        this.dialog = dialog;
        dialog.setContentView(R.layout.exit_dialog);
        Button btnExit = (Button) this.dialog.findViewById(R.id.exit);
        Button btnCancel = (Button) this.dialog.findViewById(R.id.cancel);
        btnExit.setOnClickListener(new ExitListener(this));
        btnCancel.setOnClickListener(new DismissDialogListener(this));
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // All three package-name checks must pass. Otherwise onCreate returns right after
        // setContentView, leaving appHelper, musicPlayer and every view field null, which is why
        // the lifecycle hooks test musicPlayer for null.
        if (getApplicationContext().getPackageName().length() != 28) {
            return;
        }
        if (!getApplicationContext().getPackageName().substring(5, 8).equals("ear")) {
            return;
        }
        if (!getApplicationContext().getPackageName().substring(19, 22).equals("shi")) {
            return;
        }
        AudienceNetworkAds.initialize(this);
        // Publishing the helper on the application object lets BaseActivity subclasses read it in
        // their own onCreate.
        appHelper = new AssetDatabaseHelper(this, true);
        ((UILApplication) getApplication()).appHelper = appHelper;
        // Notification channels exist only from API 26 (O), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("notifyme", "Reminder channel", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("notify");
            ((NotificationManager) getSystemService(NotificationManager.class)).createNotificationChannel(notificationChannel);
        }
        // Request code 100 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every launch,
        // so each onCreate replaces the earlier alarm instead of adding another one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 100, new Intent(this, MyReceiver.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // AM_PM is set before HOUR_OF_DAY: set after it, it would pair with the current 12-hour
        // value instead (3 am when launched at 3 pm).
        calendar.set(Calendar.AM_PM, Calendar.AM);
        calendar.set(Calendar.HOUR_OF_DAY, 7);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // The trigger is today at 07:00:00 local time, with milliseconds left from the current
        // time. If that moment has already passed, the first trigger lies in the past. Inexact
        // repeating lets the system shift each daily delivery.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        // Rating-prompt bookkeeping lives in the private apprater preferences file. Once
        // dontshowagain is true, this whole block is skipped and launches are no longer counted.
        SharedPreferences shared = getApplicationContext().getSharedPreferences("apprater", 0);
        if (!shared.getBoolean("dontshowagain", false)) {
            SharedPreferences.Editor editor = shared.edit();
            // The count is incremented before the threshold test, so the seventh launch itself can
            // show the prompt.
            long launchCount = shared.getLong("launch_count", 0L) + 1;
            editor.putLong("launch_count", launchCount);
            Long dateFirstLaunch = shared.getLong("date_firstlaunch", 0L);
            // A stored value of 0 means no first-launch time has been recorded, so the time is
            // written only once.
            if (dateFirstLaunch == 0) {
                dateFirstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", dateFirstLaunch);
            }
            // Both conditions must hold: at least 7 launches, and 3 days (259,200,000 ms, which
            // fits in an int) since the first launch. For example, launch 7 on day 2 shows
            // nothing, while launch 8 on day 4 shows the dialog. Every later launch passes this
            // test again while dontshowagain stays false.
            if (launchCount >= 7 && System.currentTimeMillis() >= dateFirstLaunch + (3 * 24 * 60 * 60 * 1000)) {
                dialog = new Dialog(this);
                dialog.setContentView(R.layout.rater_dialog);
                Button rateButton = (Button) dialog.findViewById(R.id.rate);
                Button cancelButton = (Button) dialog.findViewById(R.id.later);
                Button dontShowButton = (Button) dialog.findViewById(R.id.dontshow);
                TextView titleText = (TextView) dialog.findViewById(R.id.title);
                rateButton.setText("Rate शिव पुराण");
                titleText.setText("If you enjoy using शिव पुराण, Please take a moment to rate it. Thanks for your support!");
                rateButton.setOnClickListener(new RateOwnAppListener(this, this));
                cancelButton.setOnClickListener(new DialogDismissListener(this));
                dontShowButton.setOnClickListener(new DontShowAgainListener(this, editor));
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
            // commit writes the incremented counter synchronously. It runs after show(), which
            // returns without waiting for the user.
            editor.commit();
        }
        // The animations are loaded into fields here but are not started by this method.
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        slideAnimation = AnimationUtils.loadAnimation(this, R.anim.slideintwo);
        musicPlayer = new MediaPlayer();
        bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        lotusImage = (ImageView) this.findViewById(R.id.lotusImg);
        sunImage = (ImageView) this.findViewById(R.id.sunImg);
        starImage = (ImageView) this.findViewById(R.id.starImg);
        snowfallView = (SnowfallView) this.findViewById(R.id.snowfall);
        flowerImage = (ImageView) this.findViewById(R.id.flowerImg);
        treeImage = (ImageView) this.findViewById(R.id.treeImg);
        bellImage = (ImageView) this.findViewById(R.id.bellImg);
        cloudImage = (ImageView) this.findViewById(R.id.cloudImg);
        animatedImage = (ImageView) this.findViewById(R.id.templeImgVe);
        templeImage = (ImageView) this.findViewById(R.id.templeImg);
        backgroundImage = (ImageView) this.findViewById(R.id.backImage);
        // The animated temple and the snowfall start hidden; stopAllAnimations and playMusic's
        // completion listener hide the animated temple again.
        animatedImage.setVisibility(View.INVISIBLE);
        snowfallView.setVisibility(View.INVISIBLE);
        // Integer division truncates at each step. With a 1080 px wide screen, the temple becomes
        // 154 x 405 (1080/2 = 540, 540*3/4 = 405) and the lotus 154 x 540.
        setViewSize(templeImage, getScreenSize().x / 7, getScreenSize().x / 2 * 3 / 4);
        setViewSize(lotusImage, getScreenSize().x / 7, getScreenSize().x / 2);
        setViewSize(animatedImage, getScreenSize().x / 4, getScreenSize().x / 4);
        // These five views share one height expression: for a 1080 px width, 1080/5 = 216, 216*6 =
        // 1296, 1296/7 = 185.
        setViewSize(cloudImage, PositionCalculator.calculate(getScreenSize().x, 5, 6, 7), getScreenSize().x / 5 * 6 / 7);
        setViewSize(flowerImage, PositionCalculator.calculate(getScreenSize().x, 5, 6, 7), getScreenSize().x / 5 * 6 / 7);
        setViewSize(treeImage, PositionCalculator.calculate(getScreenSize().x, 5, 6, 7), getScreenSize().x / 5 * 6 / 7);
        setViewSize(bellImage, PositionCalculator.calculate(getScreenSize().x, 5, 6, 7), getScreenSize().x / 5 * 6 / 7);
        setViewSize(starImage, PositionCalculator.calculate(getScreenSize().x, 5, 6, 7), getScreenSize().x / 5 * 6 / 7);
        // For a 1080 px width, the sun becomes 925 wide (6480/7 truncated) and 210 high (1080/6 =
        // 180, 180*7/6 = 210).
        setViewSize(sunImage, getScreenSize().x * 6 / 7, getScreenSize().x / 6 * 7 / 6);
        // Each listener is given this activity.
        bellImage.setOnClickListener(new HkPlayListener(this));
        starImage.setOnClickListener(new ShivaartiSlideListener(this));
        treeImage.setOnClickListener(new ShankPlayListener(this));
        templeImage.setOnClickListener(new GhantiPlayListener(this));
        lotusImage.setOnClickListener(new BellClickListener(this));
        cloudImage.setOnClickListener(new ContinueGhantiListener(this));
        flowerImage.setOnClickListener(new FluteClickListener(this));
        sunImage.setOnClickListener(new BackToStartListener(this));
        backgroundImage.setBackgroundResource(R.drawable.b7);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is paused rather than released, so onResume can start it again.
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers an onCreate that stopped at the package check.
        if (musicPlayer != null) {
            musicPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (musicPlayer != null) {
            musicPlayer.start();
        }
    }

    public void stopAllAnimations() {
        try {
            // A playing player is replaced with a fresh one, so the next playMusic call starts
            // from a new instance. If musicPlayer is null, the exception is caught and the views
            // below are still reset.
            if (musicPlayer.isPlaying()) {
                musicPlayer.stop();
                musicPlayer.release();
                musicPlayer = new MediaPlayer();
            }
        } catch (Exception e) {
        }
        snowfallView.c();
        animatedImage.setVisibility(View.INVISIBLE);
        // Translation offsets on the animated temple are cleared along with its animation, so it
        // returns to its layout position.
        animatedImage.setTranslationX(0);
        animatedImage.setTranslationY(0);
        animatedImage.clearAnimation();
        templeImage.clearAnimation();
        lotusImage.clearAnimation();
        starImage.clearAnimation();
        backgroundImage.clearAnimation();
        cloudImage.clearAnimation();
        bellImage.clearAnimation();
        flowerImage.clearAnimation();
        treeImage.clearAnimation();
        sunImage.clearAnimation();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public Point getScreenSize() {
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        return point;
    }

    /**
     * loop decides whether the track repeats. When it does, the completion listener below does not
     * run.
     */
    public void playMusic(String fileName, boolean loop) {
        try {
            // A null player occurs only if onCreate returned early at the package check.
            if (musicPlayer == null) {
                musicPlayer = new MediaPlayer();
            } else if (musicPlayer.isPlaying()) {
                musicPlayer.stop();
                musicPlayer.release();
                musicPlayer = new MediaPlayer();
            }
            AssetFileDescriptor fd = this.getAssets().openFd(fileName);
            musicPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            musicPlayer.prepare();
            musicPlayer.setVolume(1f, 1f);
            musicPlayer.start();
            musicPlayer.setLooping(loop);
            // When a non-looping track ends, the player is released, the animated temple is
            // hidden, and a fresh player replaces the released one, so later isPlaying calls are
            // not made on a released instance.
            musicPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    animatedImage.setVisibility(View.INVISIBLE);
                    snowfallView.c();
                    musicPlayer = new MediaPlayer();
                }
            });
            musicPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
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
     * The player here is a local variable, so effects can overlap with musicPlayer and with each
     * other. Each one is released in its own completion listener.
     */
    public void playSoundEffect(String fileName) {
        try {
            MediaPlayer soundEffect = new MediaPlayer();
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
     * The view's existing LayoutParams are edited in place, so requestLayout is needed for the new
     * size to take effect. This relies on the view already having LayoutParams from the inflated
     * layout.
     */
    public void setViewSize(ImageView imageView, int width, int height) {
        imageView.getLayoutParams().width = width;
        imageView.getLayoutParams().height = height;
        imageView.requestLayout();
    }

}
