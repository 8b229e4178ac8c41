package com.valvanor.JDBoltDelivery.rider.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.adapter.RiderCreditAdapter;
import com.valvanor.JDBoltDelivery.rider.bean.RiderCreditBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderCreditContact;
import com.valvanor.JDBoltDelivery.rider.mvp.presenter.RiderCreditPresenter;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.DropRiderLoginUtil;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.rider.utils.RiderSignUtil;
import com.valvanor.JDBoltDelivery.rider.widget.DropRiderPop;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.view.activity.BaseActivity;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;
import com.valvanor.JDBoltDelivery.user.widget.XListView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

@SuppressWarnings("ALL")
public class RiderCreditActivity extends BaseActivity implements RiderCreditContact.IRiderCreditView,
        XListView.IXListViewListener {

    /**
     * Back is ignored while a credit request is running. Rapid repeat taps are dropped.
     */
    public void back(View v) {
        if (!isLoading) {
            if (FastClickUtils.isFastClick()) return;
            finish();
        }
    }

    /**
     * The detail screen opens only when no request is running.
     */
    public void goDetail(View v) {
        if (!isLoading) {
            if (FastClickUtils.isFastClick()) return;
            startActivity(new Intent(this, RiderCreditDetailActivity.class));
        }
    }

    XListView lv_credit;
    TextView txt_score;

    RadioGroup group;

    RadioButton rb_very_satisfy;

    AutoLinearLayout ll_root;

    RadioButton rb_normal_satisfy;

    RadioButton rb_not_satisfy;

    private RiderCreditPresenter presenter;
    private LoadingDialog loadingDialog;

    private ArrayList<RiderCreditBean.Credit> credits = new ArrayList<>();

    /**
     * Rating filter sent as type. It stays 0 until a radio button is checked, then becomes 5, 3 or
     * 1.
     */
    private int type = 0;
    /**
     * 1-based. Every filter change or refresh resets it to 1, and each load-more adds one.
     */
    private int page = 1;
    private int page_size = 10;
    private String ri_id;
    private boolean isLoading;

    @Override
    public void onInitPresenters() {
        presenter = new RiderCreditPresenter();
        presenter.init(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        ri_id = "" + LoginSharePrenceUtil.getRiderId();
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button maps to a rating type: very satisfied 5, normal 3, not satisfied 1.
                // Every switch reloads from page 1.
                switch (checkedId) {
                    case R.id.rb_very_satisfy:
                        rb_very_satisfy.setChecked(true);
                        type = 5;
                        getCreditInfo();
                        break;
                    case R.id.rb_normal_satisfy:
                        rb_normal_satisfy.setChecked(true);
                        type = 3;
                        getCreditInfo();
                        break;
                    case R.id.rb_not_satisfy:
                        rb_not_satisfy.setChecked(true);
                        type = 1;
                        getCreditInfo();
                        break;
                }
            }
        });
        // The listener is attached first, so checking here fires onCheckedChanged and loads page 1
        // with type 5. That holds unless the button is already checked in the layout.
        rb_very_satisfy.setChecked(true);
        lv_credit.setPullLoadEnable(false);
        lv_credit.setXListViewListener(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_rider_credit;
    }

    @Override
    public void showError(String message) {
        Logger.e("RIDER_CREDIT", message);
        lv_credit.stopRefresh();
        lv_credit.stopLoadMore();
        if (loadingDialog != null) {
            loadingDialog.disMiss();
            isLoading = false;
        }
        if (!ABCTextUtils.isTextEmpty(message)) {
            if (message.contains("签名错误")) {
                pop = new DropRiderPop(this, dropListener, ll_root);
                pop.show_pop();
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void initRdierCreditInfo(RiderCreditBean info) {
        // A null or empty list hides the list view but keeps its space, since INVISIBLE is used
        // rather than GONE.
        if (info.getComment() != null && info.getComment().size() > 0) {
            lv_credit.setVisibility(View.VISIBLE);
        } else {
            lv_credit.setVisibility(View.INVISIBLE);
        }
        // Page 1 replaces the list and the score text, for example "87分" from score "87". Later
        // pages only append.
        if (page == 1) {
            credits = info.getComment();
            String score = info.getScore();
            lv_credit.setAdapter(new RiderCreditAdapter(this, credits));
            txt_score.setText(score + "分");
            onLoad();
        } else {
            // Appending needs both the list kept from page 1 and this page's comment list to be
            // non-null.
            credits.addAll(info.getComment());
            lv_credit.setAdapter(new RiderCreditAdapter(this, credits));
            onLoad();
        }
        loadingDialog.disMiss();
        isLoading = false;
    }

    /**
     * Starts a fresh query for the current type. The signature covers ri_id, type, page and
     * page_size, so sign and timestamp are added after signing.
     */
    private void getCreditInfo() {
        isLoading = true;
        loadingDialog.show();
        TreeMap<String, String> map = new TreeMap<>();
        map.put("ri_id", ri_id);
        map.put("type", "" + type);
        page = 1;
        map.put("page", "" + page);
        map.put("page_size", "" + page_size);
        HashMap<String, String> mapSigTime = RiderSignUtil.makeSignString(this, map, "Rider.Comment");
        map.put("sign", mapSigTime.get("signString"));
        map.put("timestamp", mapSigTime.get("timestamp"));
        presenter.getRiderCreditInfo(map);
    }

    /**
     * Requests the next page with the same type and page_size 10. For example, the first load-more
     * after a fresh query asks for page 2.
     */
    private void getMoreCreditInfo() {
        isLoading = true;
        loadingDialog.disMiss();
        TreeMap<String, String> map = new TreeMap<>();
        map.put("ri_id", ri_id);
        map.put("type", "" + type);
        page++;
        map.put("page", "" + page);
        map.put("page_size", "" + page_size);
        HashMap<String, String> mapSigTime = RiderSignUtil.makeSignString(this, map, "Rider.Comment");
        map.put("sign", mapSigTime.get("signString"));
        map.put("timestamp", mapSigTime.get("timestamp"));
        presenter.getRiderCreditInfo(map);
    }

    /**
     * 清除用户信息
     */
    private DropRiderPop pop;
    /**
     * Ignored while finishing or loading. Otherwise it clears the rider login, closes the popup
     * and leaves the screen.
     */
    private View.OnClickListener dropListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isFinishing() || isLoading) return;
            if (FastClickUtils.isFastClick()) return;
            DropRiderLoginUtil.dropRiderLogin(RiderCreditActivity.this);
            pop.dismiss_pop();
            finish();
        }
    };

    @Override
    public void onRefresh() {
        getCreditInfo();
    }

    @Override
    public void onLoadMore() {
        getMoreCreditInfo();
    }

    /**
     * Stops both the refresh and the load-more indicators, because either gesture may have
     * triggered the response.
     */
    private void onLoad() {
        lv_credit.stopRefresh();
        lv_credit.stopLoadMore();
        lv_credit.setRefreshTime("刚刚");
    }
}
