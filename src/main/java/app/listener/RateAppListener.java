/*
 * Sends the user to this app's own store listing from the start menu, using the running package
 * name. It first tries the market scheme and, if no app can handle it, opens the web listing
 * instead.
 */
package app.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorratia.shivpuran.activity.StartActivity;

public class RateAppListener implements View.OnClickListener {

    public final StartActivity activity;

    public RateAppListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        StartActivity activity = this.activity;

        activity.stopAnimations();
        activity.iconTwo.startAnimation(activity.animation);
        activity.playSoundEffect("click.mp3");

        // Create the URI for the market
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        // The flags added next open the store as a separate document task that keeps no history
        // entry.
        Intent goMarket = new Intent("android.intent.action.VIEW", uri);

        // Set the flags for the intent
        goMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        try {
            // Attempt to start the market intent
            activity.startActivity(goMarket);
        } catch (ActivityNotFoundException e) {
            // If the market intent fails, use a fallback URL
            Intent fallbackIntent = new Intent("android.intent.action.VIEW",
                    Uri.parse(new StringBuilder()
                            .append("http://play.google.com/store/apps/details?id=")
                            .append(activity.getPackageName())
                            .toString()));
            // The web fallback uses http and carries none of the flags.
            activity.startActivity(fallbackIntent);
        }
    }
}
