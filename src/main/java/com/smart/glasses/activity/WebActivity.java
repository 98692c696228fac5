/*
 * Shows one web page in an embedded WebView. The page address and the title-bar text come from the
 * starting intent's extras, and the back area closes the screen.
 */
package com.smart.glasses.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.smart.glasses.R;
import com.smart.glasses.base.BaseActivity;

/**
 * 网页：显示 extra "url" 的页面，标题为 extra "title"
 */
public class WebActivity extends BaseActivity {

    @Override
    public int initLayout() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        WebView webView = findViewById(R.id.web_view);
        // With a WebViewClient set, links followed on the page load inside this WebView rather
        // than being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
