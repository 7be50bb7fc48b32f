/*
 * Shows one piece of text content for a chosen topic. onCreate reads the thumbnail name, position,
 * category, topic and description texts from the intent extras and sets the thumbnail drawable by
 * name. It then restyles the topic label, the action label and the heading according to which
 * topic string was passed. After that it shows a spinner, starts StoryLoadTask with this activity,
 * hides the next/previous labels for four topics, and attaches listener objects (each given this
 * activity) to the labels and icons. The interstitial loaded at the end is shown, when ready, by
 * showInterstitialAndExit, which the back button calls; onDestroy dismisses the spinner and
 * releases the ad.
 */
package com.dorratia.shivpuran.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.dorratia.shivpuran.R;

import java.util.ArrayList;

import app.listener.FontSizeListener;
import app.listener.InterstitialAdAdapter;
import app.listener.StoryAnimateListener;
import app.listener.StoryBackgroundListener;
import app.listener.StoryFontToggleListener;
import app.listener.StoryLoadTask;
import app.listener.StoryMusicToggleListener;
import app.listener.StoryShareListener;
import app.listener.StoryShrinkListener;
import app.model.ContentItem;

/**
 * State lives in public fields, and the load task and listeners receive this activity.
 */
public class StoryActivity extends BaseActivity {

    public TextView titleTextView, topicTextView, actionTextView;
    public TextView headingView;
    /**
     * Set from the "position" extra; getInt yields 0 when that extra is absent.
     */
    public int position = 0;
    public String thumbName;
    /**
     * Created empty in onCreate before StoryLoadTask is started.
     */
    public ArrayList<ContentItem> items;
    /**
     * All four are read from intent extras. topic drives the layout branches in onCreate and must
     * be non-null, because equals is called on it.
     */
    public String categoryName, topic, description, mantraDescription;
    public ImageView backImageView, thumbImageView;
    public Animation clickAnimation;
    public ImageView shareImageView;
    public ImageView favoriteImageView;
    public TextView favoriteTextView, shareTextView, nextTextView, previousTextView;
    public ProgressDialog progressDialog;

    public InterstitialAd interstitialAd;
    /**
     * Starts at 0 and is not changed anywhere in this class.
     */
    public int pageIndex = 0;

    // Stop all animations
    public void stopAnimations() {
        // Clears any running animation on these nine views.
        nextTextView.clearAnimation();
        previousTextView.clearAnimation();
        shareImageView.clearAnimation();
        backImageView.clearAnimation();
        shareTextView.clearAnimation();
        favoriteTextView.clearAnimation();
        favoriteImageView.clearAnimation();
        topicTextView.clearAnimation();
        actionTextView.clearAnimation();
    }

    // Handle back button press
    @Override
    public void onBackPressed() {
        // Back presses go through showInterstitialAndExit, so any change to that exit path applies
        // to both.
        showInterstitialAndExit();
    }

    // Initialize the activity and set up UI elements
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);

        // Looked up before the topic branches, because those branches restyle it.
        headingView = (TextView) findViewById(R.id.heading);

        // Retrieve extras from the intent
        thumbName = getIntent().getExtras().getString("thumb");
        // getExtras() must be non-null, so the intent that starts this screen has to carry these
        // extras.
        position = getIntent().getExtras().getInt("position");
        getIntent().getExtras().getString("pagename");
        categoryName = getIntent().getExtras().getString("categoryname");
        topic = getIntent().getExtras().getString("topic");
        description = getIntent().getExtras().getString("description");
        mantraDescription = getIntent().getExtras().getString("mantradescription");

        // Initialize views
        topicTextView = (TextView) findViewById(R.id.topic);
        thumbImageView = (ImageView) findViewById(R.id.thumb_image);
        actionTextView = (TextView) findViewById(R.id.action);

        // getIdentifier looks up a drawable in this package by the thumb name and returns 0 if
        // none matches; setBackgroundResource(0) then leaves the image with no background.
        int thumbImageId = getResources().getIdentifier(thumbName, "drawable", getPackageName());
        thumbImageView.setBackgroundResource(thumbImageId);

        // Set the text and behavior of topicTextView, actionTextView and headingView based on the topic
        if (topic.equals("\u0915\u0925\u093E\u090F\u0902") || topic.equals("\u091C\u094D\u092F\u094B\u0924\u093F\u0930\u094D\u0932\u093F\u0902\u0917")) {
            // This branch handles the first two topic strings. The action label is hidden and the
            // topic label becomes a centered, disabled caption with fixed text. A disabled view
            // does not deliver clicks to the listener attached later.
            actionTextView.setVisibility(View.GONE);
            topicTextView.setBackgroundResource(R.drawable.relative_background);
            topicTextView.setGravity(Gravity.CENTER);
            topicTextView.setEnabled(false);
            topicTextView.setText("\u0915\u0925\u093E");
        } else if (topic.equals("\u0936\u093F\u0935\u0930\u093E\u0924\u094D\u0930\u093F \u092A\u0942\u091c\u093E") || topic.equals("\u0936\u093F\u0935 \u0915\u0935\u091A")) {
            // Of this second pair of topics, only the second keeps the action label and gets a
            // bold heading in #DD1814. The first gets the same disabled-caption treatment as the
            // branch above, with a different label.
            if (topic.equals("\u0936\u093F\u0935 \u0915\u0935\u091A")) {
                headingView.setTypeface(Typeface.DEFAULT_BOLD);
                headingView.setTextColor(Color.parseColor("#DD1814"));
            } else {
                actionTextView.setVisibility(View.GONE);
                topicTextView.setBackgroundResource(R.drawable.relative_background);
                topicTextView.setGravity(Gravity.CENTER);
                topicTextView.setEnabled(false);
                topicTextView.setText("\u092A\u0942\u091C\u093E \u0905\u0930\u094D\u091A\u0928\u093E");
            }
        } else {
            // Every other topic keeps the action label. Three known topics get a fixed label and
            // the rest keep the layout's topic text. In each case the heading becomes bold in
            // #DD1814.
            if (topic.equals("108 \u0928\u093E\u092E")) {
                topicTextView.setText("\u0936\u093F\u0935\u091C\u0940 \u0915\u0947 108 \u0928\u093E\u092E");
            } else if (topic.equals("\u0906\u0930\u0924\u0940")) {
                topicTextView.setText("\u0906\u0930\u0924\u0940");
            } else if (topic.equals("\u091A\u093E\u0932\u0940\u0938\u093E")) {
                topicTextView.setText("\u091A\u093E\u0932\u0940\u0938\u093E");
            }
            headingView.setTypeface(Typeface.DEFAULT_BOLD);
            headingView.setTextColor(Color.parseColor("#DD1814"));
        }

        // Load animations
        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.btn_click);

        // Initialize the list and views
        items = new ArrayList<>();
        favoriteImageView = (ImageView) findViewById(R.id.favourite);
        shareImageView = (ImageView) findViewById(R.id.share);
        favoriteTextView = (TextView) findViewById(R.id.favourite_label);
        shareTextView = (TextView) findViewById(R.id.share_label);
        backImageView = (ImageView) findViewById(R.id.back);
        nextTextView = (TextView) findViewById(R.id.next);
        previousTextView = (TextView) findViewById(R.id.previous);
        titleTextView = (TextView) findViewById(R.id.title);
        shareImageView = (ImageView) findViewById(R.id.share);

        // Set the text of previous and next buttons
        previousTextView.setText("<<");
        nextTextView.setText(">>");

        // Show the progress dialog while loading data
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading Please Wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog is shown before StoryLoadTask starts, and onDestroy dismisses it if the
        // screen closes mid-load.
        progressDialog.show();

        // Load content in the background
        new StoryLoadTask(this).execute();

        // Handle special topics
        if (topic.equals("\u0936\u093F\u0935\u0930\u093E\u0924\u094D\u0930\u093F \u092A\u0942\u091c\u093E") || topic.equals("\u0936\u093F\u0935 \u0915\u0935\u091A") ||
                topic.equals("108 \u0928\u093E\u092E") || topic.equals("\u091A\u093E\u0932\u0940\u0938\u093E")) {
            // This applies to both topics of the second pair plus two of the else-branch topics.
            // Their heading loses its gravity setting, and both arrow labels are hidden.
            headingView.setGravity(Gravity.NO_GRAVITY);
            nextTextView.setVisibility(View.GONE);
            previousTextView.setVisibility(View.GONE);
        }

        titleTextView.setText(categoryName);

        // Set up event listeners
        topicTextView.setOnClickListener(new StoryFontToggleListener(this));
        actionTextView.setOnClickListener(new StoryBackgroundListener(this));
        favoriteImageView.setOnClickListener(new StoryShareListener(this));
        backImageView.setOnClickListener(new StoryAnimateListener(this));
        shareImageView.setOnClickListener(new StoryMusicToggleListener(this));
        shareTextView.setOnClickListener(new FontSizeListener(this));
        favoriteTextView.setOnClickListener(new StoryShrinkListener(this));

        // Initialize interstitial ad
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_inters_id));

        // Loading is asynchronous. Until it succeeds, isAdLoaded is false and
        // showInterstitialAndExit skips the ad.
        interstitialAd.loadAd(
            interstitialAd.buildLoadAdConfig()
                .withAdListener(new InterstitialAdAdapter(this))
                .build());
    }

    // Clean up resources when the activity is destroyed
    @Override
    public void onDestroy() {
        // The null checks cover an onCreate that stopped early. A load still running leaves its
        // progress dialog showing, which is closed with the screen. The ad is released before
        // super.onDestroy().
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    // Show interstitial ad and exit the activity
    public void showInterstitialAndExit() {
        // When the ad is ready it is shown and this screen finishes immediately behind it;
        // otherwise the same sound and exit animation run without the ad.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            playSoundEffect("click.mp3"); // Play sound effect
            finish();
            overridePendingTransition(R.anim.anim1, R.anim.anim4); // Animate the transition
        } else {
            playSoundEffect("click.mp3");
            finish();
            overridePendingTransition(R.anim.anim1, R.anim.anim4);
        }
    }
}
