/*
 * Searches the rider's orders by order code or phone number and pages through the results. search
 * checks the input and starts a first-page request. getMyOrderList and getMoreOrderList build a
 * signed parameter map and hand it to the presenter, which answers through
 * initRiderOrderSearchInfo or showError. The isloadMore flag set before each request tells the
 * answer handler whether to replace the shared list or append to it. isLoading and the loading
 * dialog span each request, and a signature error opens a popup whose button logs the rider out.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.adapter.RiderMyOrderListAdapter;
import com.valvanor.JDBoltDelivery.rider.bean.RiderMyOrderListBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderSearchOrderListContact;
import com.valvanor.JDBoltDelivery.rider.mvp.presenter.RiderSearchOrderListPresenter;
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

public class RiderSearchOrderListActivity extends BaseActivity implements RiderSearchOrderListContact.IRiderSearchOrderListView, XListView.IXListViewListener {
    AutoLinearLayout ll_no_order;
    AutoLinearLayout ll_root;
    XListView listView;
    EditText et_input;
    TextView txt_search;
    private RiderSearchOrderListPresenter presenter;
    private RiderMyOrderListAdapter adapter;
    private ArrayList<RiderMyOrderListBean.Order> list = new ArrayList<>();
    private String ri_id;
    /**
     * page is the last page requested; page_size is sent with every request and compared with each
     * answer's size.
     */
    private int page = 1, page_size = 10;
    private boolean isloadMore;
    private LoadingDialog loadingDialog;
    private boolean isLoading;
    /**
     * The last accepted search text; it stays null until a search passes validation, which keeps
     * refresh and load-more inactive.
     */
    private String content;
    private DropRiderPop pop;

    public void back(View v) {
        if (!isLoading && !FastClickUtils.isFastClick())
            finish();
    }

    public void search(View v) {
        if (!isLoading && !FastClickUtils.isFastClick()) {
            String input = et_input.getText().toString().trim();
            // Trimmed input shorter than 10 characters is rejected; for example, a 7-character
            // entry only shows the toast and sends nothing.
            if (input == null || ABCTextUtils.isTextEmpty(input) || input.length() < 10) {
                Toast.makeText(RiderSearchOrderListActivity.this, "请输入正确的订单号或手机号", Toast.LENGTH_SHORT).show();
            } else {
                content = input;
                getMyOrderList();
            }
        }
    }

    @Override
    public void onInitPresenters() {
        presenter = new RiderSearchOrderListPresenter();
        presenter.init(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_rider_search_order_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        ri_id = LoginSharePrenceUtil.getRiderId() + "";
        // Load-more stays off and the list stays hidden until the first answer decides them.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        adapter = new RiderMyOrderListAdapter(this, list);
        listView.setAdapter(adapter);
        adapter.setmyClickListner(new RiderMyOrderListAdapter.myClickListner() {
            @Override
            public void perform_click(View v, int position) {
                Intent intent = new Intent(RiderSearchOrderListActivity.this, RiderWaitingOrderListInfoActivity.class);
                // Opens the detail screen for the clicked order's code, looked up in the
                // activity's list.
                intent.putExtra("code", list.get(position).getO_code());
                intent.putExtra("isGot", true);
                startActivity(intent);
            }
        });
        listView.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        Logger.e("RiderSearchOrderList", error);
        if (loadingDialog != null) {
            loadingDialog.disMiss();
            isLoading = false;
        }
        ll_no_order.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        if (!ABCTextUtils.isTextEmpty(error)) {
            // A signature error leads to the logout popup instead of a toast; any other non-empty
            // message is toasted.
            if (error.contains("签名错误")) {
                pop = new DropRiderPop(this, dropListener, ll_root);
                pop.show_pop();
            } else {
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void initRiderOrderSearchInfo(RiderMyOrderListBean bean) {
        // Only a full page can have more after it.
        listView.setPullLoadEnable(bean.getOrder().size() == page_size);
        // Example: with page_size 10, an answer of 10 orders enables load-more and one of 7
        // disables it. A new search replaces list with the answer's orders and hands them to the
        // adapter, while a load-more answer appends and notifies instead.
        if (!isloadMore) {
            list = bean.getOrder();
            if (list.size() > 0) {
                ll_no_order.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                adapter.setList(list);
            } else {
                ll_no_order.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
            onLoad();
        } else {
            list.addAll(bean.getOrder());
            adapter.notifyDataSetChanged();
            isloadMore = false;
            onLoad();
        }
        isLoading = false;
        loadingDialog.disMiss();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the last search from page 1; before any search it does nothing.
        if (content != null) {
            getMyOrderList();
        }
    }

    @Override
    public void onLoadMore() {
        if (content != null) {
            getMoreOrderList();
        }
    }

    /**
     * Clearing the list and notifying first empties the screen while the new search runs.
     */
    private void getMyOrderList() {
        isLoading = true;
        loadingDialog.show();
        list.clear();
        adapter.notifyDataSetChanged();
        isloadMore = false;
        // TreeMap keeps the keys sorted, so the signed map has a fixed order; sign and timestamp
        // are added after signing and are not part of its input.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("ri_id", ri_id);
        // Every new search restarts at page 1.
        page = 1;
        treeMap.put("page", page + "");
        treeMap.put("phone_or_code", content);
        treeMap.put("page_size", page_size + "");
        HashMap<String, String> timestampAndSigns = RiderSignUtil.makeSignString(this, treeMap, "RiderOrder.Search");
        treeMap.put("sign", timestampAndSigns.get("signString"));
        treeMap.put("timestamp", timestampAndSigns.get("timestamp"));
        presenter.searchRiderOrder(treeMap);
    }


    private void getMoreOrderList() {
        isLoading = true;
        loadingDialog.show();
        isloadMore = true;
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("ri_id", ri_id);
        // Example: after the first page, successive load-mores request page 2, then page 3.
        page = page + 1;
        treeMap.put("page", page + "");
        treeMap.put("phone_or_code", content);
        treeMap.put("page_size", page_size + "");
        HashMap<String, String> timestampAndSigns = RiderSignUtil.makeSignString(this, treeMap, "RiderOrder.Search");
        treeMap.put("sign", timestampAndSigns.get("signString"));
        treeMap.put("timestamp", timestampAndSigns.get("timestamp"));
        presenter.searchRiderOrder(treeMap);
    }

    /**
     * Ends both the refresh and load-more animations, whichever one was running.
     */
    private void onLoad() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime("刚刚");
    }

    // logs the rider out after a signature error
    private View.OnClickListener dropListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same guard as the buttons, plus isFinishing, so an activity that is closing ignores
            // the click.
            if (!isFinishing() && !isLoading && !FastClickUtils.isFastClick()) {
                DropRiderLoginUtil.dropRiderLogin(RiderSearchOrderListActivity.this);
                // Logout runs first; then the popup is closed and the activity finished.
                pop.dismiss_pop();
                finish();
            }
        }
    };

}
