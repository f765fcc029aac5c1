/*
 * Shows a web page in a WebView, with a progress bar and a title. launch passes a url and title as
 * extras. initData prefixes a fixed set of in-app page paths with a share host, enables JavaScript
 * and wide viewport, attaches the two clients and loads the page. The view client replaces a
 * failed main-frame page with a short message. The chrome client drives the progress bar and swaps
 * in the page's own title once it arrives.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.PreferenceUtils;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.util.ChatPrefs;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;

public class WebActivity extends BaseActivity {

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.web_content)
    WebView mWebView;

    /**
     * Left empty; this screen injects nothing.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String url = getIntent().getStringExtra("url");
        String sharelink = PreferenceUtils.getString("share_link");
        // Without a stored share host, the named pages come from the server the base-URL setting names.
        if (TextUtils.isEmpty(sharelink)) sharelink = ChatPrefs.getString(this, ChatPrefs.baseUrl, "").replaceAll("/+$", "");
        // Only these exact relative paths get the host prepended; any other url is loaded as
        // passed. For example, with host H, "/reward_rules.html" becomes H + "/reward_rules.html",
        // and the trailing-slash strip on the fallback host keeps exactly one slash between them.
        // A null url throws here, because a String switch calls hashCode.
        switch (url) {
            case "/about-us-app.html":
            case "/user_reg_protocol.html":
            case "/expert _lv.html":
            case "/common_problem.html":
            case "/recommended_prize.html":
            case "/user_privacy.html":
            case "/user_agreement.html":
            case "/reward_rules.html":
                url = sharelink + url;
                break;
        }
        // The intent's title shows until onReceivedTitle replaces it with the page's own.
        setTitle(getIntent().getStringExtra("title"));
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        // Starts at 100 percent zoom instead of letting the wide viewport pick a scale.
        mWebView.setInitialScale(100);
        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(chromeClient);
        mWebView.loadUrl(url);
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures replace the page; a failed image or script inside a loaded
            // page leaves it as it is.
            if (request.isForMainFrame()) {
                // The message is written into the page body through a javascript: URL, which works
                // only because JavaScript is enabled in initData.
                view.loadUrl("javascript:document.body.innerHTML=\"" + "Page NO FOUND！" + "\"");
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // When the view reports no hit-test result and the url is non-empty, the url is loaded
            // in this same WebView and true is returned. Otherwise the default decision applies.
            boolean ret = false;
            WebView.HitTestResult hitTestResult = view.getHitTestResult();
            if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                view.loadUrl(url);
                ret = true;
            } else {
                ret = super.shouldOverrideUrlLoading(view, url);
            }
            return ret;
        }
    };

    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Any exception while updating the bar is printed and swallowed, so a progress
            // callback cannot crash the screen.
            try {
                mProgressBar.setProgress(newProgress);
                // At 100 the bar hides; any lower value shows it again, so a new navigation brings
                // it back.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            try {
                setTitle(title);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public static void launch(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
