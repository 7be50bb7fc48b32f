/*
 * Shares an install link from the start menu. After stopping animations, animating the first icon
 * and clicking, it builds a plain-text send intent whose text ends in a store URL for the running
 * package.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.dorratia.shivpuran.activity.StartActivity;

public class ShareAppListener implements View.OnClickListener {

    public final StartActivity activity;

    public ShareAppListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.stopAnimations();
        this.activity.iconOne.startAnimation(this.activity.animation);
        this.activity.playSoundEffect("click.mp3");

        Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.setType("text/plain");
        sendIntent.putExtra("android.intent.extra.TEXT", new StringBuilder()
                .append("Invite you to install this app : https://play.google.com/store/apps/details?id=")
                .append(this.activity.getPackageName())
                .toString());

        // Wrapping the intent in a chooser titled Share App lets the user pick the target app each
        // time.
        this.activity.startActivity(Intent.createChooser(sendIntent, "Share App"));
    }
}
