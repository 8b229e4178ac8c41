/*
 * Shows one web page in a WebView and keeps links followed from it in the same view. The screen is
 * opened through actionStart, and the back bar closes it unless the click comes too quickly after
 * another.
 */
package com.valvanor.JDBoltDelivery.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.user.net.NetworkConstants;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.SystemUtil;
import com.valvanor.JDBoltDelivery.user.view.activity.BaseActivity;

/**
 * 隐私政策网页，由关于我们界面打开；页面在接口所在的服务器上。
 */
public class WebViewActivity extends BaseActivity {

    /**
     * 隐私政策页面地址：接口地址的服务器（协议、主机和端口）下的 /privacy.html
     */
    private static final String PRIVACY_POLICY_URL = SystemUtil.getHostName(NetworkConstants.BASE_URL) + "privacy.html";

    WebView webView;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, WebViewActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void onInitPresenters() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 页面里的链接在本界面打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url here and returning true keeps navigation in this WebView instead
                // of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        // The page loads each time initView runs, and links inside it go through the client set
        // above.
        webView.loadUrl(PRIVACY_POLICY_URL);
    }

    public void back(View view) {
        if (!FastClickUtils.isFastClick()) {
            finish();
        }
    }
}
