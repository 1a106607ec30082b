/*
 * onGetIntent reads URL and TITLE, and onFindView finds the back button, the title and the web
 * view; afterOnCreate uses both and closes at once when no URL was given. Back from the button and
 * the system key both go through onBackPressed, so the page history is walked before the screen
 * closes. onDestroy releases the web view before the base class tears down.
 */
package com.bratetix.commonapp.widget.activity.web;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.tbs.WebView;

import lib.util.StringUtil;

/**
 * A plain page (terms, privacy) shown before sign-in: URL and TITLE from the intent, no JS bridge
 * and no share. Back walks the page history first.
 */
public class SimpleWebActivity extends BaseTitleActivity {
    private ImageView iv_back;
    private TextView tv_title;
    private WebView webView;
    private String mUrl;
    private String mTitle;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_webview);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mUrl = intent.getStringExtra("URL");
        mTitle = intent.getStringExtra("TITLE");
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        webView = findViewById(R.id.webView);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        if (StringUtil.isEmptyOrNull(mUrl)) {
            finish();
            return;
        }
        // A missing title leaves tv_title with whatever text the layout gives it.
        if (!StringUtil.isEmptyOrNull(mTitle)) {
            tv_title.setText(mTitle);
        }
        webView.loadUrlWithReferer(mUrl);
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first; only iv_back is handled here.
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            // Routing the button through onBackPressed gives it the same history-first behaviour
            // as the system back key.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.loadNullData();
            webView.destroy();
        }
        super.onDestroy();
    }
}
