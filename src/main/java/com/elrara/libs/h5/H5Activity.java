/*
 * Subclasses style the page through the abstract init hooks, each called after the default setup
 * of its view so it can override it. The WebView client drives H5LoadingView through a shared
 * failure flag: a start resets it and shows loading, an error sets it and shows the tips, and a
 * finish hides the cover only if no error came in between.
 */
package com.elrara.libs.h5;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrara.libs.R;
import com.elrara.libs.config.UrlConfig;
import com.common.android.lib.util.Logger;

/**
 * In-app browser: a title bar (back, title, refresh) over a WebView that loads the "url" extra.
 * H5LoadingView covers the page while it loads and offers a retry when loading fails.
 */
public abstract class H5Activity extends Activity implements View.OnClickListener {
    private static final String TAG = "H5Activity";

    private WebView webView;
    private H5LoadingView loadingView;
    private ImageButton backButton;
    private ImageButton refreshButton;
    /**
     * Set when the current load fails, so onPageFinished keeps the tips showing.
     */
    private boolean loadFailed;

    protected abstract void initBackButton(ImageButton imageButton);

    protected abstract void initTitleBar(RelativeLayout relativeLayout);

    protected abstract void initTitleText(TextView textView);

    protected abstract void initLoadingView(H5LoadingView h5LoadingView);

    protected abstract void initRefreshButton(ImageButton imageButton);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);

        initTitleBar((RelativeLayout) findViewById(R.id.h5_index_head));
        TextView titleText = (TextView) findViewById(R.id.h5_title_txt);
        // The title extra is applied before initTitleText, so a subclass can still replace it.
        titleText.setText(getIntent().getStringExtra("title"));
        initTitleText(titleText);
        backButton = (ImageButton) findViewById(R.id.h5_title_btn_back);
        backButton.setOnClickListener(this);
        initBackButton(backButton);
        refreshButton = (ImageButton) findViewById(R.id.h5_title_btn_refresh);
        refreshButton.setOnClickListener(this);
        initRefreshButton(refreshButton);

        loadingView = (H5LoadingView) findViewById(R.id.h5_layout_tips);
        loadingView.setRetryListener(this);
        initLoadingView(loadingView);

        webView = (WebView) findViewById(R.id.mine_privacy_content);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new H5WebViewClient());

        String url = getIntent().getStringExtra("url");
        // A url starting with http, including https, is loaded as given.
        if (!url.startsWith("http")) {
            // 相对地址时加上接口域名前缀
            url = UrlConfig.getApiPrefix() + url;
        }
        Logger.debug(TAG, "url=" + url);
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            // Back walks the page history first and closes the activity only when none is left.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        } else {
            // The refresh button and the retry on the tips view both load the page again.
            webView.reload();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity so it stops its work and releases its
        // resources.
        webView.destroy();
        super.onDestroy();
    }

    private class H5WebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Each new load, including a reload after an error, clears the failure left by the
            // last one.
            loadFailed = false;
            loadingView.showLoading();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // onPageFinished also comes after a failed load; the flag keeps the tips from being
            // hidden then.
            if (!loadFailed) {
                loadingView.hide();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Logger.debug(TAG, "onReceivedError " + errorCode + " " + description + " url=" + failingUrl);
            loadFailed = true;
            loadingView.showTips();
        }
    }
}
