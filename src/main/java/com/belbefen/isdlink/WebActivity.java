package com.belbefen.isdlink;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.belbefen.isdlink.databinding.ActivityWebBinding;

/**
 * Shows the page of a banner (extra "url") with back, forward and close in its bar.
 */
public class WebActivity extends AppCompatActivity {
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWebBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        binding.setPresenter(new Presenter());
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open here rather than in another browser.
        mWebView.setWebViewClient(new WebViewClient());
        binding.webFullscreen.addView(mWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }

    public class Presenter {
        public void onClickBack(View view) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            }
        }

        public void onClickForward(View view) {
            if (mWebView.canGoForward()) {
                mWebView.goForward();
            }
        }

        public void onClickClose(View view) {
            finish();
        }
    }
}
