/*
 * Shows a rider's orders, filtered by status, in a paged pull-to-refresh list. A load starts on a
 * tab change, on resume, on pull refresh or on load more. Each one builds a sorted parameter map,
 * lets RiderSignUtil add sign and timestamp, and passes the map to the presenter, which answers
 * through OngetRiderMyOrderList or showError. isLoading is set by each request and cleared by both
 * callbacks, and it blocks tab changes, back and navigation while a request runs. isloadMore tells
 * the callbacks whether to append a page or replace the list.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.adapter.RiderMyOrderListAdapter;
import com.valvanor.JDBoltDelivery.rider.bean.RiderMyOrderListBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderMyOrderListContact;
import com.valvanor.JDBoltDelivery.rider.mvp.presenter.RiderMyOrderListPresenter;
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

public class RiderMyOrderListActivity extends BaseActivity implements RiderMyOrderListContact.IRiderMyOrderListView, XListView.IXListViewListener {

    /**
     * Filled by the generated ViewBinder before initView uses them, and nulled again by its
     * unbind.
     */
    XListView listView;
    RadioGroup rg_group;
    RadioButton rb_all;
    RadioButton rb_wait_for_pick;
    RadioButton rb_wait_for_complete;
    RadioButton rb_already_complete;
    AutoLinearLayout ll_no_order;
    AutoLinearLayout ll_root;

    /**
     * Page numbers start at 1. getMyOrderList resets it to 1, getMoreOrderList raises it before
     * asking, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Also serves as the last-page test: a response of exactly 10 orders enables load-more, and
     * any other count disables it.
     */
    private int page_size = 10;
    /**
     * The adapter is given this list. A fresh response replaces the reference, and later clears
     * and appends act on the replacement.
     */
    private ArrayList<RiderMyOrderListBean.Order> list = new ArrayList<RiderMyOrderListBean.Order>();
    private RiderMyOrderListPresenter presenter;
    private LoadingDialog loadingDialog;
    /**
     * String form of the stored rider id, read once in initView and sent with every request.
     */
    private String ri_id;
    private RiderMyOrderListAdapter adapter;
    /**
     * Sent as the "status" parameter: 0 all, 1 waiting for pickup, 2 being delivered, 3 completed.
     */
    private int status = 0;
    private final int ALL = 0;
    private final int WAITE_FOR_PICK = 1;
    private final int SENDING_GOOD = 2;
    private final int ALREADY_COMPLETE = 3;
    /**
     * True from sending a request until either callback runs. Tab changes, back, search, the
     * logout popup and the key handler all check it.
     */
    private boolean isLoading;
    private boolean isloadMore;
    private DropRiderPop pop;

    public void back(View v) {
        if (isLoading || FastClickUtils.isFastClick())return;
        finish();
    }
    public void goSearchActivity(View v) {
        if(isLoading || FastClickUtils.isFastClick()) return;
        startActivity(new Intent(RiderMyOrderListActivity.this, RiderSearchOrderListActivity.class));
    }
    @Override
    public int getContentViewId() {
        return R.layout.activity_rider_my_order_list;
    }

    @Override
    public void onInitPresenters() {
        presenter = new RiderMyOrderListPresenter();
        presenter.init(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        ri_id = LoginSharePrenceUtil.getRiderId() + "";


        //初始化RadioGroup的选择
        rg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked change that arrives while a request runs starts no second request and
                // leaves status as it was.
                if (isLoading) return;
                switch (checkedId) {
                    case R.id.rb_all:
                        rb_all.setChecked(true);
                        status = ALL;
                        getMyOrderList();
                        break;
                    // This id maps to status 1, and the choice is stored in status before the
                    // reload so the request sends it.
                    case R.id.rb_wait_for_pay:
                        rb_wait_for_pick.setChecked(true);
                        status = WAITE_FOR_PICK;
                        getMyOrderList();
                        break;
                    case R.id.rb_wait_for_complete:
                        rb_wait_for_complete.setChecked(true);
                        status = SENDING_GOOD;
                        getMyOrderList();
                        break;
                    case R.id.rb_already_complete:
                        rb_already_complete.setChecked(true);
                        status = ALREADY_COMPLETE;
                        getMyOrderList();
                        break;
                }
            }
        });

        // Load-more stays off until a response holds a full page.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        adapter = new RiderMyOrderListAdapter(this, list);
        listView.setAdapter(adapter);
        // Tapping an order opens its detail screen with the order code, isGot set to true and the
        // order's status, all read from list at the tapped position.
        adapter.setmyClickListner(new RiderMyOrderListAdapter.myClickListner() {
            @Override
            public void perform_click(View v, int postion) {
                Logger.e("POSITION", postion + "位置是");
                Intent i = new Intent(RiderMyOrderListActivity.this, RiderWaitingOrderListInfoActivity.class);
                i.putExtra("code", list.get(postion).getO_code());
                i.putExtra("isGot", true);
                i.putExtra("status", list.get(postion).getO_status());
                startActivity(i);
            }
        });
    }

    /**
     * Reloads page 1 every time the screen becomes visible, both when it first opens and when the
     * user returns from a detail or search screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getMyOrderList();
    }

    @Override
    public void showError(String error) {
        if(loadingDialog != null) {
            isLoading = false;
            loadingDialog.disMiss();
        }
        // Undoes the page step of a failed load-more. For example, if the request for page 3
        // fails, page goes back to 2 and the next load-more asks for page 3 again.
        if (isloadMore) {
            page--;
            isloadMore = false;
        }
        onLoad();
        Logger.e("RiderMyOrderList",error);
        // An empty error only stops the spinners. An error containing the signature-error text
        // offers the logout popup instead of a toast.
        if(ABCTextUtils.isTextEmpty(error))return;
        if(error.contains("签名错误")) {
            pop = new DropRiderPop(RiderMyOrderListActivity.this, dropListener, ll_root);
            pop.show_pop();
        }else{
            Toast.makeText(RiderMyOrderListActivity.this, error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void OngetRiderMyOrderList(RiderMyOrderListBean myOrderListBean)
    {
        // With page_size 10, a reply of 10 orders turns pull-load on, while a reply of 7 turns it
        // off because it is taken as the last page.
        if (myOrderListBean.getOrder().size() == page_size) {
            listView.setPullLoadEnable(true);
        } else {
            listView.setPullLoadEnable(false);
        }
        if (!isloadMore) {
            // On a fresh load, list now points at the response's list and setList hands the same
            // reference to the adapter. With no orders the list is hidden and the empty-state
            // layout is shown.
            list = myOrderListBean.getOrder();
            if (list.size() > 0) {
                ll_no_order.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                adapter.setList(list);
                listView.setSelection(0);
            } else {
                ll_no_order.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
            onLoad();
        } else {
            // On load-more, the new page is appended in place and the adapter is told to redraw.
            list.addAll(myOrderListBean.getOrder());
            adapter.notifyDataSetChanged();
            isloadMore = false;
            onLoad();
        }
        isLoading = false;
        loadingDialog.disMiss();
    }
    @Override
    public void onRefresh()
    {
        getMyOrderList();
    }
    @Override
    public void onLoadMore()
    {
        getMoreOrderList();
    }

    /***
     * 获取某种状态的所有订单
     */
    private void getMyOrderList() {
        // Empties the visible list before the request, so stale orders of the old filter are not
        // shown while it loads.
        list.clear();
        adapter.notifyDataSetChanged();
        // TreeMap keeps the keys in sorted order. The four request values are in the map when the
        // signing call runs, and sign and timestamp are added from its result afterwards.
        TreeMap<String, String> parmas = new TreeMap<String, String>();
        parmas.put("ri_id", ri_id);
        page = 1;
        parmas.put("page", page + "");
        parmas.put("status", status + "");
        parmas.put("page_size", page_size + "");
        HashMap<String,String> map = RiderSignUtil.makeSignString(RiderMyOrderListActivity.this, parmas, "RiderOrder.OrderList");
        parmas.put("sign", map.get("signString"));
        parmas.put("timestamp", map.get("timestamp"));
        presenter.riderGetMyOrderList(parmas);
        isLoading = true;
        loadingDialog.show();
    }
    /***
     * 获取某种状态的下一页订单
     */
    private void getMoreOrderList() {
        // Makes the response handler append instead of replace. Any response clears it, and a
        // failed one also steps page back.
        isloadMore = true;
        TreeMap<String, String> parmas = new TreeMap<String, String>();
        parmas.put("ri_id", ri_id);
        // page is raised before it is put into the map, so the first load-more after a fresh load
        // asks for page 2.
        page++;
        parmas.put("page", page + "");
        parmas.put("status", status + "");
        parmas.put("page_size", page_size + "");
        HashMap<String,String> map = RiderSignUtil.makeSignString(RiderMyOrderListActivity.this, parmas, "RiderOrder.OrderList");
        parmas.put("sign", map.get("signString"));
        parmas.put("timestamp", map.get("timestamp"));
        presenter.riderGetMyOrderList(parmas);
        isLoading = true;
        loadingDialog.show();
    }

    /**
     * Ends both the refresh and the load-more animations and sets the refresh-time label to the
     * "just now" text, whichever kind of load finished.
     */
    private void onLoad() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime("刚刚");
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key is always consumed. It closes the screen only when no request is running
        // and the press is not a rapid repeat.
        if (event.getAction() == KeyEvent.ACTION_DOWN) // 按下的如果是BACK，同时没有重复
        {
            switch (keyCode)
            {
                case KeyEvent.KEYCODE_BACK:

                    if (!isLoading) {
                        if (FastClickUtils.isFastClick()) {
                            return true;
                        }
                        finish();
                    }
                    return true;
            }
        }
        // Keys other than back reach the default Activity handling.
        return super.onKeyDown(keyCode, event);
    }





    /***
     * 签名错误时退出登录并关闭页面
     */
    private View.OnClickListener dropListener = new View.OnClickListener() {
        // The tap is ignored while finishing, loading or on a rapid repeat. Otherwise it logs the
        // rider out, closes the popup and then finishes the screen.
        @Override
        public void onClick(View v) {
            if(isFinishing() || isLoading || FastClickUtils.isFastClick())return;
            DropRiderLoginUtil.dropRiderLogin(RiderMyOrderListActivity.this);
            pop.dismiss_pop();
            finish();
        }
    };


}
