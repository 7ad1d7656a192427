package com.belbefen.isdlink.universalview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.belbefen.isdlink.databinding.BannerViewBinding;
import com.belbefen.isdlink.universalview.viewpager.ActivityJump;
import com.belbefen.isdlink.universalview.viewpager.BannerPagerAdapter;
import com.belbefen.isdlink.universalview.viewpager.BannerView;

import java.util.ArrayList;

/**
 * The old main screen's banner bar (banner_view). Open, it shows the banner pages and a close
 * button; closed, only the handle (top_line), which the screen makes open it again on a tap.
 */
public class TapBarMenu extends LinearLayout {
    private final BannerViewBinding mBinding;
    private BannerPagerAdapter mAdapter;
    private ActivityJump mActivityJump;

    public TapBarMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mBinding = BannerViewBinding.inflate(LayoutInflater.from(context), this, true);
        close();
    }

    public void open() {
        mBinding.bannerBackLayout.setVisibility(View.VISIBLE);
        mBinding.bannerView.setVisibility(View.VISIBLE);
    }

    public void close() {
        mBinding.bannerBackLayout.setVisibility(View.GONE);
        mBinding.bannerView.setVisibility(View.GONE);
    }

    public LinearLayout getBannerBackLayout() {
        return mBinding.bannerBackLayout;
    }

    public BannerView getBannerView() {
        return mBinding.bannerView;
    }

    /**
     * Pictures and the links they open, index by index. May be called off the UI thread (the
     * banner list arrives from the network): the pages change on the UI thread.
     */
    public void setBannerUrl(ArrayList<String> url, ArrayList<String> buyUrl) {
        post(() -> {
            mAdapter = new BannerPagerAdapter(getContext(), url, buyUrl);
            mAdapter.setActivityJump(mActivityJump);
            mBinding.bannerView.setAdapter(mAdapter);
        });
    }

    public void setActivityJump(ActivityJump activityJump) {
        post(() -> {
            mActivityJump = activityJump;
            if (mAdapter != null) {
                mAdapter.setActivityJump(activityJump);
            }
        });
    }
}
