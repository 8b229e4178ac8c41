/*
 * A user rates a completed order on this screen: it shows the order's number, addresses and
 * evaluation labels, then submits a score, any selected labels and free text. initView reads the
 * order code from the intent, signs a label request and passes it to the presenter, which calls
 * back into initLabelInfo or showError. Tag taps build the comma-joined name, the radio group sets
 * score, and commitJudge packs both with the text into a second signed request. isLoading is set
 * before a submit and cleared by the callbacks, so close and commit taps are ignored in between.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagSelectListener;
import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.adapter.RiderLocAdapter;
import com.valvanor.JDBoltDelivery.rider.bean.OrderCommentResultInfo;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.user.adapter.TagAdapter;
import com.valvanor.JDBoltDelivery.user.bean.GetEvaluationBean;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserOrderListJudgeContact;
import com.valvanor.JDBoltDelivery.user.mvp.presenter.UserOrderListJudgePresenter;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.SignUtil;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * 提交评价
 */

public class UserOrderListJudgeActivity extends BaseActivity implements UserOrderListJudgeContact.IUserOrderListJudgeView {

    TextView txt_order_num;

    EditText et_judge;

    FlowTagLayout judge_flowtaglayout;

    /**
     * Created in showTag; its positions match indexes into labels, which the tag listener relies
     * on.
     */
    TagAdapter<String> judge_tag_adapter;

    RadioGroup rg_judge;

    RadioButton rb_very_fatisfy;

    ListView lv_location;

    RadioButton rb_satisfy;

    RadioButton rb_not_satisfy;

    private UserOrderListJudgePresenter presenter;

    /**
     * Order code taken from the launching intent and sent with both the label request and the
     * comment request.
     */
    private String code;

    /**
     * Fixed at page 1 with 10 items; nothing here advances the page.
     */
    private int page = 1;
    private int page_size = 10;

    /**
     * Comma-joined names of the selected labels, or null when none are selected; sent only when
     * non-empty.
     */
    private String name;
    private String content;
    /**
     * 0 means not yet rated and blocks submission; the radio listener sets 1, 3 or 5.
     */
    private int score = 0;

    /**
     * Replaced by the server's label list in initLabelInfo; tag positions index into it.
     */
    private ArrayList<GetEvaluationBean.Label> labels = new ArrayList<>();

    private LoadingDialog loadingDialog;
    private boolean isLoading;

    private RiderLocAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_user_order_list_judge;
    }

    /**
     * Closing is ignored while a submit is pending or when the tap follows another too quickly.
     */
    public void closeJudge(View v){
        if(!isLoading && !FastClickUtils.isFastClick()){
            finish();
        }
    }

    public void commitJudge(View v){
        if(!isLoading && !FastClickUtils.isFastClick()){
            // The default rating set in initView normally makes score 5, so this only triggers if
            // no radio button has been checked.
            if(score == 0){
                Toast.makeText(this, "请对满意度进行评价", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!ABCTextUtils.isTextEmpty(et_judge.getText().toString())) {
                content = et_judge.getText().toString();
            } else {
                content = "";
            }

            // Example: with three labels of 20 characters each, the joined name is 62 characters
            // long including the two commas, so the submit is refused.
            if (!ABCTextUtils.isTextEmpty(name) && name.length() > 50) {
                Toast.makeText(UserOrderListJudgeActivity.this, "您选择的标签过多，请取消几个再提交评价", Toast.LENGTH_SHORT).show();
                return;
            }

            // A TreeMap keeps the keys in sorted order; sign and timestamp are added only after
            // makeSignString has been called on the map.
            TreeMap<String, String> params = new TreeMap<>();
            params.put("u_id", LoginSharePrenceUtil.getUserId() + "");
            params.put("code", code);
            params.put("score", score + "");
            if (name != null && !ABCTextUtils.isTextEmpty(name)) {
                params.put("name", name);
            }
            params.put("content", content);
            HashMap<String, String> map = SignUtil.makeSignString(this, params, "Order.Comment");
            params.put("sign", map.get("signString"));
            params.put("timestamp", map.get("timestamp"));

            // Set before the request so that close and commit taps are ignored until a callback
            // clears it.
            isLoading = true;
            presenter.userCommitJudgeContent(params);
        }
    }

    @Override
    public void onInitPresenters() {
        presenter = new UserOrderListJudgePresenter();
        presenter.init(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The window is set to keep the keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);// 进入页面时不弹出输入法
        loadingDialog = new LoadingDialog(this);
        et_judge.clearFocus();
        // The tag adapter and listener must exist before the label response arrives, because
        // initLabelInfo fills judge_tag_adapter.
        showTag();
        code = getIntent().getStringExtra("code");
        Logger.e("codeJUDGE",code);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("u_id",LoginSharePrenceUtil.getUserId() + "");
        params.put("code",code);
        params.put("page",page + "");
        params.put("page_size",page_size + "");
        HashMap<String,String> signMaps = SignUtil.makeSignString(this,params,"Order.GetEvaluation");
        params.put("sign", signMaps.get("signString"));
        params.put("timestamp", signMaps.get("timestamp"));

        presenter.getLabelInfo(params);
        // The listener is registered before the default check below, so that check runs it and
        // score starts at 5.
        rg_judge.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_not_satisfy://不满意
                        rb_not_satisfy.setChecked(true);
                        score = 1;
                        break;
                    case R.id.rb_satisfy:
                        rb_satisfy.setChecked(true);
                        score = 3;
                        break;
                    case R.id.rb_very_satisfy:
                        rb_very_fatisfy.setChecked(true);
                        score = 5;
                        break;
                    default:
                        break;
                }
            }
        });
        rb_very_fatisfy.setChecked(true);
    }

    /**
     * 显示标签
     *
     * @param list 标签名称
     */
    private void initJudgeData(List<String> list) {
        // onlyAddAll is given the label names in the same order as labels, so a tag's position
        // matches its label.
        judge_tag_adapter.onlyAddAll(list);
    }

    public void showTag() {
        judge_tag_adapter = new TagAdapter<>(this);
        judge_flowtaglayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        judge_flowtaglayout.setAdapter(judge_tag_adapter);
        judge_flowtaglayout.clearAllOption();
        judge_flowtaglayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // An empty selection clears name, so nothing is sent for it.
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < selectedList.size(); i++) {
                        // The join rule: no comma after a lone item or after the last item, and a
                        // comma after every other item. Example: with labels A, B and C and
                        // positions [0, 2], i=0 appends "A," and i=1 appends "C", giving "A,C".
                        if (selectedList.size() == 1) {
                            sb.append(labels.get((selectedList.get(i))).getL_name());
                            break;
                        }
                        if (i > 0 && i == selectedList.size() - 1) {
                            sb.append(labels.get((selectedList.get(i))).getL_name());
                            break;
                        }
                        sb.append(labels.get((selectedList.get(i))).getL_name()).append(",");
                    }
                    name = sb.toString();
                    Logger.e("TEST", name);
                } else {
                    name = null;
                    Toast.makeText(UserOrderListJudgeActivity.this, "评价标签没有选择", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void showError(String msg) {
        // The error is logged, the loading dialog is closed and isLoading is reset so the user can
        // retry; a toast is shown only for a non-empty message.
        Logger.e("UserJudgeAct",msg);
        if (loadingDialog != null) {
            loadingDialog.disMiss();
            isLoading = false;
        }
        if (!ABCTextUtils.isTextEmpty(msg)) {
            Toast.makeText(UserOrderListJudgeActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initLabelInfo(GetEvaluationBean labelItems) {
        // Without order data, neither the labels nor the addresses are shown.
        if(labelItems.getOrder() != null){
            GetEvaluationBean.Order order = labelItems.getOrder();
            // The field is replaced so that later tag positions index the server's list.
            labels = labelItems.getLabel();
            if (labels != null && labels.size() > 0) {
                ArrayList<String> datas = new ArrayList<>();
                for (int i = 0; i < labels.size(); i++) {
                    datas.add(labels.get(i).getL_name());
                }
                initJudgeData(datas);

            } else {
                // The tag area is hidden when the server returns no labels.
                judge_flowtaglayout.setVisibility(View.GONE);
            }

            // The list has the pickup line first, built from the map address followed by the
            // detail address, and then one delivery line for each give address in order.
            ArrayList<String> order_address = new ArrayList<>();
            order_address.add("寄 : " + order.getO_get_map_address() + order.getO_get_address());
            for (int i = 0; i < order.getO_give_address().size(); i++) {
                order_address.add("收 : " + order.getO_give_address().get(i));
            }

            adapter = new RiderLocAdapter(this, order_address);
            lv_location.setAdapter(adapter);
        }

        if (labelItems.getOrder() != null) {
            txt_order_num.setText(labelItems.getOrder().getO_little_code());
        }
        // The hint toast depends only on whether a label list came back, even when it is empty.
        if (labelItems.getLabel() != null) {
            Toast.makeText(UserOrderListJudgeActivity.this, "请评价满意度，并填写评价", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(UserOrderListJudgeActivity.this, "获取评价标签失败，请手动填写评价", Toast.LENGTH_SHORT).show();
        }
        // The dialog and flag are reset on every label response, including one without order data.
        loadingDialog.disMiss();
        isLoading = false;
    }

    @Override
    public void onCommitJudgeSuccess(OrderCommentResultInfo commentInfo) {
        // The returned comment count decides the outcome: above zero closes the screen with a
        // success toast, otherwise a failure toast is shown and the user can submit again.
        if (Integer.parseInt(commentInfo.getComment()) > 0) {
            Toast.makeText(UserOrderListJudgeActivity.this, "评价成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(UserOrderListJudgeActivity.this, "评价失败", Toast.LENGTH_LONG).show();
        }
        loadingDialog.disMiss();
        isLoading = false;
    }
}
