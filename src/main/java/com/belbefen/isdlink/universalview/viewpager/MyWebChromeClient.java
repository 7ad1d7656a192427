/*
 * Forwards WebChromeClient events (full-screen custom view shown or hidden, load progress, page
 * title) to an IWebPageView, calling super first for progress and title. It keeps the current
 * custom view so inCustomView can tell whether full-screen playback is active, and grants every
 * resource a page's permission request names.
 */
package com.belbefen.isdlink.universalview.viewpager;

import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class MyWebChromeClient extends WebChromeClient {
    private View mCustomView;   //视频播放布局
    private final IWebPageView mIWebPageView;

    public MyWebChromeClient(IWebPageView iWebPageView) {
        this.mIWebPageView = iWebPageView;
    }

    @Override
    public void onShowCustomView(View view, final CustomViewCallback callback) {   //全屏时播放的画面布局
        // Stored before forwarding, so inCustomView reports true until onHideCustomView clears it.
        mCustomView = view;
        mIWebPageView.showCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        mCustomView = null;
        mIWebPageView.hideCustomView();
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {     //加载进度
        super.onProgressChanged(view, newProgress);
        mIWebPageView.startProgress(newProgress);
    }

    public boolean inCustomView(){
        return (mCustomView != null);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {   //获取网页标题
        super.onReceivedTitle(view, title);
        mIWebPageView.onReceivedTitle(view, title);
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // Grants exactly the requested resources, with no prompt or filtering.
        request.grant(request.getResources());
    }

}
