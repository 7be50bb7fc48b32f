/*
 * Handles a tap on a topic row. It plays a short click sound from the app's assets, moves the
 * click animation to the tapped view and then, depending on the adapter's pageName, starts a story
 * or question-category screen with the item's data as extras. All state lives on the shared
 * adapter, so the player, the built intent and the last tapped view carry over from one tap to the
 * next. The adapter's context must be an Activity, because the transition override at the end
 * casts it.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.View;

import app.model.ContentItem;

import com.dorratia.shivpuran.activity.QuescatActivity;
import com.dorratia.shivpuran.activity.StoryActivity;

import java.util.Objects;

public class TopicClickListener implements View.OnClickListener {
    public final TopicAdapter adapter;
    public final ContentItem item;
    public final int position;

    public TopicClickListener(TopicAdapter adapter, ContentItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        TopicAdapter a = this.adapter;
        Objects.requireNonNull(a);
        try {
            // Each tap builds a new player and overwrites adapter.player; the completion listener
            // releases it once the sound ends.
            a.player = new MediaPlayer();
            AssetFileDescriptor openFd = a.context.getAssets().openFd("click.mp3");
            // The asset is stored inside the package file, so the descriptor's offset and length
            // mark where the sound lies; the descriptor is closed once the data source is set.
            a.player.setDataSource(openFd.getFileDescriptor(), openFd.getStartOffset(), openFd.getLength());
            openFd.close();
            // prepare runs synchronously, so start can follow right away.
            a.player.prepare();
            a.player.setVolume(1.0f, 1.0f);
            a.player.start();
            a.player.setOnCompletionListener(new PlayerCompletionListener(a));
            a.player.setOnPreparedListener(new PlayerPreparedListener(a));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clearing the previously tapped view's animation means only one row animates at a time.
        View view2 = this.adapter.clickedView;
        if (view2 != null) {
            view2.clearAnimation();
        }
        view.startAnimation(this.adapter.clickAnimation);
        if (this.adapter.pageName.equals("dashboard")) {
            // Four fixed category names open StoryActivity with the topic and thumb; every other
            // dashboard category opens QuescatActivity.
            if (!this.item.category.equals("108 \u0928\u093e\u092e") && !this.item.category.equals("\u091a\u093e\u0932\u0940\u0938\u093e") && !this.item.category.equals("\u0936\u093f\u0935 \u0915\u0935\u091a") && !this.item.category.equals("\u0936\u093f\u0935\u0930\u093e\u0924\u094d\u0930\u093f \u092a\u0942\u091c\u093e")) {
                this.adapter.intent = new Intent(this.adapter.context, QuescatActivity.class);
            } else {
                this.adapter.intent = new Intent(this.adapter.context, StoryActivity.class);
                this.adapter.intent.putExtra("topic", this.item.category);
                this.adapter.intent.putExtra("thumb", this.item.thumb);
            }
            this.adapter.intent.putExtra("categoryname", this.item.category);
            // Both dashboard targets are told they are opened at the subcategory level.
            this.adapter.intent.putExtra("pagename", "subcategory");
            TopicAdapter topicAdapter = this.adapter;
            topicAdapter.context.startActivity(topicAdapter.intent);
        } else if (this.adapter.pageName.equals("subcategory")) {
            this.adapter.intent = new Intent(this.adapter.context, StoryActivity.class);
            this.adapter.intent.putExtra("thumb", this.item.thumb);
            TopicAdapter topicAdapter2 = this.adapter;
            topicAdapter2.intent.putExtra("pagename", topicAdapter2.pageName);
            this.adapter.intent.putExtra("topic", this.item.topic);
            this.adapter.intent.putExtra("categoryname", this.item.category);
            this.adapter.intent.putExtra("description", this.item.description);
            this.adapter.intent.putExtra("mantradescription", this.item.mantra);
            this.adapter.intent.putExtra("position", this.position);
            TopicAdapter topicAdapter3 = this.adapter;
            topicAdapter3.context.startActivity(topicAdapter3.intent);
        }
        // For any other pageName no activity starts, but clickedView is still updated and the
        // transition override still runs.
        this.adapter.clickedView = view;
        // enter / exit transition animations
        ((Activity) this.adapter.context).overridePendingTransition(com.dorratia.shivpuran.R.anim.anim2, com.dorratia.shivpuran.R.anim.anim3);
    }
}
