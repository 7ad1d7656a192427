/*
 * Forwards WebViewClient navigation and page-finish events to an IWebPageView. Each navigation's
 * URL goes to isOpenThirdApp, whose answer decides whether the WebView loads it itself; HTTP and
 * resource errors fall through to the default handling.
 */
package com.belbefen.isdlink.universalview.viewpager;

import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebViewClient extends WebViewClient {
    private final IWebPageView mIWebPageView;

    public MyWebViewClient(IWebPageView iWebPageView) {
        this.mIWebPageView = iWebPageView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {


        String webUrl = request.getUrl().toString();

        // An empty URL returns false so the WebView loads it without asking the listener;
        // otherwise a true from isOpenThirdApp stops the WebView loading it.
        if(TextUtils.isEmpty(webUrl))return false;
        return mIWebPageView.isOpenThirdApp(webUrl);
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        // The listener runs before the default handling.
        mIWebPageView.onPageFinished(view, url);
        super.onPageFinished(view, url);
    }


    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }
}
