/*
 * Shows the rider's credit instructions page in a WebView once the server has supplied its URL.
 * initView builds a signed request holding the rider id and hands it to the presenter, which
 * answers through initRiderCreditUrl with the page URL or through showError. The presenter must be
 * created in onInitPresenters before initView runs, because initView calls it at once. isLoading
 * is true while the request is pending, and both back and the logout popup's listener ignore
 * clicks until it clears. A signature-error reply opens a DropRiderPop whose button logs the rider
 * out and closes the screen.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.Bind;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.bean.RiderCreditDetailBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderCreditDetailContact;
import com.valvanor.JDBoltDelivery.rider.mvp.presenter.RiderCreditDetailPresenter;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.DropRiderLoginUtil;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.rider.utils.RiderSignUtil;
import com.valvanor.JDBoltDelivery.rider.widget.DropRiderPop;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.view.activity.BaseActivity;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.TreeMap;

public class RiderCreditDetailActivity extends BaseActivity implements RiderCreditDetailContact.IRiderCreditDetailView {

    private RiderCreditDetailPresenter presenter;

    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.ll_root)
    AutoLinearLayout ll_root;
    private LoadingDialog loadingDialog;
    /**
     * Set when the request is sent and cleared by either presenter callback; a pending request
     * keeps the screen from being closed.
     */
    private boolean isLoading;
    private DropRiderPop pop;

    @Override
    public int getContentViewId() {
        return R.layout.activity_rider_credit_detail;
    }

    /**
     * Bound to ll_back by the view binder; rapid repeat clicks are filtered out as well.
     */
    public void back(View view){
        if (!isLoading && !FastClickUtils.isFastClick())
        finish();
    }


    @Override
    public void onInitPresenters() {
        presenter = new RiderCreditDetailPresenter();
        presenter.init(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        // Appending an empty string turns the rider id into text whatever type getRiderId returns.
        String riderId = LoginSharePrenceUtil.getRiderId()+"";
        TreeMap<String, String> params = new TreeMap<>();
        params.put("ri_id",riderId);
        // makeSignString receives the map holding only ri_id; sign and timestamp are read from its
        // result and added after the signing step.
        HashMap<String, String> signMap = RiderSignUtil.makeSignString(this,params,
                "Rider.GetInstructionsUrl");
        //sign value
        String sign = signMap.get("signString");
        params.put("sign",sign);
        String timestamp = signMap.get("timestamp");
        params.put("timestamp",timestamp);
        presenter.getRiderCreditUrl(params);
        isLoading = true;
        loadingDialog.show();
    }

    @Override
    public void showError(String error) {
        Logger.e("Rider_credit_detail",error);
        // isLoading is cleared only inside this check, so it stays true if the dialog was never
        // created.
        if (loadingDialog != null) {
            loadingDialog.disMiss();
            isLoading = false;
        }
        // An empty error is only logged; the signature-error marker opens the logout popup
        // anchored on ll_root, and any other text is shown as a toast.
        if (!ABCTextUtils.isTextEmpty(error)){
            if (error.contains("签名错误")){
                 pop= new DropRiderPop(this, dropListener, ll_root);
                 pop.show_pop();
            }else {
                Toast.makeText(this,error,Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void initRiderCreditUrl(RiderCreditDetailBean bean) {
        // The client loads every link in this same WebView and returns true, so taps inside the
        // page stay on this screen instead of being handed to another app.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(bean.getUrl());
        isLoading = false;
        loadingDialog.disMiss();
    }

    /**
     * Runs only from the popup that showError created, so pop is set whenever this listener fires;
     * it logs out, closes the popup and finishes the activity.
     */
    private View.OnClickListener dropListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!isFinishing() && !isLoading)
                if (!FastClickUtils.isFastClick()) {
                    DropRiderLoginUtil.dropRiderLogin(RiderCreditDetailActivity.this);
                    pop.dismiss_pop();
                    finish();
                }
        }
    };
}
