/*
 * Binds a list of content items to recycler rows. Each row shows the item's category, topic and
 * thumbnail, and gets a fresh TopicClickListener that plays a click sound and opens the next
 * screen. The mode given at construction picks the row layout, while pageName is read later by the
 * click listener to choose the target activity. The fields are public because the click listener
 * reads and writes them (player, intent, clickedView) from one tap to the next.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ContentItem;

import com.bumptech.glide.Glide;
import com.dorratia.shivpuran.R;

import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.ItemViewHolder> {
    public View clickedView;
    public Animation clickAnimation;
    public Context context;
    public int mode;
    public MediaPlayer player;
    public String pageName;
    public List<ContentItem> topics;
    public Intent intent;


    /**
     * The int argument becomes mode and the string becomes pageName. The context must be an
     * Activity, because the click listener casts it to one.
     */
    public TopicAdapter(Context context, List<ContentItem> list, int i, String str) {
        this.context = context;
        this.topics = list;

        // click animation for list items
        this.clickAnimation = AnimationUtils.loadAnimation(context, R.anim.btn_click);
        this.mode = i;
        this.pageName = str;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view;
        // Mode 1 uses the display_item layout; any other value, such as 0 or 2, falls back to
        // detail_item.
        if (this.mode == 1) {
            view = inflater.inflate(R.layout.display_item, parent, false);
        } else {
            view = inflater.inflate(R.layout.detail_item, parent, false);
        }
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        ContentItem item = this.topics.get(position);

        holder.title.setText(item.category);
        holder.subtitle.setText(item.topic);

        // thumb must hold a drawable resource id as decimal text: parseInt throws
        // NumberFormatException on anything else, and Glide loads the resulting Integer as a
        // resource.
        Glide.with(this.context)
                .load(Integer.valueOf(Integer.parseInt(item.thumb)))
                .into(holder.thumb);

        // Each bind creates a new listener holding this row's item and position, so a recycled
        // view never keeps the previous item's data.
        holder.container.setOnClickListener(new TopicClickListener(this, item, position));
    }

    @Override
    public int getItemCount() {
        return this.topics.size();
    }

    /**
     * Both layouts must define the title, subtitle, thumb and container ids, and container must be
     * a LinearLayout; otherwise a lookup returns null or the cast throws.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView subtitle;
        public ImageView thumb;
        public LinearLayout container;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            this.title = (TextView) itemView.findViewById(R.id.title);
            this.subtitle = (TextView) itemView.findViewById(R.id.subtitle);
            this.thumb = (ImageView) itemView.findViewById(R.id.thumb);
            this.container = (LinearLayout) itemView.findViewById(R.id.container);
        }
    }


}
