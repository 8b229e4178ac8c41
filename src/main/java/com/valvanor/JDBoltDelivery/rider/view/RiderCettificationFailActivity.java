package com.valvanor.JDBoltDelivery.rider.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.bean.RefuseCertificationRusultInfo;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderCertificationFailContact;
import com.valvanor.JDBoltDelivery.rider.mvp.presenter.RiderCertificationFailPresenter;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.DropRiderLoginUtil;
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

@SuppressWarnings("ALL")
public class RiderCettificationFailActivity extends BaseActivity
        implements RiderCertificationFailContact.IRiderCertificationFailView {

    TextView txt_content;
    TextView txt_time;
    AutoLinearLayout ll_root;

    private RiderCertificationFailPresenter presenter;
    private LoadingDialog loadingDialog;
    private boolean isLoading;

    @Override
    public void onInitPresenters() {
        presenter = new RiderCertificationFailPresenter();
        presenter.init(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        // TreeMap keeps its keys sorted, so the order of the put calls below does not change the
        // map's iteration order.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("ri_id", LoginSharePrenceUtil.getRiderId() + "");
        // Signed over ri_id alone. The timestamp and sign entries are added only after signing.
        HashMap<String, String> mapSigtime = RiderSignUtil.makeSignString(this, map, "Rider.VerifyRefuse");
        map.put("timestamp", mapSigtime.get("timestamp"));
        map.put("sign", mapSigtime.get("signString"));
        presenter.getFailInfo(map);
        loadingDialog.show();
        // Cleared by initFailInfo or showError when the presenter answers.
        isLoading = true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_rider_cettification_fail;
    }

    @Override
    public void showError(String message) {
        // isLoading is cleared only when the dialog exists, which initView creates before any
        // request.
        if (loadingDialog != null) {
            loadingDialog.disMiss();
            isLoading = false;
        }
        if (!ABCTextUtils.isTextEmpty(message)) {
            // A signature-error reply offers to drop the stored rider login instead of showing a
            // toast.
            if (message.contains("签名错误")) {
                pop = new DropRiderPop(this, dropListener, ll_root);
                pop.show_pop();
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void initFailInfo(RefuseCertificationRusultInfo info) {
        // A null result leaves both texts untouched but still closes the dialog and clears
        // isLoading.
        if (info != null) {
            // Expects a non-null rider part whenever info itself is non-null.
            String refuseTime = info.getRider().getRefuse_verify_time();
            String refuse_content = info.getRider().getRefuse_verify_content();
            String time = TimePickUtil.timedate(refuseTime);
            txt_time.setText("审核时间 :" + time);
            txt_content.setText(refuse_content);
        }
        isLoading = false;
        loadingDialog.disMiss();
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
            DropRiderLoginUtil.dropRiderLogin(RiderCettificationFailActivity.this);
            pop.dismiss_pop();
            finish();
        }
    };
}
