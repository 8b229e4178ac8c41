/*
 * Runs the rider exam screen as an MVP view. initView wires both buttons, signs a request carrying
 * only the rider id, and asks RiderTestPresenter for the questions. initTestInfo turns the reply
 * into one row with a RadioGroup per question, and commitClick reads those groups back into one
 * answer string and submits it. The presenter answers through onTestFinish or showError. Both
 * requests share the isLoading flag and the loading dialog, so a submit tap is ignored until the
 * previous reply or error has arrived.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.bean.RiderFinishTestResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderTestBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderTestContact;
import com.valvanor.JDBoltDelivery.rider.mvp.presenter.RiderTestPresenter;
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

/**
 * 骑手考试: 取题 (Rider.Test), 每题单选, 交卷 (Rider.FinishTest) 由服务器判分;
 * 通过后关闭, 回到认证流程页刷新状态; 未通过提示得分, 可改答案再交。
 */
public class RiderTestActivity extends BaseActivity implements RiderTestContact.IRiderTestView {
    /**
     * Parent view for the sign-error popup that showError opens.
     */
    AutoLinearLayout ll_root;
    LinearLayout ll_questions;
    Button btn_commit_test;
    private RiderTestPresenter presenter;
    private LoadingDialog loadingDialog;
    private DropRiderPop pop;
    /**
     * True from sending a request until its reply or error arrives; commitClick and dropListener
     * ignore taps while it is set.
     */
    private boolean isLoading;
    private ArrayList<RiderTestBean.Test> list = new ArrayList<>();
    //每题的选项组, 与 list 一一对应
    private ArrayList<RadioGroup> optionGroups = new ArrayList<>();

    public void commitClick(View view) {
        if (!isLoading && !FastClickUtils.isFastClick()) {
            // 答案: "题号:所选选项的位置", 逗号分隔; 未作答的题为 -1
            StringBuilder answer = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                RadioGroup group = optionGroups.get(i);
                // getCheckedRadioButtonId gives the checked option's id, which initTestInfo set to
                // j + 1, and the value kept is that button's position among the group's children,
                // counted from 0. For example, question id 12 with its third option checked
                // appends "12:2".
                int chosen = group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId()));
                if (i > 0) {
                    answer.append(",");
                }
                answer.append(list.get(i).getId()).append(":").append(chosen);
            }
            // TreeMap keeps the parameters in key order. sign and timestamp are put in only after
            // makeSignString has been given the map with the method name Rider.FinishTest.
            TreeMap<String, String> map = new TreeMap<>();
            map.put("ri_id", "" + LoginSharePrenceUtil.getRiderId());
            map.put("answer", answer.toString());
            HashMap<String, String> signMap = RiderSignUtil.makeSignString(this, map, "Rider.FinishTest");
            map.put("sign", signMap.get("signString"));
            map.put("timestamp", signMap.get("timestamp"));
            // The flag and dialog set next are cleared again by onTestFinish or showError.
            presenter.riderTestFinish(map);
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
    public int getContentViewId() {
        return R.layout.activity_rider_test;
    }

    @Override
    public void onInitPresenters() {
        presenter = new RiderTestPresenter();
        presenter.init(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ll_root = (AutoLinearLayout) findViewById(R.id.ll_root);
        ll_questions = (LinearLayout) findViewById(R.id.ll_questions);
        btn_commit_test = (Button) findViewById(R.id.btn_commit_test);
        btn_commit_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitClick(v);
            }
        });
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back(v);
            }
        });
        loadingDialog = new LoadingDialog(this);
        // Same signing steps as commitClick, but for Rider.Test and with the rider id as the only
        // parameter.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("ri_id", "" + LoginSharePrenceUtil.getRiderId());
        HashMap<String, String> signMap = RiderSignUtil.makeSignString(this, map, "Rider.Test");
        map.put("sign", signMap.get("signString"));
        map.put("timestamp", signMap.get("timestamp"));
        presenter.getTestInfo(map);
        isLoading = true;
        loadingDialog.show();
    }

    @Override
    public void initTestInfo(RiderTestBean bean) {
        // Clearing list, optionGroups and the rows first makes a repeated reply rebuild the page
        // instead of appending to it. Both lists are then filled in the same loop, so index i of
        // each belongs to the same question.
        list.clear();
        optionGroups.clear();
        ll_questions.removeAllViews();
        // A reply without questions leaves the page empty; a later submit then sends an empty
        // answer string.
        if (bean.getTest() != null) {
            list.addAll(bean.getTest());
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < list.size(); i++) {
            RiderTestBean.Test test = list.get(i);
            View item = inflater.inflate(R.layout.item_rider_test_question, ll_questions, false);
            ((TextView) item.findViewById(R.id.txt_question)).setText((i + 1) + ". " + test.getQuestion());
            RadioGroup group = (RadioGroup) item.findViewById(R.id.rg_options);
            for (int j = 0; j < test.getOptions().size(); j++) {
                RadioButton option = new RadioButton(this);
                // Ids 1, 2, 3… repeat across questions but are unique inside one group, and
                // commitClick looks each id up only within its own group.
                option.setId(j + 1);
                option.setText(test.getOptions().get(j));
                group.addView(option);
            }
            optionGroups.add(group);
            ll_questions.addView(item);
        }
        isLoading = false;
        loadingDialog.disMiss();
    }

    @Override
    public void onTestFinish(RiderFinishTestResultInfo bean) {
        isLoading = false;
        loadingDialog.disMiss();
        // Any test value above 0 counts as passed. Otherwise the rows are not rebuilt, so every
        // checked option stays as it was for the next submit.
        if (bean.getTest() > 0) {
            Toast.makeText(this, "考试通过", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, "考试未通过，得分" + bean.getScore() + "分，" + bean.getPass_score() + "分及格，请重新作答",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(String msg) {
        Logger.e("RiderTest", msg);
        // isLoading is reset only when the dialog exists, that is, once initView has created it.
        if (loadingDialog != null) {
            loadingDialog.disMiss();
            isLoading = false;
        }
        if (!ABCTextUtils.isTextEmpty(msg)) {
            // This message means the rider's login is no longer valid. The popup covers ll_root,
            // and its button runs dropListener.
            if (msg.contains("签名错误")) {
                pop = new DropRiderPop(this, dropListener, ll_root);
                pop.show_pop();
            } else {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private View.OnClickListener dropListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Logs the rider out, then dismisses the popup and closes this screen. The isLoading
            // and fast-click checks drop a tap while a request is pending or right after another
            // tap.
            if (!RiderTestActivity.this.isFinishing() && !isLoading && !FastClickUtils.isFastClick()) {
                DropRiderLoginUtil.dropRiderLogin(RiderTestActivity.this);
                pop.dismiss_pop();
                RiderTestActivity.this.finish();
            }
        }
    };
}
