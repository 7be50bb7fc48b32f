/*
 * Displays a fixed privacy policy screen. onCreate styles the action bar, fills the layout's
 * heading TextViews with literal policy paragraphs, and starts loading an interstitial ad whose
 * listener receives this activity. The ad object is the state the lifecycle methods share.
 * onBackPressed shows the ad only if it has finished loading, then closes the screen with a click
 * sound and an exit transition. The action bar's home button closes the screen without the ad,
 * sound or transition, and onDestroy releases the ad.
 */
package com.dorratia.shivpuran.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.facebook.ads.InterstitialAd;
import com.dorratia.shivpuran.R;

import app.listener.PrivacyAdListener;

/**
 * playSoundEffect is called without a qualifier and is not declared here, so it comes from
 * BaseActivity.
 */
public class PrivacyActivity extends BaseActivity {

    /**
     * Assigned near the end of onCreate and read by onBackPressed, so the back handler needs
     * onCreate to have run to completion first.
     */
    public InterstitialAd interstitialAd;

    // Handle back button press
    @Override
    public void onBackPressed() {
        // isAdLoaded is false while the load started in onCreate is still running or has failed;
        // the user then leaves without an ad instead of waiting for one.
        if (interstitialAd.isAdLoaded()) {
            // show does not block, so finish runs at once and this screen closes while the ad is
            // on display rather than after it is dismissed.
            interstitialAd.show();
            playSoundEffect("click.mp3");
            finish();
            // This must follow finish directly so the exit uses anim1 and anim4 instead of the
            // default animation.
            overridePendingTransition(R.anim.anim1, R.anim.anim4);
        } else {
            // This is the same exit path as the loaded branch, only without the ad.
            playSoundEffect("click.mp3");
            finish();
            overridePendingTransition(R.anim.anim1, R.anim.anim4);
        }
    }

    // Initialize the activity and set up UI elements
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        // Set up the action bar
        ActionBar actionBar = getSupportActionBar();
        // Mask and value are both DISPLAY_SHOW_HOME, so only that flag is turned on and the other
        // display options are left as they were. getSupportActionBar returns null when the theme
        // has no action bar, so this screen needs a theme that provides one.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME, ActionBar.DISPLAY_SHOW_HOME);
        // The font tag makes fromHtml return styled text drawn in white, overriding the theme's
        // title color.
        actionBar.setTitle(Html.fromHtml("<font color=\"#ffffff\"> Privacy Policy </font>"));

        // Find all the TextView elements in the layout
        TextView heading1 = (TextView) findViewById(R.id.heading1);
        // Each id must exist in activity_privacy; a missing one gives null, and the setText below
        // would then throw.
        TextView heading2 = (TextView) findViewById(R.id.heading2);
        TextView heading3 = (TextView) findViewById(R.id.heading3);
        TextView heading4 = (TextView) findViewById(R.id.heading4);
        TextView heading5 = (TextView) findViewById(R.id.heading5);
        TextView heading6 = (TextView) findViewById(R.id.heading6);
        TextView heading7 = (TextView) findViewById(R.id.heading7);
        TextView heading8 = (TextView) findViewById(R.id.heading8);
        TextView heading9 = (TextView) findViewById(R.id.heading9);
        TextView heading10 = (TextView) findViewById(R.id.heading10);
        TextView heading11 = (TextView) findViewById(R.id.heading11);

        // Set text for each heading
        heading1.setText("We are the sole owners of the information collected on this site. We only have access to/collect information that you voluntarily give us via direct contact from you. We will not sell this information to anyone.Unless you ask us not to, we may contact you via email in the future to tell you about specials, new products or services, or changes to this privacy policy. The app is for daily and normal use by individuals, any commercial use of the app is strictly prohibited.\n\nDeveloper is not responsible for any kind of problems/loss faced to user. The app does not contain any viruses.\n\nThere is No any code or script has been written that can harm your phone,or device your are using. The app does not make any call.\n\nDeveloper is not responsible at all for any kind of damage or anything loss.\n\nThe app is for fun only, there is no intention to harm anyone any kindof physically and mentally.");
        // The paragraphs are literals rather than string resources, so changing the policy means
        // editing these calls, and the text does not follow the device locale.
        heading2.setText("You may opt out of any future contacts from us at any time, contacting us on by email at support@apps.example By contacting us via support@apps.example you can also: see what data we have about you if any, change/correct any data we have about you, have us delete any data we have about you, express any concern you have about our use of your data.");
        heading3.setText("We take every possible precaution to protect personal information from misuse, loss or unauthorized access, however, we cannot pledge that personal information will not be vulnerable to unauthorized access. Therefore, we have put various safeguards to secure customer\u2019s personal information.");
        heading4.setText("We may collect non-personal information, such as data that does not allow direct association with any specific individual. Non-personal data is collected, used, transferred, and disclosed for a number of purposes. These purposes include the use of cookies and other technologies that give us a better understanding of our users' needs. We use information collected from cookies to improve users' experience and the overall quality of our services.");
        heading5.setText("No personal information will be collected when you are using this app. When you use our email support services, we collect your correspondence in order to build up a public knowledge base, which will be available to all users of the site. Your correspondence will most likely not be used verbatim, but paraphrased in an FAQ format. We use the information collected through this app product: (I) to communicate with you; (II) to process your requests and transactions; (III) to improve the app; (IV) to customize the services and/or products we provide to you; (V) to assist with our product and service development; (VI) to perform marketing analysis; and (VII) for other purposes related to our business");
        heading6.setText("Our App Service does not store any other third part service passwords. Your account information is not disclosed to this app and you are free to cancel any of your social networking website connections with this app at any time.");
        heading7.setText("We regularly review our own compliance with our Privacy Policy. If you submit a formal written complaint, we will contact you and try our best to resolve the issue.");
        heading8.setText("Our Privacy Policy may change occasionally. We will not reduce your rights under this Privacy Policy without providing explicit, advance notice. We will post any privacy policy changes on this page and, in the event of significant changes, we will provide a more prominent notice (such as an email notification).");
        heading10.setText("If you have any questions regarding privacy while using the Apps, please contact us via email at support@apps.example");
        heading11.setText("Our Privacy, Policy may change from time to time and all updates will be posted on this page.If you feel that we are not abiding by this privacy policy, you should contact us immediately via email : support@apps.example.");

        // Initialize interstitial ad
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_inters_id));

        // loadAd returns at once. PrivacyAdListener, which is given this activity, receives the
        // load callbacks later, and isAdLoaded stays false until the load succeeds.
        interstitialAd.loadAd(
            interstitialAd.buildLoadAdConfig()
                .withAdListener(new PrivacyAdListener(this))
                .build());
    }

    // Handle options menu item selection
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The home button ends the screen directly. Returning true marks the event as handled so
        // it is not passed on.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        // Other items fall through to the default menu handling.
        return super.onOptionsItemSelected(item);
    }

    // Clean up resources when the activity is destroyed
    @Override
    public void onDestroy() {
        // The null check covers an onCreate that stopped before the ad was created. destroy runs
        // before super.onDestroy().
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
