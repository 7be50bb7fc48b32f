/*
 * Runs the dashboard screen. onCreate builds a three-column grid whose adapter gets the
 * still-empty contentItems list, shows a spinner dialog, starts LoadDataTask with this activity,
 * and attaches listeners to the two top-bar images. While the "dontshowagain" flag in the
 * "apprater" preferences is false, it counts launches and records the first launch time. Once
 * enough launches and days have passed, it shows a rating dialog whose button listeners receive
 * this activity, and one of them also gets the preferences editor. A banner ad and an interstitial
 * ad are loaded last: onBackPressed shows the interstitial if it is ready before closing, and
 * onDestroy dismisses the dialog and releases both ads.
 */
package com.dorratia.shivpuran.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.dorratia.shivpuran.R;

import java.util.ArrayList;

import app.adapter.TopicAdapter;
import app.listener.LoadDataTask;
import app.listener.MusicToggleListener;
import app.listener.OpenSqlcipherListener;
import app.listener.StartAdListener;
import app.listener.StartDismissListener;
import app.listener.StartDontShowAgainListener;
import app.listener.StartMenuDialogListener;
import app.model.ContentItem;

/**
 * The fields are public, and the adapter, the load task and every listener are handed this
 * activity.
 */
public class StartActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public Animation animation;
    public TopicAdapter adapter;
    /**
     * Created empty in onCreate and given to the adapter before LoadDataTask is started.
     */
    public ArrayList<ContentItem> contentItems;
    /**
     * Shown in onCreate before LoadDataTask starts, and dismissed in onDestroy if the screen
     * closes first.
     */
    public ProgressDialog progressDialog;
    public ImageView iconOne, iconTwo, iconThree, iconFour, firstMenuImage, secondMenuImage;
    public Button actionButton, submitButton;
    /**
     * rateDialog is created only when the rating conditions hold in onCreate; otherwise it stays
     * null.
     */
    public Dialog rateDialog, exitDialog;
    public EditText editTextFirst, editTextSecond;
    public InterstitialAd interstitialAd;
    public AdView bannerAd;
    /**
     * Always "dashboard" here, whereas QuescatActivity passes its intent's "pagename" extra to the
     * same adapter.
     */
    public String pageName = "dashboard";

    // Handle back button press
    @Override
    public void onBackPressed() {
        // If the interstitial has not finished loading, the user leaves without it instead of
        // waiting.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            playSoundEffect("click.mp3");
            finish();
            // Called right after finish so the exit uses anim1 and anim4 instead of the default
            // animation.
            overridePendingTransition(R.anim.anim1, R.anim.anim4);
        } else {
            playSoundEffect("click.mp3");
            finish();
            overridePendingTransition(R.anim.anim1, R.anim.anim4);
        }
    }

    // Initialize the activity and set up UI elements
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // Load animations
        animation = AnimationUtils.loadAnimation(this, R.anim.btn_click);

        // Initialize views
        contentItems = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // Set up the GridLayoutManager and TopicAdapter
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        // With a span count of 3 and no span size lookup, each item takes one of three equal-width
        // columns.
        recyclerView.setLayoutManager(gridLayoutManager);
        // The display width from getDisplaySize().x is passed together with the list and the page
        // name.
        adapter = new TopicAdapter(this, contentItems, getDisplaySize().x, pageName);
        recyclerView.setAdapter(adapter);

        // Show the progress dialog while loading data
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading Please Wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        // Load data in the background
        new LoadDataTask(this).execute();

        // Initialize menu images
        firstMenuImage = (ImageView) findViewById(R.id.context_menu);
        secondMenuImage = (ImageView) findViewById(R.id.share);

        // Set up menu image listeners
        firstMenuImage.setOnClickListener(new StartMenuDialogListener(this));
        secondMenuImage.setOnClickListener(new MusicToggleListener(this));

        // Initialize shared preferences for app rating
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("apprater", 0);
        // Once "dontshowagain" is true, this whole block is skipped: launches are no longer
        // counted and the rating dialog never appears again.
        if (!prefs.getBoolean("dontshowagain", false)) {
            SharedPreferences.Editor editor = prefs.edit();

            // Increment the launch count
            long launch_count = prefs.getLong("launch_count", 0) + 1;
            editor.putLong("launch_count", launch_count);

            // Get the date of the first launch
            Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
            // A stored 0 means the key was never written. The current time is saved so that later
            // launches measure from this one.
            if (date_firstLaunch == 0) {
                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", date_firstLaunch);
            }

            // Show the rating dialog if the conditions are met
            if (launch_count >= 7 && System.currentTimeMillis() >= date_firstLaunch + (3 * 24 * 60 * 60 * 1000)) {
                // This is reached when launch_count >= 7 and at least 3*24*60*60*1000 =
                // 259,200,000 ms (three days, which fits in an int) have passed since the first
                // launch. Example: a seventh launch at first-launch time + 4 days passes both
                // checks, while a seventh launch at + 2 days does not. The count keeps rising, so
                // once both checks hold, every later onCreate shows the dialog until the flag is
                // set.
                rateDialog = new Dialog(this);
                rateDialog.setContentView(R.layout.dialog_rate);
                Button rateButton = (Button) rateDialog.findViewById(R.id.rateDialogBtnRate);
                Button cancelButton = (Button) rateDialog.findViewById(R.id.rateDialogBtnCancel);
                Button noButton = (Button) rateDialog.findViewById(R.id.rateDialogBtnNo);
                TextView rateTextView = (TextView) rateDialog.findViewById(R.id.rateDialogTxt1);

                // Both labels are set in code, so they override any text in dialog_rate.
                rateButton.setText("Rate \u0936\u093F\u0935 \u092A\u0941\u0930\u093E\u0923");
                rateTextView.setText("If you enjoy using \u0936\u093F\u0935 \u092A\u0941\u0930\u093E\u0923, Please take a moment to rate it. Thanks for your support!");

                rateButton.setOnClickListener(new OpenSqlcipherListener(this, this));
                cancelButton.setOnClickListener(new StartDismissListener(this));
                // The "no" button's listener receives the same editor that is committed at the end
                // of this block.
                noButton.setOnClickListener(new StartDontShowAgainListener(this, editor));

                // A ColorDrawable with color 0 is fully transparent, so the dialog window's
                // default background is replaced and only the layout's own drawing shows.
                rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // show does not block, so the commit after this block still runs during this
                // onCreate and saves the count and the first-launch time.
                rateDialog.show();
            }

            // Commit the changes to shared preferences
            editor.commit();
        }

        // Initialize banner ad
        bannerAd = new AdView(this, getResources().getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(bannerAd);
        // The banner is added to banner_container before loadAd, so it is already in place when
        // its content arrives.
        bannerAd.loadAd();

        // Initialize interstitial ad
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_inters_id));

        // Loading is asynchronous; StartAdListener receives the callbacks, and isAdLoaded stays
        // false until the load succeeds.
        interstitialAd.loadAd(
            interstitialAd.buildLoadAdConfig()
                .withAdListener(new StartAdListener(this))
                .build());
    }

    // Clean up resources when the activity is destroyed
    @Override
    public void onDestroy() {
        // A load still running leaves its progress dialog showing, which is closed with the screen.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Both ads are released before super.onDestroy(). The null checks cover an onCreate that
        // stopped before it created them.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    // Stop all animations
    public void stopAnimations() {
        // Each of the four icon fields must be non-null when this runs.
        iconFour.clearAnimation();
        iconTwo.clearAnimation();
        iconThree.clearAnimation();
        iconOne.clearAnimation();
    }

    // Helper method to set the size of ImageView
    public void setImageSize(ImageView iv, int w, int h) {
        // Width and height are in pixels and are written into the view's existing layout params,
        // so the view must already have params from its parent. requestLayout applies the change
        // on the next layout pass.
        iv.getLayoutParams().width = w;
        iv.getLayoutParams().height = h;
        iv.requestLayout();
    }
}
