/*
 * Opens the store listing for a fixed package id from the dashboard's dialog. It plays a click and
 * closes the dialog, then tries the market scheme. When no app handles that scheme, it falls back
 * to the https web listing.
 */
package app.listener;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorratia.shivpuran.activity.Dashboard;

public class RateOwnAppListener implements View.OnClickListener {

    public final Dashboard dashboard;
    public final Context context;

    public RateOwnAppListener(Dashboard dashboard, Context context) {
        this.dashboard = dashboard;
        // The given context, not the dashboard, starts the store activity.
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        this.dashboard.playSoundEffect("click.mp3");
        // dashboard.dialog must be set before this listener runs.
        this.dashboard.dialog.dismiss();
        try {
            this.context.startActivity(new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("market://details?id=com.dorratia.shivpuran")
            ));
        } catch (ActivityNotFoundException e) {
            // Without a store app, the store page opens on the web.
            this.context.startActivity(new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=com.dorratia.shivpuran")
            ));
        }
    }
}
