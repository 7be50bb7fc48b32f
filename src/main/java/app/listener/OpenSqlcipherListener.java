/*
 * Opens a store listing for a fixed package id from the start screen's rate dialog. It plays a
 * click, closes that dialog and asks the system to view the listing through the store's market
 * scheme. When no app handles that scheme, it falls back to the web store page.
 */
package app.listener;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorratia.shivpuran.activity.StartActivity;

public class OpenSqlcipherListener implements View.OnClickListener {

    public final StartActivity activity;
    public final Context context;

    public OpenSqlcipherListener(StartActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        this.activity.playSoundEffect("click.mp3");
        // rateDialog must already exist; ShowDialogListener assigns it when it builds the feedback
        // dialog.
        this.activity.rateDialog.dismiss();
        try {
            this.context.startActivity(new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("market://details?id=net.sqlcipher")
            ));
        } catch (ActivityNotFoundException e) {
            // Without a store app, the store page opens on the web.
            this.context.startActivity(new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=net.sqlcipher")
            ));
        }
    }
}
