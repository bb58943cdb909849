/*
 * Fills a RecyclerView with one card per title and opens VideoThumbnails when a card is tapped,
 * passing the category and the tapped row. When the device is online, a tap first requests an
 * interstitial ad, and VideoThumbnails is started from the ad listener after the ad closes or
 * fails to load. When offline, VideoThumbnails opens at once. The fields position and adState are
 * shared between the click handler and the ad callbacks that fire later.
 */
package com.obrilia.tamilvideosongs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class SecondMyadapter extends RecyclerView.Adapter<SecondMyadapter.ViewHolder> {

    /**
     * Row i shows titles[i], and the list has exactly titles.length rows.
     */
    String[] titles ;
    /**
     * Serves as the context for connectivity checks and ads, and as the activity that starts
     * VideoThumbnails and runs its transition.
     */
    private Activity activityone;
    InterstitialAd interstitialAd;
    ConnectionDetector connectionDetector;
    /**
     * 1 means a click may start an ad load. It becomes 2 once loadInterstitial() has been called.
     * Only the ad listener's onAdLoaded or onAdFailedToLoad sets it back to 1. While it is 2 and the
     * device is online, clicks do nothing.
     */
    int adState = 1;
    /**
     * Passed unchanged as the "intentvalll" extra on every launch of VideoThumbnails.
     */
    String category;
    /**
     * The last tapped row. The ad callbacks read it when they fire, so it must hold the tapped row
     * until then.
     */
    int position;

    public SecondMyadapter(SecondActivity listAct, String[] mData,String category) {
        this.activityone = listAct;
        this.titles = mData;
        this.category = category;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View itemView = inflater.inflate(R.layout.listitem, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    /**
     * Checks connectivity again. When online, it initializes ads, builds and loads an
     * interstitial, and returns before the load finishes, so navigation happens later in the
     * listener. When offline, it opens VideoThumbnails directly.
     */
    private void loadInterstitial() {
        connectionDetector =new ConnectionDetector(activityone);
        if (connectionDetector.isConnectingToInternet()){
            MobileAds.initialize(activityone, activityone.getResources().getString(R.string.AdmobAppID));
            interstitialAd = new InterstitialAd(activityone);
                // set the ad unit ID
                interstitialAd.setAdUnitId(activityone.getResources().getString(R.string.AdmobInterstitial));
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                // Load ads into Interstitial Ads
                interstitialAd.loadAd(adRequest);
                interstitialAd.setAdListener(new AdListener() {
                    // Clears the click block so a later tap can load a new ad, then shows the ad
                    // at once. Navigation waits for onAdClosed.
                    public void onAdLoaded() {
                       adState = 1;
                       interstitialAd.show();

                    }
                    @Override
                    public void onAdOpened() {
                        // Code to be executed when the ad is displayed.
                    }

                    @Override
                    public void onAdClosed() {
                        // Reads the position field as it is when the ad closes, not when the load
                        // began.
                        Intent ii = new Intent(activityone, VideoThumbnails.class);
                        ii.putExtra("intentvalll", category);
                        ii.putExtra("poss", position);
                        activityone.startActivity(ii);
                        activityone.overridePendingTransition(R.anim.start,R.anim.end);
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Code to be executed when the user has left the app.
                    }

                    // Clears the click block and navigates without an ad, so a failed load never
                    // leaves the user on the list.
                    public void onAdFailedToLoad(int errorCode) {
                        adState =1;
                        Intent ii = new Intent(activityone, VideoThumbnails.class);
                        ii.putExtra("intentvalll",category);
                        ii.putExtra("poss",position);
                        activityone.startActivity(ii);
                        activityone.overridePendingTransition(R.anim.start,R.anim.end);
                    }
                });
            }
        else {

            Intent ii = new Intent(activityone, VideoThumbnails.class);
            ii.putExtra("intentvalll",category);
            ii.putExtra("poss",position);
            activityone.startActivity(ii);
            activityone.overridePendingTransition(R.anim.start,R.anim.end);
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The position parameter shadows the field of the same name, so here it is the row being
        // bound.
        holder.titleView.setText(titles[position]);

        // Rebuilt on each bind. The click listener reads this field at tap time, so it uses
        // whichever detector was assigned last.
        connectionDetector = new ConnectionDetector(activityone);


        // The listener captures this bind's position, which is final so the inner class may use
        // it.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be set before loadInterstitial(), whose callbacks use it for the "poss"
                // extra.
                SecondMyadapter.this.position = position;
                if (connectionDetector.isConnectingToInternet()){
                    if (adState == 1){
                        // loadInterstitial() returns before the ad has loaded. Setting 2 afterwards
                        // blocks repeat clicks while the load is pending.
                        loadInterstitial();
                        adState =2;
                    }
                }
                else {
                    // When offline, navigation ignores adState, so a tap always opens
                    // VideoThumbnails.
                    Intent ii = new Intent(activityone, VideoThumbnails.class);
                    ii.putExtra("intentvalll",category);
                    ii.putExtra("poss",position);
                    activityone.startActivity(ii);
                    activityone.overridePendingTransition(R.anim.start,R.anim.end);

                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    /**
     * Looks up the title view and the clickable card once per row view, so binding only sets text
     * and a listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private CardView card;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.textviewe);
            card = itemView.findViewById(R.id.cardclick);

        }
    }
}
