/*
 * Shows the coupon usage rules as a web page whose address is fetched from the server. initView
 * sends a signed User.GetUseRuleUrl request through the presenter and shows the loading dialog.
 * The presenter then calls either initCouponUrl, which configures the web view and loads the
 * address, or showError. Until one of them runs, isLoading keeps the back button from closing the
 * page.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.user.bean.UserCouponUrl;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserCouponDetailContact;
import com.valvanor.JDBoltDelivery.user.mvp.presenter.UserCouponDetailPresenter;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.SignUtil;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;

import java.util.HashMap;
import java.util.TreeMap;

/**
 * 优惠券使用规则界面
 */
public class UserCouponDetailActivity extends BaseActivity implements UserCouponDetailContact.IUserCouponDetailView{
	
	@Bind(R.id.webview)
	WebView webView;
	
	/**
	 * Set while the rule URL request is outstanding and cleared by either callback.
	 */
	private boolean isLoading;
	
	private UserCouponDetailPresenter presenter;
	
	private LoadingDialog loadingDialog;
	
	/**
     * 界面布局文件id
     */
    @Override
    public int getContentViewId() {
        return R.layout.activity_user_coupon_detail;
    }
    
    /**
     * 关闭页面
     */
    @OnClick(R.id.ll_back)public void closeCouponDetail(View view)
    {
    	if(!isLoading)
    	{
    		// Rapid repeat taps are dropped even when no request is pending.
    		if(FastClickUtils.isFastClick())
    		{
    			return;
    		}
    		finish();
    	}
    }
    
    /**
     * 实体化presenter类
     */
    @Override
    public void onInitPresenters() {
    	presenter = new UserCouponDetailPresenter();
        presenter.init(this);
    }

    /**
     * 初始化页面获取优惠券使用规则页面链接
     */
    @Override
    public void initView(Bundle bundle)
    {
    	loadingDialog = new LoadingDialog(this);
    	// Only the user id is signed; sign and timestamp are added after SignUtil has computed
    	// them from the map.
    	TreeMap<String,String> treemap = new TreeMap<String,String>();
    	treemap.put("u_id", LoginSharePrenceUtil.getUserId()+"");
    	
        HashMap<String,String> map = SignUtil.makeSignString(this, treemap, "User.GetUseRuleUrl");
    	treemap.put("sign", map.get("signString"));
    	treemap.put("timestamp", map.get("timestamp"));
    	presenter.getUserCouponUrl(treemap);
    	
    	isLoading = true;
    	loadingDialog.show();
    }
    
    /**
     * 错误提示
     * @param message 错误提示信息
     */
    @Override
    public void showError(String message)
    {
    	Logger.e("UserCouponDetail", message);
    	if(loadingDialog != null)
    	{
    		loadingDialog.disMiss();
    		isLoading = false;
    	}
    	// The message is always logged, but the toast appears only for non-empty text.
    	if(!ABCTextUtils.isTextEmpty(message))
    	{
    		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    	}
    }

    /**
     * 使用presenter类获取优惠券规则链接成功后打开规则页面
     * @param couponUrl 规则页面链接
     */
    @Override
    public void initCouponUrl(UserCouponUrl couponUrl)
    {
    	// JavaScript and wide viewport are enabled before the first load, so the rules page
    	// renders with its own script and viewport settings.
    	WebSettings webSettings = webView.getSettings();  
        webSettings.setJavaScriptEnabled(true);  
        webSettings.setUseWideViewPort(true);
        
        // Links clicked inside the page load in this same web view rather than being handed to
        // another app; returning true tells the web view the load was handled here.
        webView.setWebViewClient(new WebViewClient() {  
            @Override  
            public boolean shouldOverrideUrlLoading(WebView view, String url) {  
                view.loadUrl(url);  
                return true;  
            }  
        });  
        webView.loadUrl(couponUrl.getUrl());
        Logger.e("detail", couponUrl.getUrl());
        
        // The dialog closes as soon as loading has been started, not when the page finishes,
        // because loadUrl returns before the page loads.
        loadingDialog.disMiss();
        isLoading = false;
    }
}
