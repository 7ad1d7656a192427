/*
 * No-op IWebPageView: each callback does nothing, isOpenThirdApp returns false so the WebView
 * keeps handling all navigation, and no video loading view is supplied.
 */
package com.belbefen.isdlink.universalview.viewpager;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class WebPageView implements IWebPageView {
    @Override
    public void startProgress(int newProgress) {

    }

    @Override
    public boolean isOpenThirdApp(String url) {
        // False means MyWebViewClient lets the WebView load every URL itself.
        return false;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {

    }

    @Override
    public void onPageStarted(WebView view, String url) {

    }

    @Override
    public void hideCustomView() {

    }

    @Override
    public void showCustomView(View mCustomView, WebChromeClient.CustomViewCallback mCustomViewCallback) {

    }

    @Override
    public View getVideoLoadingProgressView() {
        // No view is shown while a video loads.
        return null;
    }

}
