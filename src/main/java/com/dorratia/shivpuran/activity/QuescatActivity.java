package com.dorratia.shivpuran.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import app.listener.QuescatAdListener;
import app.listener.QuescatClickListener;
import app.listener.QuescatLoadTask;
import app.model.ContentItem;

/**
 * Single-column list for one category. Items are loaded by a background task, and the screen
 * carries a banner and an interstitial ad.
 */
public class QuescatActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public TopicAdapter adapter;
    public TextView titleTextView;

    /**
     * Span count for the grid. A value of 1 makes it a plain vertical list.
     */
    public int columnCount = 1;
    public ImageView backImageView;
    public ArrayList<ContentItem> contentItems;
    public String pageName, categoryName;
    public ProgressDialog progressDialog;
    public InterstitialAd interstitialAd;
    public AdView bannerAd;

    // Animation objects
    public Animation animation;

    // Handle back button press
    @Override
    public void onBackPressed() {
        // The exit logic is kept in a public method so it can also be called from outside this
        // class.
        showInterstitialAndExit();
    }

    // Initialize the activity and set up UI elements
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quescat);

        // Load animations
        animation = AnimationUtils.loadAnimation(this, R.anim.btn_click);

        // Initialize views
        backImageView = (ImageView) findViewById(R.id.back);
        LinearLayout toolbarLayout = (LinearLayout) findViewById(R.id.toolbar);

        // Set up back button click listener
        backImageView.setOnClickListener(new QuescatClickListener(this));

        // Retrieve extras from the intent
        pageName = getIntent().getExtras().getString("pagename");
        // Both extras are required. getExtras() is null when the intent carries none, and that
        // throws here.
        categoryName = getIntent().getExtras().getString("categoryname");

        // Initialize the list and RecyclerView
        contentItems = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        titleTextView = (TextView) findViewById(R.id.title);

        // Set up the GridLayoutManager and TopicAdapter
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), columnCount);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The list is created before the adapter, which receives it along with the x of the
        // display size and the page name.
        adapter = new TopicAdapter(this, contentItems, getDisplaySize().x, pageName);
        recyclerView.setAdapter(adapter);

        titleTextView.setText(categoryName);

        // Show the progress dialog while loading data
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading Please Wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Shown before the task starts, so the field is already set when the task, which is handed
        // this activity, runs.
        progressDialog.show();

        // Load data in the background
        new QuescatLoadTask(this).execute();

        // Initialize banner ad
        bannerAd = new AdView(this, getResources().getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(bannerAd);
        bannerAd.loadAd();

        // Initialize interstitial ad
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_inters_id));

        interstitialAd.loadAd(
            interstitialAd.buildLoadAdConfig()
                .withAdListener(new QuescatAdListener(this))
                .build());
    }

    // Clean up resources when the activity is destroyed
    @Override
    public void onDestroy() {
        // The null checks cover an onCreate that stopped early. A load still running leaves its
        // progress dialog showing, which is closed with the screen. Both ads are released before
        // super.onDestroy().
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    // Method to show the interstitial ad and exit the activity
    public void showInterstitialAndExit() {
        // The ad is shown only if it is already loaded. The activity finishes with the same sound
        // and transition in both branches.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            playSoundEffect("click.mp3");
            finish();
            overridePendingTransition(R.anim.anim1, R.anim.anim4);
        } else {
            playSoundEffect("click.mp3");
            finish();
            overridePendingTransition(R.anim.anim1, R.anim.anim4);
        }
    }
}
