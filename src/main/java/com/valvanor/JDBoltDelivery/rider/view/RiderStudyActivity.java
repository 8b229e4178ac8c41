/*
 * Rider study screen that loads study items from the server on start and lets the rider confirm
 * finishing the study. Both requests go through RiderStudyPresenter and carry the rider id plus a
 * sign and timestamp that RiderSignUtil builds for a named action. The presenter reports back
 * through initStudyInfo, onStudySuccess or showError. The isLoading flag blocks a second confirm
 * while a request is pending, and those callbacks clear it. A message containing the signature
 * error text opens DropRiderPop, whose button logs the rider out and closes the screen.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.adapter.RiderStudyAdapter;
import com.valvanor.JDBoltDelivery.rider.bean.RiderFinishStudyResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderStudyBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderStudyContact;
import com.valvanor.JDBoltDelivery.rider.mvp.presenter.RiderStudyPresenter;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

public class RiderStudyActivity extends BaseActivity implements RiderStudyContact.IRiderStudyView {
    Button btn_confirm;
    AutoLinearLayout ll_root;
    ListView listView;
    private RiderStudyAdapter adapter;
    private RiderStudyPresenter presenter;
    private LoadingDialog loadingDialog;
    private DropRiderPop pop;
    /**
     * Backing list shared with the adapter; initStudyInfo appends to it rather than replacing it.
     */
    private ArrayList<RiderStudyBean.Study> list = new ArrayList<>();
    private boolean isLoading;

    public void confirmClick(View view) {
        if (!isLoading && !FastClickUtils.isFastClick()) {
            String riderId = "" + LoginSharePrenceUtil.getRiderId();
            // A TreeMap hands the parameters to the signer in sorted key order. Sign and timestamp
            // are added only after signing, so they are not part of the signed input.
            TreeMap<String, String> map = new TreeMap<>();
            map.put("ri_id", riderId);
            HashMap<String, String> signMap = RiderSignUtil.makeSignString(this, map, "Rider.FinishStudy");
            map.put("sign", signMap.get("signString"));
            map.put("timestamp", signMap.get("timestamp"));
            presenter.finishStudy(map);
            isLoading = true;
            loadingDialog.show();
        }
    }

    public void back(View v) {
        if (!isFinishing() && !FastClickUtils.isFastClick()) {
            this.finish();
        }
    }

    @Override
    public void onInitPresenters() {
        presenter = new RiderStudyPresenter();
        presenter.init(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // presenter must already be set by onInitPresenters. The adapter is attached before the
        // request so that initStudyInfo can fill it.
        Logger.e("fff", "initView");
        loadingDialog = new LoadingDialog(this);
        adapter = new RiderStudyAdapter(this, list);
        listView.setAdapter(adapter);
        String riderId = LoginSharePrenceUtil.getRiderId() + "";
        TreeMap<String, String> map = new TreeMap<>();
        map.put("ri_id", riderId);
        HashMap<String, String> signMap = RiderSignUtil.makeSignString(this, map, "Rider.Study");
        map.put("sign", signMap.get("signString"));
        map.put("timestamp", signMap.get("timestamp"));
        presenter.getRiderStudyInfo(map);
        Logger.e("ttt", "start_get_study_info");
        isLoading = true;
        loadingDialog.show();
    }

    @Override
    public void showError(String msg) {
        Logger.e("RiderStudy", msg);
        // isLoading is reset only when the loading dialog exists, which is the case once initView
        // has run.
        if (loadingDialog != null) {
            loadingDialog.disMiss();
            isLoading = false;
        }
        if (!ABCTextUtils.isTextEmpty(msg)) {
            // A signature error shows the logout popup anchored on ll_root instead of a toast; any
            // other non-empty message is shown as a toast.
            if (msg.contains("签名错误")) {
                pop = new DropRiderPop(this, dropListener, ll_root);
                pop.show_pop();
            } else {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_rider_study;
    }

    @Override
    public void initStudyInfo(RiderStudyBean bean) {
        list.addAll(bean.getStudy());
        Logger.e("sss", "LIST size==" + list.size());
        adapter.setList(list);
        isLoading = false;
        loadingDialog.disMiss();
    }

    @Override
    public void onStudySuccess(RiderFinishStudyResultInfo bean) {
        // Only a positive study value shows the done toast and closes the screen; a value of zero
        // or less just clears the loading state.
        if (bean.getStudy() > 0) {
            Toast.makeText(RiderStudyActivity.this, "完成学习", Toast.LENGTH_SHORT).show();
            RiderStudyActivity.this.finish();
        }
        isLoading = false;
        loadingDialog.disMiss();
    }

    private View.OnClickListener dropListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ignored while a request is pending or the activity is finishing, so logout waits
            // until the current request has ended.
            if (!RiderStudyActivity.this.isFinishing() && !isLoading) {
                if (!FastClickUtils.isFastClick()) {
                    DropRiderLoginUtil.dropRiderLogin(RiderStudyActivity.this);
                    pop.dismiss_pop();
                    RiderStudyActivity.this.finish();
                }
            }
        }
    };
}
