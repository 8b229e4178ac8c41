package com.valvanor.JDBoltDelivery.rider.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.bean.RiderCertificationProgressBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderCertificationProgressContact;
import com.valvanor.JDBoltDelivery.rider.mvp.presenter.RiderCertificationProgressPresenter;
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

@SuppressWarnings("ALL")
public class RiderCertificationProgressActivity extends BaseActivity
        implements RiderCertificationProgressContact.IRiderCertificationProgressView {

    private RiderCertificationProgressPresenter presenter;

    TextView txt_time;

    AutoLinearLayout ll_root;

    TextView txt_content;
    private LoadingDialog loadingDialog;
    private boolean isLoading;

    /**
     * Back is ignored while the progress request is running, and rapid repeat taps are dropped by
     * FastClickUtils.
     */
    public void backClick(View v) {
        if (!isLoading) {
            if (FastClickUtils.isFastClick()) return;
            finish();
        }
    }

    @Override
    public void onInitPresenters() {
        presenter = new RiderCertificationProgressPresenter();
        presenter.init(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Concatenating with an empty string turns the stored rider id into the text value that is
        // both sent and signed.
        String ri_id = "" + LoginSharePrenceUtil.getRiderId();
        loadingDialog = new LoadingDialog(this);
        TreeMap<String, String> vitalMaps = new TreeMap<>();
        vitalMaps.put("ri_id", ri_id);
        // The signature covers a map holding only ri_id, so sign and timestamp must be put after
        // this call, never before it.
        HashMap<String, String> mapSigTime = RiderSignUtil.makeSignString(this, vitalMaps, "Rider.Verify");
        vitalMaps.put("sign", mapSigTime.get("signString"));
        vitalMaps.put("timestamp", mapSigTime.get("timestamp"));
        presenter.getProgressInfo(vitalMaps);
        // Cleared again by either showError or initProgressInfo, whichever the presenter reports.
        isLoading = true;
        loadingDialog.show();
    }

    @Override
    public void showError(String message) {
        Logger.e("RiderCertify", message);
        // isLoading is cleared only when the dialog exists. initView always creates the dialog
        // before sending the request.
        if (loadingDialog != null) {
            loadingDialog.disMiss();
            isLoading = false;
        }
        if (!ABCTextUtils.isTextEmpty(message)) {
            // A reply containing the signature-error text opens the popup that offers to drop the
            // rider login, instead of showing a toast.
            if (message.contains("签名错误")) {
                pop = new DropRiderPop(this, dropListener, ll_root);
                pop.show_pop();
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void initProgressInfo(RiderCertificationProgressBean info) {
        // Expects info and both its rider and verify parts to be non-null. The verify time is
        // formatted by TimePickUtil before display.
        String riTime = TimePickUtil.timedate(info.getRider().getRi_verify_time());
        String content = info.getVerify().getSc_content();
        txt_time.setText(riTime + " 报名成功,资料审核中");
        txt_content.setText(content);
        isLoading = false;
        loadingDialog.disMiss();
        Toast.makeText(this, "提交审核成功！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_rider_certification_progress;
    }

    /**
     * 清除用户信息
     */
    private DropRiderPop pop;
    /**
     * Ignored while the screen is finishing or a request is running. Otherwise it clears the rider
     * login, closes the popup and leaves the screen.
     */
    private View.OnClickListener dropListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isFinishing() || isLoading) return;
            if (FastClickUtils.isFastClick()) return;
            DropRiderLoginUtil.dropRiderLogin(RiderCertificationProgressActivity.this);
            pop.dismiss_pop();
            finish();
        }
    };

}
