/*
 * Shows one delivery order to a rider on a Baidu map and walks the rider through its stops: the
 * pickup point first, then each recipient address. The first location fix triggers a signed detail
 * request through the presenter. Its callback feeds initData, which builds the stop lists and
 * plans one driving route through every stop; the route callback then plans a single leg to the
 * selected stop. prevClick and nextClick move currIndex across the stops and re-plan that leg. The
 * code label, the four-digit entry popup and the presenter's verify callbacks share currIndex,
 * verifyCodeMap, isLoading and the loading dialog.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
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
import com.valvanor.JDBoltDelivery.rider.adapter.RiderLocAdapter;
import com.valvanor.JDBoltDelivery.rider.bean.AgainGetSMSResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.AgainGiveSMSCode;
import com.valvanor.JDBoltDelivery.rider.bean.CallGetPhoneResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderOrderDetailsBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderVerifyGiveSMS;
import com.valvanor.JDBoltDelivery.rider.bean.VerifyGetSMSBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderWaitingOrderListInfoContact;
import com.valvanor.JDBoltDelivery.rider.mvp.presenter.RiderWaitingOrderListInfoPresenter;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.DropRiderLoginUtil;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.rider.utils.RiderSignUtil;
import com.valvanor.JDBoltDelivery.rider.widget.DropRiderFramePop;
import com.valvanor.JDBoltDelivery.user.adapter.overlay.RiderDrivingRouteOverlay;
import com.valvanor.JDBoltDelivery.user.utils.CallPhoneUtil;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.PermissionUtils;
import com.valvanor.JDBoltDelivery.user.utils.TimePickUtil;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * 骑士接单未接单详情
 */

public class RiderWaitingOrderListInfoActivity extends Activity implements SensorEventListener, OnGetPoiSearchResultListener, OnGetRoutePlanResultListener, RiderWaitingOrderListInfoContact.IRiderWaitingOrderListInfoView, BaiduMap.OnMapClickListener {
    @Nullable
    @Bind(R.id.txt_cur_index)
    TextView txt_cur_index;
    @Nullable
    @Bind(R.id.fl)
    AutoFrameLayout fl;
    @Nullable
    @Bind(R.id.rl_content)
    AutoRelativeLayout rl_content;
    @Nullable
    @Bind(R.id.btn_start_navi)
    Button btn_start_navi;
    @Nullable
    @Bind(R.id.img_close)
    ImageView img_close;
    @Nullable
    @Bind(R.id.txt_order_name_below)
    TextView txt_order_name_below;
    @Nullable
    @Bind(R.id.view_white)
    View view_white;
    @Nullable
    @Bind(R.id.txt_order_phone_below)
    TextView txt_order_phone_below;
    @Nullable
    @Bind(R.id.txt_order_num)
    TextView txt_order_num;
    @Nullable
    @Bind(R.id.txt_order_weight)
    TextView txt_order_weight;
    @Nullable
    @Bind(R.id.txt_order_phone)
    TextView txt_order_phone;
    @Nullable
    @Bind(R.id.txt_order_time)
    TextView txt_order_time;
    @Nullable
    @Bind(R.id.txt_order_price)
    TextView txt_order_price;
    @Nullable
    @Bind(R.id.txt_order_price_detail)
    TextView txt_order_price_detail;
    @Nullable
    @Bind(R.id.txt_order_good_name)
    TextView txt_order_good_name;
    @Nullable
    @Bind(R.id.txt_order_o_take_code)
    TextView txt_order_o_take_code;
    @Nullable
    @Bind(R.id.txt_order_name)
    TextView txt_order_name;
    @Nullable
    @Bind(R.id.lv_order_info_re_loc)
    ListView lv_order_info_re_loc;
    @Nullable
    @Bind(R.id.txt_curr_location)
    TextView txt_curr_location;
    /**
     * et1 to et4 are bound from the activity layout here, but showPickPwdPop reassigns all four to
     * the popup's own fields, so after the popup opens they refer to popup views.
     */
    @Nullable
    @Bind(R.id.et1)
    EditText et1;
    @Nullable
    @Bind(R.id.et2)
    EditText et2;
    @Nullable
    @Bind(R.id.et3)
    EditText et3;
    @Nullable
    @Bind(R.id.et4)
    EditText et4;
    @Nullable
    @Bind(R.id.txt_minu)
    TextView txt_minu;
    @Nullable
    @Bind(R.id.txt_distance)
    TextView txt_distance;
    @Nullable
    @Bind(R.id.txt_order_prev_line)
    TextView txt_order_prev_line;
    @Nullable
    @Bind(R.id.txt_order_next_line)
    TextView txt_order_next_line;
    @Nullable
    @Bind(R.id.txt_pick_pwd)
    TextView txt_pick_pwd;
    @Nullable
    @Bind(R.id.on_body2)
    AutoLinearLayout on_body2;
    /**
     * Created in onCreate with the listener registered, started by requestLocation and stopped in
     * onDestroy.
     */
    public LocationClient mLocationClient;

    private MyLocationListener myLocationListener;
    private BaiduMap mBaiduMap;
    private MapView mMapView;
    private boolean isFirstLoc; // 是否首次定位
    private MyLocationData locData;
    private float mCurrentAccracy;
    private boolean isGot = false;//是否接单
    private String send_loc_name;
    private String sending_phone;
    private String code;
    private String is_sy;
    private String status;
    /**
     * Recipient addresses from the detail bean, in delivery order; recipient stop k reads entry k
     * - 1.
     */
    private ArrayList<RiderOrderDetailsBean.OrderEE.GiveAddressEE> list;
    /**
     * Pickup point, the target of the distance check in checkSePWD.
     */
    private LatLng sendingLatlng;
    private String o_get_name, o_take_code, o_source;
    private String sending_map_name;
    private CallPhoneUtil phoneUtil;
    /**
     * Last code assembled from the popup fields; on a successful verify it is stored with the stop
     * in verifyCodeMap.
     */
    private String smsCode;
    /**
     * Greatest distance in metres from a stop at which its code may be checked. It is read from
     * getSms_distance in initData only for accepted, open orders, and otherwise stays 0.
     */
    private long betweenDistance;
    private boolean isLoading;//加载中
    private LoadingDialog loadingDialog;
    /**
     * Last fix from the location listener; initData and singleRouteSearch read its coordinates.
     */
    private BDLocation currLocation;

    private SensorManager mSensorManager;
    /**
     * Orientation value of the previous sensor event, not of the last heading drawn.
     */
    private Double lastX = 0.0;
    private int mCurrentDirection = 0;
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    /**
     * True while the map fills the screen after onMapClick.
     */
    private boolean isFullScreen = false;
    private RoutePlanSearch routePlanSearch;
    /**
     * Pickup point followed by every recipient except the last; see nextClick for how stop indexes
     * map onto it.
     */
    private List<PlanNode> planNodes;
    private RiderDrivingRouteOverlay drivingOverlay;
    private PlanNode endPlanNode;
    /**
     * Start of every route search, fixed from currLocation when initData runs.
     */
    private PlanNode fromPlanNode;
    /**
     * True while a single-leg search is outstanding. It steers onGetDrivingRouteResult and blocks
     * stop changes.
     */
    private boolean isSingRoute = false;
    private PopupWindow popupWindow;
    /**
     * Starts true; initData sets it from is_sy before any code label is shown.
     */
    boolean noCode = true;
    private RiderWaitingOrderListInfoPresenter presenter;
    /**
     * Set in initData when the server's pickup time is not "0", meaning the pickup was already
     * done.
     */
    private boolean isSendingCodeVerified;
    /**
     * Selected stop: 0 is the pickup point, k ≥ 1 is recipient k.
     */
    private int currIndex = 0;
    /**
     * Holds the single address row the list view shows for the selected stop.
     */
    private ArrayList<String> cur_re_list = new ArrayList<>();
    /**
     * Address labels for all stops, pickup at index 0 and recipient k at index k.
     */
    private ArrayList<String> re_loc_list = new ArrayList<>();
    /**
     * Map-address names by stop index, used as the destination name passed to navigation.
     */
    private ArrayList<String> re_map_list = new ArrayList<>();
    /**
     * Last dialog shown. It is kept so it can be dismissed before a replacement is built and in
     * onDestroy.
     */
    private AlertDialog dialog;
    /**
     * Logout popup that showError creates when the server reports a signature error.
     */
    private DropRiderFramePop pop;
    private RiderLocAdapter adapter;

    /**
     * Click handler for the logout popup. It is ignored while the activity is finishing or a
     * request is loading. Otherwise it logs the rider out, dismisses the popup, detaches the
     * location listener and closes the screen. The empty branch swallows taps that FastClickUtils
     * reports as too quick.
     */
    private View.OnClickListener dropListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isFinishing()) {
                return;
            }
            if (isLoading) {
                return;
            }
            if (FastClickUtils.isFastClick()) {

            } else {
                DropRiderLoginUtil.dropRiderLogin(RiderWaitingOrderListInfoActivity.this);
                pop.dismiss_pop();
                mLocationClient.unRegisterLocationListener(myLocationListener);
                finish();
            }
        }
    };

    /**
     * Layout click handler for the back control. The location listener is detached before finish,
     * so fixes delivered during teardown no longer reach this activity. Rapid repeat taps fall
     * into the empty branch and do nothing.
     */
    public void back(View view) {
        if (isFinishing()) {
            return;
        }
        if (FastClickUtils.isFastClick()) {

        } else {
            //注销定位监听
            mLocationClient.unRegisterLocationListener(myLocationListener);
            finish();
        }
    }

    public void titleClick(View view) {
    }

    /**
     * Undoes onMapClick by hiding the close icon and showing the order panel again. It acts only
     * while isFullScreen is set, so taps after the first are no-ops.
     */
    public void exitFullScreen(View view) {
        if (isLoading) {
            return;
        }
        if (FastClickUtils.isFastClick()) {

        } else {
            if (isFullScreen) {
                img_close.setVisibility(View.GONE);
                rl_content.setVisibility(View.VISIBLE);
                isFullScreen = false;
            }
        }
    }

    /**
     * Hands the current stop to an external navigation app. currIndex equal to planNodes.size()
     * means the last recipient, whose point is kept in endPlanNode rather than planNodes; any
     * smaller index reads planNodes directly. The Baidu map app is tried first. The second package
     * receives GCJ-02 coordinates converted from BD-09 plus the stop's map-address name. With
     * neither installed, a dialog offers the download page.
     */
    public void startNavi(View view) {
        if (isLoading) {
            return;
        }
        if (FastClickUtils.isFastClick()) {

        } else {
            if (isInstallByread("com.baidu.BaiduMap")) {
                Toast.makeText(this, "百度地图已安装，开始导航", Toast.LENGTH_SHORT).show();
                if (currIndex == planNodes.size()) {
                    openBaiduNavi(endPlanNode.getLocation().latitude, endPlanNode.getLocation().longitude);
                } else {
                    openBaiduNavi(planNodes.get(currIndex).getLocation().latitude,
                            planNodes.get(currIndex).getLocation().longitude);
                }
            } else if (isInstallByread("com.autonavi.minimap")) {
                Toast.makeText(this, "高德已安装，开始导航", Toast.LENGTH_SHORT).show();
                if (currIndex == planNodes.size()) {
                    // The converted pair is read as index 0 for latitude and index 1 for
                    // longitude, matching the order bd09_To_Gcj02 returns. re_map_list shares
                    // currIndex with the stops, so entry 0 is the pickup map address and entry k
                    // is recipient k.
                    double[] gcj02 = bd09_To_Gcj02(endPlanNode.getLocation().latitude, endPlanNode.getLocation().longitude);
                    String url = "androidamap://route?sourceApplication=softname&sname=我的位置&dlat=" + gcj02[0] + "&dlon=" + gcj02[1] + "&dname=" + re_map_list.get(currIndex) + "&dev=0&m=0&t=1";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setPackage("com.autonavi.minimap");
                    startActivity(intent);
                } else {
                    double[] gcj02 = bd09_To_Gcj02(planNodes.get(currIndex).getLocation().latitude, planNodes.get(currIndex).getLocation().longitude);
                    String url = "androidamap://route?sourceApplication=softname&sname=我的位置&dlat=" + gcj02[0] + "&dlon=" + gcj02[1] + "&dname=" + re_map_list.get(currIndex) + "&dev=0&m=0&t=1";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setPackage("com.autonavi.minimap");
                    startActivity(intent);
                }
            } else {
                showDownLoadBaduDialog();
            }
        }
    }

    /**
     * The prompt cannot be cancelled, so it closes only through its buttons. Confirm opens the map
     * download page with a view intent, and cancel dismisses. It is stored in dialog so onDestroy
     * can dismiss it.
     */
    private void showDownLoadBaduDialog() {
        AlertDialog.Builder builder = new AlertDialog
                .Builder(RiderWaitingOrderListInfoActivity.this);
        builder.setIcon(R.mipmap.ic_launcher_round);
        builder.setTitle("提示");
        builder.setMessage("请下载百度地图进行导航");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Uri uri = Uri.parse("http://map.baidu.com/zt/client/index/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Builds a baidumap navigation URI with "latitude,longitude" as the location and type=TIME.
     * The intent is pinned to the Baidu map package, so only that package resolves it.
     */
    private void openBaiduNavi(double latitude, double longitude) {
        StringBuffer stringBuffer = new StringBuffer("baidumap://map/navi?").append("location=").append(latitude).append(",").append(longitude).append("&type=TIME");

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.baidu.BaiduMap");
        startActivity(intent);

    }

    /**
     * Treats a package as installed when the path of its private data directory exists on the
     * device; PackageManager is not consulted.
     */
    private boolean isInstallByread(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }

    /**
     * Pi scaled by 3000/180. bd09_To_Gcj02 multiplies coordinates by it inside its small sine and
     * cosine corrections.
     */
    public static double x_pi = 3.14159265358979324 * 3000.0 / 180.0;

    /**

     * 百度坐标系 (BD-09) 与 火星坐标系 (GCJ-02)的转换百度地图用的是百度坐标系；而高德地图用的是火星坐标系；所以，在获取到经纬度后，需要在客户端坐标转化下

     *

     */

    public static double[] bd09_To_Gcj02(double bd_lat, double bd_lon) {

        // Steps: shift by the two constant offsets, 0.0065 from longitude and 0.006 from latitude.
        // Then treat the point as polar, with z as its radius and theta as its angle, each nudged
        // by a tiny periodic correction. Finally rebuild the point from z and theta.
        double x = bd_lon - 0.0065;

        double y = bd_lat - 0.006;

        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);

        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);

        double gg_lng = z * Math.cos(theta);

        double gg_lat = z * Math.sin(theta);

        // Latitude comes first in the array; startNavi relies on index 0 being latitude.
        return new double[]{gg_lat, gg_lng};

    }


    /**
     * Reached from the code label only for accepted orders. Orders flagged noCode skip the entry
     * popup and go straight to a confirmation dialog, while the others open the four-digit entry
     * popup.
     */
    public void pickPwd() {
        if (isGot) {
            if (noCode) {
                noCode2Net();
            } else {
                showPickPwdPop();
            }
        }

    }

    /**
     * Confirms pickup when currIndex is 0, or delivery to the current recipient when currIndex ≥
     * 1, without typed input. It sends the fixed sms_code literal instead. Any dialog already
     * showing is dismissed first, so the dialog field only ever holds one. Results come back
     * through onVerifyGetSMSSuccess or onVerifyGiveSMSSuccess.
     */
    public void noCode2Net() {
        if (currIndex == 0) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = new AlertDialog.Builder(RiderWaitingOrderListInfoActivity.this).setCancelable(true).setTitle("")
                    .setMessage("确认取件").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Parameters go into a TreeMap, so they are held in key order when passed to
                    // makeSignString. sign and timestamp are put in after it returns, so they are
                    // not part of the map it is given.
                    TreeMap<String, String> map = new TreeMap<String, String>();
                    map.put("ri_id", LoginSharePrenceUtil.getRiderId() + "");
                    map.put("code", code);
                    map.put("sms_code", "1111");
                    HashMap<String, String> paramaterMap = RiderSignUtil.makeSignString(RiderWaitingOrderListInfoActivity.this, map, "RiderOrder.VerifyGetSMS");
                    map.put("sign", paramaterMap.get("signString"));
                    map.put("timestamp", paramaterMap.get("timestamp"));
                    presenter.riderVerifyGetSMS(map);
                }
            }).show();
        } else {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = new AlertDialog.Builder(RiderWaitingOrderListInfoActivity.this).setCancelable(true).setTitle("")
                    .setMessage("确认送达").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    TreeMap<String, String> map = new TreeMap<String, String>();
                    map.put("ri_id", LoginSharePrenceUtil.getRiderId() + "");
                    map.put("code", code);
                    map.put("sms_code", "1111");
                    // Recipient stops are one past their list position. For example, at the second
                    // recipient currIndex is 2, so the oga_id of list[1] is sent.
                    map.put("id", list.get(currIndex - 1).getOga_id());
                    HashMap<String, String> paramaterMap = RiderSignUtil.makeSignString(RiderWaitingOrderListInfoActivity.this, map, "RiderOrder.VerifyGiveSMS");
                    map.put("sign", paramaterMap.get("signString"));
                    map.put("timestamp", paramaterMap.get("timestamp"));
                    presenter.riderVerifyGiveSMS(map);
                }
            }).show();
        }
    }

    /**
     * For accepted orders, this reports the call to the server under RiderOrder.CallGetPhone, then
     * dials the top phone number through CallPhoneUtil, which handles the call permission. Dialing
     * does not wait for the report, whose response is only logged in callGetPhoneSuccess. For
     * orders not yet accepted nothing happens.
     */
    public void callPhone(View view) {
        if (isLoading) {
            return;
        }
        if (FastClickUtils.isFastClick()) {

        } else {
            if (isGot) {
                TreeMap<String, String> map = new TreeMap<String, String>();
                map.put("ri_id", LoginSharePrenceUtil.getRiderId() + "");
                map.put("code", code);
                HashMap<String, String> paramaterMap = RiderSignUtil.makeSignString(this, map, "RiderOrder.CallGetPhone");
                map.put("sign", paramaterMap.get("signString"));
                map.put("timestamp", paramaterMap.get("timestamp"));
                presenter.callGetPhone(map);
                Logger.e("call_phone", "call_phone");
                phoneUtil.requestPermission(txt_order_phone.getText().toString());
            }
        }
    }

    /**
     * Dials the number shown under the current stop in every case. The server report is added only
     * when no request is loading, the tap is not a quick repeat, the order is accepted and the
     * selected stop is the pickup point. Calls to recipient contacts are therefore dialed without
     * a report.
     */
    public void callPhoneBelow(View view) {
        if (!isLoading && !FastClickUtils.isFastClick() && isGot && currIndex == 0) {
            TreeMap<String, String> map = new TreeMap<String, String>();
            map.put("ri_id", LoginSharePrenceUtil.getRiderId() + "");
            map.put("code", code);
            HashMap<String, String> paramaterMap = RiderSignUtil.makeSignString(this, map, "RiderOrder.CallGetPhone");
            map.put("sign", paramaterMap.get("signString"));
            map.put("timestamp", paramaterMap.get("timestamp"));
            presenter.callGetPhone(map);
            Logger.e("call_phone", "call_phone_b");
            phoneUtil.requestPermission(txt_order_phone_below.getText().toString());
        } else {
            phoneUtil.requestPermission(txt_order_phone_below.getText().toString());
        }
    }

    /**
     * Opens RiderPriceDetailActivity with the order code as the "code" extra.
     */
    public void goPriceDetailActivity(View view) {
        if (isLoading) {
            return;
        }
        if (FastClickUtils.isFastClick()) {

        } else {
            Intent intent = new Intent(this, RiderPriceDetailActivity.class);
            intent.putExtra("code", code);
            startActivity(intent);
        }
    }

    /**
     * Sets up the code label for the pickup stop. An empty status, or one of 6 and above, counts
     * as a closed order: only the text is set, and the label stays as initData left it. A
     * non-numeric status throws NumberFormatException from parseInt.
     */
    private void checkSePWD() {
        if (isGot) {
            if (ABCTextUtils.isTextEmpty(status) || Integer.parseInt(status) >= 6) {
                if (noCode) {
                    txt_pick_pwd.setText("已取件 >>");
                } else {
                    txt_pick_pwd.setText("取件密码 >>");
                }
            } else if (isSendingCodeVerified || verifyCodeMap.keySet().contains(Integer.valueOf(0))) {
                txt_pick_pwd.setText("已验证 >>");
                txt_pick_pwd.setTextColor(txt_pick_pwd.getResources().getColor(R.color.gray));
                txt_pick_pwd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {
                txt_pick_pwd.setEnabled(true);
                if (noCode) {
                    txt_pick_pwd.setText("已取件 >>");
                } else {
                    txt_pick_pwd.setText("取件密码 >>");
                }
                txt_pick_pwd.setTextColor(txt_pick_pwd.getResources().getColor(R.color.color30bad7));

                // Taps are gated by distance: the straight-line metres from the last fix to the
                // pickup point must not exceed betweenDistance. For example, with sms_distance
                // 500, a rider 320 m away reaches pickPwd, while at 620 m a toast names the 500 m
                // limit.
                txt_pick_pwd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.e("betweenDistance", betweenDistance + "M");
                        Logger.e("distance", DistanceUtil.getDistance(new LatLng(mCurrentLat, mCurrentLon), sendingLatlng) + "m");//单位是M
                        if (DistanceUtil.getDistance(new LatLng(mCurrentLat, mCurrentLon), sendingLatlng) <= betweenDistance) {
                            pickPwd();
                        } else {
                            Toast.makeText(RiderWaitingOrderListInfoActivity.this, "距离取件地址超过" + betweenDistance + "米无法验证取件密码", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        } else {
            if (noCode) {
                txt_pick_pwd.setText("已取件 >>");
            } else {
                txt_pick_pwd.setText("取件密码 >>");
            }
        }
    }

    /**
     * Same pattern as checkSePWD for a recipient stop, where index is one more than the
     * recipient's position in list. A recipient counts as verified when its oga_status is "2" or
     * verifyCodeMap holds index. Because && binds tighter than ||, a recorded success is enough
     * even when oga_status is empty.
     */
    private void checkRePwd(final int index) {
        if (isGot) {
            if (ABCTextUtils.isTextEmpty(status) || Integer.parseInt(status) >= 6) {
                if (noCode) {
                    txt_pick_pwd.setText("已送件 >>");
                } else {
                    txt_pick_pwd.setText("送件密码 >>");
                }
            } else if (!ABCTextUtils.isTextEmpty(list.get(index - 1).getOga_status()) && list.get(index - 1).getOga_status().equals("2")
                    || verifyCodeMap.keySet().contains(index)) {
                txt_pick_pwd.setText("已验证 >>");
                txt_pick_pwd.setTextColor(txt_pick_pwd.getResources().getColor(R.color.gray));
                txt_pick_pwd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {
                txt_pick_pwd.setEnabled(true);
                if (noCode) {
                    txt_pick_pwd.setText("已送件 >>");
                } else {
                    txt_pick_pwd.setText("送件密码 >>");
                }
                txt_pick_pwd.setTextColor(txt_pick_pwd.getResources().getColor(R.color.color30bad7));
                txt_pick_pwd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("betweenDistance", betweenDistance + "M");
                        // Recipient coordinates are parsed from the bean's strings on each tap.
                        // The distance is truncated to whole metres before the comparison, so
                        // 500.9 m becomes 500 and passes a 500 m limit.
                        LatLng latLng = new LatLng(Float.parseFloat(list.get(index - 1).getOga_latitude()), Float.parseFloat(list.get(index - 1).getOga_longtitude()));
                        long distanceMetres = (long) DistanceUtil.getDistance(new LatLng(mCurrentLat, mCurrentLon), latLng);
                        Log.e("distance", distanceMetres + "m");//单位是M
                        if (distanceMetres <= betweenDistance) {
                            pickPwd();
                        } else {
                            Toast.makeText(RiderWaitingOrderListInfoActivity.this, "距离收件地址超过" + betweenDistance + "米无法验证收件密码", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        } else {
            if (noCode) {
                txt_pick_pwd.setText("已送件 >>");
            } else {
                txt_pick_pwd.setText("送件密码 >>");
            }
        }
    }

    /**
     * Moves one stop back. It is refused while a single-leg search is still pending, so only one
     * leg result is expected at a time. Each branch lowers currIndex, refreshes the code label,
     * re-plans the leg, shows the stop's address as the only list row and updates the contact
     * shown below.
     */
    public void prevClick(View view) {
        if (isLoading) {
            return;
        }
        if (FastClickUtils.isFastClick()) {

        } else {
            if (isSingRoute) {
                Toast.makeText(RiderWaitingOrderListInfoActivity.this, "正在加载线路信息", Toast.LENGTH_SHORT).show();
                return;
            }
            // Back to the pickup point: the contact becomes the sender, the index label reads "1."
            // and the previous control is hidden.
            if (currIndex == 1) {/**点击上一条时回到发件点*/
                currIndex = currIndex - 1;
                checkSePWD();
                txt_order_prev_line.setVisibility(View.INVISIBLE);
                singleRouteSearch(planNodes.get(0));
                if (cur_re_list.size() > 0) {
                    cur_re_list.clear();
                }
                cur_re_list.add(re_loc_list.get(0));
                adapter.setList(cur_re_list);
                txt_cur_index.setText("1.");
                txt_order_phone_below.setText(sending_phone);
                txt_order_name_below.setText(o_get_name);
                txt_order_next_line.setVisibility(View.VISIBLE);

            } else if (currIndex == 2) {
                currIndex = currIndex - 1;
                checkRePwd(currIndex);
                singleRouteSearch(planNodes.get(1));
                if (cur_re_list != null && cur_re_list.size() > 0) {
                    cur_re_list.clear();
                }
                cur_re_list.add(re_loc_list.get(1));
                adapter.setList(cur_re_list);
                txt_cur_index.setText(currIndex + 1 + ".");
                txt_order_phone_below.setText(list.get(0).getOga_phone());
                txt_order_next_line.setVisibility(View.VISIBLE);
                txt_order_name_below.setText(list.get(0).getOga_name());
            } else {/**点击上一条*/
                currIndex = currIndex - 1;
                checkRePwd(currIndex);/**切换送件密码状态*/
                singleRouteSearch(planNodes.get(currIndex));/**绘制线路*/
                if (cur_re_list != null && cur_re_list.size() > 0) {
                    cur_re_list.clear();
                }
                cur_re_list.add(re_loc_list.get(currIndex));
                adapter.setList(cur_re_list);
                txt_order_phone_below.setText(list.get(currIndex - 1).getOga_phone());
                txt_order_name_below.setText(list.get(currIndex - 1).getOga_name());
                txt_cur_index.setText(currIndex + 1 + ".");
                txt_order_next_line.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Moves one stop forward, with the same loading, quick-tap and pending-leg guards as
     * prevClick. Stop indexes work as follows: 0 is the pickup point, 1 to planNodes.size() - 1
     * are recipients stored in planNodes, and planNodes.size() is the last recipient held in
     * endPlanNode. For example, with three recipients planNodes holds the pickup, recipient 1 and
     * recipient 2, endPlanNode is recipient 3, and currIndex runs from 0 to 3.
     */
    public void nextClick() {
        if (isLoading) {
            return;
        }
        if (FastClickUtils.isFastClick()) {

        } else {
            if (isSingRoute) {
                Toast.makeText(RiderWaitingOrderListInfoActivity.this, "正在加载线路信息", Toast.LENGTH_SHORT).show();
                return;
            }
            // Stepping onto the last stop routes to endPlanNode, hides the next control and takes
            // the address and contact from the last entries of re_loc_list and list. When
            // planNodes holds only the pickup, this branch also handles the step from 0.
            if (currIndex == planNodes.size() - 1) {
                currIndex = currIndex + 1;
                checkRePwd(currIndex);
                singleRouteSearch(endPlanNode);
                txt_order_prev_line.setVisibility(View.VISIBLE);
                txt_order_next_line.setVisibility(View.INVISIBLE);
                if (cur_re_list.size() > 0) {
                    cur_re_list.clear();
                }
                cur_re_list.add(re_loc_list.get(re_loc_list.size() - 1));
                adapter.setList(cur_re_list);
                txt_cur_index.setText(currIndex + 1 + ".");
                txt_order_phone_below.setText(list.get(list.size() - 1).getOga_phone());
                txt_order_name_below.setText(list.get(list.size() - 1).getOga_name());
            } else if (currIndex == 0) {
                currIndex = currIndex + 1;
                checkRePwd(currIndex);
                txt_order_prev_line.setVisibility(View.VISIBLE);
                if (currIndex == planNodes.size()) {
                    singleRouteSearch(endPlanNode);
                    txt_order_next_line.setVisibility(View.INVISIBLE);
                    if (cur_re_list.size() > 0) {
                        cur_re_list.clear();
                    }
                    cur_re_list.add(re_loc_list.get(re_loc_list.size() - 1));
                    adapter.setList(cur_re_list);
                    txt_cur_index.setText(currIndex + 1 + ".");
                    txt_order_phone_below.setText(list.get(list.size() - 1).getOga_phone());
                    txt_order_name_below.setText(list.get(list.size() - 1).getOga_name());
                } else {
                    singleRouteSearch(planNodes.get(1));
                    txt_order_prev_line.setVisibility(View.VISIBLE);
                    if (cur_re_list.size() > 0) {
                        cur_re_list.clear();
                    }
                    cur_re_list.add(re_loc_list.get(1));

                    if (cur_re_list.size() > 0) {
                        cur_re_list.clear();
                    }
                    cur_re_list.add(re_loc_list.get(1));
                    adapter.setList(cur_re_list);
                    txt_cur_index.setText(currIndex + 1 + ".");
                    txt_order_phone_below.setText(list.get(0).getOga_phone());
                    txt_order_name_below.setText(list.get(0).getOga_name());
                }
            } else {
                // Middle recipients: planNodes and re_loc_list are indexed by currIndex and list
                // by currIndex - 1, as in prevClick's general case.
                currIndex = currIndex + 1;


                checkRePwd(currIndex);
                Logger.e("CU_INDEX", "当前下标为" + currIndex);
                singleRouteSearch(planNodes.get(currIndex));/**绘制规划路线好*/
                if (cur_re_list.size() > 0) {
                    cur_re_list.clear();
                }

                cur_re_list.add(re_loc_list.get(currIndex));
                adapter.setList(cur_re_list);
                txt_cur_index.setText(currIndex + 1 + ".");
                txt_order_phone_below.setText(list.get(currIndex - 1).getOga_phone());
                txt_order_name_below.setText(list.get(currIndex - 1).getOga_name());
            }
        }
    }

    public void llbottomClick(View view) {

    }

    public void topcontentClick(View view) {
    }

    /**
     * Reads isGot, status and code from the launching intent, then prepares location, map,
     * orientation sensor, presenter and the address list. Below Android M the map SDK is
     * initialized here; on M and above the PermissionUtils path runs instead. No order data is
     * fetched here; the first location fix sends the detail request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLocationClient = new LocationClient(getApplicationContext());
        myLocationListener = new MyLocationListener();
        //注册监听函数

        mLocationClient.registerLocationListener(myLocationListener);
        Intent intent = getIntent();
        isGot = intent.getBooleanExtra("isGot", false);
        status = intent.getStringExtra("status");
        code = intent.getStringExtra("code");
        Logger.e("code==", code);
        Logger.e("ss", "ri_Id" + LoginSharePrenceUtil.getRiderId());
        isFirstLoc = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils permissionUtils = new PermissionUtils(this);
            permissionUtils.showContacts();
        } else {
            BMapManager.init();
            SDKInitializer.initialize(getApplicationContext());
        }

        setContentView(R.layout.activity_rider_waiting_order_list_info);
        // ButterKnife.bind must follow setContentView, because the bound views come from that
        // layout.
        ButterKnife.bind(this);
        txt_order_prev_line.setText("<< 上一条");
        loadingDialog = new LoadingDialog(this);
        mMapView = (MapView) findViewById(R.id.mapview);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setOnMapClickListener(this);

        mBaiduMap.setTrafficEnabled(false);

        // initLocation sets the client options before requestLocation starts the client.
        initLocation();
        requestLocation();

        mBaiduMap.setMyLocationEnabled(true);
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Follows the location layer's normal mode with direction shown and no custom icon. The
        // marker is fed by the location listener and by onSensorChanged.
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);

        mBaiduMap.setMyLocationConfigeration(config);
        presenter = new RiderWaitingOrderListInfoPresenter();
        presenter.init(this);
        phoneUtil = new CallPhoneUtil(this);
        if (isGot) {
            txt_order_phone.setTextColor(getResources().getColor(R.color.orange));
            txt_order_phone_below.setTextColor(getResources().getColor(R.color.orange));
        }
        // Fresh lists before any data arrives. initData fills planNodes and replaces list. The
        // adapter starts on re_loc_list, but later updates pass cur_re_list through setList.
        list = new ArrayList<>();
        planNodes = new ArrayList<>();
        adapter = new RiderLocAdapter(this, re_loc_list);
        lv_order_info_re_loc.setAdapter(adapter);

    }

    /**
     * The map view is resumed along with the activity. If a single-leg search is pending, the
     * existing overlay is re-zoomed; drivingOverlay is non-null then, because singleRouteSearch
     * creates it in the same call that sets the flag. The orientation sensor is registered here
     * and unregistered in onPause, so it runs only while the screen is in the foreground.
     */
    @Override
    protected void onResume() {
        //mMapView 生命周期与 Activity 同步
        super.onResume();
        mMapView.onResume();
        if (isSingRoute) {
            drivingOverlay.zoomToSpan();
        }
        //为系统的方向传感器注册监听器
        mSensorManager.registerListener(this,
                mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_UI);

    }

    @Override
    protected void onPause() {
        //mMapView 生命周期与 Activity 同步，当 activity 挂起时需调用 mMapView.onPause()
        super.onPause();
        mMapView.onPause();
        mSensorManager.unregisterListener(this);

    }

    /**
     * Releases resources in order: the stored dialog, the location client, the location layer, the
     * route search, then the map view. mMapView is nulled afterwards, and the location listener
     * checks it, so a late fix is ignored.
     */
    @Override
    protected void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        //停止定位
        mLocationClient.stop();
        //关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        if (routePlanSearch != null) {
            routePlanSearch.destroy();
        }
        //mMapView 生命周期与 Activity 同步，当 activity 销毁时需调用 mMapView.destroy()
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /**
     * Redraws the marker heading only when the orientation x value differs from the previous
     * event's by more than one degree. lastX is replaced on every event, so the comparison is
     * always against the preceding reading; readings 10.0, 10.8 and 11.5 never trigger a redraw.
     * Accuracy and position reuse the values stored by the location listener.
     */
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        double x = sensorEvent.values[SensorManager.DATA_X];
        if (Math.abs(x - lastX) > 1.0) {
            mCurrentDirection = (int) x;
            locData = new MyLocationData.Builder().accuracy(mCurrentAccracy)
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection).latitude(mCurrentLat)
                    .longitude(mCurrentLon).build();
            mBaiduMap.setMyLocationData(locData);
        }
        lastX = x;
    }

    /**
     * Tapping the map hides the order panel and shows the close icon; exitFullScreen reverses it.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if (!isFullScreen) {
            rl_content.setVisibility(View.GONE);
            isFullScreen = true;
            img_close.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }

    /**
     * POI callbacks are required by OnGetPoiSearchResultListener. No POI search is started in this
     * activity, so they do nothing.
     */
    @Override
    public void onGetPoiResult(PoiResult poiResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    /**
     * Two kinds of search share this callback, told apart by isSingRoute. A false flag means the
     * full multi-stop route from routeSearch; a true flag means a single leg from
     * singleRouteSearch.
     */
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        // A null or failed result shows a toast and clears isSingRoute.
        if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(RiderWaitingOrderListInfoActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            isSingRoute = false;

        } else {
            // Full route: the map is cleared and the first route line is drawn and zoomed, then
            // markers are placed. After that a leg search to the pickup point starts, which sets
            // isSingRoute so its result lands in the other branch. The isFinishing check skips all
            // map work while closing.
            if (!isSingRoute) {
                if (!isFinishing()) {
                    Logger.e("线路条数：", "****************" + drivingRouteResult.getRouteLines().size());
                    List<DrivingRouteLine> routeLines = drivingRouteResult.getRouteLines();
                    mBaiduMap.clear();
                    drivingOverlay.removeFromMap();
                    drivingOverlay.setData(routeLines.get(0));
                    drivingOverlay.addToMap();
                    drivingOverlay.zoomToSpan();
                    // The route gives seconds and metres. The minutes are truncated, so 150 s shows
                    // as 2 minutes; 2500 m shows as 2.5 km.
                    int duration_minu = drivingRouteResult.getRouteLines().get(0).getDuration() / 60;
                    float distanceKm = ((float) drivingRouteResult.getRouteLines().get(0).getDistance() / 1000);
                    Toast.makeText(RiderWaitingOrderListInfoActivity.this, "总距离是:" + distanceKm + "km---预计耗时" + duration_minu + "分钟", Toast.LENGTH_SHORT).show();
                    // Markers go on planNodes entries: index 0 gets the pickup icon and indexes 1
                    // to 4 get the delivery icon. Higher indexes and endPlanNode get no marker
                    // from this loop.
                    if (planNodes != null && planNodes.size() > 0) {
                        for (int i = 0; i < planNodes.size(); i++) {
                            if (i == 0) {
                                BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.mipmap.take);
                                OverlayOptions markerOptions = new MarkerOptions().position(planNodes.get(i).getLocation()).icon(icon);
                                mBaiduMap.addOverlay(markerOptions);
                            } else if (i == 1) {
                                BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.mipmap.deliver);
                                OverlayOptions markerOptions = new MarkerOptions().position(planNodes.get(i).getLocation()).icon(icon);
                                mBaiduMap.addOverlay(markerOptions);
                            } else if (i == 2) {
                                BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.mipmap.deliver);
                                OverlayOptions markerOptions = new MarkerOptions().position(planNodes.get(i).getLocation()).icon(icon);
                                mBaiduMap.addOverlay(markerOptions);
                            } else if (i == 3) {
                                BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.mipmap.deliver);
                                OverlayOptions markerOptions = new MarkerOptions().position(planNodes.get(i).getLocation()).icon(icon);
                                mBaiduMap.addOverlay(markerOptions);
                            } else if (i == 4) {
                                BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.mipmap.deliver);
                                OverlayOptions markerOptions = new MarkerOptions().position(planNodes.get(i).getLocation()).icon(icon);
                                mBaiduMap.addOverlay(markerOptions);
                            }
                        }
                    }
                    // For accepted orders the code label is set up for the pickup stop, which is
                    // the stop selected after initData.
                    if (isGot) {
                        checkSePWD();
                    }
                    singleRouteSearch(planNodes.get(0));
                }
            } else {
                // Leg result: only the minutes and kilometres labels change. For example, 754 s
                // and 3456 m show "12分" and "3.456公里". Clearing isSingRoute lets prevClick and
                // nextClick move again.
                int duration_minu = drivingRouteResult.getRouteLines().get(0).getDuration() / 60;
                double distance = ((double) drivingRouteResult.getRouteLines().get(0).getDistance() / 1000);
                txt_minu.setText(duration_minu + "分");
                txt_distance.setText(distance + "公里");
                isSingRoute = false;
            }
        }
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    /**
     * Always dismisses the loading dialog and clears isLoading, so the screen accepts input again.
     * A message containing the signature-error text opens the logout popup wired to dropListener.
     * Other non-empty messages are shown as a toast, and empty ones are ignored.
     */
    @Override
    public void showError(String s) {
        Logger.e("RIDERWAITINFO", s);
        if (loadingDialog != null) {
            loadingDialog.disMiss();
            isLoading = false;
        }
        if (ABCTextUtils.isTextEmpty(s)) {

        } else {
            if (s.contains("签名错误")) {
                pop = new DropRiderFramePop(RiderWaitingOrderListInfoActivity.this, dropListener, fl);
                pop.show_pop();
            } else {
                Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Called by the presenter for an accepted order's details; the not-yet-accepted callback feeds
     * the same initData.
     */
    @Override
    public void initOrderInfo(RiderOrderDetailsBean riderOrderDetailsBean) {
        initData(riderOrderDetailsBean);
    }

    /**
     * Result of resending the pickup code. The returned code string is parsed as an integer, and a
     * value above zero counts as sent. A non-numeric code throws from parseInt.
     */
    @Override
    public void onSendPickCodeAgainSuccess(AgainGetSMSResultInfo againGetSMSResultInfo) {
        if (againGetSMSResultInfo == null) {
            Log.e("onSendPickCode", "INFO==NULL");
            return;
        }
        if (ABCTextUtils.isTextEmpty(againGetSMSResultInfo.getCode())) {
            Toast.makeText(RiderWaitingOrderListInfoActivity.this, "发送取检密码无响应，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        int code = Integer.parseInt(againGetSMSResultInfo.getCode());
        if (code > 0) {
            Toast.makeText(RiderWaitingOrderListInfoActivity.this, "重新发送取件密码成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(RiderWaitingOrderListInfoActivity.this, "重新发送取件密码失败", Toast.LENGTH_SHORT).show();
        }
        isLoading = false;
        loadingDialog.disMiss();
    }

    /**
     * Stop indexes whose code was verified in this session, mapped to a label holding the entered
     * code. checkSePWD reads key 0 and checkRePwd reads the recipient's index, so a stop stays
     * marked verified when the rider moves away and back. Only successful verifications add
     * entries, and nothing removes them.
     */
    private HashMap<Integer, String> verifyCodeMap = new HashMap<Integer, String>();

    /**
     * The server's order field, read as an integer, decides the outcome. A value above zero marks
     * the pickup verified, records currIndex in verifyCodeMap, re-zooms the route, hides the
     * keyboard and closes the popup. Toasts are suppressed for noCode orders, which confirm
     * through a dialog without typed input. In both outcomes loading ends.
     */
    @Override
    public void onVerifyGetSMSSuccess(VerifyGetSMSBean verifyGetSMSBean) {
        Logger.e("VGET", verifyGetSMSBean.getOrder().toString());
        if (Integer.parseInt(verifyGetSMSBean.getOrder().toString()) > 0) {
            if (!noCode) {
                Toast.makeText(RiderWaitingOrderListInfoActivity.this, "取件密码验证成功", Toast.LENGTH_SHORT).show();
            }
            txt_pick_pwd.setText("已验证 >>");
            txt_pick_pwd.setTextColor(txt_pick_pwd.getResources().getColor(R.color.gray));
            txt_pick_pwd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            verifyCodeMap.put(currIndex, "取件密码 >> " + smsCode);
            drivingOverlay.zoomToSpan();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        } else {
            if (!noCode) {
                Toast.makeText(RiderWaitingOrderListInfoActivity.this, "取件密码验证失败", Toast.LENGTH_SHORT).show();
            }
        }
        isLoading = false;
        loadingDialog.disMiss();
    }

    /**
     * Result of resending a delivery code, handled like the pickup resend: an integer code above
     * zero counts as sent, and an empty code gets a toast.
     */
    @Override
    public void onAgainGiveSMSCodeSuccess(AgainGiveSMSCode againGiveSMSCode) {
        if (againGiveSMSCode == null) {
            Log.e("onAgainGive", "INFO==NULL");
            return;
        }
        if (ABCTextUtils.isTextEmpty(againGiveSMSCode.getCode())) {
            Log.e("CODE", "CODE==NULL");
            Toast.makeText(RiderWaitingOrderListInfoActivity.this, "发送送检密码无响应，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        int code = Integer.parseInt(againGiveSMSCode.getCode());
        Logger.e("againGiveCode", againGiveSMSCode.getCode());
        if (code > 0) {
            Toast.makeText(RiderWaitingOrderListInfoActivity.this, "再次发送送件密码成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(RiderWaitingOrderListInfoActivity.this, "再次发送送件密码失败", Toast.LENGTH_SHORT).show();
        }
        isLoading = false;
        loadingDialog.disMiss();
    }

    /**
     * On success the recipient stop is marked verified the same way as the pickup. A finish value
     * of "1" means the whole order is complete, so the screen detaches its location listener and
     * closes.
     */
    @Override
    public void onVerifyGiveSMSSuccess(RiderVerifyGiveSMS riderVerifyGiveSMS) {
        if (riderVerifyGiveSMS != null) {
            Logger.e("verGiveSMS", riderVerifyGiveSMS.getOrder() + "///////////////////////////////");
            Logger.e("Vfinish", riderVerifyGiveSMS.getFinish() + "**********************************");
            if (Integer.parseInt(riderVerifyGiveSMS.getOrder()) > 0) {
                if (!noCode) {
                    Toast.makeText(RiderWaitingOrderListInfoActivity.this, "收件密码验证成功", Toast.LENGTH_SHORT).show();
                }
                txt_pick_pwd.setText("已验证 >>");
                txt_pick_pwd.setTextColor(txt_pick_pwd.getResources().getColor(R.color.gray));
                txt_pick_pwd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                verifyCodeMap.put(currIndex, "收件密码 >> " + smsCode);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                if (riderVerifyGiveSMS.getFinish().equals("1")) {
                    Toast.makeText(getApplicationContext(), "订单已完成", Toast.LENGTH_LONG).show();
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    mLocationClient.unRegisterLocationListener(myLocationListener);
                    finish();
                }
            } else {
                if (!noCode) {
                    Toast.makeText(RiderWaitingOrderListInfoActivity.this, "收件密码验证失败", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
        isLoading = false;
        loadingDialog.disMiss();
    }

    /**
     * Presenter callback for an order not yet accepted; it shares initData with initOrderInfo.
     */
    @Override
    public void initNoGotOrderInfo(RiderOrderDetailsBean bean) {
        initData(bean);
    }

    /**
     * The call-report result is only logged; "1" and other values differ only in the log text.
     */
    @Override
    public void callGetPhoneSuccess(CallGetPhoneResultInfo callGetPhoneResultInfo) {
        if (callGetPhoneResultInfo == null || ABCTextUtils.isTextEmpty(callGetPhoneResultInfo.getOrder())) {

        } else {
            String order = callGetPhoneResultInfo.getOrder();
            Logger.e("tag", "INFO==" + callGetPhoneResultInfo.getOrder());
            if (order.equals("1")) {
                Logger.e("tag", "INFO== 1 ");
            } else {
                Logger.e("tag", "INFO== OTHER");
            }
        }
    }

    /**
     * Receives periodic fixes, every 30 s as configured in initLocation. Each fix updates the
     * stored coordinates used by the distance checks and the sensor handler, and moves the map's
     * location marker. Only the first fix, gated by isFirstLoc, fetches order details (the
     * accepted or not-yet-accepted variant, chosen by isGot) and centres the map. Fixes after
     * onDestroy are dropped because mMapView is then null.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override

        public void onReceiveLocation(BDLocation location) {

            if (location != null && mMapView != null) {
                currLocation = location;
                if (currLocation == null) {
                    Logger.e("XXX", "没拿到当前位置");
                }
                mCurrentLat = location.getLatitude();
                mCurrentLon = location.getLongitude();
                mCurrentAccracy = location.getRadius();
                locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .direction(mCurrentDirection).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                mBaiduMap.setMyLocationData(locData);
                // isFirstLoc is cleared before the UI work, so later fixes never request details
                // again. The view updates go through runOnUiThread, so they run on the main thread
                // whichever thread delivers the fix.
                if (isFirstLoc) {
                    isFirstLoc = false;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            txt_curr_location.setText("当前位置:" + currLocation.getAddrStr());
                            if (isGot) {
                                getOrderDetail();
                            } else {
                                getNoGotOrderDetail();
                            }
                        }
                    });

                    navigateTo(location);

                }
            }

        }
    }

    /**
     * Requests BD-09 latitude and longitude with address text, GPS on, high-accuracy mode and a
     * fix every 30000 ms (30 s). The address text is needed for the current-location label on the
     * first fix.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setIsNeedAddress(true);
        //可选，默认false,设置是否使用gps
        option.setOpenGps(true);
        //可选，默认为15000，设置发起定位请求的间隔，需要大于等于1000ms才是有效的
        option.setScanSpan(30000);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        mLocationClient.setLocOption(option);
    }

    /**
     * 启动定位
     */
    private void requestLocation() {
        mLocationClient.start();
    }

    /**
     * Animates the map to the fix at zoom 18, then swaps the white placeholder for the map view.
     */
    private void navigateTo(BDLocation location) {
        LatLng ll = new LatLng(location.getLatitude(),
                location.getLongitude());
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(18.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view_white.setVisibility(View.GONE);
                mMapView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 获取订单详情数据
     */
    private void getOrderDetail() {
        // Detail request for an accepted order under RiderOrder.OrderDetails; the code is included
        // only when the intent supplied one. isLoading blocks the click handlers until initData or
        // showError clears it.
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("ri_id", LoginSharePrenceUtil.getRiderId() + "");
        if (code != null) {
            map.put("code", code);
        }
        HashMap<String, String> paramaterMap = RiderSignUtil.makeSignString(this, map, "RiderOrder.OrderDetails");
        map.put("sign", paramaterMap.get("signString"));
        map.put("timestamp", paramaterMap.get("timestamp"));
        presenter.getOrderInfo(map);
        isLoading = true;
        loadingDialog.show();
    }

    private void getNoGotOrderDetail() {
        // Same signed request for an order not yet accepted, under RiderOrder.NotGrabDetails.
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("ri_id", LoginSharePrenceUtil.getRiderId() + "");
        if (code != null) {
            map.put("code", code);
        }
        HashMap<String, String> paramaterMap = RiderSignUtil.makeSignString(this, map, "RiderOrder.NotGrabDetails");
        map.put("sign", paramaterMap.get("signString"));
        map.put("timestamp", paramaterMap.get("timestamp"));
        presenter.getNoGotOrderInfo(map);
        isLoading = true;
        loadingDialog.show();

    }

    /**
     * Builds every per-order structure from the detail bean, then starts the full route search. It
     * needs currLocation, which is set before the detail request is sent. With n recipients it
     * produces n + 1 labels in re_loc_list (pickup first), planNodes holding the pickup plus
     * recipients 1 to n - 1, and endPlanNode for recipient n. An empty recipient list makes the
     * endPlanNode lookup throw.
     */
    private void initData(RiderOrderDetailsBean bean) {
        RiderOrderDetailsBean.OrderEE orderEE = bean.getOrder();
        Logger.e("STATUS-==", "STATUS" + status);
        // A closed order (empty status or 6 and above) gets a gray, disabled navigation button and
        // code label. For an open order, navigation is enabled only if the order is accepted, and
        // only then is betweenDistance read from the verify section.
        if (ABCTextUtils.isTextEmpty(status) || Integer.parseInt(status) >= 6) {

            btn_start_navi.setBackgroundColor(btn_start_navi.getResources().getColor(R.color.gray));
            btn_start_navi.setEnabled(false);
            txt_pick_pwd.setTextColor(txt_pick_pwd.getResources().getColor(R.color.gray));
            txt_pick_pwd.setEnabled(false);
        } else {
            if (isGot) {
                btn_start_navi.setBackgroundColor(btn_start_navi.getResources().getColor(R.color.button_deep_gray));
                btn_start_navi.setEnabled(true);
                betweenDistance = bean.getVerify().getSms_distance();
            } else {
                btn_start_navi.setBackgroundColor(btn_start_navi.getResources().getColor(R.color.gray));
                btn_start_navi.setEnabled(false);
            }
            if (!orderEE.getO_get_time().equals("0")) {
                isSendingCodeVerified = true;
            } else {
                isSendingCodeVerified = false;
            }

        }
        sendingLatlng = new LatLng(Float.parseFloat(orderEE.getO_get_latitude()), Float.parseFloat(orderEE.getO_get_longtitude()));
        o_get_name = orderEE.getO_get_name();
        o_take_code = orderEE.getO_take_code();
        o_source = orderEE.getO_source();
        is_sy = orderEE.getIs_sy();
        // is_sy "2" sets noCode, which shows on_body2 and the already-done labels instead of code
        // entry. Any other value, including null, clears noCode.
        if ("2".equals(is_sy)) {
            noCode = true;
            on_body2.setVisibility(View.VISIBLE);
        } else {
            noCode = false;
            on_body2.setVisibility(View.GONE);
        }
        if (noCode) {
            txt_pick_pwd.setText("已取件 >>");
        } else {
            txt_pick_pwd.setText("取件密码 >>");
        }
        txt_order_num.setText(bean.getOrder().getO_little_code());
        txt_order_weight.setText(bean.getOrder().getO_weight() + "kg");
        sending_phone = orderEE.getO_get_phone();
        txt_order_phone.setText(orderEE.getO_get_phone());
        txt_order_time.setText(TimePickUtil.timedate(orderEE.getO_appointment_time()));
        // The price is the order money plus the coupon money, each divided by 100 as floats and
        // summed before "元" is appended. For example, 1500 and 300 show "18.0元".
        txt_order_price.setText((orderEE.getO_money() / 100.0f) + orderEE.getO_coupon_money() / 100f + "元");
        txt_order_good_name.setText(orderEE.getO_goods_type() + "   " + orderEE.getO_notes());
        // Accepted orders show the full address, the map address followed by the detailed address;
        // others show only the map address. Likewise, re_map_list gets recipient entries only for
        // accepted orders.
        if (isGot) {
            send_loc_name = "取件地址:" + orderEE.getO_get_map_address() + orderEE.getO_get_address();
        } else {
            send_loc_name = "取件地址:" + orderEE.getO_get_map_address();
        }
        sending_map_name = orderEE.getO_get_map_address();
        list = bean.getOrder().getO_give_address();

        re_loc_list = new ArrayList<>();
        re_loc_list.add(0, send_loc_name);
        re_map_list.add(0, sending_map_name);
        if (isGot) {
            for (int i = 0; i < list.size(); i++) {
                // Recipients 1 to 5 get numbered labels. A sixth or later recipient adds no label
                // here, though accepted orders still add its map-address entry.
                if (i == 0) {
                    re_loc_list.add("收件地址①:" + list.get(i).getOga_map_address() + list.get(i).getOga_address());
                } else if (i == 1) {
                    re_loc_list.add("收件地址②:" + list.get(i).getOga_map_address() + list.get(i).getOga_address());
                } else if (i == 2) {
                    re_loc_list.add("收件地址③:" + list.get(i).getOga_map_address() + list.get(i).getOga_address());
                } else if (i == 3) {
                    re_loc_list.add("收件地址④:" + list.get(i).getOga_map_address() + list.get(i).getOga_address());
                } else if (i == 4) {
                    re_loc_list.add("收件地址⑤:" + list.get(i).getOga_map_address() + list.get(i).getOga_address());
                }
                re_map_list.add(list.get(i).getOga_map_address());
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    re_loc_list.add("收件地址①:" + list.get(i).getOga_map_address());
                } else if (i == 1) {
                    re_loc_list.add("收件地址②:" + list.get(i).getOga_map_address());
                } else if (i == 2) {
                    re_loc_list.add("收件地址③:" + list.get(i).getOga_map_address());
                } else if (i == 3) {
                    re_loc_list.add("收件地址④:" + list.get(i).getOga_map_address());
                } else if (i == 4) {
                    re_loc_list.add("收件地址⑤:" + list.get(i).getOga_map_address());
                }
            }
        }
        // The route start is fixed at the position known now; later leg searches all start from
        // it.
        fromPlanNode = PlanNode.withLocation(new LatLng(currLocation.getLatitude(), currLocation.getLongitude()));
        planNodes.add(PlanNode.withLocation(new LatLng(Double.parseDouble(bean.getOrder().getO_get_latitude()),
                Double.parseDouble(bean.getOrder().getO_get_longtitude()))));
        // Every recipient except the last becomes a pass-through node, and the last goes into
        // endPlanNode. With one recipient, planNodes holds only the pickup.
        if (list.size() > 1) {
            for (int i = 0; i < list.size() - 1; i++) {
                planNodes.add(PlanNode.withLocation(new LatLng(Float.parseFloat(list.get(i).getOga_latitude()),
                        Float.parseFloat(list.get(i).getOga_longtitude()))));
            }
        }
        endPlanNode = PlanNode.withLocation(new LatLng(Float.parseFloat(list.get(list.size() - 1).getOga_latitude()), Float.parseFloat(list.get(list.size() - 1).getOga_longtitude())));
        // The list view shows one row at a time, starting with the pickup address.
        if (cur_re_list.size() > 0) {
            cur_re_list.clear();
        }
        cur_re_list.add(re_loc_list.get(0));
        adapter.setList(cur_re_list);
        if (noCode) {
            txt_order_name_below.setVisibility(View.INVISIBLE);
        } else {
            txt_order_name_below.setVisibility(View.VISIBLE);
        }
        txt_order_name_below.setText(o_get_name);
        txt_order_name.setText(orderEE.getO_get_name());
        txt_order_o_take_code.setText(o_source + "  " + o_take_code);
        if (noCode) {
            txt_order_phone_below.setVisibility(View.INVISIBLE);
        } else {
            txt_order_phone_below.setVisibility(View.VISIBLE);
        }
        txt_order_phone_below.setText(bean.getOrder().getO_get_phone());
        txt_cur_index.setText("1.");
        // The route result arrives in onGetDrivingRouteResult with isSingRoute still false, which
        // selects the full-route branch.
        routeSearch();
        isLoading = false;
        loadingDialog.disMiss();


    }

    /**
     * Plans one leg from fromPlanNode to node. isSingRoute is set before the search so the result
     * takes the leg branch, and so prevClick and nextClick refuse to move until it returns. The
     * search object and overlay are created here only if routeSearch has not already made them.
     */
    private void singleRouteSearch(PlanNode node) {
        isSingRoute = true;
        if (routePlanSearch == null) {
            routePlanSearch = RoutePlanSearch.newInstance();
            routePlanSearch.setOnGetRoutePlanResultListener(this);
        }
        if (drivingOverlay == null) {
            drivingOverlay = new RiderDrivingRouteOverlay(mBaiduMap);
        }
        LatLng llA = new LatLng(currLocation.getLatitude(), currLocation.getLongitude());
        routePlanSearch.drivingSearch(new DrivingRoutePlanOption().from(fromPlanNode).to(node));
    }

    /**
     * Creates a new search and overlay on each call, replacing the fields' earlier ones. It asks
     * for a route from fromPlanNode through every planNodes entry, pickup included, to
     * endPlanNode.
     */
    private void routeSearch() {
        routePlanSearch = RoutePlanSearch.newInstance();
        routePlanSearch.setOnGetRoutePlanResultListener(this);
        drivingOverlay = new RiderDrivingRouteOverlay(mBaiduMap);

        if (currLocation == null) {
            Logger.e("AEEE", "NULL CURR LOCATION");
        }
        routePlanSearch.drivingSearch(new DrivingRoutePlanOption().from(fromPlanNode).passBy(planNodes).to(endPlanNode));
    }

    //显示对话框
    private void showPickPwdPop() {
        // Builds a full-screen focusable popup for entering a four-digit code at the current stop:
        // the pickup code at index 0, a delivery code otherwise. Resend and confirm pick the
        // pickup or delivery endpoint by currIndex. Their results come back through the presenter
        // callbacks, which close the popup after a successful verify.
        View layout = LayoutInflater.from(this).inflate(
                R.layout.dialog_pick_pwd_input, null);
        TextView txt_pwd_type = (TextView) layout.findViewById(R.id.txt_pwd_type);
        AutoLinearLayout ll_close = (AutoLinearLayout) layout.findViewById(R.id.ll_close);
        Button btn_resend = (Button) layout.findViewById(R.id.btn_resend);
        Button btn_confirm = (Button) layout.findViewById(R.id.btn_confirm);
        TextView txt_order_num_pop = (TextView) layout.findViewById(R.id.txt_order_num_pop);
        final TextView txt_order_phone_pop = (TextView) layout.findViewById(R.id.txt_pick_phone_pop);
        AutoLinearLayout ll1 = (AutoLinearLayout) layout.findViewById(R.id.ll1);
        AutoLinearLayout ll2 = (AutoLinearLayout) layout.findViewById(R.id.ll2);
        AutoLinearLayout ll3 = (AutoLinearLayout) layout.findViewById(R.id.ll3);
        AutoLinearLayout ll4 = (AutoLinearLayout) layout.findViewById(R.id.ll4);
        et1 = (EditText) layout.findViewById(R.id.et1);
        et2 = (EditText) layout.findViewById(R.id.et2);
        et3 = (EditText) layout.findViewById(R.id.et3);
        et4 = (EditText) layout.findViewById(R.id.et4);
        if (currIndex == 0) {
            txt_pwd_type.setText("取件密码");
        } else {
            txt_pwd_type.setText("送件密码");
        }
        if (!ABCTextUtils.isTextEmpty(txt_order_num.getText().toString())) {
            txt_order_num_pop.setText("订单号 : " + txt_order_num.getText().toString());
        }
        // The popup repeats the contact number shown below the map, and tapping it dials through
        // CallPhoneUtil.
        if (!ABCTextUtils.isTextEmpty(txt_order_phone_below.getText().toString())) {
            txt_order_phone_pop.setText(txt_order_phone_below.getText().toString());
            txt_order_phone_pop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isLoading) {
                        return;
                    }
                    if (FastClickUtils.isFastClick()) {

                    } else {
                        phoneUtil.requestPermission(txt_order_phone_pop.getText().toString());
                    }

                }
            });
        }
        // Closing the popup re-zooms the route overlay to bring the whole leg back into view.
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLoading) {
                    return;
                }
                if (FastClickUtils.isFastClick()) {

                } else {

                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    drivingOverlay.zoomToSpan();
                }
            }
        });
        // toggleSoftInput flips the keyboard state, so it opens a hidden keyboard before focus
        // goes to the first field.
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        et1.requestFocus();
        btn_resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLoading) {
                    return;
                }
                if (FastClickUtils.isFastClick()) {

                } else {
                    // A pickup resend goes to the sender phone and is skipped when none was
                    // loaded. A delivery resend sends the recipient's oga_id and the phone
                    // currently shown below the map.
                    if (currIndex == 0) {/**取件重发*/
                        if (sending_phone != null) {
                            TreeMap<String, String> map = new TreeMap<String, String>();
                            map.put("ri_id", LoginSharePrenceUtil.getRiderId() + "");
                            map.put("code", code);
                            map.put("phone", sending_phone);
                            HashMap<String, String> paramaterMap = RiderSignUtil.makeSignString(RiderWaitingOrderListInfoActivity.this, map, "RiderOrder.AgainGetSMS");
                            map.put("sign", paramaterMap.get("signString"));
                            map.put("timestamp", paramaterMap.get("timestamp"));
                            presenter.sendPickCodeAgain(map);
                            isLoading = true;
                            loadingDialog.show();
                        }
                    } else if (currIndex > 0) {
                        TreeMap<String, String> map = new TreeMap<String, String>();
                        map.put("ri_id", LoginSharePrenceUtil.getRiderId() + "");
                        map.put("code", code);
                        map.put("id", list.get(currIndex - 1).getOga_id());
                        map.put("phone", txt_order_phone_below.getText().toString());
                        HashMap<String, String> paramaterMap = RiderSignUtil.makeSignString(RiderWaitingOrderListInfoActivity.this, map, "RiderOrder.AgainGiveSMSCode");
                        map.put("sign", paramaterMap.get("signString"));
                        map.put("timestamp", paramaterMap.get("timestamp"));
                        presenter.riderGiveSMSCode(map);
                        isLoading = true;
                        loadingDialog.show();
                    }

                }
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoading) {
                    return;
                }
                if (FastClickUtils.isFastClick()) {

                } else {
                    // The code is the four fields joined in order, and a total shorter than four
                    // characters is rejected. For example, "1", "2", "" and "4" give "124" and
                    // produce the retry toast.
                    smsCode = et1.getText().toString() + et2.getText().toString() + et3.getText().toString() + et4.getText().toString();
                    if (smsCode.length() < 4) {
                        Toast.makeText(RiderWaitingOrderListInfoActivity.this, "输入有误,请重新输入", Toast.LENGTH_SHORT).show();
                    } else {
                        if (currIndex == 0) {
                            TreeMap<String, String> map = new TreeMap<String, String>();
                            map.put("ri_id", LoginSharePrenceUtil.getRiderId() + "");
                            map.put("code", code);
                            map.put("sms_code", smsCode);
                            HashMap<String, String> paramaterMap = RiderSignUtil.makeSignString(RiderWaitingOrderListInfoActivity.this, map, "RiderOrder.VerifyGetSMS");
                            map.put("sign", paramaterMap.get("signString"));
                            map.put("timestamp", paramaterMap.get("timestamp"));
                            presenter.riderVerifyGetSMS(map);
                        } else {
                            TreeMap<String, String> map = new TreeMap<String, String>();
                            map.put("ri_id", LoginSharePrenceUtil.getRiderId() + "");
                            map.put("code", code);
                            map.put("sms_code", smsCode);
                            map.put("id", list.get(currIndex - 1).getOga_id());
                            HashMap<String, String> paramaterMap = RiderSignUtil.makeSignString(RiderWaitingOrderListInfoActivity.this, map, "RiderOrder.VerifyGiveSMS");
                            map.put("sign", paramaterMap.get("signString"));
                            map.put("timestamp", paramaterMap.get("timestamp"));
                            presenter.riderVerifyGiveSMS(map);
                        }
                    }
                }
            }
        });

        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et1.requestFocus();
            }
        });
        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et2.requestFocus();
            }
        });
        ll3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et3.requestFocus();
            }
        });
        ll4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et4.requestFocus();
            }
        });
        // Auto-advance: any inserted text moves focus to the next field, while et4 keeps focus.
        // Combined with the delete handlers, a delete in an empty field moves back one field and a
        // delete in a filled field clears it. et1 only clears itself.
        et1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count > 0) {
                    et2.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        et1.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //添加删除时的操作
                    et1.setText("");
                    return true;
                }
                return false;
            }
        });

        et2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count > 0) {
                    et3.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //添加删除时的操作
                    if (ABCTextUtils.isTextEmpty(et2.getText().toString())) {
                        et1.requestFocus();
                    } else {
                        et2.setText("");
                    }
                    return true;
                }
                return false;
            }
        });

        et3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (count > 0) {
                    et4.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et3.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //添加删除时的操作
                    if (ABCTextUtils.isTextEmpty(et3.getText().toString())) {
                        et2.requestFocus();
                    } else {
                        et3.setText("");
                    }
                    return true;
                }
                return false;
            }
        });


        et4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count > 0) {
                    et4.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et4.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //添加删除时的操作
                    if (ABCTextUtils.isTextEmpty(et4.getText().toString())) {
                        et3.requestFocus();
                    } else {
                        et4.setText("");
                    }
                    return true;
                }
                return false;
            }
        });
        // The focusable flag lets the popup's fields take keyboard input. The touch interceptor
        // returns false, so touches continue to the popup's own handling.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("mengdd", "onTouch : ");
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        // The popup is centred over the fl frame, which also anchors the logout popup.
        popupWindow.showAtLocation(fl, Gravity.CENTER, -1, -1);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
