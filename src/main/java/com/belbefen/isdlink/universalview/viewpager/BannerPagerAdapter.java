/*
 * Feeds a RecyclerView with one image item per entry in mUrl, loading each image with Glide
 * without disk caching. Each item's view type equals its position, so a bind reads its index back
 * from the holder. A click on an image passes the mBuyUrl entry at that same index to the
 * ActivityJump listener, which is set through setActivityJump before any click.
 */
package com.belbefen.isdlink.universalview.viewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belbefen.isdlink.R;

import java.util.ArrayList;

public class BannerPagerAdapter extends RecyclerView.Adapter<BannerPagerAdapter.BannerViewHolder> {
    private ArrayList<String> mUrl;
    private final Context mContext;
    private ActivityJump activityJump;
    /**
     * Parallel to mUrl: the entry at each index is what a click on that index's image passes to
     * onJump, so it needs at least as many entries as mUrl.
     */
    private ArrayList<String> mBuyUrl;

    public BannerPagerAdapter(Context context, ArrayList<String> url, ArrayList<String> buyUrl) {
        mContext = context;
        mUrl = url;
        mBuyUrl = buyUrl;
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        return new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.banner_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, final int position) {
        // getItemViewType returns the position, and RecyclerView binds only holders whose type
        // matches, so a holder bound at position 2 carries view type 2 and passes.
        if (holder.getItemViewType() == position) {
            // Final so the click listener can capture it as the index into mBuyUrl.
            final int viewType = holder.getItemViewType();
            holder.itemView.setTag(position);
            if (mUrl != null) {
                Glide.with(mContext)
                        .load(mUrl.get(position))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.iv);
                holder.iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking the banner at position 1 passes mBuyUrl.get(1).
                        activityJump.onJump(mBuyUrl.get(viewType));
                    }
                });

            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty banner.
        if (mUrl == null) {
            return 0;
        }
        return mUrl.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a pooled holder is only reused for the position
        // it was created for.
        return position;
    }

    public void setActivityJump(ActivityJump activityJump) {
        this.activityJump = activityJump;
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;

        BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.banner_iv);
        }
    }
}
