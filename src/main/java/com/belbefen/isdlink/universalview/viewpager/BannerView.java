/*
 * Wraps a ViewPager2 and turns its page every 3 s with a self-reposting Runnable. setAdapter and
 * setAutoPlay both restart that timer, and detaching from the window stops it.
 */
package com.belbefen.isdlink.universalview.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The banner's pages (BannerPagerAdapter), turned every few seconds while auto play is on.
 */
public class BannerView extends FrameLayout {
    private static final long PAGE_TIME = 3000;

    private final ViewPager2 mPager;
    private boolean mAutoPlay = true;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = mPager.getAdapter();
            // With zero or one page nothing turns, but the runnable still reposts itself. The
            // modulo wraps back to the start: with 3 pages, page 2 is followed by page 0.
            if (adapter != null && adapter.getItemCount() > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % adapter.getItemCount());
            }
            postDelayed(this, PAGE_TIME);
        }
    };

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager2(context);
        addView(mPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mPager.setAdapter(adapter);
        // Restarting the timer means a new adapter shows its first page for a full period.
        setAutoPlay(mAutoPlay);
    }

    public boolean isAutoPlay() {
        return mAutoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        // Removing the pending runnable before posting keeps repeated calls from stacking several
        // timers.
        removeCallbacks(mNextPage);
        if (autoPlay) {
            postDelayed(mNextPage, PAGE_TIME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // After detaching, pages stop turning until setAdapter or setAutoPlay is called again.
        removeCallbacks(mNextPage);
        super.onDetachedFromWindow();
    }
}
