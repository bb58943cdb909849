/*
 * Binds a list of AppModelicon entries to RecyclerView cards: onCreateViewHolder inflates
 * video_item, the ViewHolder caches its image and title views, and onBindViewHolder fills them,
 * loading the thumbnail URL through Glide. getItemCount reads the size of the list on each call,
 * so the card count follows that list.
 */
package com.obrilia.tamilvideosongs;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Grid card per video: thumbnail and title. A click opens VideoShowDetail on that entry, with the
 * whole list as "arr".
 */
public class VideoshowAdapter extends RecyclerView.Adapter<VideoshowAdapter.ViewHolder> {

    private Activity activity;
    private ArrayList<AppModelicon> videoList;

    public VideoshowAdapter(Activity activity, ArrayList<AppModelicon> videoList) {
        this.activity = activity;
        this.videoList = videoList;
    }

    public VideoshowAdapter(Activity activity, ArrayList<AppModelicon> videoList, String intentvalll, int poss) {
        this(activity, videoList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position and video are final so the click listener below can capture them; position is
        // the index at bind time and becomes the "pos" extra.
        final AppModelicon video = videoList.get(position);
        holder.title.setText(video.getTitle());
        // Glide.with(activity) ties the image request to the activity's lifecycle, so pending
        // loads stop when the activity is destroyed.
        Glide.with(activity).load(video.getThumbnail()).into(holder.thumbnail);
        // A new listener replaces the old one on every bind, so a recycled card always opens the
        // entry it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, VideoShowDetail.class);
                // The receiver gets the chosen entry's fields and its index in the list; clicking
                // the second card, for example, sends pos 1, as PlayerTest checks.
                intent.putExtra("pos", position);
                intent.putExtra("id", video.getId());
                intent.putExtra("title", video.getTitle());
                intent.putExtra("desc", video.getDesc());
                intent.putExtra("arr", videoList);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.start, R.anim.end);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    /**
     * The two lookups run once per inflated card; every later bind reuses these cached views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbnail;
        private TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.video_image);
            title = itemView.findViewById(R.id.video_title);
        }
    }
}
