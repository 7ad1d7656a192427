/*
 * Receives page events from a WebView: load progress, title, page start and finish, whether the
 * app takes over a URL, and showing or hiding a full-screen custom view.
 */
package com.belbefen.isdlink.universalview.viewpager;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public interface IWebPageView {
    void startProgress(int newProgress);
    boolean isOpenThirdApp(String url);
    void onReceivedTitle(WebView view, String title);
    void onPageFinished(WebView view, String url);
    void onPageStarted(WebView view, String url);
    void hideCustomView();
    void showCustomView(View mCustomView, WebChromeClient.CustomViewCallback mCustomViewCallback);
    View getVideoLoadingProgressView();
}
