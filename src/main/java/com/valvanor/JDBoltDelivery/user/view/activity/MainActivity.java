/*
 * Runs the customer's whole ordering flow on one screen by showing and hiding overlay layers and
 * recording the top one in layout_status, which the back key and showPrices both read. Location
 * updates move the map, set a default pickup address and refresh nearby riders; choosing a city
 * loads its price rules. Address search, goods info and the commit layer fill orderListModel, from
 * which distance and price are derived. Paying creates the order, fetches the wallet balance, then
 * offers balance, WeChat or Alipay; success ends in finishOrder. isLoading blocks most input while
 * a request runs.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.app.bus.MainThreadBus;
import com.valvanor.JDBoltDelivery.app.constants.IoConstants;
import com.valvanor.JDBoltDelivery.app.constants.LayoutStatusNumber;
import com.valvanor.JDBoltDelivery.app.constants.LoginCode;
import com.valvanor.JDBoltDelivery.app.constants.PaytypeCode;
import com.valvanor.JDBoltDelivery.app.constants.UIStrings;
import com.valvanor.JDBoltDelivery.rider.bean.Rider;
import com.valvanor.JDBoltDelivery.rider.bean.RiderBean;
import com.valvanor.JDBoltDelivery.rider.bean.WxBusEvent;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.user.adapter.ReceivingLocationAdapter;
import com.valvanor.JDBoltDelivery.user.bean.AccountPayResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.AliPayBean;
import com.valvanor.JDBoltDelivery.user.bean.City;
import com.valvanor.JDBoltDelivery.user.bean.CityBean;
import com.valvanor.JDBoltDelivery.user.bean.CodeBean;
import com.valvanor.JDBoltDelivery.user.bean.GoodLabel;
import com.valvanor.JDBoltDelivery.user.bean.GoodsLabelBean;
import com.valvanor.JDBoltDelivery.user.bean.OrderResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.PriceBean;
import com.valvanor.JDBoltDelivery.user.bean.User;
import com.valvanor.JDBoltDelivery.user.bean.UserBean;
import com.valvanor.JDBoltDelivery.user.bean.UserDropLogin;
import com.valvanor.JDBoltDelivery.user.bean.UserMainIndexBean;
import com.valvanor.JDBoltDelivery.user.bean.UserMainRiderLocationBean;
import com.valvanor.JDBoltDelivery.user.bean.UserWalletBean;
import com.valvanor.JDBoltDelivery.user.bean.WXPayBean;
import com.valvanor.JDBoltDelivery.user.model.OrderListModel;
import com.valvanor.JDBoltDelivery.user.model.ReceivingContentModel;
import com.valvanor.JDBoltDelivery.user.model.WeightBean;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserMainContact;
import com.valvanor.JDBoltDelivery.user.mvp.presenter.UUserMainPresenter;
import com.valvanor.JDBoltDelivery.user.utils.ACache;
import com.valvanor.JDBoltDelivery.user.utils.CallPhoneUtil;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.MakeJsonStringUtils;
import com.valvanor.JDBoltDelivery.user.utils.PayResult;
import com.valvanor.JDBoltDelivery.user.utils.RequestPermissionType;
import com.valvanor.JDBoltDelivery.user.utils.SharepreferenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.SignUtil;
import com.valvanor.JDBoltDelivery.user.utils.SystemUtil;
import com.valvanor.JDBoltDelivery.user.utils.TimePickUtil;
import com.valvanor.JDBoltDelivery.user.utils.WxUtils;
import com.valvanor.JDBoltDelivery.user.widget.CityChooseView;
import com.valvanor.JDBoltDelivery.user.widget.CouponPop;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;
import com.valvanor.JDBoltDelivery.user.widget.LoginPop;
import com.valvanor.JDBoltDelivery.user.widget.PayTypePop;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 用户主界面：登录，城市选择，寄件和收件地址，物品信息，下单和支付，侧滑菜单进入用户的各个界面，切换到骑手角色。
 * 界面上一次只显示一层(layout_status，LayoutStatusNumber)：首页、地址搜索、城市列表、物品信息、提交订单、切换角色。
 */
public class MainActivity extends BaseActivity implements UserMainContact.IUserMainView, OnQuickSideBarTouchListener {

    /**
     * 以下控件由 MainActivity$$ViewBinder 绑定
     */
    TextView txt_coupon;
    TextView txt_drawer_menu;
    TextView txt_account_drawer;
    TextView txt_se_name_main;
    View view_white;
    AutoLinearLayout ll_pink;
    RadioGroup rg_history_switch;
    RadioButton rb_curr_se;
    RadioButton rb_history_se;
    AutoLinearLayout ll_change_role;
    ImageView img_sending;
    AutoLinearLayout ll_time_to_arrive;
    AutoLinearLayout ll_floor_and_phone;
    AutoLinearLayout ll_title_main;
    ListView lv_receiving_location_main;
    TextView txt_curr_location_floor_main;
    TextView txt_curr_location_phone_main;
    TextView txt_title_city;
    DrawerLayout drawer_layout;
    ImageView img_zoom_back;
    AutoLinearLayout current_location_main;
    AutoLinearLayout ll_choose_loc_main;
    ImageView img_title_me;
    ImageView img_title_news;
    AutoLinearLayout ll_current_city_title;
    AutoRelativeLayout rl_main;
    AutoLinearLayout ll_city_layout;
    TextView txt_curr_location_main;
    TextView txt_city_senindg_location;
    AutoLinearLayout ll_city_xiala;
    AutoCompleteTextView et_input_sending;
    TextView txt_cancle_location;
    ListView lv_location;
    /**
     * Besides being the address search layer, this view anchors the login, coupon and address-info
     * popups.
     */
    AutoRelativeLayout rl_sending_location;
    EditText et_input_city;
    TextView txt_back_city_choose;
    TextView txt_input_sending_in_city;
    RecyclerView recyclerView;
    QuickSideBarView quickSideBarView;
    QuickSideBarTipsView quickSideBarTipsView;
    TextView current_city_tv;
    TextView txt_remark_count;
    EditText et_good_info_remark_content;
    EditText et_input_good_type;
    AutoRelativeLayout rl_commit_order;
    AutoLinearLayout ll_order_time;
    AutoLinearLayout ll_order_weight;
    AutoLinearLayout ll_add_price;
    AutoLinearLayout ll_delivery_info;
    Button btn_confirm_to_pay;
    AutoLinearLayout ll_login;
    TextView txt_order_time_commit;
    TextView txt_add_price_commit;
    TextView txt_weight_commit;
    /**
     * The background color of this row and the one for respected delivery marks which trans_type,
     * 1 or 2, is selected.
     */
    AutoLinearLayout ll_nomal_delivery;
    TextView txt_normal_discut;
    TextView txt_normal_de;
    TextView txt_normal_price;
    AutoLinearLayout ll_respected_delivery;
    TextView txt_respected_de;
    TextView txt_respected_price;
    TextView txt_respected_discut;

    /**
     * 布局里由代码查找的控件
     */
    private MapView mapView;
    private BaiduMap baiduMap;
    private AutoLinearLayout ll_good_info;
    private TextView txt_time_to_arrive;

    private final String CUSTOM_PHONE_NUM = "4000000000";
    /**
     * Request code for the coupon screen; onActivityResult also expects 100 as the result code of
     * a selection.
     */
    private final int COUPON_REQUEST = 100;
    /**
     * what value tagging the Alipay result message sent from the payment thread to mHandler.
     */
    private final int SDK_PAY_FLAG = 3;
    /**
     * Slots per history ring: saveHistory writes slot index % 5 and readHistory scans slots 0 to
     * 4.
     */
    private final int HISTORY_SIZE = 5;

    private UUserMainPresenter presenter;
    private LoadingDialog loadingDialog;
    /**
     * Set when a request that shows loadingDialog starts and cleared by its success callback or
     * showError; while true most click handlers and the back key do nothing.
     */
    private boolean isLoading;
    private MyApplication app;

    // 当前显示的界面层
    private int layout_status = LayoutStatusNumber.MAIN;
    // 城市列表从哪一层打开：首页或地址搜索
    private int city_from_status = LayoutStatusNumber.MAIN;
    // 地址搜索在填写寄件地址(is_to_sendding)还是收件地址(is_to_receiving)
    private boolean is_to_sendding;
    /**
     * Always the inverse of is_to_sendding once showSearchLayout has run; both are handed to
     * CityChooseView.
     */
    private boolean is_to_receiving;
    private CityChooseView cityChooseView;

    // 登录弹窗，login_role 为用户登录或骑手登录(LoginCode)
    private LoginPop loginPop;
    /**
     * Set when the login popup opens and read when confirm is pressed, so one popup serves both
     * user and rider login.
     */
    private int login_role = LoginCode.USER_LOGIN;
    private PayTypePop payTypePop;
    private PopupWindow locationInfoPop;
    /**
     * Keeps the city coupon popup to once per activity instance, even though initUserIndex runs
     * after every location update.
     */
    private boolean isCouponShown;
    /**
     * Set just before the WeChat request is sent; payment events that arrive while it is false are
     * ignored.
     */
    private boolean isWxPaying;

    // 定位
    private LocationClient locationClient;
    private LatLng myLatLng;
    private String myAddress;
    /**
     * Only the first location update moves the map and may set the default pickup address; later
     * ones just refresh the city and the riders.
     */
    private boolean isFirstLocation = true;

    // 城市
    private ArrayList<City> citys = new ArrayList<>();
    private ArrayList<City> showCitys = new ArrayList<>();
    /**
     * First position of each abbreviation in the sorted citys list, used by the side bar to
     * scroll.
     */
    private HashMap<String, Integer> letters = new HashMap<>();
    private CityAdapter cityAdapter;
    /**
     * Empty until a city is chosen; address search, price lookups and most flows check it and send
     * the user to the city list first.
     */
    private String c_id = "";
    private String city_name;
    /**
     * Name of the city found in the located address; addFocus chooses it from the list.
     */
    private String located_city;

    // 地址搜索结果和历史地址
    private PoiSearch poiSearch;
    private List<PoiInfo> poiList = new ArrayList<>();
    private List<PoiInfo> historyList = new ArrayList<>();
    private LocationAdapter locationAdapter;

    // 订单
    private OrderListModel orderListModel = new OrderListModel();
    private ArrayList<ReceivingContentModel> receivingList = new ArrayList<>();
    private ReceivingLocationAdapter receivingAdapter;
    private ArrayList<String> goodsLabels = new ArrayList<>();
    private ArrayList<WeightBean> weightList = new ArrayList<>();
    private ArrayList<String> dayList = new ArrayList<>();
    private ArrayList<String> timeList = new ArrayList<>();
    private ArrayList<String> addPriceList = new ArrayList<>();
    private OptionsPickerView labelPicker, weightPicker, timePicker, addPricePicker;
    /**
     * Selected coupon id, empty when none; sent with the order and cleared by finishOrder.
     */
    private String uc_id = "";
    // 钱包余额(元)
    private float money;

    /*****************************************************************************************/

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void onInitPresenters() {
        presenter = new UUserMainPresenter();
        presenter.init(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        app = MyApplication.getInstance();
        loadingDialog = new LoadingDialog(this);
        mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        ll_good_info = (AutoLinearLayout) findViewById(R.id.ll_good_info);
        txt_time_to_arrive = (TextView) findViewById(R.id.txt_time_to_arrive);
        // Uses the bound ll_city_layout and rl_sending_location, so it has to be created after the
        // views exist.
        cityChooseView = new CityChooseView(this, LayoutStatusNumber.SENDING_LOCATION, ll_city_layout, rl_sending_location);

        // 默认：普通配送，现在取件，1公斤，不加价
        orderListModel.setTrans_type(1);
        orderListModel.setWeight(1);
        // Appointment type "2" is pickup now; appointmentTime falls back to the current time for
        // anything but "1".
        orderListModel.setAppointment_type("2");
        // The model and the adapter hold the same list object, so adding to receivingList updates
        // both the order and the list on screen.
        orderListModel.setReceivingContentModel_list(receivingList);
        receivingAdapter = new ReceivingLocationAdapter(this, ll_choose_loc_main, receivingList);
        lv_receiving_location_main.setAdapter(receivingAdapter);

        cityAdapter = new CityAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(cityAdapter);
        quickSideBarView.setOnQuickSideBarTouchListener(this);
        et_input_city.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters on every change, including after a clear, so an empty field shows the
                // full list again.
                filterCitys(s.toString().trim());
            }
        });

        locationAdapter = new LocationAdapter();
        lv_location.setAdapter(locationAdapter);
        lv_location.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from whichever list the adapter currently shows, search results
                // or history.
                showLocationInfoPop(locationAdapter.getItem(position));
            }
        });
        rg_history_switch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_history_se) {
                    // History is reread from preferences each time its tab is chosen, so addresses
                    // saved since the last look appear.
                    historyList = readHistory();
                    locationAdapter.setList(historyList);
                } else {
                    locationAdapter.setList(poiList);
                }
            }
        });
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
        et_input_sending.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change starts a POI search scoped to city_name; results arrive in
                // poiListener. An empty field starts none and leaves the old results in place.
                searchLocation(s.toString().trim());
            }
        });
        et_good_info_remark_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters after each change, e.g. 12 typed shows "12/50".
                txt_remark_count.setText(s.length() + "/50");
            }
        });
        ll_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intoUserInfoActivity(v);
            }
        });

        // The pickers keep references to these lists, so the lists are filled before any picker
        // can be built.
        initPickerLists();
        showLoginState();
        // Asynchronous: the city list arrives later from the cache or the server, so c_id stays
        // empty until the user picks a city.
        readCitys();

        // 注销登录(UserDropLogin)由设置、个人信息界面在消息总线上发出
        MainThreadBus.getInstance().register(this);

        LocationClientOption option = new LocationClientOption();
        // The address text from getAddrStr drives both findLocatedCity and the default pickup
        // address, so it must be requested here.
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        // bd09ll returns coordinates in the map SDK's own system, so each LatLng can be placed on
        // baiduMap and passed to DistanceUtil directly.
        option.setCoorType("bd09ll");
        locationClient = new LocationClient(getApplicationContext());
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(locationListener);
        // From now on each update arrives in locationListener; zoomBack asks for a new one on
        // demand.
        locationClient.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Refreshes the drawer header after returning from screens that may change the phone, the
        // nickname or log out.
        showLoginState();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first means no payment or logout event reaches a destroyed activity; open
        // popups are dismissed so their windows are not leaked.
        MainThreadBus.getInstance().unregister(this);
        locationClient.stop();
        poiSearch.destroy();
        mapView.onDestroy();
        if (payTypePop != null) {
            payTypePop.dismiss_pop();
        }
        if (loginPop != null) {
            loginPop.dismiss_pop();
        }
        if (locationInfoPop != null) {
            locationInfoPop.dismiss();
        }
        super.onDestroy();
    }

    /*************************************** 绑定的点击事件 ***************************************/

    // 以下几个只拦住点击，不让它落到下面一层
    public void changeRoleGetPoint(View view) {
    }

    public void titleMain(View view) {
    }

    public void drawerlayoutgetPoit(View view) {
    }

    public void ll_commit_orderlist_layout_click(View view) {
    }

    /**
     * 地图回到当前位置，并重新定位
     */
    public void zoomBack(View view) {
        // Zoom 16 matches the first-location view; with no location yet, only a new request is
        // made.
        if (myLatLng != null) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(myLatLng).zoom(16).build()));
        }
        locationClient.requestLocation();
    }

    /**
     * 填写寄件地址
     */
    public void currentLocation(View view) {
        // isLoading and FastClickUtils together gate most handlers: nothing happens while a
        // request is pending or within 500 ms of the previous accepted tap anywhere in the app.
        if (isLoading || FastClickUtils.isFastClick()) {
            return;
        }
        showSearchLayout(true);
    }

    /**
     * 填写收件地址
     */
    public void recLocationMain(View view) {
        if (isLoading || FastClickUtils.isFastClick()) {
            return;
        }
        // Goes through addReceiving, which enforces the five-stop limit before opening the search.
        addReceiving();
    }

    /**
     * 再添加一个收件地址
     */
    public void addReLocation(View view) {
        if (isLoading || FastClickUtils.isFastClick()) {
            return;
        }
        addReceiving();
    }

    public void intoMassageActivity(View view) {
        if (isLoading || FastClickUtils.isFastClick()) {
            return;
        }
        startActivity(new Intent(this, UserMessageActivity.class));
    }

    /**
     * 首页标题的城市：打开城市列表
     */
    public void showCityLayout(View view) {
        if (isLoading || FastClickUtils.isFastClick()) {
            return;
        }
        showCityChoose(LayoutStatusNumber.MAIN);
    }

    /**
     * 地址搜索里的城市下拉：打开城市列表
     */
    public void switchCity(View view) {
        if (isLoading || FastClickUtils.isFastClick()) {
            return;
        }
        // Passes the current layer, pickup or drop-off search, so closing the list returns there
        // and etSendingCity knows which address is being edited.
        showCityChoose(layout_status);
    }

    /**
     * 触摸地址输入框：回到地址搜索(城市列表收起)，输入框照常获得焦点
     */
    public boolean inputSending(View view) {
        return cityChooseView.editSendingTouch(is_to_receiving, is_to_sendding, et_input_sending);
    }

    /**
     * 取消地址搜索，回到首页
     */
    public void backToMain(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        showMainLayout();
    }

    /**
     * 城市输入框照常获得焦点，输入的文字过滤城市列表
     */
    public boolean inputCity(View view) {
        return false;
    }

    /**
     * 关闭城市列表，回到打开它的那一层
     */
    public void cityChooseBack(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        closeCityChoose();
    }

    /**
     * 在所选城市里填写寄件地址
     */
    public void etSendingCity(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        if (ABCTextUtils.isTextEmpty(c_id)) {
            Toast.makeText(this, "请先选择城市", Toast.LENGTH_SHORT).show();
            return;
        }
        // city_from_status records which layer opened the city list; anything other than
        // RECEIVING_LOCATION, including MAIN, reopens the pickup search.
        showSearchLayout(city_from_status != LayoutStatusNumber.RECEIVING_LOCATION);
    }

    public boolean remarkTouch(View view) {
        return false;
    }

    /**
     * 物品类型：从物品标签里选，不弹出键盘
     */
    public boolean inputType(View view) {
        if (isLoading) {
            // Returning true consumes the touch, so the field never takes focus and no keyboard
            // appears; the label picker is the only way to fill it.
            return true;
        }
        if (labelPicker == null) {
            presenter.getGoodsLabel("1", "20");
            // Setting isLoading here tells initGoodInfo the user is waiting, so it opens the
            // picker as soon as the labels arrive.
            isLoading = true;
            loadingDialog.show();
        } else {
            // 一次触摸会多次调用，已显示的选择框不会重复弹出
            labelPicker.show();
        }
        return true;
    }

    /**
     * 取件时间：今天现在，或今天、明天、后天的某个时间
     */
    public void showTimePicker(View view) {
        if (isLoading || FastClickUtils.isFastClick()) {
            return;
        }
        if (timePicker == null) {
            timePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1 indexes dayList and options2 timeList, where 0 is "now". "Now" is
                    // only valid for today: tomorrow with "now" (1, 0) is rejected with a toast.
                    String time = timeList.get(options2);
                    if (options2 == 0 && options1 != 0) {
                        Toast.makeText(MainActivity.this, "请选择预约时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // (0, 0) gives "今天现在"; otherwise the day and the slot, e.g. (1, 18) gives "明天
                    // 08时30分".
                    String times = options2 == 0 ? "今天现在" : dayList.get(options1) + " " + time;
                    HashMap<String, String> picked = TimePickUtil.getPickerTime(txt_order_time_commit, times, time, dayList, options1);
                    // The values are copied into the model; appointmentTime later uses the
                    // timestamp only when the type is "1".
                    orderListModel.setAppointment_type(picked.get("appointment_type"));
                    orderListModel.setTimestamp(picked.get("timestamp"));
                    orderListModel.setDatetime(picked.get("date"));
                }
            }).setSubmitColor(getResources().getColor(R.color.orange))
                    .setCancelColor(getResources().getColor(R.color.gray))
                    .build();
            // Independent wheels, so any day can be combined with any time, which is why the check
            // above is needed.
            timePicker.setNPicker(dayList, timeList, null);
        }
        timePicker.show();
    }

    /**
     * 物品重量
     */
    public void initWeight(View view) {
        if (isLoading || FastClickUtils.isFastClick()) {
            return;
        }
        if (weightPicker == null) {
            weightPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1 indexes the list initPriceInfo built, where entry i holds i + 1 kg.
                    WeightBean weight = weightList.get(options1);
                    orderListModel.setWeight(weight.getId());
                    txt_weight_commit.setText(weight.getWeightInfo());
                    // Takes effect only on the commit layer; on any other layer showPrices returns
                    // without changes.
                    showPrices();
                }
            }).setSubmitColor(getResources().getColor(R.color.orange))
                    .setCancelColor(getResources().getColor(R.color.gray))
                    .build();
            weightPicker.setNPicker(weightList, null, null);
        }
        weightPicker.show();
    }

    /**
     * 加价
     */
    public void addPrice(View view) {
        if (isLoading || FastClickUtils.isFastClick()) {
            return;
        }
        if (addPricePicker == null) {
            addPricePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Index 0 to 4 maps to 0, 5, 10, 15 or 20 yuan, matching addPriceList; the
                    // model keeps yuan and senders multiply by 100 to send fen.
                    orderListModel.setAdd_money(options1 * 5);
                    txt_add_price_commit.setText(addPriceList.get(options1));
                    showPrices();
                }
            }).setSubmitColor(getResources().getColor(R.color.orange))
                    .setCancelColor(getResources().getColor(R.color.gray))
                    .build();
            addPricePicker.setNPicker(addPriceList, null, null);
        }
        addPricePicker.show();
    }

    /**
     * 价格明细
     */
    public void showPriceDetail(View view) {
        if (isLoading || FastClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(this, PriceDetialActivity.class);
        intent.putExtra("c_id", c_id);
        intent.putExtra("type", "" + orderListModel.getTrans_type());
        intent.putExtra("weight", "" + orderListModel.getWeight());
        intent.putExtra("distance", "" + orderListModel.getDistance());
        // add_money goes out in fen, the same as o_premium in onPayClick; distance is in km and
        // weight in kg, all as strings.
        intent.putExtra("add_money", "" + orderListModel.getAdd_money() * 100);
        // Same time rule as the order itself: the booked timestamp, or now.
        intent.putExtra("timestamp", appointmentTime());
        intent.putExtra("isCouponEnable", !ABCTextUtils.isTextEmpty(uc_id));
        intent.putExtra("uc_id", uc_id);
        startActivity(intent);
    }

    /**
     * 确认下单：创建订单，成功后取钱包余额并弹出支付方式
     */
    public void onPayClick(View view) {
        if (isLoading || FastClickUtils.isFastClick()) {
            return;
        }
        if (!isLogin()) {
            showLoginPop(LoginCode.USER_LOGIN);
            return;
        }
        // countPrice cannot run without price rules; a fetch is started and the user has to tap
        // again once they arrive.
        if (orderListModel.getPrice() == null) {
            Toast.makeText(this, "正在获取城市价格，请稍后", Toast.LENGTH_SHORT).show();
            getCityPrice();
            return;
        }
        // 已创建未支付的订单直接去支付
        if (!ABCTextUtils.isTextEmpty(orderListModel.getOrder_code())) {
            // Reuses the unpaid order's code; only the wallet lookup is repeated before the pay
            // popup opens.
            getUserWallet();
            isLoading = true;
            loadingDialog.show();
            return;
        }
        User user = LoginSharePrenceUtil.getUserLoginInfo();
        String u_id = "" + LoginSharePrenceUtil.getUserId();
        LatLng sending = orderListModel.getSending_latlng();
        // TreeMap keeps keys sorted when SignUtil receives them; sign and timestamp are added
        // after signing, so they are not part of the signed set.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("u_id", u_id);
        map.put("c_id", c_id);
        // 没填寄件人时，寄件人就是登录的用户
        map.put("o_get_name", ABCTextUtils.isTextEmpty(orderListModel.getU_se_name()) ? nullToEmpty(user.getU_nick_name()) : orderListModel.getU_se_name());
        map.put("o_get_phone", ABCTextUtils.isTextEmpty(orderListModel.getSending_phone()) ? nullToEmpty(user.getU_phone()) : orderListModel.getSending_phone());
        map.put("o_get_address", nullToEmpty(orderListModel.getSending_floor()));
        map.put("o_get_map_address", nullToEmpty(orderListModel.getSending_loc_name()));
        // mainConfirm refuses to continue without a pickup location, so on the normal path sending
        // is set here.
        map.put("o_get_longtitude", "" + sending.longitude);
        map.put("o_get_latitude", "" + sending.latitude);
        map.put("o_give_address", MakeJsonStringUtils.getGiveAddress(orderListModel));
        map.put("o_give_distance", "" + orderListModel.getDistance());
        map.put("o_weight", "" + orderListModel.getWeight());
        map.put("o_goods_type", nullToEmpty(orderListModel.getGood_type()));
        map.put("o_notes", nullToEmpty(orderListModel.getGood_remark()));
        map.put("o_type", "" + orderListModel.getTrans_type());
        map.put("o_appointment_type", orderListModel.getAppointment_type());
        map.put("o_appointment_time", appointmentTime());
        // Add-on in fen: 10 yuan is sent as "1000".
        map.put("o_premium", "" + orderListModel.getAdd_money() * 100);
        if (!ABCTextUtils.isTextEmpty(uc_id)) {
            map.put("uc_id", uc_id);
        }
        // makeSignString takes the parameters and the API name and returns both signString and the
        // timestamp that goes with it.
        HashMap<String, String> sign = SignUtil.makeSignString(this, map, "Order.Create");
        map.put("sign", sign.get("signString"));
        map.put("timestamp", sign.get("timestamp"));
        presenter.createOrder(map);
        isLoading = true;
        loadingDialog.show();
    }

    public void nomalDeliveryClick(View view) {
        if (isLoading || FastClickUtils.isFastClick()) {
            return;
        }
        // Type 1 is normal delivery; countPrice adds the valuable surcharge only for type 2.
        orderListModel.setTrans_type(1);
        ll_nomal_delivery.setBackgroundColor(getResources().getColor(R.color.orange));
        ll_respected_delivery.setBackgroundColor(getResources().getColor(R.color.white_orange));
        showPrices();
    }

    public void respectedDeliveryClick(View view) {
        if (isLoading || FastClickUtils.isFastClick()) {
            return;
        }
        orderListModel.setTrans_type(2);
        ll_respected_delivery.setBackgroundColor(getResources().getColor(R.color.orange));
        ll_nomal_delivery.setBackgroundColor(getResources().getColor(R.color.white_orange));
        showPrices();
    }

    /**
     * 优惠券：在优惠券列表里选一张(UserCouponActivity 以 100 返回面额、uc_id 和类型)
     */
    public void addCoupon(View view) {
        if (isLoading || FastClickUtils.isFastClick()) {
            return;
        }
        if (!isLogin()) {
            showLoginPop(LoginCode.USER_LOGIN);
            return;
        }
        if (orderListModel.getPrice() == null) {
            return;
        }
        Intent intent = new Intent(this, UserCouponActivity.class);
        // Order amount before coupon, in yuan: countPrice gives fen, so 1250 becomes "12.5".
        intent.putExtra("order_money", "" + countPrice(orderListModel.getTrans_type()) / 100f);
        startActivityForResult(intent, COUPON_REQUEST);
    }

    /*************************************** 侧滑菜单 ***************************************/

    public void showDrawerLayout(View view) {
        if (isLoading || FastClickUtils.isFastClick()) {
            return;
        }
        drawer_layout.openDrawer(GravityCompat.START);
    }

    public void intoUserInfoActivity(View view) {
        if (loginFirst()) {
            startActivity(new Intent(this, UserInfoActivity.class));
        }
    }

    public void intoMyOrderActivity(View view) {
        if (loginFirst()) {
            Intent intent = new Intent(this, UserMyOrderListActivity.class);
            intent.putExtra("c_id", c_id);
            startActivity(intent);
        }
    }

    public void intoMyWallet(View view) {
        if (loginFirst()) {
            Intent intent = new Intent(this, UserMyWalletActivity.class);
            // The wallet screen receives the city id under the key "city", not "c_id".
            intent.putExtra("city", c_id);
            startActivity(intent);
        }
    }

    public void inviteRider(View view) {
        if (loginFirst()) {
            startActivity(new Intent(this, UserInviteRiderActivity.class));
        }
    }

    public void intoInviteShopActivity(View view) {
        if (loginFirst()) {
            startActivity(new Intent(this, UserInviteShopActivity.class));
        }
    }

    public void showSettingActivity(View view) {
        if (loginFirst()) {
            startActivity(new Intent(this, SettingActivity.class));
        }
    }

    public void showPriceTable(View view) {
        if (isLoading || FastClickUtils.isFastClick()) {
            return;
        }
        if (ABCTextUtils.isTextEmpty(c_id)) {
            Toast.makeText(this, "请先选择城市", Toast.LENGTH_SHORT).show();
            return;
        }
        drawer_layout.closeDrawers();
        Intent intent = new Intent(this, PriceTableActivity.class);
        intent.putExtra("c_id", c_id);
        startActivity(intent);
    }

    public void showCustomer_telephone(View view) {
        if (isLoading || FastClickUtils.isFastClick()) {
            return;
        }
        drawer_layout.closeDrawers();
        new AlertDialog.Builder(this)
                .setTitle("客服电话")
                .setMessage("拨打客服电话 " + CUSTOM_PHONE_NUM)
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without the permission this only asks; the call itself is placed from
                        // onRequestPermissionsResult.
                        new CallPhoneUtil(MainActivity.this).requestPermission(CUSTOM_PHONE_NUM);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RequestPermissionType.REQUEST_CODE_ASK_CALL_PHONE) {
            // An empty grantResults means the request was interrupted, and it is treated as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new CallPhoneUtil(this).callPhone(CUSTOM_PHONE_NUM);
            } else {
                Toast.makeText(this, "请在设置里赋予拨打电话权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /*************************************** 切换角色 ***************************************/

    public void showRoleLayout(View view) {
        if (isLoading || FastClickUtils.isFastClick()) {
            return;
        }
        drawer_layout.closeDrawers();
        view_white.setVisibility(View.VISIBLE);
        ll_change_role.setVisibility(View.VISIBLE);
        // Recording the layer lets the back key close it through closeRoleLayout.
        layout_status = LayoutStatusNumber.SWITCH_ROLE_LAYOUT;
    }

    public void closeRoleChange(View view) {
        closeRoleLayout();
    }

    /**
     * 我是用户：留在本界面
     */
    public void InitUser(View view) {
        closeRoleLayout();
    }

    /**
     * 我是骑手：已登录的骑手按状态进入骑手界面，否则骑手登录(NoSign.RiderLogin)
     */
    public void InitRider(View view) {
        if (isLoading || FastClickUtils.isFastClick()) {
            return;
        }
        closeRoleLayout();
        String riderStatus = LoginSharePrenceUtil.getRiderStatus();
        // A rider counts as logged in only with a stored id other than -1 and a non-empty status.
        if (LoginSharePrenceUtil.getRiderId() != -1 && !ABCTextUtils.isTextEmpty(riderStatus)) {
            // Role 20 is also what onRiderLoginSuccess saves; user login saves 10.
            SharepreferenceUtil.saveRole(20);
            presenter.riderTurnSwitch(this, riderStatus);
        } else {
            showLoginPop(LoginCode.RIDER_LOGIN);
        }
    }

    /*************************************** 地址和物品 ***************************************/

    /**
     * 首页下一步：寄件、收件地址齐全后填写物品信息
     */
    public void mainConfirm(View view) {
        if (isLoading || FastClickUtils.isFastClick()) {
            return;
        }
        if (ABCTextUtils.isTextEmpty(c_id)) {
            Toast.makeText(this, "请先选择城市", Toast.LENGTH_SHORT).show();
            return;
        }
        if (orderListModel.getSending_latlng() == null) {
            Toast.makeText(this, "请填写寄件地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // Checks run in order: city, pickup, at least one drop-off, each with its own toast.
        if (receivingList.isEmpty()) {
            Toast.makeText(this, "请填写收件地址", Toast.LENGTH_SHORT).show();
            return;
        }
        hideAllLayouts();
        ll_good_info.setVisibility(View.VISIBLE);
        layout_status = LayoutStatusNumber.Good_INFO_LAYOUT;
        // A silent prefetch: isLoading stays false, so initGoodInfo builds the picker without
        // opening it.
        if (labelPicker == null) {
            presenter.getGoodsLabel("1", "20");
        }
    }

    /**
     * 定位城市
     */
    public void addFocus(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        if (ABCTextUtils.isTextEmpty(located_city)) {
            Toast.makeText(this, "暂未定位到城市", Toast.LENGTH_SHORT).show();
            return;
        }
        // Matches on the exact city name; when the located city is not in the list nothing
        // happens.
        for (City city : citys) {
            if (located_city.equals(city.getC_name())) {
                chooseCity(city);
                return;
            }
        }
    }

    /**
     * 物品信息确定：算出距离，进入提交订单
     */
    public void goodInfoConfirm(View view) {
        if (isLoading || FastClickUtils.isFastClick()) {
            return;
        }
        String goodType = et_input_good_type.getText().toString().trim();
        if (TextUtils.isEmpty(goodType)) {
            Toast.makeText(this, "请选择物品类型", Toast.LENGTH_SHORT).show();
            return;
        }
        orderListModel.setGood_type(goodType);
        orderListModel.setGood_remark(et_good_info_remark_content.getText().toString().trim());
        // Distance is computed before the commit layer appears, because the prices and the price
        // detail depend on it.
        countDistance();
        hideAllLayouts();
        rl_commit_order.setVisibility(View.VISIBLE);
        // layout_status is set before the price call, because showPrices returns early on any
        // other layer.
        layout_status = LayoutStatusNumber.COMMIT_ORDER_LAYOUT;
        if (orderListModel.getPrice() == null) {
            // The rules may already be loaded by chooseCity; otherwise they are fetched and
            // initPriceInfo calls showPrices when they arrive.
            getCityPrice();
        } else {
            showPrices();
        }
    }

    public void goodInfoBack(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        showMainLayout();
    }

    public void backToGoodInfo(View view) {
        if (isLoading || FastClickUtils.isFastClick()) {
            return;
        }
        hideAllLayouts();
        ll_good_info.setVisibility(View.VISIBLE);
        layout_status = LayoutStatusNumber.Good_INFO_LAYOUT;
    }

    /*************************************** 网络回调 ***************************************/

    @Override
    public void showError(String msg) {
        // Shared failure path for every presenter request: it clears the loading state so the
        // screen is usable again and shows the message if there is one.
        Logger.e("MainActivity", msg);
        isLoading = false;
        loadingDialog.disMiss();
        if (!ABCTextUtils.isTextEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initCodeInfo(CodeBean codeBean) {
        isLoading = false;
        loadingDialog.disMiss();
        if (codeBean.getCode() != null) {
            Toast.makeText(this, "验证码发送成功", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 用户登录成功：按 LoginSharePrenceUtil 保存登录信息
     */
    @Override
    public void OnloginSuccess(UserBean loginResultInfo) {
        isLoading = false;
        loadingDialog.disMiss();
        User user = loginResultInfo.getUser();
        LoginSharePrenceUtil.saveLoginUserInfo(user);
        // parseInt throws if the server sends a non-numeric id.
        LoginSharePrenceUtil.saveUserId(Integer.parseInt(user.getU_id()));
        LoginSharePrenceUtil.saveUserPhone(user.getU_phone());
        LoginSharePrenceUtil.saveUserAlia(user.getU_nick_name());
        SharepreferenceUtil.saveUserSECRETE(this, user.getU_secret());
        // User role 1 and role 10 mark the user as logged in and active; dropLogin resets the user
        // role to 0.
        SharepreferenceUtil.saveUserRole(1);
        SharepreferenceUtil.saveRole(10);
        // loginPop is set here, because only showLoginPop's popup sends a login request.
        loginPop.dismiss_pop();
        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
        showLoginState();
        // Switches to the signed User.Index query now that a user id exists.
        getIndex();
    }

    /**
     * 骑手登录成功：按骑手登录界面的做法保存，再按骑手状态进入骑手界面
     */
    @Override
    public void onRiderLoginSuccess(RiderBean loginResultInfo) {
        isLoading = false;
        loadingDialog.disMiss();
        Rider rider = loginResultInfo.getRider();
        LoginSharePrenceUtil.saveLoginRiderInfo(rider);
        LoginSharePrenceUtil.saveRiderId(Integer.parseInt(rider.getRi_id()));
        SharepreferenceUtil.saveRiderRole(1);
        SharepreferenceUtil.saveRole(20);
        SharepreferenceUtil.saveRiderSECRETE(this, rider.getRi_secret());
        LoginSharePrenceUtil.saveRiderStatus(rider.getRi_status());
        LoginSharePrenceUtil.saveRiderPhone(rider.getRi_phone());
        loginPop.dismiss_pop();
        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
        // The rider's status decides where riderTurnSwitch goes next, the same call InitRider
        // uses.
        presenter.riderTurnSwitch(this, rider.getRi_status());
    }

    /**
     * 已登录用户的首页：附近骑手和可用的优惠券
     */
    @Override
    public void initUserIndex(UserMainIndexBean userIndexBean) {
        showRiders(userIndexBean.getNum(), userIndexBean.getMinLat(), userIndexBean.getMaxLat(),
                userIndexBean.getMinLng(), userIndexBean.getMaxLng());
        // Shown once per activity instance and only when the list has entries.
        if (!isCouponShown && userIndexBean.getCity_coupon() != null && userIndexBean.getCity_coupon().size() > 0) {
            isCouponShown = true;
            new CouponPop(this, rl_sending_location, userIndexBean.getCity_coupon()).show_pop();
        }
    }

    /**
     * 未登录时的附近骑手
     */
    @Override
    public void initRiderLocation(UserMainRiderLocationBean locationBean) {
        showRiders(locationBean.getNum(), locationBean.getMinLat(), locationBean.getMaxLat(),
                locationBean.getMinLng(), locationBean.getMaxLng());
    }

    /**
     * 没有缓存的城市列表时下载的城市列表：缓存并显示
     */
    @Override
    public void initCityInfo(CityBean bean) {
        if (bean.getCity() != null) {
            // Caches the downloaded list so the next start can read it from disk in readCitys.
            presenter.saveCityInfo(bean.getCity());
            initCityList(bean.getCity());
        }
    }

    @Override
    public void initGoodInfo(GoodsLabelBean goodsLabel) {
        // isLoading before clearing tells whether the user tapped the type field (inputType)
        // rather than the quiet prefetch from mainConfirm.
        boolean isAsked = isLoading;
        isLoading = false;
        loadingDialog.disMiss();
        goodsLabels.clear();
        if (goodsLabel.getGoods_label() != null) {
            for (GoodLabel label : goodsLabel.getGoods_label()) {
                goodsLabels.add(label.getL_name());
            }
        }
        // Rebuilt on every answer so the picker always shows the latest labels.
        labelPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                et_input_good_type.setText(goodsLabels.get(options1));
            }
        }).setSubmitColor(getResources().getColor(R.color.orange))
                .setCancelColor(getResources().getColor(R.color.gray))
                .build();
        labelPicker.setNPicker(goodsLabels, null, null);
        // 点物品类型时才取的标签：取到后直接弹出选择
        if (isAsked) {
            labelPicker.show();
        }
    }

    /**
     * 城市的价格规则
     */
    @Override
    public void initPriceInfo(PriceBean bean) {
        orderListModel.setPrice(bean.getPrice());
        orderListModel.setUserPrice(bean.getUser());
        weightList.clear();
        for (int i = 1; i <= 20; i++) {
            // Surcharge in yuan for each weight: kg above cp_weight times cp_each_weight (fen) /
            // 100. With cp_weight 5 and cp_each_weight 200, 7 kg gives 2 × 200 / 100 = 4.
            float over = Math.max(0, i - bean.getPrice().getCp_weight()) * bean.getPrice().getCp_each_weight() / 100;
            weightList.add(new WeightBean(i, i + "公斤", over));
        }
        // Dropping the picker makes initWeight build a new one from the refreshed list.
        weightPicker = null;
        showPrices();
    }

    @Override
    public void OnOrderCreate(OrderResultInfo orderCreateResultData) {
        // Storing the code makes a second tap on pay skip creation and go straight to the wallet;
        // isLoading stays set until OngetUserWallet clears it.
        orderListModel.setOrder_code(orderCreateResultData.getO_code());
        orderListModel.setOrder_status(1);
        // 下单成功后取钱包余额，弹出支付方式
        getUserWallet();
    }

    private void getUserWallet() {
        String u_id = "" + LoginSharePrenceUtil.getUserId();
        TreeMap<String, String> map = new TreeMap<>();
        map.put("u_id", u_id);
        HashMap<String, String> sign = SignUtil.makeSignString(this, map, "User.Wallet");
        presenter.getUserWalletInfo(u_id, sign.get("signString"), sign.get("timestamp"));
    }

    @Override
    public void OngetUserWallet(UserWalletBean userWalletResultData) {
        isLoading = false;
        loadingDialog.disMiss();
        // The balance arrives in fen as a string: "1250" becomes 12.5 yuan.
        money = Float.parseFloat(userWalletResultData.getMoney()) / 100f;
        // A new popup each time; PAY_POP_SHOWING makes the back key dismiss it and end the order
        // flow.
        payTypePop = new PayTypePop(this, PayTypeListener, ll_pink, "" + money, orderListModel.getOrder_price(),
                "" + orderListModel.getDistance(), "" + orderListModel.getWeight());
        layout_status = LayoutStatusNumber.PAY_POP_SHOWING;
    }

    @Override
    public void OnUserAccountPaySucess(AccountPayResultInfo result) {
        isLoading = false;
        loadingDialog.disMiss();
        // Any value above zero counts as success; otherwise the order keeps its code and can be
        // paid again.
        if (Integer.parseInt(result.getOrder()) > 0) {
            Toast.makeText(this, "支付成功！", Toast.LENGTH_SHORT).show();
            finishOrder();
        } else {
            Toast.makeText(this, "支付失败!", Toast.LENGTH_SHORT).show();
        }
    }

    //---------------- 支付宝支付 -------------------
    @Override
    public void initAliPayInfo(AliPayBean bean) {
        final String content = bean.getAli();
        // payV2 blocks until the payment UI finishes, so it runs on a new thread and its result
        // map comes back to the main thread through mHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MainActivity.this);
                Map<String, String> result = alipay.payV2(content, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }

    /**
     * Created on the main thread with the default constructor, so its messages are handled on the
     * main looper, where views can be touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                isLoading = false;
                loadingDialog.disMiss();
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // resultStatus 为9000则代表支付成功
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    Toast.makeText(MainActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    finishOrder();
                } else {
                    Toast.makeText(MainActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    //---------------- 微信支付 ------------------------
    @Override
    public void initWXPayInfo(WXPayBean bean) {
        isLoading = false;
        loadingDialog.disMiss();
        IWXAPI api = WXAPIFactory.createWXAPI(this, bean.getWechat().getAppid(), true);
        api.registerApp(bean.getWechat().getAppid());
        if (!api.isWXAppInstalled()) {
            Toast.makeText(this, "没有安装微信，无法支付", Toast.LENGTH_SHORT).show();
            return;
        }
        // 判断微信是否支持支付
        if (!(api.getWXAppSupportAPI() >= 570425345)) {
            Toast.makeText(this, "手机不支持微信支付", Toast.LENGTH_SHORT).show();
            return;
        }
        // Timestamp in seconds; the same value is set on req and used in the local sign.
        String time = "" + System.currentTimeMillis() / 1000;
        PayReq req = new PayReq();
        req.appId = bean.getWechat().getAppid();
        req.partnerId = bean.getWechat().getMch_id();
        req.prepayId = bean.getWechat().getPrepay_id();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = bean.getWechat().getNonce_str();
        req.timeStamp = time;
        // Signed locally from the same fields set on req, so the two have to stay identical.
        req.sign = WxUtils.create_paysign(req.appId, req.nonceStr, req.packageValue, req.partnerId, req.prepayId, time);
        // Set before sendReq so the result event posted on the bus is matched to this screen.
        isWxPaying = true;
        api.sendReq(req);
    }

    /**
     * 微信支付结果(WXPayEntryActivity 发出)，只处理本界面发起的支付
     */
    @Subscribe
    public void getErrCode(WxBusEvent event) {
        if (!isWxPaying) {
            return;
        }
        isWxPaying = false;
        // errCode 0 is success; anything else, including a cancel, shows failure and keeps the
        // order code, so tapping pay again goes straight to payment.
        if (event.getErrCode() == 0) {
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            finishOrder();
        } else {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 注销登录：删除用户的登录信息，显示未登录
     */
    @Subscribe
    public void dropLogin(UserDropLogin bean) {
        // Only events whose unResite is "yes" log out; others are ignored.
        if (bean != null && "yes".equals(bean.getUnResite())) {
            LoginSharePrenceUtil.deleteUserInfo();
            SharepreferenceUtil.saveUserSECRETE(this, null);
            SharepreferenceUtil.saveUserRole(0);
            showLoginState();
            // Switches the rider query to the unsigned NoSign.Index now that no user id exists.
            getIndex();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A selection returns result code 100; cancel or back keeps the current coupon.
        if (requestCode == COUPON_REQUEST && resultCode == 100 && data != null) {
            uc_id = data.getStringExtra("uc_id");
            orderListModel.setCoupon_type(data.getStringExtra("type"));
            // coupon_money is in yuan and subtracted from both prices in showPrices.
            orderListModel.setCoupon_money(Float.parseFloat(data.getStringExtra("coupon_money")));
            txt_coupon.setText("-" + orderListModel.getCoupon_money() + "元");
            showPrices();
        }
    }

    /*************************************** 支付方式 ***************************************/

    private View.OnClickListener PayTypeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isLoading || FastClickUtils.isFastClick()) {
                return;
            }
            String u_id = "" + LoginSharePrenceUtil.getUserId();
            String code = orderListModel.getOrder_code();
            switch (v.getId()) {
                case R.id.btn_confirm_pay_type:
                    // The chosen pay type is kept on the application object, where it outlives
                    // this screen.
                    app.PAY_TYPE = payTypePop.getPay_type();
                    TreeMap<String, String> map = new TreeMap<>();
                    map.put("u_id", u_id);
                    map.put("code", code);
                    switch (app.PAY_TYPE) {
                        case PaytypeCode.ACCOUNT_PAY:
                            // Balance payment signs only u_id and code and passes sign and
                            // timestamp separately; WeChat and Alipay add type and c_id and put
                            // sign and timestamp into the map.
                            HashMap<String, String> sign_balance = SignUtil.makeSignString(MainActivity.this, map, "Pay.Balance");
                            presenter.userAccountPay(u_id, code, sign_balance.get("signString"), sign_balance.get("timestamp"));
                            break;
                        case PaytypeCode.WECHAT_PAY:
                            map.put("platform", "APP");
                            map.put("type", "1");
                            map.put("c_id", c_id);
                            HashMap<String, String> sign = SignUtil.makeSignString(MainActivity.this, map, "Pay.Wechat");
                            map.put("sign", sign.get("signString"));
                            map.put("timestamp", sign.get("timestamp"));
                            presenter.getWXPayInfo(map);
                            break;
                        case PaytypeCode.ALI_PAY:
                            map.put("type", "1");
                            map.put("c_id", c_id);
                            HashMap<String, String> sign_ali = SignUtil.makeSignString(MainActivity.this, map, "Pay.Ali");
                            map.put("sign", sign_ali.get("signString"));
                            map.put("timestamp", sign_ali.get("timestamp"));
                            presenter.getAliPayInfo(map);
                            break;
                        default:
                            // An unknown type returns before the loading dialog shows and leaves
                            // the popup open.
                            return;
                    }
                    isLoading = true;
                    loadingDialog.show();
                    payTypePop.dismiss_pop();
                    // With the popup closed, back behaves as on the commit layer while the payment
                    // runs.
                    layout_status = LayoutStatusNumber.COMMIT_ORDER_LAYOUT;
                    break;
                case R.id.btn_cancle_pay_type:
                    // 订单已创建，可在我的订单里继续支付
                    payTypePop.dismiss_pop();
                    Toast.makeText(MainActivity.this, "订单未支付，可在我的订单中继续支付", Toast.LENGTH_SHORT).show();
                    // finishOrder clears order_code, so the next order is created fresh.
                    finishOrder();
                    break;
                default:
                    break;
            }
        }
    };

    /*************************************** 登录 ***************************************/

    private View.OnClickListener loginListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isLoading || FastClickUtils.isFastClick()) {
                return;
            }
            String phone = loginPop.getEt_phone_num().trim();
            // Exactly 11 characters are required; the digits themselves are not checked here.
            if (phone.length() != 11) {
                Toast.makeText(MainActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            switch (v.getId()) {
                case R.id.txt_send_verification_code:
                    presenter.getCodeInfo(phone);
                    loginPop.init_count();
                    break;
                case R.id.btn_confirm_mailling_dialog:
                    String code = loginPop.getEt_input_verification_code().trim();
                    if (TextUtils.isEmpty(code)) {
                        Toast.makeText(MainActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // login_version 为设备品牌，login_model 为设备型号
                    if (login_role == LoginCode.RIDER_LOGIN) {
                        TreeMap<String, String> params = new TreeMap<>();
                        params.put("phone", phone);
                        params.put("code", code);
                        params.put("c_id", c_id);
                        params.put("platform", "2");
                        params.put("login_model", nullToEmpty(SystemUtil.getSystemModel()));
                        params.put("login_version", nullToEmpty(SystemUtil.getDeviceBrand()));
                        // Location is optional: empty strings when no location has arrived yet.
                        params.put("longtitude", myLatLng == null ? "" : "" + myLatLng.longitude);
                        params.put("latitude", myLatLng == null ? "" : "" + myLatLng.latitude);
                        presenter.riderLogin(params);
                    } else {
                        presenter.userLogin(phone, code, c_id, "2", nullToEmpty(SystemUtil.getSystemModel()),
                                nullToEmpty(SystemUtil.getDeviceBrand()));
                    }
                    isLoading = true;
                    loadingDialog.show();
                    break;
                default:
                    break;
            }
        }
    };

    private void showLoginPop(int role) {
        drawer_layout.closeDrawers();
        login_role = role;
        // A new popup each time, so loginListener always reads the latest one through the field.
        loginPop = new LoginPop(this, loginListener, rl_sending_location);
        loginPop.show_pop();
    }

    private boolean isLogin() {
        // A stored user id of -1 means logged out.
        return LoginSharePrenceUtil.getUserId() != -1;
    }

    /**
     * 侧滑菜单里要登录的入口：未登录时弹出登录
     */
    private boolean loginFirst() {
        // Also applies the click gate, so the drawer entries behave like the other handlers.
        if (isLoading || FastClickUtils.isFastClick()) {
            return false;
        }
        if (!isLogin()) {
            showLoginPop(LoginCode.USER_LOGIN);
            return false;
        }
        drawer_layout.closeDrawers();
        return true;
    }

    private void showLoginState() {
        if (isLogin()) {
            // 个人信息界面改过的手机号和昵称
            txt_account_drawer.setText(LoginSharePrenceUtil.getUserPhone());
            txt_drawer_menu.setText(LoginSharePrenceUtil.getUserAlia());
        } else {
            txt_account_drawer.setText("登录/注册");
            txt_drawer_menu.setText("");
        }
    }

    /*************************************** 定位和附近骑手 ***************************************/

    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // isFinishing drops updates that arrive after finish but before onDestroy stops the
            // client.
            if (location == null || isFinishing()) {
                return;
            }
            myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            myAddress = location.getAddrStr();
            // 第一次定位：地图移到当前位置，当前位置作为默认的寄件地址
            if (isFirstLocation) {
                isFirstLocation = false;
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(myLatLng).zoom(16).build()));
                // Sets a default pickup only when none was chosen and an address exists; contact,
                // phone and floor stay null, which hides the floor and phone row.
                if (orderListModel.getSending_latlng() == null && !ABCTextUtils.isTextEmpty(myAddress)) {
                    setSending(myAddress, myLatLng, null, null, null);
                }
            }
            // City lookup and rider refresh run on every update, so the rider map follows the
            // user.
            findLocatedCity();
            getIndex();
        }
    };

    /**
     * 首页信息：登录后 User.Index(附近骑手和优惠券)，未登录 NoSign.Index(附近骑手)
     */
    private void getIndex() {
        // Without a location nothing is sent; login, logout and the next update call this again.
        if (myLatLng == null) {
            return;
        }
        if (isLogin()) {
            TreeMap<String, String> map = new TreeMap<>();
            map.put("u_id", "" + LoginSharePrenceUtil.getUserId());
            map.put("longtitude", "" + myLatLng.longitude);
            map.put("latitude", "" + myLatLng.latitude);
            map.put("c_id", c_id);
            HashMap<String, String> sign = SignUtil.makeSignString(this, map, "User.Index");
            map.put("sign", sign.get("signString"));
            map.put("timestamp", sign.get("timestamp"));
            presenter.getUserMainIndex(map);
        } else {
            presenter.getRiderLocation("" + myLatLng.latitude, "" + myLatLng.longitude);
        }
    }

    private void showRiders(String num, String minLat, String maxLat, String minLng, String maxLng) {
        // Clearing removes every overlay, old rider markers included, before the presenter gets
        // the map and bounds.
        baiduMap.clear();
        presenter.initRiderLocation(minLat, maxLat, minLng, maxLng, num, baiduMap);
        ll_time_to_arrive.setVisibility(View.VISIBLE);
        if (Integer.parseInt(num) > 0) {
            txt_time_to_arrive.setText("附近有" + num + "位骑手");
        } else {
            txt_time_to_arrive.setText("附近暂无骑手");
        }
    }

    /*************************************** 城市 ***************************************/

    /**
     * 读取欢迎页缓存的城市列表，没有时下载
     */
    private void readCitys() {
        // The cache read is file IO, so it runs on the io scheduler; parsing and any fallback
        // download run on the main thread.
        final ACache aCache = ACache.get(IoConstants.CITY_LIST_FILE);
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String cityString = aCache.getAsString(IoConstants.CITY_FILE_NAME);
                subscriber.onNext(cityString == null ? "" : cityString);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String cityString) {
                        Type listType = new TypeToken<ArrayList<City>>() {
                        }.getType();
                        // Empty cache text or an empty list both start a network fetch, whose
                        // result arrives in initCityInfo.
                        ArrayList<City> list = ABCTextUtils.isTextEmpty(cityString) ? null : (ArrayList<City>) new Gson().fromJson(cityString, listType);
                        if (list == null || list.isEmpty()) {
                            presenter.getCityInfo();
                        } else {
                            initCityList(list);
                        }
                    }
                });
    }

    /**
     * 城市列表：热门城市(☆)在前，其余按首字母
     */
    private void initCityList(ArrayList<City> list) {
        // citys becomes the caller's list and is sorted in place below.
        citys = list;
        presenter.saveCitys(list);
        // Hot cities (☆) first, then by abbreviation; a null compares as empty, so cities without
        // one sort before "A".
        Collections.sort(citys, new Comparator<City>() {
            @Override
            public int compare(City city1, City city2) {
                boolean hot1 = "☆".equals(city1.getC_first_abbreviate());
                boolean hot2 = "☆".equals(city2.getC_first_abbreviate());
                if (hot1 != hot2) {
                    return hot1 ? -1 : 1;
                }
                return nullToEmpty(city1.getC_first_abbreviate()).compareTo(nullToEmpty(city2.getC_first_abbreviate()));
            }
        });
        ArrayList<String> indexList = new ArrayList<>();
        letters.clear();
        // Maps each abbreviation to its first position; sorted ☆, ☆, A, B, B gives ☆→0, A→2, B→3.
        for (int i = 0; i < citys.size(); i++) {
            String letter = citys.get(i).getC_first_abbreviate();
            if (letter != null && !letters.containsKey(letter)) {
                letters.put(letter, i);
                indexList.add(letter);
            }
        }
        quickSideBarView.setLetters(indexList);
        // Reapplies whatever the user already typed to the new list.
        filterCitys(et_input_city.getText().toString().trim());
        // The city may have been located before the list arrived, so the match is retried now.
        findLocatedCity();
    }

    private void filterCitys(String keyword) {
        showCitys = new ArrayList<>();
        for (City city : citys) {
            // With a keyword, hot (☆) entries are skipped and a city matches on a name substring
            // or on a phonetic that starts with the lowercased keyword, so "Shen" matches a
            // phonetic starting with "shen".
            if (keyword.isEmpty() || (!"☆".equals(city.getC_first_abbreviate()) && (nullToEmpty(city.getC_name()).contains(keyword)
                    || nullToEmpty(city.getC_phonetic()).startsWith(keyword.toLowerCase())))) {
                showCitys.add(city);
            }
        }
        // The adapter reads the showCitys field, so replacing the list and notifying is enough.
        cityAdapter.notifyDataSetChanged();
    }

    /**
     * 定位地址所在的城市
     */
    private void findLocatedCity() {
        if (ABCTextUtils.isTextEmpty(myAddress)) {
            return;
        }
        for (City city : citys) {
            // The first city whose name appears anywhere in the address wins, so list order
            // decides between overlapping names.
            if (!ABCTextUtils.isTextEmpty(city.getC_name()) && myAddress.contains(city.getC_name())) {
                located_city = city.getC_name();
                current_city_tv.setText(located_city);
                return;
            }
        }
    }

    private void showCityChoose(int from_status) {
        // Saved so closeCityChoose can restore the layer that opened the list.
        city_from_status = from_status;
        ll_city_layout.setVisibility(View.VISIBLE);
        layout_status = LayoutStatusNumber.CITY_CHOOSE_LAYOUT;
    }

    private void closeCityChoose() {
        ll_city_layout.setVisibility(View.GONE);
        layout_status = city_from_status;
    }

    /**
     * 选定城市：取该城市的价格规则
     */
    private void chooseCity(City city) {
        c_id = city.getC_id();
        city_name = city.getC_name();
        // city_id on the model comes from the presenter's lookup by name, separate from c_id.
        orderListModel.setCity_id(presenter.getCityId(city_name));
        txt_title_city.setText(city_name);
        txt_city_senindg_location.setText(city_name);
        // Clearing the old rules keeps countPrice from using another city's prices until
        // getCityPrice answers.
        orderListModel.setPrice(null);
        getCityPrice();
        closeCityChoose();
    }

    private void getCityPrice() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("c_id", c_id);
        presenter.getCityPrice(map);
    }

    @Override
    public void onLetterChanged(String letter, int position, float y) {
        quickSideBarTipsView.setText(letter, position, y);
        //有此key则获取位置并滚动到该位置
        if (letters.containsKey(letter) && et_input_city.getText().length() == 0) {
            recyclerView.scrollToPosition(letters.get(letter));
        }
    }

    @Override
    public void onLetterTouching(boolean touching) {
        quickSideBarTipsView.setVisibility(touching ? View.VISIBLE : View.INVISIBLE);
    }

    class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityHolder> {

        @Override
        public CityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CityHolder(LayoutInflater.from(MainActivity.this).inflate(R.layout.item_main_city, parent, false));
        }

        @Override
        public void onBindViewHolder(CityHolder holder, int position) {
            final City city = showCitys.get(position);
            holder.txt_city.setText("☆".equals(city.getC_first_abbreviate()) ? "☆ " + city.getC_name() : city.getC_name());
            holder.txt_city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same global click gate as the other handlers, so a double tap cannot choose
                    // twice.
                    if (!FastClickUtils.isFastClick()) {
                        chooseCity(city);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return showCitys.size();
        }

        class CityHolder extends RecyclerView.ViewHolder {
            TextView txt_city;

            CityHolder(View itemView) {
                super(itemView);
                txt_city = (TextView) itemView.findViewById(R.id.txt_main_city_item);
            }
        }
    }

    /*************************************** 地址搜索 ***************************************/

    private void addReceiving() {
        // Caps the drop-offs at five; the count is checked before the search opens.
        if (receivingList.size() >= 5) {
            Toast.makeText(this, "最多添加5个收件地址", Toast.LENGTH_SHORT).show();
            return;
        }
        showSearchLayout(false);
    }

    /**
     * 地址搜索：sending 为 true 时填写寄件地址，否则收件地址
     */
    private void showSearchLayout(boolean sending) {
        // The search is scoped to city_name, so a city is required first; the city list then opens
        // over the main layer.
        if (ABCTextUtils.isTextEmpty(c_id)) {
            Toast.makeText(this, "请先选择城市", Toast.LENGTH_SHORT).show();
            showCityChoose(LayoutStatusNumber.MAIN);
            return;
        }
        is_to_sendding = sending;
        is_to_receiving = !sending;
        hideAllLayouts();
        cityChooseView.editSendingTouch(is_to_receiving, is_to_sendding, et_input_sending);
        layout_status = sending ? LayoutStatusNumber.SENDING_LOCATION : LayoutStatusNumber.RECEIVING_LOCATION;
        // Clearing the field fires afterTextChanged with empty text, which searchLocation ignores.
        et_input_sending.setText("");
        rb_curr_se.setChecked(true);
        // A fresh list so the last search's results don't show for a new address.
        poiList = new ArrayList<>();
        locationAdapter.setList(poiList);
    }

    private void searchLocation(String keyword) {
        if (keyword.isEmpty()) {
            return;
        }
        // Switches to the results tab; its listener shows poiList at once, and new results land
        // there.
        rb_curr_se.setChecked(true);
        poiSearch.searchInCity(new PoiCitySearchOption().city(city_name).keyword(keyword));
    }

    private OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // A failed or null search shows an empty list rather than keeping stale results.
            if (poiResult == null || poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
                poiList = new ArrayList<>();
            } else {
                poiList = poiResult.getAllPoi();
            }
            // Results that arrive while history is shown are kept in poiList but not displayed
            // until the tab switches back.
            if (rb_curr_se.isChecked()) {
                locationAdapter.setList(poiList);
            }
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
    };

    /**
     * 选中的地址：填写联系人、电话和楼层
     */
    private void showLocationInfoPop(final PoiInfo poi) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_location_info, null);
        TextView txt_title = (TextView) view.findViewById(R.id.txt_location_info_title);
        TextView txt_address = (TextView) view.findViewById(R.id.txt_location_info_address);
        final EditText et_floor = (EditText) view.findViewById(R.id.et_location_info_floor);
        final EditText et_name = (EditText) view.findViewById(R.id.et_location_info_name);
        final EditText et_phone = (EditText) view.findViewById(R.id.et_location_info_phone);
        Button btn_confirm = (Button) view.findViewById(R.id.btn_location_info_confirm);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_location_info_cancel);
        txt_title.setText(is_to_sendding ? UIStrings.SENDING_POP_TITLE : UIStrings.RECEIVING_POP_TITLE);
        txt_address.setText(poi.name + "  " + poi.address);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locationInfoPop.dismiss();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = et_name.getText().toString().trim();
                String phone = et_phone.getText().toString().trim();
                String floor = et_floor.getText().toString().trim();
                // A name and an 11-character phone are required; the floor may be empty.
                if (name.isEmpty() || phone.length() != 11) {
                    Toast.makeText(MainActivity.this, UIStrings.INPUT_CORRECT_PHONE_NUMBER, Toast.LENGTH_SHORT).show();
                    return;
                }
                // History is saved only on confirm, not when a result is merely tapped.
                saveHistory(poi);
                if (is_to_sendding) {
                    setSending(poi.name, poi.location, name, phone, floor);
                } else {
                    ReceivingContentModel receiving = new ReceivingContentModel();
                    receiving.setContent(poi.name);
                    receiving.setLatLng(poi.location);
                    receiving.setRe_user_name(name);
                    receiving.setPhone(phone);
                    receiving.setFloor(floor);
                    receivingList.add(receiving);
                    receivingAdapter.notifyDataSetChanged();
                }
                locationInfoPop.dismiss();
                showMainLayout();
            }
        });
        // focusable true lets the EditTexts in the popup take keyboard input.
        locationInfoPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        locationInfoPop.setTouchable(true);
        locationInfoPop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false passes every touch on to the popup's own views.
                return false;
            }
        });
        locationInfoPop.showAtLocation(rl_sending_location, Gravity.CENTER, 0, 0);
    }

    private void setSending(String name, LatLng latLng, String se_name, String phone, String floor) {
        orderListModel.setSending_latlng(latLng);
        orderListModel.setSending_loc_name(name);
        orderListModel.setIs_sending_loc_planted(true);
        orderListModel.setU_se_name(se_name);
        orderListModel.setSending_phone(phone);
        orderListModel.setSending_floor(floor);
        txt_curr_location_main.setText(name);
        txt_se_name_main.setText(se_name == null ? "" : se_name);
        txt_curr_location_floor_main.setText(floor == null ? "" : floor);
        txt_curr_location_phone_main.setText(phone == null ? "" : phone);
        // The floor and phone row shows only when a phone was entered; the first-location default
        // passes null and hides it.
        ll_floor_and_phone.setVisibility(phone == null ? View.GONE : View.VISIBLE);
    }

    /**
     * 历史地址：寄件、收件各保存最近 5 个(save_data，序号由 SharepreferenceUtil 记录)
     */
    private void saveHistory(PoiInfo poi) {
        // The counter grows forever and the slot wraps: the seventh save (index 6) overwrites slot
        // 1.
        int index = is_to_sendding ? SharepreferenceUtil.getSaveSendingIndex(this) : SharepreferenceUtil.getSaveReceivingIndex(this);
        SharedPreferences sp = getSharedPreferences(SharepreferenceUtil.SAVE_FILE_NAME, MODE_PRIVATE);
        // commit writes synchronously, so readHistory sees the entry right away.
        sp.edit().putString(historyKey(index % HISTORY_SIZE), new Gson().toJson(poi)).commit();
        if (is_to_sendding) {
            SharepreferenceUtil.saveSendingIndex(this, index + 1);
        } else {
            SharepreferenceUtil.saveReceivingIndex(this, index + 1);
        }
    }

    private List<PoiInfo> readHistory() {
        List<PoiInfo> list = new ArrayList<>();
        SharedPreferences sp = getSharedPreferences(SharepreferenceUtil.SAVE_FILE_NAME, MODE_PRIVATE);
        for (int i = 0; i < HISTORY_SIZE; i++) {
            // Slots are read from 0 to 4, not newest first; empty slots are skipped.
            String poi = sp.getString(historyKey(i), null);
            if (poi != null) {
                list.add(new Gson().fromJson(poi, PoiInfo.class));
            }
        }
        return list;
    }

    private String historyKey(int index) {
        // The prefix depends on is_to_sendding at call time, so readHistory shows the history of
        // the address currently being edited.
        return (is_to_sendding ? "save_se_" : "save_re_") + index;
    }

    class LocationAdapter extends BaseAdapter {
        private List<PoiInfo> list = new ArrayList<>();

        void setList(List<PoiInfo> list) {
            // Keeps the caller's list object, so later changes to it show after the next notify.
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public PoiInfo getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused through convertView; only their texts are reset.
            if (convertView == null) {
                convertView = LayoutInflater.from(MainActivity.this).inflate(R.layout.item_main_location, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.txt_main_location_name)).setText(list.get(position).name);
            ((TextView) convertView.findViewById(R.id.txt_main_location_address)).setText(list.get(position).address);
            return convertView;
        }
    }

    /*************************************** 订单 ***************************************/

    private void initPickerLists() {
        dayList.add("今天");
        dayList.add("明天");
        dayList.add("后天");
        timeList.add("现在");
        // "现在" followed by 48 half-hour slots from 00:00 to 23:30, so index 2h+1 is h:00 and 2h+2
        // is h:30.
        for (int hour = 0; hour < 24; hour++) {
            String h = hour < 10 ? "0" + hour : "" + hour;
            timeList.add(h + "时00分");
            timeList.add(h + "时30分");
        }
        addPriceList.add("不加价");
        for (int i = 1; i <= 4; i++) {
            // Five entries: "不加价", then 5 to 20 yuan in steps of 5, which addPrice maps back by
            // index × 5.
            addPriceList.add(i * 5 + "元");
        }
    }

    /**
     * 距离：寄件地依次到各个收件地，单位公里，保留两位小数
     */
    private void countDistance() {
        // Path distance, pickup → first stop → second stop and so on, not pickup to each stop.
        // Meters / 10, rounded, / 100 gives km with two decimals: 3456.7 m → 346 → 3.46 km.
        double meters = 0;
        LatLng from = orderListModel.getSending_latlng();
        for (ReceivingContentModel receiving : receivingList) {
            meters += DistanceUtil.getDistance(from, receiving.getLatLng());
            from = receiving.getLatLng();
        }
        orderListModel.setDistance(Math.round(meters / 10) / 100f);
    }

    /**
     * 订单价格(分)：起步价含 cp_distance 公里和 cp_weight 公斤，超出的每公里(不足一公里按一公里)、
     * 每公斤另计；尊贵专送加 cp_valuable_money；附加费用开启(cp_status 1)时加夜间和天气费用；再加用户的加价
     */
    private int countPrice(int type) {
        PriceBean.Price price = orderListModel.getPrice();
        // Result in fen. With standard 800, cp_distance 3, cp_each_distance 200, distance 4.2:
        // ceil(1.2) = 2 adds 400; with cp_weight 5, cp_each_weight 100, weight 7 adds 200; total
        // 1400 before the type, night, weather and add-on parts. Price rules must be loaded first.
        float fen = price.getCp_standard_money()
                + (float) Math.ceil(Math.max(0, orderListModel.getDistance() - price.getCp_distance())) * price.getCp_each_distance()
                + Math.max(0, orderListModel.getWeight() - price.getCp_weight()) * price.getCp_each_weight();
        if (type == 2) {
            fen += price.getCp_valuable_money();
        }
        if (price.getCp_status() == 1) {
            fen += price.getNight() + price.getWeather();
        }
        // The add-on is kept in yuan and turned into fen here: 1400 + 5 × 100 = 1900.
        return Math.round(fen) + orderListModel.getAdd_money() * 100;
    }

    /**
     * 两种配送的价格(减去优惠券)
     */
    private void showPrices() {
        // Returns early unless on the commit layer, so pickers and the coupon only update the
        // model elsewhere; goodInfoConfirm calls it again on entry.
        if (orderListModel.getPrice() == null || layout_status != LayoutStatusNumber.COMMIT_ORDER_LAYOUT) {
            return;
        }
        float coupon = orderListModel.getCoupon_money();
        // The coupon is subtracted in yuan and clamped at zero: 14.0 − 20.0 shows 0.0.
        float normal = Math.max(0, countPrice(1) / 100f - coupon);
        float respected = Math.max(0, countPrice(2) / 100f - coupon);
        String distanceAndWeight = orderListModel.getDistance() + "公里 " + orderListModel.getWeight() + "公斤";
        txt_normal_price.setText(normal + "元");
        txt_respected_price.setText(respected + "元");
        txt_normal_de.setText(distanceAndWeight);
        txt_respected_de.setText(distanceAndWeight);
        String discut = coupon > 0 ? "已优惠" + coupon + "元" : "";
        txt_normal_discut.setText(discut);
        txt_respected_discut.setText(discut);
        // order_price follows the selected type and is the amount the pay popup shows.
        orderListModel.setOrder_price("" + (orderListModel.getTrans_type() == 2 ? respected : normal));
    }

    /**
     * 预约时间(秒)；现在取件为当前时间
     */
    private String appointmentTime() {
        // Only booked pickups that have a timestamp use it; everything else sends TimePickUtil's
        // current time.
        if ("1".equals(orderListModel.getAppointment_type()) && !ABCTextUtils.isTextEmpty(orderListModel.getTimestamp())) {
            return orderListModel.getTimestamp();
        }
        return TimePickUtil.getSystemTimeStamp();
    }

    /**
     * 订单已支付或留待以后支付：清空收件地址、物品和优惠券，回到首页
     */
    private void finishOrder() {
        // Pickup address, weight, delivery type, add-on, time and price rules stay; only the
        // drop-offs, goods, coupon and order code are cleared.
        receivingList.clear();
        receivingAdapter.notifyDataSetChanged();
        ll_choose_loc_main.setVisibility(View.VISIBLE);
        et_input_good_type.setText("");
        et_good_info_remark_content.setText("");
        uc_id = "";
        orderListModel.setCoupon_money(0);
        // Clearing the code makes the next pay tap create a new order.
        orderListModel.setOrder_code(null);
        txt_coupon.setText("选择优惠券");
        showMainLayout();
    }

    /*************************************** 界面层 ***************************************/

    private void hideAllLayouts() {
        // The role layer, the drawer and the popups are not touched here; callers handle them.
        rl_sending_location.setVisibility(View.GONE);
        ll_city_layout.setVisibility(View.GONE);
        ll_good_info.setVisibility(View.GONE);
        rl_commit_order.setVisibility(View.GONE);
    }

    private void showMainLayout() {
        hideAllLayouts();
        layout_status = LayoutStatusNumber.MAIN;
    }

    private void closeRoleLayout() {
        view_white.setVisibility(View.GONE);
        ll_change_role.setVisibility(View.GONE);
        layout_status = LayoutStatusNumber.MAIN;
    }

    /**
     * 返回键：关闭菜单或回到上一层，首页时退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_DOWN) {
            return super.onKeyDown(keyCode, event);
        }
        // Back is swallowed while a request runs, so the user cannot leave mid-request.
        if (isLoading) {
            return true;
        }
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.closeDrawers();
            return true;
        }
        switch (layout_status) {
            case LayoutStatusNumber.CITY_CHOOSE_LAYOUT:
                closeCityChoose();
                break;
            case LayoutStatusNumber.SWITCH_ROLE_LAYOUT:
                closeRoleLayout();
                break;
            case LayoutStatusNumber.COMMIT_ORDER_LAYOUT:
                backToGoodInfo(null);
                break;
            case LayoutStatusNumber.PAY_POP_SHOWING:
                // Back on the pay popup leaves the order unpaid, like the cancel button, but
                // without its toast.
                payTypePop.dismiss_pop();
                finishOrder();
                break;
            case LayoutStatusNumber.SENDING_LOCATION:
            case LayoutStatusNumber.RECEIVING_LOCATION:
            case LayoutStatusNumber.Good_INFO_LAYOUT:
                showMainLayout();
                break;
            // MAIN, or any other value, ends the activity.
            default:
                finish();
                break;
        }
        return true;
    }

    private static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }
}
