/*
 * In-app browser for ad landing pages. start packs the url and an optional title into an Intent,
 * and onCreate binds the layout views and loads the url. The WebView's clients feed the progress
 * bar and, when no title was passed, the title bar. Back walks the page history before closing,
 * and onDestroy frees the WebView.
 */
package com.elrara.dsp.dtdsp.util.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elrara.dsp.dtdsp.R;

/**
 * Shows the landing page of an H5 ad (action 0) in a WebView, with back and refresh buttons.
 */
public class DspH5Activity extends Activity {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    private WebView webView;
    private ProgressBar progressBar;
    private TextView titleText;
    private String title;

    /**
     * An empty title shows the page's own title once it is known.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, DspH5Activity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        // Starting an activity from a non-Activity context, such as the application, needs a new
        // task; when started from an Activity, the page joins the caller's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dt_h5);
        // Null when start was given a null title; the page's own title then fills the bar.
        title = getIntent().getStringExtra(EXTRA_TITLE);
        titleText = (TextView) findViewById(R.id.dt_h5_title_txt);
        titleText.setText(title);
        progressBar = (ProgressBar) findViewById(R.id.dt_h5_progress_bar);
        webView = (WebView) findViewById(R.id.dt_h5_webview);

        findViewById(R.id.dt_h5_title_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.dt_h5_title_btn_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        });

        // JavaScript stays on for every page loaded here, including any page a link leads to.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page rather than in another browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar shows while a page loads and hides at 100; a later load shows it again
                // at its first progress report.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // Checks the field from the intent, not the text view, so a page title never
                // replaces a passed title; with no passed title, each new page's title replaces
                // the last.
                if (TextUtils.isEmpty(title)) {
                    titleText.setText(pageTitle);
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    /**
     * Goes back in the page history first, and leaves only from its first page.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity is torn down, which releases its resources;
        // it must not be used after this.
        webView.destroy();
        super.onDestroy();
    }
}
