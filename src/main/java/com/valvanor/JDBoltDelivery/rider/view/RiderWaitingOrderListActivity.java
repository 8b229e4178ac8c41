/*
 * Shows riders a paged, pull-to-refresh list of orders waiting to be grabbed, and lets them open
 * an order or grab it. Each list or grab request is built as a sorted TreeMap, signed through
 * RiderSignUtil and handed to the presenter. The presenter answers through initOrderListInfo,
 * onPickOrderSuccess or showError. isLoading is set when a request goes out and cleared in those
 * callbacks; while it is set, back, retry, item clicks and popup buttons are ignored. The rider
 * position comes from the lat and lng intent extras and sets the grab distance.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.adapter.RiderWaitingOrderListAdaper;
import com.valvanor.JDBoltDelivery.rider.bean.RiderGrabResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderOrderBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderWaitingOrderListContact;
import com.valvanor.JDBoltDelivery.rider.mvp.presenter.RiderWaitingOrderListPresenter;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.DropRiderLoginUtil;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.rider.utils.RiderSignUtil;
import com.valvanor.JDBoltDelivery.rider.widget.DropRiderPop;
import com.valvanor.JDBoltDelivery.rider.widget.OrderGonePop;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.view.activity.BaseActivity;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;
import com.valvanor.JDBoltDelivery.user.widget.XListView;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

public class RiderWaitingOrderListActivity extends BaseActivity implements XListView.IXListViewListener, RiderWaitingOrderListContact.IRiderWaitingOrderListView {
    /**
     * Receives list_order at construction; initOrderListInfo gives it a new list on first load and
     * notifies it after appending on load more.
     */
    private RiderWaitingOrderListAdaper adapter;

    /**
     * One-based page. firstLoad resets it to 1, and a page that loadMore receives advances it.
     */
    private int page = 1;
    /**
     * Page length sent with every list request; a response holding exactly this many orders is
     * taken to mean another page may exist.
     */
    private int page_size = 10;
    /**
     * Holds FIRSTLOAD or LOADMORE for the request in flight, so initOrderListInfo knows whether to
     * replace the list or append to it; only the comparison with FIRSTLOAD is ever made.
     */
    private int post_status = 0;
    /**
     * True from sending a request until its response or error arrives.
     */
    private boolean isLoading;
    private RiderWaitingOrderListPresenter presenter;
    private LoadingDialog loadingDialog;
    private int LOADMORE = 11;
    private int FIRSTLOAD = 0;
    /**
     * Rider id as text, refreshed by each firstLoad and sent with a grab request.
     */
    private String ri_id;
    private String lng;
    private String lat;
    private String c_id;
    /**
     * Rider position parsed from the intent extras; given to the adapter and used as the start
     * point of the grab distance.
     */
    private LatLng latlng;
    AutoLinearLayout ll_no_order;

    /**
     * The orders shown; the item click handler indexes this list by adapter position, so it has to
     * be the same list the adapter holds.
     */
    ArrayList<RiderOrderBean.RiderOrder> list_order = new ArrayList<RiderOrderBean.RiderOrder>();
    XListView lv_waiting;
    AutoLinearLayout ll_root;
    private DropRiderPop pop;
    private OrderGonePop gonePop;
    /**
     * Code of the order being grabbed, kept so the success callback can open that order's detail
     * screen.
     */
    private String code_pick;
    private String o_distance;

    /**
     * Closes the screen unless a request is pending or FastClickUtils judges the click too quick.
     */
    public void back(View view) {
        if (isLoading || FastClickUtils.isFastClick()) {
            return;
        }
        finish();
    }

    /**
     * Retry from the empty-list view: reloads page 1 under the same guards as back.
     */
    public void noOrderClick(View view) {
        if (isLoading || FastClickUtils.isFastClick()) {
            return;
        }
        firstLoad();
    }

    @Override
    public void onInitPresenters() {
        presenter = new RiderWaitingOrderListPresenter();
        presenter.init(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        c_id = getIntent().getStringExtra("c_id");
        Logger.e("TAG", "LAT==" + lat + "LNG==" + lng + "CID" + c_id);

        loadingDialog = new LoadingDialog(this);
        // Both extras must be present and numeric; a missing one makes Double.parseDouble throw
        // NullPointerException, and non-numeric text throws NumberFormatException.
        latlng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        // Load more starts off and is switched on only once a full page arrives.
        lv_waiting.setPullLoadEnable(false);
        lv_waiting.setXListViewListener(this);
        adapter = new RiderWaitingOrderListAdaper(this, list_order, latlng);
        lv_waiting.setAdapter(adapter);
        adapter.setmyClickListner(new RiderWaitingOrderListAdaper.myClickListner() {
            @Override
            public void perform_click(View clickview, int position) {
                if (isLoading) {
                    return;
                }
                // Any clicked view other than the grab button opens the detail screen for that
                // order as not yet grabbed.
                if (clickview.getId() != R.id.btn_get) {
                    Intent intent = new Intent(RiderWaitingOrderListActivity.this, RiderWaitingOrderListInfoActivity.class);
                    intent.putExtra("isGot", false);
                    intent.putExtra("status", "2");
                    intent.putExtra("code", list_order.get(position).getO_code());
                    startActivity(intent);
                } else {
                    // The grab request carries rider id, order code and distance to the pickup
                    // point, then the sign and timestamp for RiderOrder.RiderGrab.
                    TreeMap params = new TreeMap<>();
//                    ri_id  ri_id 抢单骑手ID
                    params.put("ri_id", ri_id);
//                    code	订单唯一编号
                    String o_code = list_order.get(position).getO_code();
                    params.put("code", o_code);
                    code_pick = o_code;
//                    get_distance	当前骑手距取货点距离
                    LatLng get_latlng = new LatLng(list_order.get(position).getO_get_latitude(), list_order.get(position).getO_get_longtitude());
                    // DistanceUtil returns metres, so dividing by 1000 gives kilometres: 1234.5 m
                    // becomes 1.2345, which the formatter below, with at most two fraction digits,
                    // writes as 1.23 in a dot-decimal locale.
                    double distance = DistanceUtil.getDistance(latlng, get_latlng) / 1000;
                    NumberFormat numberFormat = NumberFormat.getNumberInstance();
                    numberFormat.setMaximumFractionDigits(2);
                    String get_distance = numberFormat.format(distance);
                    params.put("get_distance", get_distance);

                    // The signature is made over the parameters present so far, so sign and
                    // timestamp are added only afterwards; the helper returns them under the keys
                    // signString and timestamp.
                    HashMap<String, Object> objectObjectHashMap = RiderSignUtil.makeSignString(RiderWaitingOrderListActivity.this, params, "RiderOrder.RiderGrab");
                    params.put("sign", objectObjectHashMap.get("signString"));
                    params.put("timestamp", objectObjectHashMap.get("timestamp"));
                    presenter.riderPickOrder(params);
                    isLoading = true;
                    loadingDialog.show();
                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen, including coming back from the detail screen, reloads the
        // list from page 1.
        firstLoad();
    }

    @Override
    public void showError(String errorMsg) {
        // isLoading is cleared only if the dialog exists; onLoad then stops both pull indicators
        // whichever request failed.
        if (loadingDialog != null) {
            isLoading = false;
            loadingDialog.disMiss();

        }
        onLoad();
        if (!ABCTextUtils.isTextEmpty(errorMsg)) {
            // One specific error text opens DropRiderPop, whose button logs the rider out through
            // dropListener; any other non-empty message is shown as a toast, and an empty one
            // shows nothing.
            if (errorMsg.equals("签名错误")) {
                pop = new DropRiderPop(this, dropListener, ll_root);
                pop.show_pop();
            } else {
                Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void initOrderListInfo(RiderOrderBean bean) {
        // A missing or empty first page shows the no-order view in place of the list.
        if (post_status == FIRSTLOAD && (bean.getOrder() == null || bean.getOrder().size() < 1)) {
            ll_no_order.setVisibility(View.VISIBLE);
            lv_waiting.setVisibility(View.GONE);
        } else {
            ll_no_order.setVisibility(View.GONE);
            lv_waiting.setVisibility(View.VISIBLE);
        }
        // Load more is offered only after a full page: with page_size 10, a response of 10 orders
        // enables it, while 7 orders or none disable it.
        if (bean.getOrder() != null && bean.getOrder().size() == page_size) {
            lv_waiting.setPullLoadEnable(true);
        } else {
            lv_waiting.setPullLoadEnable(false);
        }
        if (post_status == FIRSTLOAD) {
            // First load replaces the list object and passes it to the adapter, so the activity
            // and adapter keep pointing at the same list.
            list_order = bean.getOrder();
            adapter.setList(list_order);
            onLoad();
        } else {
            // page counts pages received: after firstLoad it is 1, loadMore asks for 2, and only
            // this response makes page 2, so a failed load more asks for the same page again.
            page++;
            if (bean.getOrder() != null) {
                list_order.addAll(bean.getOrder());
            }
            adapter.notifyDataSetChanged();
            onLoad();
        }
        isLoading = false;
        loadingDialog.disMiss();
    }


    @Override
    public void onPickOrderSuccess(RiderGrabResultInfo resultInfo) {
        // An order value of "1" means the grab succeeded and opens the detail screen as grabbed
        // for code_pick; anything else shows OrderGonePop, whose button reloads the list.
        if (resultInfo.getOrder().equals("1")) {
            Toast.makeText(this, "抢单成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(RiderWaitingOrderListActivity.this, RiderWaitingOrderListInfoActivity.class);
            intent.putExtra("isGot", true);
            intent.putExtra("code", code_pick);
            intent.putExtra("status", "4");
            startActivity(intent);
        } else {
            Toast.makeText(this, "抢单失败", Toast.LENGTH_SHORT).show();
            gonePop = new OrderGonePop(this, goneOrderListener, ll_root);
            gonePop.show_pop();
        }
        isLoading = false;
        loadingDialog.disMiss();

    }

    /**
     * Ends both the refresh and load-more animations and sets the refresh-time label to a fixed
     * text; runs after every list response or error.
     */
    private void onLoad() {
        lv_waiting.stopRefresh();
        lv_waiting.stopLoadMore();
        lv_waiting.setRefreshTime("刚刚");
    }

    @Override
    public void onRefresh() {
        firstLoad();

    }

    @Override
    public void onLoadMore() {
        loadMore();
    }


    private void firstLoad() {
        post_status = FIRSTLOAD;
        // The rider id is re-read on each reload and kept in the field for the grab request.
        ri_id = "" + LoginSharePrenceUtil.getRiderId();
        TreeMap objectMap = new TreeMap<>();
        objectMap.put("ri_id", ri_id);
        // page is reset before it goes into the request, so a refresh always asks for page 1.
        page = 1;
        objectMap.put("c_id", c_id);
        objectMap.put("page", page + "");
        objectMap.put("page_size", page_size + "");
        HashMap<String, Object> hashMap = RiderSignUtil.makeSignString(this, objectMap, "RiderOrder.WaitList");
        objectMap.put("sign", hashMap.get("signString"));
        objectMap.put("timestamp", hashMap.get("timestamp"));
        presenter.getWaitingOrder(objectMap);
        isLoading = true;
        loadingDialog.show();

    }

    private void loadMore() {
        post_status = LOADMORE;
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        Logger.e("TAG", "LAT==" + lat + "LNG==" + lng);

        latlng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        // A local copy; the ri_id field keeps the value set by firstLoad.
        String ri_id = "" + LoginSharePrenceUtil.getRiderId();
        TreeMap objectMap = new TreeMap<>();
        objectMap.put("ri_id", ri_id);
        objectMap.put("c_id", c_id);
        // Asks for the page after the last one received; page itself advances only when the
        // response arrives.
        objectMap.put("page", (page + 1) + "");
        objectMap.put("page_size", page_size + "");
        HashMap<String, Object> hashMap = RiderSignUtil.makeSignString(this, objectMap, "RiderOrder.WaitList");
        objectMap.put("sign", hashMap.get("signString"));
        objectMap.put("timestamp", hashMap.get("timestamp"));
        presenter.getWaitingOrder(objectMap);
        isLoading = true;
        loadingDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen only on key down and only when no request is pending.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK && !isLoading) {
            finish();
        }
        // Other keys get the default handling, while the back key is always consumed, so the
        // default back behaviour never runs here.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * Runs from DropRiderPop: logs the rider out via DropRiderLoginUtil, closes the popup and
     * finishes this screen.
     */
    private View.OnClickListener dropListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isFinishing() || isLoading || FastClickUtils.isFastClick()) {
                return;
            }
            DropRiderLoginUtil.dropRiderLogin(RiderWaitingOrderListActivity.this);
            pop.dismiss_pop();
            finish();
        }
    };
    /**
     * Runs from OrderGonePop after a failed grab: closes the popup and reloads page 1.
     */
    private View.OnClickListener goneOrderListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isFinishing() || isLoading || FastClickUtils.isFastClick()) {
                return;
            }
            gonePop.dismiss_pop();
            firstLoad();
        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.activity_rider_waiting_order_list;
    }
}
