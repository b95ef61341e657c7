/*
 * Shows one web page full-screen. Its title text and URL are read from intent extras keyed by
 * Constants.APP_WEBVIEW_TITLE and APP_WEBVIEW_URL. The top-left view closes the screen.
 */
package com.allenex.app.congye.view.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.allenex.app.congye.R;
import com.allenex.mainclient.model.common.Constants;

/**
 * 显示 app_webview_title，加载 app_webview_url
 */
public class WebViewActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ((TextView) findViewById(R.id.top_title_text))
                .setText(getIntent().getStringExtra(Constants.APP_WEBVIEW_TITLE));
        // The activity is its own click listener, and its only click action is finish.
        findViewById(R.id.top_title_left).setOnClickListener(this);
        WebView webView = (WebView) findViewById(R.id.webview);
        // JavaScript is turned on for the loaded page.
        webView.getSettings().setJavaScriptEnabled(true);
        // A WebViewClient keeps navigation inside this WebView instead of opening an external
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(Constants.APP_WEBVIEW_URL));
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
