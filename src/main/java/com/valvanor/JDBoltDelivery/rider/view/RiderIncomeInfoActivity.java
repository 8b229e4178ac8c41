/*
 * Shows one rider income or expense record. initView reads the record id from the launching
 * Intent, signs a request with the rider id and sends it through the presenter while a loading
 * dialog shows. The presenter answers through initMoneyLogInfo, which fills the five text views,
 * or through showError. isLoading stays true from the request until either callback, and blocks
 * the back button and the logout popup in between. A signature error in showError offers a forced
 * logout instead of a toast.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.bean.RiderMoneyInfoBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderMoneyLogInfoContact;
import com.valvanor.JDBoltDelivery.rider.mvp.presenter.RiderMoneyLogInfoPresenter;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.DropRiderLoginUtil;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.rider.utils.RiderSignUtil;
import com.valvanor.JDBoltDelivery.rider.widget.DropRiderPop;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.TimePickUtil;
import com.valvanor.JDBoltDelivery.user.view.activity.BaseActivity;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.TreeMap;

public class RiderIncomeInfoActivity extends BaseActivity implements RiderMoneyLogInfoContact.IRiderMoneyLogInfoView {

    private RiderMoneyLogInfoPresenter presenter;
    /**
     * True from the moment a request is sent until a result or an error arrives; back and
     * dropListener refuse to act while it is set.
     */
    private boolean isLoading;
    AutoLinearLayout ll_root;
    TextView txt_money;
    TextView txt_type;
    TextView txt_time;
    TextView txt_order;
    TextView txt_mark;
    private String rml_id;
    private LoadingDialog loadingDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_rider_income_info;
    }

    @Override
    public void onInitPresenters() {
        presenter = new RiderMoneyLogInfoPresenter();
        presenter.init(this);
    }

    public void back(View view) {
        if (!this.isFinishing() && !isLoading && !FastClickUtils.isFastClick())
            finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(RiderIncomeInfoActivity.this);
        rml_id = getIntent().getStringExtra("rml_id");
        // TreeMap keeps the request parameters ordered by key. ri_id and rml_id go in before
        // signing, while sign and timestamp are added after makeSignString returns, so they are
        // absent when the signature is made. A missing rml_id extra puts a null value in the map.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("ri_id", "" + LoginSharePrenceUtil.getRiderId());
        map.put("rml_id", rml_id);
        HashMap<String, String> map2 = RiderSignUtil.makeSignString(this, map, "Rider.MoneyLogDetail");
        map.put("sign", map2.get("signString"));
        map.put("timestamp", map2.get("timestamp"));
        // presenter must already be set by onInitPresenters, or this call fails.
        presenter.getMoneyLogInfo(map);
        isLoading = true;
        loadingDialog.show();
    }

    @Override
    public void showError(String s) {
        Logger.e("INCOMEINFO", s);
        if (loadingDialog != null) {
            loadingDialog.disMiss();
            isLoading = false;
        }
        // Empty messages show nothing. A message containing the signature-error text opens the
        // logout popup anchored on ll_root, and any other message is shown as a short toast.
        if (!ABCTextUtils.isTextEmpty(s))
            if (s.contains("签名错误")) {
                pop = new DropRiderPop(this, dropListener, ll_root);
                pop.show_pop();
            } else {
                Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
            }
    }

    private DropRiderPop pop;
    private View.OnClickListener dropListener = new View.OnClickListener() {
        public void onClick(View v) {
            // Logs the rider out, closes the popup and leaves the screen, but only if the screen
            // is not already finishing, nothing is loading and the tap is not a repeat.
            if (!RiderIncomeInfoActivity.this.isFinishing() && !isLoading && !FastClickUtils.isFastClick()) {
                DropRiderLoginUtil.dropRiderLogin(RiderIncomeInfoActivity.this);
                pop.dismiss_pop();
                finish();
            }
        }
    };

    @Override
    public void initMoneyLogInfo(RiderMoneyInfoBean info) {
        String money;
        String type;
        String time;
        String mark;
        String order_id = null;
        order_id = info.getMoney_detail().getO_code();
        // The amount is divided by 100 before 元 is appended, so a stored 500 is shown as 5.
        String rml_money = "" + (info.getMoney_detail().getRml_money() / 100) + "元";
        money = rml_money;
        String rml_type = info.getMoney_detail().getRml_type();
        String type1 = null;
        // Codes 1 to 4 map to order, withdrawal, reward and penalty. Any other code leaves type1
        // null, so the type field shows empty text, while a null code makes the string switch
        // throw.
        switch (rml_type) {
            case "1":
                type1 = "订单";
                break;
            case "2":
                type1 = "提现";
                break;
            case "3":
                type1 = "奖励";
                break;
            case "4":
                type1 = "惩罚";
                break;
        }

        type = type1;
        time = TimePickUtil.timedate(info.getMoney_detail().getRml_create_time());
        mark = info.getMoney_detail().getRml_notes();

        txt_money.setText(money);
        txt_type.setText(type);
        txt_time.setText(time);
        txt_order.setText(order_id);
        txt_mark.setText(mark);

        isLoading = false;
        loadingDialog.disMiss();
    }
}
