/*
 * Shows the signed-in user's account history in one list that switches among four record kinds:
 * balance details, recharges, refunds and penalties. Checking a radio button sets status and asks
 * for page 1 of that kind through a request map signed by SignUtil and passed to the presenter.
 * Results come back through one of the four init callbacks or through showError. Pull-down reloads
 * page 1 of the current kind, and pull-up asks for the next page, with isLoadMore telling the
 * callback to append instead of replace. All four kinds share page, isLoading and the loading
 * dialog, and while isLoading is true neither the back key nor the back area closes the screen.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.user.adapter.PunishRecordDetailAdapter;
import com.valvanor.JDBoltDelivery.user.adapter.RechargeRecordDetailAdapter;
import com.valvanor.JDBoltDelivery.user.adapter.RefundRecordDetailAdapter;
import com.valvanor.JDBoltDelivery.user.adapter.TranscationDetailAdapter;
import com.valvanor.JDBoltDelivery.user.bean.GetConsumeLogBean;
import com.valvanor.JDBoltDelivery.user.bean.RechargeRecordBean;
import com.valvanor.JDBoltDelivery.user.bean.RefundRecordBean;
import com.valvanor.JDBoltDelivery.user.bean.UserPunishRecordBean;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserTransDetailContact;
import com.valvanor.JDBoltDelivery.user.mvp.presenter.UserTransDtailPresenter;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.SignUtil;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;
import com.valvanor.JDBoltDelivery.user.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

public class UserTransactiondetailsActivity extends BaseActivity implements UserTransDetailContact.IUserTransDetailView, XListView.IXListViewListener {


    /**
     * Every request method calls this presenter, so it must be set before initView checks the
     * first radio button.
     */
    private UserTransDtailPresenter presenter;
    XListView listView;
    private LoadingDialog loadingDialog;
    private TranscationDetailAdapter trans_adapter;
    RadioGroup rg_transaction;
    RadioButton rb_punishment;

    RadioButton rb_detail;
    RadioButton rb_recharge_record;
    RadioButton rb_refund_record;
    TextView txt_transcation_type;
    TextView txt_no_refund_record;
    private RechargeRecordDetailAdapter recharge_adapter;
    private RefundRecordDetailAdapter refund_adapter;
    private PunishRecordDetailAdapter punish_adapter;
    /**
     * The user id as text, read once in initView. Every request carries it as u_id.
     */
    private String u_id;
    /**
     * Set true by each request method and cleared by the four callbacks and by showError. While
     * true, both ways of leaving the screen do nothing.
     */
    private boolean isLoading;
    /**
     * Holds one of the four kind constants below. onRefresh and onLoadMore switch on it to pick
     * which request to send.
     */
    private int status = 1;
    private final int TRANS_DETAIL = 1;//获取用户余额明细
    private final int RECHARGE = 2;//获取用户充值记录
    private final int REFUND = 3;//获取用户退款记录
    private final int PUNISH = 4;//获取用户惩罚记录
    /**
     * Set by onLoadMore so the next callback appends to the current list instead of replacing it.
     * It is cleared in that append branch, or by showError when the request fails.
     */
    private boolean isLoadMore;
    /**
     * The page last requested, shared by all kinds. Each first-page request resets it to 1, each
     * load-more adds one, and showError takes back the step of a failed load-more.
     */
    private int page = 1;
    /**
     * Sent with every request. The callbacks test for a full page against the literal 30, not
     * against this field.
     */
    private int page_size = 30;
    /**
     * Each of these lists holds the loaded rows for one kind. A first-page callback replaces it
     * with the bean's list, and a load-more callback appends to it.
     */
    private List<GetConsumeLogBean.Consume> list_trans = new ArrayList<GetConsumeLogBean.Consume>();
    private List<RechargeRecordBean.RechargeRecord> list_recharge = new ArrayList<RechargeRecordBean.RechargeRecord>();
    private List<RefundRecordBean.RefundRecord> list_refund = new ArrayList<RefundRecordBean.RefundRecord>();
    private ArrayList<UserPunishRecordBean.Penalty> list_punish = new ArrayList<UserPunishRecordBean.Penalty>();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of the back key is taken here. Other keys and actions go to the base
        // class.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (!isLoading && !FastClickUtils.isFastClick()) {
                finish();
            }
            // Returning true consumes the back key, so the default back handling never
            // runs. Finishing happens only through the check above.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Bound to the back area by the view binder. It uses the same guard as the back key: no finish
     * while loading or on a fast repeat click.
     */
    public void closeDetail(View view) {
        if (!isLoading && !FastClickUtils.isFastClick()) {
            finish();
        }
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_user_transactiondetails;
    }

    @Override
    public void onInitPresenters() {
        // Hands this activity to the presenter. The activity implements the view interface whose
        // methods below receive results and errors.
        presenter = new UserTransDtailPresenter();
        presenter.init(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        // Appending "" turns the id into the text value used in every request map.
        u_id = LoginSharePrenceUtil.getUserId() + "";
        listView.setXListViewListener(this);
        // Pull-up stays off until a first page comes back with exactly 30 rows.
        listView.setPullLoadEnable(false);
        // Each branch sets status and the column header, then asks for page 1 of its kind.
        rg_transaction.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_detail:
                        // The button is already checked when this listener runs, so setChecked
                        // does not change its state or fire the listener again.
                        rb_detail.setChecked(true);
                        status = TRANS_DETAIL;
                        txt_transcation_type.setText("支付方式");
                        txt_transcation_type.setVisibility(View.VISIBLE);
                        getTransDetail();
                        break;
                    case R.id.rb_punishment:
                        rb_punishment.setChecked(true);
                        status = PUNISH;
                        txt_transcation_type.setVisibility(View.VISIBLE);
                        txt_transcation_type.setText("说明");
                        // The list stays hidden until the penalty callback receives rows and shows
                        // it again.
                        listView.setVisibility(View.GONE);
                        getUserPunishRecord();
                        break;
                    case R.id.rb_recharge_record:
                        rb_recharge_record.setChecked(true);
                        txt_transcation_type.setText("支付方式");
                        txt_transcation_type.setVisibility(View.VISIBLE);
                        status = RECHARGE;
                        getRechargeRecord();
                        break;
                    case R.id.rb_refund_record:
                        rb_refund_record.setChecked(true);
                        status = REFUND;
                        // The refund view hides the header up front. The refund callback makes it
                        // visible again when rows arrive.
                        txt_transcation_type.setVisibility(View.INVISIBLE);
                        // The empty-state text is shown at once only when the refund list held
                        // from an earlier load is empty. The callback then sets the final state.
                        if (list_refund.size() == 0) {
                            txt_no_refund_record.setVisibility(View.VISIBLE);
                        }
                        listView.setVisibility(View.GONE);
                        getUserRefundRecord();
                        break;
                }
            }
        });
        // The listener is set before this call, so a change of the checked button here goes
        // through it and requests the first balance page.
        rb_detail.setChecked(true);
    }


    @Override
    public void showError(String error) {
        // loadingDialog is created in initView, so after that this branch always runs and
        // isLoading is cleared.
        if (loadingDialog != null) {
            isLoading = false;
            loadingDialog.disMiss();
        }
        Logger.e("TransDetailActivy", error);
        if (isLoadMore) {
            isLoadMore = false;
            // Takes back the page++ of the failed load-more. For example, if a request for page 3
            // fails, page returns to 2 and the next pull-up asks for 3 again.
            page--;
        }
        // Stops both the refresh and load-more indicators, whichever was running.
        onLoad();
        if (!ABCTextUtils.isTextEmpty(error))
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks for page 1 of balance details. sign and timestamp are added only after makeSignString,
     * so the map it signs holds just u_id, page and page_size.
     */
    private void getTransDetail() {
        isLoading = true;
        loadingDialog.show();
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("u_id", u_id);
        // Resets the shared page even if another kind had been paged further.
        page = 1;
        treeMap.put("page", "" + page);
        treeMap.put("page_size", "" + page_size);
        HashMap<String, String> hashMap = SignUtil.makeSignString(UserTransactiondetailsActivity.this, treeMap, "User.GetConsumeLog");
        treeMap.put("sign", hashMap.get("signString"));
        treeMap.put("timestamp", hashMap.get("timestamp"));
        presenter.getUserTransDetail(treeMap);
    }

    /**
     * Same as getTransDetail but steps page forward instead of resetting it. The callback appends
     * because onLoadMore set isLoadMore first.
     */
    private void getMoreTransDetail() {
        isLoading = true;
        loadingDialog.show();
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("u_id", u_id);
        page++;
        treeMap.put("page", "" + page);
        treeMap.put("page_size", "" + page_size);
        HashMap<String, String> hashMap = SignUtil.makeSignString(UserTransactiondetailsActivity.this, treeMap, "User.GetConsumeLog");
        treeMap.put("sign", hashMap.get("signString"));
        treeMap.put("timestamp", hashMap.get("timestamp"));
        presenter.getUserTransDetail(treeMap);
    }

    /**
     * Page 1 of recharge records, signed for "User.RechargeRecord". It is built the same way as
     * the balance request.
     */
    private void getRechargeRecord() {
        isLoading = true;
        loadingDialog.show();
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("u_id", u_id);
        page = 1;
        treeMap.put("page", "" + page);
        treeMap.put("page_size", "" + page_size);
        HashMap<String, String> hashMap = SignUtil.makeSignString(UserTransactiondetailsActivity.this, treeMap, "User.RechargeRecord");
        treeMap.put("sign", hashMap.get("signString"));
        treeMap.put("timestamp", hashMap.get("timestamp"));
        presenter.getUserRechargeRecord(treeMap);
    }

    /**
     * Next page of recharge records. It moves the shared page one step forward.
     */
    private void getMoreRechargeRecord() {
        isLoading = true;
        loadingDialog.show();
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("u_id", u_id);
        page++;
        treeMap.put("page", "" + page);
        treeMap.put("page_size", "" + page_size);
        HashMap<String, String> hashMap = SignUtil.makeSignString(UserTransactiondetailsActivity.this, treeMap, "User.RechargeRecord");
        treeMap.put("sign", hashMap.get("signString"));
        treeMap.put("timestamp", hashMap.get("timestamp"));
        presenter.getUserRechargeRecord(treeMap);
    }

    /**
     * Page 1 of refund records, signed for "User.RefundRecord".
     */
    private void getUserRefundRecord() {
        isLoading = true;
        loadingDialog.show();
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("u_id", u_id);
        page = 1;
        treeMap.put("page", "" + page);
        treeMap.put("page_size", "" + page_size);
        HashMap<String, String> hashMap = SignUtil.makeSignString(UserTransactiondetailsActivity.this, treeMap, "User.RefundRecord");
        treeMap.put("sign", hashMap.get("signString"));
        treeMap.put("timestamp", hashMap.get("timestamp"));
        presenter.getUserRefundRecord(treeMap);
    }

    /**
     * Next page of refund records. It moves the shared page one step forward.
     */
    private void getMoreUserRefundRecord() {
        isLoading = true;
        loadingDialog.show();
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("u_id", u_id);
        page++;
        treeMap.put("page", "" + page);
        treeMap.put("page_size", "" + page_size);
        HashMap<String, String> hashMap = SignUtil.makeSignString(UserTransactiondetailsActivity.this, treeMap, "User.RefundRecord");
        treeMap.put("sign", hashMap.get("signString"));
        treeMap.put("timestamp", hashMap.get("timestamp"));
        presenter.getUserRefundRecord(treeMap);
    }

    /**
     * Page 1 of penalty records, signed for "User.GetPenalties".
     */
    private void getUserPunishRecord() {
        isLoading = true;
        loadingDialog.show();
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("u_id", u_id);
        page = 1;
        treeMap.put("page", "" + page);
        treeMap.put("page_size", "" + page_size);
        HashMap<String, String> hashMap = SignUtil.makeSignString(UserTransactiondetailsActivity.this, treeMap, "User.GetPenalties");
        treeMap.put("sign", hashMap.get("signString"));
        treeMap.put("timestamp", hashMap.get("timestamp"));
        presenter.getUserPunishRecord(treeMap);
    }

    /**
     * Next page of penalty records. It moves the shared page one step forward.
     */
    private void getMoreUserPunishRecord() {
        isLoading = true;
        loadingDialog.show();
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("u_id", u_id);
        page++;
        treeMap.put("page", "" + page);
        treeMap.put("page_size", "" + page_size);
        HashMap<String, String> hashMap = SignUtil.makeSignString(UserTransactiondetailsActivity.this, treeMap, "User.GetPenalties");
        treeMap.put("sign", hashMap.get("signString"));
        treeMap.put("timestamp", hashMap.get("timestamp"));
        presenter.getUserPunishRecord(treeMap);
    }

    @Override
    public void initTransDetail(GetConsumeLogBean bean) {
        if (!isLoadMore) {
            list_trans = bean.getConsume();
            // Only a first page of exactly 30 turns pull-up on. A shorter page turns it
            // off.
            if (list_trans != null && list_trans.size() == 30) {
                listView.setPullLoadEnable(true);
            } else {
                listView.setPullLoadEnable(false);
            }
            // A null or empty first page shows the empty-state text in place of the list.
            if (list_trans == null || list_trans.size() == 0) {
                txt_no_refund_record.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } else {
                listView.setVisibility(View.VISIBLE);
                txt_no_refund_record.setVisibility(View.GONE);
                txt_transcation_type.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                // Later pages are added to list_trans and only notifyDataSetChanged is called, so
                // this adapter is expected to read rows from that same list.
                trans_adapter = new TranscationDetailAdapter(this, list_trans);
                listView.setAdapter(trans_adapter);
                onLoad();
            }
        } else {
            isLoadMore = false;
            // a full page means there may be more to load
            List<GetConsumeLogBean.Consume> more = bean.getConsume();
            // For example, a next page of 30 rows keeps pull-up on, while one of 12 rows turns it
            // off because it is taken as the last page.
            if (more != null && more.size() == 30) {
                listView.setPullLoadEnable(true);
            } else {
                listView.setPullLoadEnable(false);
            }

            // A null page adds nothing, but the adapter is still notified and the indicators are
            // stopped.
            if (more != null) {
                list_trans.addAll(more);
            }
            trans_adapter.notifyDataSetChanged();
            onLoad();
        }
        isLoading = false;
        loadingDialog.disMiss();
    }

    @Override
    public void initRechargeRecord(RechargeRecordBean bean) {
        if (!isLoadMore) {
            list_recharge = bean.getRecharge();
            if (list_recharge != null && list_recharge.size() == 30) {
                listView.setPullLoadEnable(true);
            } else {
                listView.setPullLoadEnable(false);
            }
            if (list_recharge == null || list_recharge.size() == 0) {
                txt_no_refund_record.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } else {
                txt_no_refund_record.setVisibility(View.GONE);
                txt_transcation_type.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                recharge_adapter = new RechargeRecordDetailAdapter(this, list_recharge);
                listView.setAdapter(recharge_adapter);
                onLoad();
            }
        } else {
            isLoadMore = false;
            List<RechargeRecordBean.RechargeRecord> more = bean.getRecharge();
            if (more != null && more.size() == 30) {
                listView.setPullLoadEnable(true);
            } else {
                listView.setPullLoadEnable(false);
            }
            if (more != null) {
                list_recharge.addAll(more);
            }
            recharge_adapter.notifyDataSetChanged();
            onLoad();
        }
        isLoading = false;
        loadingDialog.disMiss();
    }

    @Override
    public void initUserRefundRecord(RefundRecordBean bean) {
        if (!isLoadMore) {
            list_refund = bean.getRefund();
            if (list_refund != null && list_refund.size() == 30) {
                listView.setPullLoadEnable(true);
            } else {
                listView.setPullLoadEnable(false);
            }
            if (list_refund == null || list_refund.size() == 0) {
                txt_no_refund_record.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } else {
                txt_no_refund_record.setVisibility(View.GONE);
                // This restores the header that the refund radio branch hid before the request.
                txt_transcation_type.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                refund_adapter = new RefundRecordDetailAdapter(this, list_refund);
                listView.setAdapter(refund_adapter);
                onLoad();
            }
        } else {
            isLoadMore = false;
            List<RefundRecordBean.RefundRecord> more = bean.getRefund();
            if (more != null && more.size() == 30) {
                listView.setPullLoadEnable(true);
            } else {
                listView.setPullLoadEnable(false);
            }

            if (more != null) {
                list_refund.addAll(more);
            }
            refund_adapter.notifyDataSetChanged();
            onLoad();
        }
        isLoading = false;
        loadingDialog.disMiss();
    }

    @Override
    public void initUserPunishRecord(UserPunishRecordBean bean) {
        if (!isLoadMore) {
            list_punish = bean.getPenalties();
            if (list_punish != null && list_punish.size() == 30) {
                listView.setPullLoadEnable(true);
            } else {
                listView.setPullLoadEnable(false);
            }
            if (list_punish == null || list_punish.size() == 0) {
                txt_no_refund_record.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } else {
                txt_no_refund_record.setVisibility(View.GONE);
                txt_transcation_type.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                punish_adapter = new PunishRecordDetailAdapter(this, list_punish);
                listView.setAdapter(punish_adapter);
                onLoad();
            }
        } else {
            isLoadMore = false;
            ArrayList<UserPunishRecordBean.Penalty> more = bean.getPenalties();
            if (more != null && more.size() == 30) {
                listView.setPullLoadEnable(true);
            } else {
                listView.setPullLoadEnable(false);
            }

            if (more != null) {
                list_punish.addAll(more);
            }
            punish_adapter.notifyDataSetChanged();
            onLoad();
        }
        isLoading = false;
        loadingDialog.disMiss();
    }

    @Override
    public void onRefresh() {
        switch (status) {
            case TRANS_DETAIL:
                getTransDetail();
                break;
            case RECHARGE:
                getRechargeRecord();
                break;
            case REFUND:
                getUserRefundRecord();
                break;
            case PUNISH:
                getUserPunishRecord();
                break;
        }
    }

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        switch (status) {
            case TRANS_DETAIL:
                getMoreTransDetail();
                break;
            case RECHARGE:
                getMoreRechargeRecord();
                break;
            case REFUND:
                getMoreUserRefundRecord();
                break;
            case PUNISH:
                getMoreUserPunishRecord();
                break;
        }
    }

    /**
     * Stops both list indicators and sets the last-refresh label. Callbacks and showError call it
     * once a request ends.
     */
    private void onLoad() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime("刚刚");
    }
}
