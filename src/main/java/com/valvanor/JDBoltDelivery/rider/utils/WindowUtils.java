/*
 * Builds and runs a full-screen overlay that offers one delivery order to a rider, with a
 * 60-second countdown, a route map and a two-step grab flow. The constructor copies the order into
 * display rows, a price and weight label, and Baidu route nodes (pickup, intermediate drop-offs,
 * final drop-off). showPopupWindow then inflates the layout through setUpView, which also starts
 * the countdown and the driving-route search, and adds the view to the WindowManager. The window,
 * the timer and the active route search are held in static fields, so at most one overlay is
 * tracked at a time and the static hidePopupWindow can close it from any callback.
 */
package com.valvanor.JDBoltDelivery.rider.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.app.bus.MainThreadBus;
import com.valvanor.JDBoltDelivery.rider.adapter.WindowUtilAdapter;
import com.valvanor.JDBoltDelivery.rider.bean.RiderOrderDetailsBean;
import com.valvanor.JDBoltDelivery.rider.view.RiderWaitingOrderListInfoActivity;
import com.valvanor.JDBoltDelivery.user.adapter.overlay.WindowDrivingRouteOverlay;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;
import com.valvanor.JDBoltDelivery.user.net.NetworkConstants;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.TimePickUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Only one overlay is tracked at a time: the window, view, timer and route search live in static
 * fields shared by every instance, while the order data lives in instance fields.
 */
public class WindowUtils {
    private static final String LOG_TAG = "WindowUtils";
    /**
     * Set by the constructor and used for inflation, the adapter cast to Activity and starting the
     * next screen, so it must be an Activity.
     */
    private static Context context;
    /**
     * Guards against adding a second overlay; reset only by hidePopupWindow.
     */
    public static Boolean isShown = false;
    /**
     * Application context taken in showPopupWindow; the toasts in the network and route callbacks
     * use it.
     */
    private static Context mContext;

    private static WindowManager mWindowManager;
    private static View mView;
    /**
     * Static so hidePopupWindow can cancel it; otherwise onFinish would still fire after the
     * window was closed by hand.
     */
    private static CountDownTimer countDownTimer;
    /**
     * The search started by routeSearch, kept static so hidePopupWindow can destroy it when the
     * overlay closes.
     */
    private static RoutePlanSearch shownRouteSearch;

    // 定位相关
    private BaiduMap mBaiduMap;
    /**
     * Map view from the inflated layout; its BaiduMap receives the route overlay and the drop-off
     * markers.
     */
    private MapView mMapView;
    private BDLocation myLocation;
    private boolean isFirstLoc = true;// 是否首次定位

    /**
     * Rows for the address list: sender, each recipient, the note, then the time; each row maps
     * "title" and "content".
     */
    private ArrayList<Map<String, String>> loc_list = new ArrayList<Map<String, String>>();

    private RiderOrderDetailsBean bean;
    private LayoutInflater inflater;
    private String code;
    private String price;
    private String weight;

    /**
     * 1 selects the appointment icon and the appointment-time label; any other value selects the
     * order-time variants.
     */
    private int o_appointment_type;
    /**
     * Any value other than 1 switches the price icon, the transport image and the title
     * background.
     */
    private int o_type;

    /**
     * Overwritten by each search method; only routeSearch also stores its search in
     * shownRouteSearch.
     */
    private RoutePlanSearch routePlanSearch;
    /**
     * Rider's current position parsed from the constructor's latitude and longitude strings; the
     * straight-line pickup distance is measured from here.
     */
    private LatLng curr_ll;
    /**
     * Pickup point; the driving route starts here and the pickup distance ends here.
     */
    private PlanNode startNode;
    /**
     * Every drop-off except the last, in order, passed to the search as pass-by points; empty when
     * the order has one drop-off.
     */
    private List<PlanNode> planNodes;
    /**
     * Last drop-off address, the route's destination.
     */
    private PlanNode endNode;
    private PlanNode currNode;

    /**
     * Must exist before a driving result arrives, because the result callback draws through it.
     */
    private WindowDrivingRouteOverlay drivingOverlay;

    private TextView txt_get_distance;
    private TextView txt_send_distance;

    // 取件距离
    private String getDistance;
    /**
     * Shows the weight label built in the constructor.
     */
    private TextView txt_weight_distance;

    /**
     * Latitude and longitude must be numeric strings, or Double.parseDouble throws; the order's
     * pickup coordinates must be numeric as well.
     */
    public WindowUtils(Context context, RiderOrderDetailsBean items, String latitude, String longitude) {
        WindowUtils.context = context;
        this.bean = items;
        code = items.getOrder().getO_code();

        RiderOrderDetailsBean.OrderEE mOrder = items.getOrder();
        String appointment_time = TimePickUtil.timedate(items.getOrder().getO_appointment_time());
        // Each amount is divided by 100 before the two are summed. For example, 500 and 2500 give
        // 5.0 and 25.0, and price becomes "30.0元".
        float coupon_money=items.getOrder().getO_coupon_money() / 100;
        Logger.e("WINDU","COUPON_PRICE"+coupon_money);
        float getPrice=items.getOrder().getO_money() / 100;
        float price = coupon_money + getPrice;
        Logger.e("WINDU","PRICE"+price);
        // The qualified name is needed because a local variable named price shadows the field.
        WindowUtils.this.price = price + "元";

        WindowUtils.this.weight = items.getOrder().getO_weight() + "公斤";
        String goods_type = items.getOrder().getO_goods_type();

        o_appointment_type = items.getOrder().getO_appointment_type();

        o_type = items.getOrder().getO_type();

        // The sender row always comes first in the list.
        Map<String, String> map = new HashMap<String, String>();
        map.put("title", "寄件地址    ");
        map.put("content", mOrder.getO_get_map_address());
        loc_list.add(map);

        // Only indexes 0 to 4 get a circled-number title; from index 5 up a row gets content and
        // no title entry.
        for (int i = 0; i < mOrder.getO_give_address().size(); i++) {
            Map<String, String> map2 = new HashMap<String, String>();
            if (i == 0) {
                map2.put("title", "收件地址" + "①");
            } else if (i == 1) {
                map2.put("title", "收件地址" + "②");
            } else if (i == 2) {
                map2.put("title", "收件地址" + "③");
            } else if (i == 3) {
                map2.put("title", "收件地址" + "④");
            } else if (i == 4) {
                map2.put("title", "收件地址" + "⑤");
            }
            map2.put("content", mOrder.getO_give_address().get(i).getOga_map_address());
            loc_list.add(map2);
        }

        // The note row holds the goods type and follows all recipient rows.
        Map<String, String> map1 = new HashMap<String, String>();
        map1.put("title", "备注信息    ");
        map1.put("content", goods_type);
        loc_list.add(map1);

        // The time row is always last; only its title changes with the appointment type, and its
        // content is the same formatted time either way.
        if (o_appointment_type == 1) {
            Map<String, String> map2 = new HashMap<String, String>();
            map2.put("title", "预约时间    ");
            map2.put("content", appointment_time);
            loc_list.add(map2);
        } else {
            Map<String, String> map2 = new HashMap<String, String>();
            map2.put("title", "下单时间    ");
            map2.put("content", appointment_time);
            loc_list.add(map2);
        }

        // 地图坐标
        curr_ll = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        currNode = PlanNode.withLocation(curr_ll);
        // Pickup coordinates come from the order as strings and are parsed the same way as the
        // rider's position.
        LatLng get_ll = new LatLng(Double.parseDouble(mOrder.getO_get_latitude()),
                Double.parseDouble(mOrder.getO_get_longtitude()));
        startNode = PlanNode.withLocation(get_ll);

        planNodes = new ArrayList<PlanNode>();
        // With three drop-offs, indexes 0 and 1 become pass-by nodes and index 2 becomes endNode
        // below; with one drop-off the list stays empty.
        if (mOrder.getO_give_address().size() > 1) {
            for (int i = 0; i < mOrder.getO_give_address().size() - 1; i++) {
                LatLng give_ll = new LatLng(Double.parseDouble(mOrder.getO_give_address().get(i).getOga_latitude()),
                        Double.parseDouble(mOrder.getO_give_address().get(i).getOga_longtitude()));
                PlanNode planNode = PlanNode.withLocation(give_ll);
                planNodes.add(planNode);
            }
        }
        // The drop-off list must not be empty, or get(size - 1) becomes get(-1) and throws.
        LatLng give_ll = new LatLng(Double
                .parseDouble(mOrder.getO_give_address().get(mOrder.getO_give_address().size() - 1).getOga_latitude()),
                Double.parseDouble(
                        mOrder.getO_give_address().get(mOrder.getO_give_address().size() - 1).getOga_longtitude()));
        endNode = PlanNode.withLocation(give_ll);

    }

    /**
     * Must be called at most once per overlay; later calls return early until hidePopupWindow
     * clears isShown.
     */
    public void showPopupWindow() {
        if (isShown) {
            Log.i(LOG_TAG, "return cause already shown");
            return;
        }
        // Set before the view is built, so a call made while setUpView runs also returns early.
        isShown = true;
        Log.i(LOG_TAG, "showPopupWindow");
        // The window manager is taken from the application context, not the Activity passed in.
        mContext = context.getApplicationContext();
        // 获取WindowManager
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        // setUpView also starts the countdown and the route search, so both begin before the
        // window is added.
        mView = setUpView();

        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        // 类型(8.0 起应用只能用 TYPE_APPLICATION_OVERLAY 显示悬浮窗)
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_TOAST;

        // FLAG_ALT_FOCUSABLE_IM 可聚焦但是会占用输入法窗口
        params.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;

        // Translucent format lets the layout's transparent parts show what lies beneath; on
        // Android 8.0 and later the type chosen above needs overlay permission granted.
        params.format = PixelFormat.TRANSLUCENT;

        // Full width and height, so the overlay covers the whole screen.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;

        // No FLAG_NOT_FOCUSABLE is set, so the window can take focus, and the back-key listener in
        // setUpView depends on that.
        mWindowManager.addView(mView, params);

        Log.i(LOG_TAG, "add view");
        // Posts the string "finish" to the bus singleton after the window is on screen.
        MainThreadBus.getInstance().myPost("finish");
    }

    /**
     * Safe to call repeatedly; the close button, the cancel button, the countdown, the back key
     * and a successful grab all call it.
     */
    public static void hidePopupWindow() {
        Log.i(LOG_TAG, "hide " + isShown + ", " + mView);
        // mView stays non-null after removal, so isShown is what prevents a second removeView on a
        // detached view, which WindowManager would reject with an exception.
        if (isShown && null != mView) {
            Log.i(LOG_TAG, "hidePopupWindow");
            // The timer is cancelled before removal and nulled, so a later call skips it.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // Destroying the search releases it, so a route result will not draw on a removed map.
            if (shownRouteSearch != null) {
                shownRouteSearch.destroy();
                shownRouteSearch = null;
            }
            // isShown is cleared only after removal, so a fresh instance can show again.
            mWindowManager.removeView(mView);
            isShown = false;
        }
    }

    /**
     * Suppresses warnings for getDrawable(int) and setBackgroundDrawable, which are deprecated.
     */
    @SuppressWarnings("deprecation")
    private View setUpView() {
        Log.i(LOG_TAG, "setUp view");

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, since the view becomes the root of its own window.
        final View view = inflater.inflate(R.layout.popwindow_rider_pick_order, null);

        ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
        // Closing only hides the window; no request is sent.
        img_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopupWindow();
            }
        });

        // 默认全屏的界面
        final AutoLinearLayout ll_content = (AutoLinearLayout) view.findViewById(R.id.rl_content);
        // The content list and the map take turns filling the same space; the two text buttons
        // below switch between them.
        final AutoRelativeLayout rl_map = (AutoRelativeLayout) view.findViewById(R.id.rl_map);
        final AutoLinearLayout pickLayout = (AutoLinearLayout) view.findViewById(R.id.ll_pick);
        ListView lv = (ListView) view.findViewById(R.id.lv_loc);
        TextView txt_pop_price = (TextView) view.findViewById(R.id.txt_pop_price);
        txt_get_distance = (TextView) view.findViewById(R.id.txt_get_distance);
        txt_send_distance = (TextView) view.findViewById(R.id.txt_send_distance);
        ImageView img_trans_type = (ImageView) view.findViewById(R.id.img_trans_type);
        ImageView img_appoint_type = (ImageView) view.findViewById(R.id.img_appoint_type);

        // Straight-line distance in metres, converted to km. It is not the driving distance, and
        // the confirm request sends this same text as get_distance.
        double pickupDistanceKm = DistanceUtil.getDistance(WindowUtils.this.curr_ll, WindowUtils.this.startNode.getLocation())
                / 1000;
        // Formatter follows the default locale; at most three decimals, so 1234.5678 m shows as
        // 1.235 km.
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(3);
        String pickupDistanceText = numberFormat.format(pickupDistanceKm);
        txt_get_distance.setText("取件距离" + " : " + pickupDistanceText + "公里");
        // Weight is shown as built in the constructor, e.g. a weight of 3 gives "3公斤".
        txt_weight_distance = (TextView) view.findViewById(R.id.txt_weight_pop);
        AutoRelativeLayout rl_title = (AutoRelativeLayout) view.findViewById(R.id.rl_title);
        final ImageView img_yiqiang = (ImageView) view.findViewById(R.id.img_yiqiang);
        TextView txt_show_map = (TextView) view.findViewById(R.id.txt_show_map);

        // Only the look changes for these order types; the data shown stays the same.
        if (o_type != 1) {
            Drawable drawable = txt_pop_price.getResources().getDrawable(R.mipmap.zcar);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            txt_pop_price.setCompoundDrawables(drawable, null, null, null);
            img_trans_type.setImageDrawable(img_trans_type.getResources().getDrawable(R.mipmap.zung));
            rl_title.setBackgroundDrawable(rl_title.getResources().getDrawable(R.drawable.shape_coner_orange_pop));
        }

        // Sets the appointment or current-order icon; the price text is set again below for every
        // order.
        if (o_appointment_type == 1) {
            txt_pop_price.setText(price);
            img_appoint_type.setImageDrawable(img_appoint_type.getResources().getDrawable(R.mipmap.appoi));
        } else {
            img_appoint_type.setImageDrawable(img_appoint_type.getResources().getDrawable(R.mipmap.curr));
        }

        // The "taken" stamp starts hidden and appears only when a check or grab reports the order
        // gone.
        txt_weight_distance.setText(weight);
        // 进入窗口时隐藏已抢图片
        img_yiqiang.setVisibility(View.INVISIBLE);
        // The cast needs context to be an Activity; any other Context throws ClassCastException
        // here.
        WindowUtilAdapter adapter = new WindowUtilAdapter((Activity) context, loc_list);
        lv.setAdapter(adapter);

        // 订单价格
        txt_pop_price.setText(price);
        // 显示地图
        txt_show_map.setOnClickListener(new OnClickListener() {
            // Switches to the map without reloading; the route drawn earlier stays on it.
            @Override
            public void onClick(View v) {
                ll_content.setVisibility(View.GONE);
                rl_map.setVisibility(View.VISIBLE);
            }
        });

        TextView txt_show_content = (TextView) view.findViewById(R.id.txt_show_content);
        // Switches back to the address list.
        txt_show_content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_map.setVisibility(View.GONE);
                ll_content.setVisibility(View.VISIBLE);
            }
        });

        // 抢单：先查询订单是否仍可抢
        final AutoLinearLayout ll_confirm_twice = (AutoLinearLayout) view.findViewById(R.id.ll_confirm_twice);
        // First step of grabbing: ask the server whether the order can still be taken, and open
        // the confirm panel only then.
        pickLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A TreeMap keeps the parameters in key order, which the signing helper receives
                // along with the method name.
                TreeMap<String, String> treeMap = new TreeMap<String, String>();
                treeMap.put("ri_id", "" + LoginSharePrenceUtil.getRiderId());
                treeMap.put("code", code);
                HashMap<String, String> hashMap = RiderSignUtil.makeSignString(context, treeMap,
                        "RiderOrder.NotGrabDetails");
                String signString = hashMap.get("signString");

                // sign and timestamp are put into the map only after makeSignString has run over
                // the other entries.
                treeMap.put("sign", signString);
                treeMap.put("timestamp", hashMap.get("timestamp"));

                // A new Retrofit instance is built on each tap, using the shared OkHttp client.
                Retrofit retrofit = new Retrofit.Builder().client(HttpRetrofit.getOkHttpClient())
                        .baseUrl(NetworkConstants.BASE_URL).build();
                HttpRetrofitService httpRetrofitService = retrofit.create(HttpRetrofitService.class);
                Call<ResponseBody> pickOrder = httpRetrofitService.getNoGotOrderInfo2(treeMap);

                // Retrofit on Android delivers these callbacks on the main thread, which is why
                // they can change views directly.
                pickOrder.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Retrofit leaves body() null for non-2xx responses, so HTTP errors take
                        // this toast path.
                        if (response.body() == null) {
                            Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        try {
                            // The body can be read only once, so it is kept as a string for
                            // logging and parsing.
                            String pickOrderInfo = response.body().string();
                            Log.e("XXXX", pickOrderInfo);
                            JSONObject jsonObject = new JSONObject(pickOrderInfo);
                            JSONObject data = jsonObject.getJSONObject("data");
                            String code = data.getString("code");
                            String msg = data.getString("msg");
                            // Both conditions are needed: a 200 code whose message is the "taken"
                            // text still counts as unavailable.
                            if (code.equals("200") && !msg.equals("此单被抢")) {
                                // 显示进入二次确认
                                ll_confirm_twice.setVisibility(View.VISIBLE);
                            } else {
                                img_yiqiang.setVisibility(View.VISIBLE);
                                // Replaces the grab listener with one that does nothing, so later
                                // taps on a taken order send no request.
                                pickLayout.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                        Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        // 定义二次确认的框变量
        final TextView txt_notice = (TextView) view.findViewById(R.id.txt_notice);

        // Cancel closes the whole overlay instead of only folding the confirm panel.
        Button btn_cancle = (Button) view.findViewById(R.id.btn_cancle);
        Button btn_confirm = (Button) view.findViewById(R.id.btn_confirm);
        btn_cancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopupWindow();
            }
        });

        // Second step: send the real grab request after the rider confirms.
        btn_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built and signed the same way as the availability check, with the straight-line
                // pickup distance added.
                TreeMap<String, String> pickTreeMap = new TreeMap<String, String>();
                pickTreeMap.put("ri_id", "" + LoginSharePrenceUtil.getRiderId());
                pickTreeMap.put("code", code);
                // Sends the formatted straight-line text, e.g. "1.235", not a driving-route
                // figure.
                pickTreeMap.put("get_distance", pickupDistanceText);
                HashMap<String, String> hashMap = RiderSignUtil.makeSignString(context, pickTreeMap,
                        "RiderOrder.RiderGrab");
                String signString = hashMap.get("signString");

                pickTreeMap.put("sign", signString);
                pickTreeMap.put("timestamp", hashMap.get("timestamp"));

                Retrofit retrofit = new Retrofit.Builder().client(HttpRetrofit.getOkHttpClient())
                        .baseUrl(NetworkConstants.BASE_URL).build();
                HttpRetrofitService httpRetrofitService = retrofit.create(HttpRetrofitService.class);
                // Errors on this call go to the notice text inside the confirm panel instead of a
                // toast.
                Call<ResponseBody> pickOrder = httpRetrofitService.riderPickOrder2(pickTreeMap);

                pickOrder.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // A missing body counts as a network error and leaves the panel open so
                        // the rider can retry.
                        if (response.body() == null) {
                            txt_notice.setText("网络异常，请稍后重试");
                            return;
                        }
                        try {
                            String riderPickOrderInfo = response.body().string();
                            Log.e("XXXX", riderPickOrderInfo);
                            JSONObject jsonObject = new JSONObject(riderPickOrderInfo);
                            JSONObject data = jsonObject.getJSONObject("data");
                            Log.e("data", data.toString());
                            // The code is read as an int and turned into a string here, while the
                            // availability check reads it with getString.
                            String code = data.getInt("code") + "";
                            String msg = data.getString("msg");
                            Log.e("msg", msg.toString());
                            // On a 200 code, info.order decides the outcome: "1" means the grab
                            // succeeded, and any other value means someone else got the order
                            // first.
                            if (code.equals("200")) {
                                JSONObject info = data.getJSONObject("info");
                                Log.e("info", info.toString());
                                String order = info.getString("order");
                                Log.e("order", "order==" + order);
                                // Only "1" counts as success; any other order value falls through
                                // to the taken branch.
                                if (order.equals("1")) {
                                    // 跳入界面
                                    Intent intent = new Intent(context, RiderWaitingOrderListInfoActivity.class);
                                    // The next screen receives the order code from the field, not
                                    // the local code parsed from the response, along with status
                                    // "4".
                                    intent.putExtra("isGot", true);
                                    intent.putExtra("code", WindowUtils.this.code);
                                    intent.putExtra("status", "4");
                                    // The overlay is removed before the Activity starts, which
                                    // also cancels the timer and destroys the route search.
                                    hidePopupWindow();
                                    context.startActivity(intent);
                                } else {
                                    // The confirm panel is hidden so the taken stamp shows on the
                                    // order.
                                    ll_confirm_twice.setVisibility(View.GONE);
                                    img_yiqiang.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A non-200 reply shows the server's own message instead of the
                                // generic network text.
                                txt_notice.setText(msg);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            txt_notice.setText("网络异常，请稍后重试");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            txt_notice.setText("网络异常，请稍后重试");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                        txt_notice.setText("网络异常，请稍后重试");
                    }
                });

            }
        });

        // 初始化地图
        mMapView = (MapView) view.findViewById(R.id.mapview);
        // The BaiduMap must be fetched here, before routeSearch builds its overlay on it.
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setTrafficEnabled(false);

        // 进圈的倒计时
        final TextView txt_count_seconds = (TextView) view.findViewById(R.id.txt_count_seconds);
        // Runs for 60 s with 1 s ticks; if the rider does nothing, the overlay closes when it
        // ends.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down; for example, 59500 ms left shows "59S".
                txt_count_seconds.setText(millisUntilFinished / 1000 + "S");
            }

            @Override
            public void onFinish() {
                // Timeout closes the overlay the same way as the close button.
                hidePopupWindow();
            }
        }.start();

        // 半屏的地图
        // 计算配送距离
        routeSearch();
        // Back key closes the overlay and consumes the event; every other key is passed on.
        view.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent key) {
                switch (i) {
                case KeyEvent.KEYCODE_BACK:

                    hidePopupWindow();
                    return true;
                default:
                    return false;
                }
            }
        });

        return view;
    }

    /**
     * Starts one driving search from pickup, through the pass-by drop-offs, to the last drop-off;
     * the result draws the route and sets the send distance.
     */
    private void routeSearch() {
        // 构造检索对象

        // 设置结果监听
        routePlanSearch = RoutePlanSearch.newInstance();
        // Only the driving callback does anything; the other route types are never requested here.
        routePlanSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                // A null result or any error code shows a toast and leaves the map and the send
                // distance unchanged.
                if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    Toast.makeText(mContext, "抱歉，未找到线路信息", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The first route line is the only one used.
                List<DrivingRouteLine> routeLineList = drivingRouteResult.getRouteLines();

                // 得到总时间，距离

                mBaiduMap.clear();
                // The map is cleared first, so the route and markers appear once even if a result
                // arrives again.
                drivingOverlay.removeFromMap();
                // The first line is drawn and the camera zooms to fit the whole route.
                drivingOverlay.setData(routeLineList.get(0));
                drivingOverlay.addToMap();
                drivingOverlay.zoomToSpan();
                // 时间
                int time_minute = drivingRouteResult.getRouteLines().get(0).getDuration() / 60;
                // 米数
                float distance_km = drivingRouteResult.getRouteLines().get(0).getDistance() / (float) 1000;
                // 设置距离
                Log.e("setSend", " txt_send_distance.==" + distance_km);
                // Driving distance in metres over 1000 as a float; for example, 12345 m shows as
                // 12.345.
                txt_send_distance.setText("送件距离" + " : " + distance_km + "公里");

                // 设置途经的送件点
                for (int i = 0; i < WindowUtils.this.planNodes.size(); i++) {
                    // The first pass-by drop-off gets the "take" icon and the rest get the
                    // "deliver" icon; only indexes 0 to 4 get a marker.
                    if (i == 0) {
                        BitmapDescriptor bitmap1 = BitmapDescriptorFactory.fromResource(R.mipmap.take);
                        OverlayOptions overlayOptions1 = new MarkerOptions()
                                .position(WindowUtils.this.planNodes.get(i).getLocation()).icon(bitmap1);
                        mBaiduMap.addOverlay(overlayOptions1);
                    } else if (i == 1) {
                        BitmapDescriptor bitmap2 = BitmapDescriptorFactory.fromResource(R.mipmap.deliver);
                        OverlayOptions overlayOptions2 = new MarkerOptions()
                                .position(WindowUtils.this.planNodes.get(i).getLocation()).icon(bitmap2);
                        mBaiduMap.addOverlay(overlayOptions2);
                    } else if (i == 2) {
                        BitmapDescriptor bitmap3 = BitmapDescriptorFactory.fromResource(R.mipmap.deliver);
                        OverlayOptions overlayOptions3 = new MarkerOptions()
                                .position(WindowUtils.this.planNodes.get(i).getLocation()).icon(bitmap3);
                        mBaiduMap.addOverlay(overlayOptions3);
                    } else if (i == 3) {
                        BitmapDescriptor bitmap4 = BitmapDescriptorFactory.fromResource(R.mipmap.deliver);
                        OverlayOptions overlayOptions4 = new MarkerOptions()
                                .position(WindowUtils.this.planNodes.get(i).getLocation()).icon(bitmap4);
                        mBaiduMap.addOverlay(overlayOptions4);
                    } else if (i == 4) {
                        BitmapDescriptor bitmap5 = BitmapDescriptorFactory.fromResource(R.mipmap.deliver);
                        OverlayOptions overlayOptions5 = new MarkerOptions()
                                .position(WindowUtils.this.planNodes.get(i).getLocation()).icon(bitmap5);
                        mBaiduMap.addOverlay(overlayOptions5);
                    }
                }
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
            }
        });

        // Created before drivingSearch so the callback above can use it.
        drivingOverlay = new WindowDrivingRouteOverlay(mBaiduMap);
        // Pickup, then pass-by drop-offs in address order, then the last drop-off; with one
        // drop-off the pass-by list is empty.
        DrivingRoutePlanOption drivingRoutePlanOption = new DrivingRoutePlanOption().from(startNode).passBy(planNodes)
                .to(endNode);
        // Stored in the static field so hidePopupWindow can destroy this search.
        shownRouteSearch = routePlanSearch;
        // The search runs asynchronously; its result comes back through the listener set above.
        routePlanSearch.drivingSearch(drivingRoutePlanOption);
    }

    // 设置计算出取件距离
    private void setGetDistance() {
        // 构造检索对象

        // 设置结果监听
        routePlanSearch = RoutePlanSearch.newInstance();
        // Same listener pattern as routeSearch, but the driving result only updates the pickup
        // distance.
        routePlanSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                // On a null or failed result the straight-line pickup text set in setUpView stays.
                if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    Toast.makeText(mContext, "抱歉，未找到线路信息", Toast.LENGTH_SHORT).show();
                    return;
                }

                // 得到总时间，距离
                // 时间
                int time_minute = drivingRouteResult.getRouteLines().get(0).getDuration() / 60;
                // 米数
                float distance_km = drivingRouteResult.getRouteLines().get(0).getDistance() / (float) 1000;
                // 设置距离
                Log.e("setGETD", "txt_get_distance==" + distance_km);
                // Stores the driving distance as a string, e.g. 2500 m gives "2.5", and replaces
                // the straight-line pickup label.
                getDistance = distance_km + "";
                txt_get_distance.setText("取件距离" + " : " + distance_km + "公里");
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
            }
        });

        // A new overlay replaces the previous one in the field, though this result never draws on
        // the map.
        drivingOverlay = new WindowDrivingRouteOverlay(mBaiduMap);
        // Route runs from the rider's current position to the pickup point, with no pass-by
        // points.
        DrivingRoutePlanOption drivingRoutePlanOption = new DrivingRoutePlanOption().from(currNode).to(startNode);
        // The search runs asynchronously; this method does not store it in shownRouteSearch.
        routePlanSearch.drivingSearch(drivingRoutePlanOption);
    }
}
