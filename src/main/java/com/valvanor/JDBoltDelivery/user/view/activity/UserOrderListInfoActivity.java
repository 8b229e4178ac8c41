/*
 * Shows the details of one order. initView signs the user id and order code, then asks the
 * presenter for the order. The presenter answers through initOrderInfo with the result, or through
 * showError. initOrderInfo turns the status code into a label and a map visibility, and marks the
 * rider's position. It also fills the text fields, converting amounts from hundredths, and builds
 * the process list and the sender and recipient address rows. A call button in the process list
 * stores the rider's phone and asks for the call permission, and onRequestPermissionsResult places
 * the call once it is granted.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.user.adapter.OrderInfoLocationAdapter;
import com.valvanor.JDBoltDelivery.user.adapter.UserMyOrderListInfoAdapter;
import com.valvanor.JDBoltDelivery.user.bean.OrderListInfoBean;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserOrderListInfoContact;
import com.valvanor.JDBoltDelivery.user.mvp.presenter.UserOrderListInfoPresenter;
import com.valvanor.JDBoltDelivery.user.utils.CallPhoneUtil;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.RequestPermissionType;
import com.valvanor.JDBoltDelivery.user.utils.SignUtil;
import com.valvanor.JDBoltDelivery.user.utils.TimePickUtil;
import com.valvanor.JDBoltDelivery.user.widget.ListViewForScrollView;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;
import com.valvanor.JDBoltDelivery.user.widget.MapContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 订单详情页
 */

public class UserOrderListInfoActivity extends BaseActivity implements UserOrderListInfoContact.IUserOrderListInfoView {

    /**
     * The view fields below are set by the generated binder and are cleared again on unbind.
     */
    ScrollView sc;
    ListViewForScrollView lv_progress;
    TextureMapView mapView;
    TextView txt_good_type;
    TextView txt_mark;
    TextView txt_good_weight;
    TextView txt_pick_time;
    TextView txt_trans_type;
    TextView txt_add_price;
    TextView txt_coupon_money;
    TextView txt_all_price;
    TextView tv_order_num_oi;
    TextView tv_order_status_oi;
    ListViewForScrollView lv_location;
    MapContainer container;


    private WindowManager.LayoutParams lp;
    private UserOrderListInfoPresenter presenter;
    private BaiduMap baiduMap;
    /**
     * isLoading is cleared whenever the loading dialog is dismissed, in showError and at the end
     * of initOrderInfo.
     */
    private boolean isLoading;
    private LoadingDialog loadingDialog;
    private static final int INVALID_ID = -1;
    private String u_id;
    private String code;
    private int mSecondaryPointerId = INVALID_ID;
    private String status;
    private View.OnClickListener listener;
    /**
     * ri_phone holds the phone number from the latest call click, so the number is still available
     * after the permission prompt returns.
     */
    private String ri_phone;
    private UserMyOrderListInfoAdapter adapter;
    /**
     * This instance places the call once permission is granted; the click handler uses its own
     * separate instance only to request the permission.
     */
    private CallPhoneUtil phoneUtil = new CallPhoneUtil(this);

    /**
     * st holds the Chinese label for the current status, the same text that is shown in
     * tv_order_status_oi.
     */
    private String st = null;
    private ArrayList<OrderListInfoBean.OrderProcess> processlist = new ArrayList<OrderListInfoBean.OrderProcess>();
    private List<Map<String, String>> list = new ArrayList<Map<String, String>>();
    /**
     * Each address row is a map with the keys location, phone, type, name and code, where type is
     * "0" for the sender and "1" for a recipient.
     */
    private List<Map<String, String>> loc_list = new ArrayList<Map<String, String>>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_user_order_list_info;
    }

    public void back(View view) {
        finish();
    }

    /**
     * initView calls getOrderListInfo on this presenter, so the presenter must be created and
     * initialised before initView runs.
     */
    @Override
    public void onInitPresenters() {
        presenter = new UserOrderListInfoPresenter();
        presenter.init(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        // baiduMap is the map controller that initOrderInfo and navigateTo later draw on.
        baiduMap = mapView.getMap();
        container.setScrollView(sc);
        lp = UserOrderListInfoActivity.this.getWindow().getAttributes();

        Intent intent = getIntent();
        if (intent != null) {
            code = intent.getStringExtra("code");
            if (code != null) {
                Logger.e("CODE==", code);
            }
            // The user id comes from stored login data, not from the intent. Concatenating an
            // empty string turns it into a string for the request.
            u_id = LoginSharePrenceUtil.getUserId() + "";
            Logger.e("aa", "uid=" + u_id);
        }
        // A TreeMap keeps the parameters sorted by key, and the cast on the next line needs that
        // exact type. SignUtil returns both the signature and the timestamp it used, and the two
        // are sent together.
        Map<String, String> pamars = new TreeMap<>();
        pamars.put("u_id", u_id);
        pamars.put("code", code);
        HashMap<String, String> map = SignUtil.makeSignString(UserOrderListInfoActivity.this, (TreeMap<String, String>) pamars, "Order.GetInfo");
        presenter.getOrderListInfo(u_id, code, map.get("signString"), map.get("timestamp"));
        // Returning true consumes the touches that reach the list itself, so the list does not
        // handle them. Both lists are shown inside the ScrollView sc.
        lv_progress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        lv_location.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // The call permission is answered by calling ri_phone, the number stored by the most
            // recent call click. If the result is empty or denied, only a toast is shown.
            case RequestPermissionType.REQUEST_CODE_ASK_CALL_PHONE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    phoneUtil.callPhone(ri_phone);
                } else {
                    Toast.makeText(this, "权限拒绝了,请允许打电话的权限", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    protected void onResume() {
        // The Baidu map view has to be told about each lifecycle change, so resume, pause and
        // destroy are passed on to it before the matching super call.
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showError(String errorMsg) {
        Logger.e("UserOrderInfo", errorMsg);
        if (loadingDialog != null) {
            loadingDialog.disMiss();
            isLoading = false;
        }
        if (!isLoading) {
            if (!ABCTextUtils.isTextEmpty(errorMsg)) {
                Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void initOrderInfo(OrderListInfoBean orderListInfoBean) {

        OrderListInfoBean.OrderInfo info = orderListInfoBean.getOrder_info();
        OrderListInfoBean.rider rider = orderListInfoBean.getRider();

        // If order_info is missing, status stays null: no label is set, no marker is drawn and the
        // info fields are skipped.
        status = info != null ? info.getO_status() : null;
        Logger.e("STATUS", "info.getO_status()==" + status);

        if (!ABCTextUtils.isTextEmpty(status)) {
            Logger.e("STATUS", status);
            // Only statuses 3, 4 and 5 (accepted, awaiting pickup and delivering) show the map.
            // Every other listed code hides it, and an unlisted code leaves both the label and the
            // map as they were.
            switch (status) {
                case "1":
                    st = "待支付";
                    tv_order_status_oi.setText("待支付");
                    mapView.setVisibility(View.GONE);
                    break;
                case "2":
                    st = "待接单";
                    tv_order_status_oi.setText("待接单");
                    mapView.setVisibility(View.GONE);
                    break;
                case "3":
                    st = "已接单";
                    tv_order_status_oi.setText("已接单");
                    mapView.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    st = "待取件";
                    tv_order_status_oi.setText("待取件");
                    mapView.setVisibility(View.VISIBLE);
                    break;
                case "5":
                    st = "配送中";
                    tv_order_status_oi.setText("配送中");
                    mapView.setVisibility(View.VISIBLE);
                    break;
                case "6":
                    st = "待评价";
                    tv_order_status_oi.setText("待评价");
                    mapView.setVisibility(View.GONE);
                    break;
                case "7":
                    st = "已评价";
                    tv_order_status_oi.setText("已评价");
                    mapView.setVisibility(View.GONE);
                    break;
                case "8":
                    st = "已取消";
                    tv_order_status_oi.setText("已取消");
                    mapView.setVisibility(View.GONE);
                    break;
                case "9":
                    st = "部分退款";
                    tv_order_status_oi.setText("部分退款");
                    mapView.setVisibility(View.GONE);
                    break;
                case "10":
                    st = "已退款";
                    tv_order_status_oi.setText("已退款");
                    mapView.setVisibility(View.GONE);
                    break;
            }
        }
        // A rider marker is added for any numeric status above 3 when both coordinates are
        // present, including statuses 6 to 10 where the map is hidden. For example, status "5"
        // with a latitude and a longitude places the marker and centres the map on it.
        if (!ABCTextUtils.isTextEmpty(status) && Integer.parseInt(status) > 3 && rider.getRi_latitude() != null && rider.getRi_longtitude() != null) {
            LatLng latlng = new LatLng(Double.parseDouble(rider.getRi_latitude()), Double.parseDouble(rider.getRi_longtitude()));
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.rider_main);
            OverlayOptions option = new MarkerOptions()
                    .position(latlng)
                    .icon(bitmap);
            baiduMap.addOverlay(option);
            navigateTo(latlng);
        }

        if (info != null) {
            if (!ABCTextUtils.isTextEmpty(info.getO_goods_type())) {
                txt_good_type.setText(info.getO_goods_type());
            }
            if (!ABCTextUtils.isTextEmpty(info.getO_notes())) {
                txt_mark.setText(info.getO_notes());
            }
            if (!ABCTextUtils.isTextEmpty(info.getO_weight())) {
                txt_good_weight.setText(info.getO_weight() + "kg");
            }
            // An appointment time of "0" means no time was set, so the pickup field keeps its
            // layout text.
            if (!ABCTextUtils.isTextEmpty(info.getO_appointment_time())) {
                if (!info.getO_appointment_time().equals("0")) {
                    txt_pick_time.setText(TimePickUtil.timedate(info.getO_appointment_time()));
                }
            }

            // Any non-empty order type other than "1" is shown as the premium label.
            if (!ABCTextUtils.isTextEmpty(info.getO_type())) {
                if (info.getO_type().equals("1")) {
                    txt_trans_type.setText("普通");
                } else {
                    txt_trans_type.setText("尊贵");
                }
            }

            if (!ABCTextUtils.isTextEmpty(info.getO_premium())) {
                // Amounts arrive in hundredths of a yuan. For example, "1250" becomes 12.5 and
                // shows as 12.5元, and "100" shows as 1.0元 because of the float formatting.
                float premium = Float.parseFloat(info.getO_premium()) / 100;
                txt_add_price.setText(premium + "元");
            }

            if (!ABCTextUtils.isTextEmpty(info.getO_coupon_money())) {
                float couponmoney = Float.parseFloat(info.getO_coupon_money()) / 100;
                txt_coupon_money.setText(couponmoney + "元");
            }
            if (!ABCTextUtils.isTextEmpty(info.getO_money())) {
                float money = Float.parseFloat(info.getO_money()) / 100;
                txt_all_price.setText(money + "元");
            }
            if (!ABCTextUtils.isTextEmpty(info.getO_little_code())) {
                tv_order_num_oi.setText("订单号 : " + info.getO_little_code());
            }

        }
        // The sender and recipient rows are built only when the process list and the order info are
        // present.
        if (orderListInfoBean.getOrder_process() != null && info != null) {
            Logger.e("PROCESS", "!=NULL");
            processlist = orderListInfoBean.getOrder_process();

            adapter = new UserMyOrderListInfoAdapter(this, processlist, listener);
            adapter.setMyClicklistener(new UserMyOrderListInfoAdapter.ImyClickListener() {
                @Override
                public void do_click(View v, int i) {
                    // This call only asks for the permission; the actual call is made later in
                    // onRequestPermissionsResult using the ri_phone stored here.
                    CallPhoneUtil phoneUtil = new CallPhoneUtil(UserOrderListInfoActivity.this);
                    ri_phone = processlist.get(i).getRi_phone();
                    phoneUtil.requestPermission(ri_phone);
                }
            });
            lv_progress.setAdapter(adapter);
            // After the adapter is set, the outer scroll view is moved back to its top.
            sc.smoothScrollTo(0, 0);

            // The sender row is always the first address row, and its location text joins the map
            // address with the detailed address.
            Map<String, String> m = new HashMap<>();
            m.put("location", "寄     :  " + info.getO_get_map_address() + info.getO_get_address());
            m.put("phone", info.getO_get_phone());
            m.put("type", "0");
            m.put("name", info.getO_get_name());
            m.put("code", info.getO_get_sms());
            loc_list.add(m);

            // Recipients follow the sender in the order the server lists them. Indexes 0 to 4 get
            // the circled-number prefixes ① to ⑤, and each row stores its phone, name and code.
            for (int i = 0; i < orderListInfoBean.getOrder_info().getO_give_address().size(); i++) {
                Map<String, String> map_loc = new HashMap<>();
                if (i == 0) {
                    map_loc.put("location", "收① :  " + orderListInfoBean.getOrder_info().getO_give_address().get(i).getOga_map_address() + orderListInfoBean.getOrder_info().getO_give_address().get(i).getOga_address());
                } else if (i == 1) {
                    map_loc.put("location", "收② :  " + orderListInfoBean.getOrder_info().getO_give_address().get(i).getOga_map_address() + orderListInfoBean.getOrder_info().getO_give_address().get(i).getOga_address());
                } else if (i == 2) {
                    map_loc.put("location", "收③ :  " + orderListInfoBean.getOrder_info().getO_give_address().get(i).getOga_map_address() + orderListInfoBean.getOrder_info().getO_give_address().get(i).getOga_address());
                } else if (i == 3) {
                    map_loc.put("location", "收④ :  " + orderListInfoBean.getOrder_info().getO_give_address().get(i).getOga_map_address() + orderListInfoBean.getOrder_info().getO_give_address().get(i).getOga_address());
                } else if (i == 4) {
                    map_loc.put("location", "收⑤ :  " + orderListInfoBean.getOrder_info().getO_give_address().get(i).getOga_map_address() + orderListInfoBean.getOrder_info().getO_give_address().get(i).getOga_address());
                }
                map_loc.put("phone", orderListInfoBean.getOrder_info().getO_give_address().get(i).getOga_phone());
                map_loc.put("type", "1");
                map_loc.put("name", orderListInfoBean.getOrder_info().getO_give_address().get(i).getOga_name());
                map_loc.put("code", orderListInfoBean.getOrder_info().getO_give_address().get(i).getOga_get_sms());

                loc_list.add(map_loc);
            }

            lv_location.setAdapter(new OrderInfoLocationAdapter(this, loc_list));
        } else {
            Logger.e("PROCESS", "==NULL");
        }

        // The dialog is dismissed on every path through this method, including when the process
        // list is absent.
        loadingDialog.disMiss();
        isLoading = false;
    }

    private void navigateTo(LatLng latLng) {
        MapStatus.Builder builder = new MapStatus.Builder();
        // Animates the camera to centre on the given point at a fixed zoom level of 16, instead of
        // jumping there.
        builder.target(latLng).zoom(16f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }
}
