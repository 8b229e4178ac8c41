/*
 * Runs the rider's home screen. It binds a location service whose messages reach the activity's
 * handler; each message sends a signed position update, and the first city, or a change of city,
 * also loads the rider's index data. That index data sets the receiving, immediate and appointment
 * flags, the switch and the order list. Taps send signed toggle requests through the presenter,
 * and each success callback inverts the matching local flag and rebuilds the push tag set. Bus
 * subscribers handle pushed orders, forced logout and location refresh. isLoading and a
 * three-second cooldown gate most user actions.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;
import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.app.bus.EventListener;
import com.valvanor.JDBoltDelivery.app.bus.MainThreadBus;
import com.valvanor.JDBoltDelivery.app.bus.RefreshLocationEvent;
import com.valvanor.JDBoltDelivery.app.constants.IoConstants;
import com.valvanor.JDBoltDelivery.rider.adapter.RiderMainAdaper;
import com.valvanor.JDBoltDelivery.rider.bean.EditAppointmentOrderResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.EditImmediatelyOrderResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderDropLoginBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderEditGrabStatus;
import com.valvanor.JDBoltDelivery.rider.bean.RiderIndexBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderOrderDetailsBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderPushBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderStatusBean;
import com.valvanor.JDBoltDelivery.rider.bean.UpdatePosionResultInfo;
import com.valvanor.JDBoltDelivery.rider.model.RiderPushSetBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderMainContact;
import com.valvanor.JDBoltDelivery.rider.mvp.presenter.RiderMainPresenter;
import com.valvanor.JDBoltDelivery.rider.service.SendingRiderLocationService;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.DropRiderLoginUtil;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.rider.utils.MediaManager;
import com.valvanor.JDBoltDelivery.rider.utils.RiderSignUtil;
import com.valvanor.JDBoltDelivery.rider.utils.WindowUtils;
import com.valvanor.JDBoltDelivery.rider.utils.rom.HuaweiUtils;
import com.valvanor.JDBoltDelivery.rider.utils.rom.MeizuUtils;
import com.valvanor.JDBoltDelivery.rider.utils.rom.MiuiUtils;
import com.valvanor.JDBoltDelivery.rider.utils.rom.QikuUtils;
import com.valvanor.JDBoltDelivery.rider.utils.rom.RomUtils;
import com.valvanor.JDBoltDelivery.rider.widget.DropRiderPop;
import com.valvanor.JDBoltDelivery.user.bean.City;
import com.valvanor.JDBoltDelivery.user.net.download.DownloadAPI;
import com.valvanor.JDBoltDelivery.user.net.download.DownloadProgressListener;
import com.valvanor.JDBoltDelivery.user.utils.ACache;
import com.valvanor.JDBoltDelivery.user.utils.CallPhoneUtil;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.FolderManager;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.SharepreferenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.SystemUtil;
import com.valvanor.JDBoltDelivery.user.view.activity.BaseActivity;
import com.valvanor.JDBoltDelivery.user.view.activity.MainActivity;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The RiderMainView callbacks are the response side of the presenter requests made here. Most of
 * them end by clearing isLoading and hiding loadingDialog, so the tap handlers accept input again.
 */
public class RiderMainActivity extends BaseActivity implements OnQuickSideBarTouchListener, OnGetPoiSearchResultListener ,RiderMainContact.RiderMainView {
    /**
     * Debug notice dialog. initRiderMainInfo checks it so that a new notice is not stacked over
     * one that is still showing.
     */
    private AlertDialog myDialog;
    /**
     * When true, the next index response copies the server's receiving state into the local flags.
     * It is cleared at the end of initRiderMainInfo and set again when the rider status changes.
     */
    private boolean isFirstIn = true;
    /**
     * Set for status 9 or 10. While it is true, most toggle callbacks skip the push tag update;
     * switching receiving off is the exception.
     */
    private boolean isBan;
    /**
     * True while a request started by this screen waits for its response. Nearly every tap handler
     * returns early while it is set.
     */
    private boolean isLoading;
    /**
     * Request code checked in onActivityResult, which answers it with a toast saying whether
     * overlay permission is now granted.
     */
    private final int OVERLAY_PERMISSION_REQ_CODE = 1050;
    /**
     * Request code for RiderRefreshLocationActivity. Its result only clears isFirstIn.
     */
    private final int REFRESH_LOCATION_AND_PUSH = 1060;
    /**
     * City list from the cache. It is replaced only when getCitys parses a non-null list.
     */
    private ArrayList<City> citys=new ArrayList<City>();
    private AlertDialog.Builder builder;
    /**
     * Local copy of the server's receiving state. The edit endpoints send no target value and the
     * callbacks invert the flag, so it must already match the server before any toggle request
     * goes out.
     */
    private boolean isReceiving;
    /**
     * Whether appointment orders are accepted. It is set from the index response on first entry,
     * and otherwise only inverted in onEditAppointmentOrderSuccess.
     */
    private boolean isAppointment;
    /**
     * Whether immediate orders are accepted. It is set from the index response on first entry, and
     * otherwise only inverted in onEditImmediatelyOrderSuccess.
     */
    private boolean isCurr;
    /**
     * Number handed to CallPhoneUtil when the rider confirms the customer service dialog.
     */
    private final String CUSTOM_PHONE_NUM="4000000000";
    /**
     * Logout popup created by showError when a signature error arrives. dropListener dismisses it.
     */
    private DropRiderPop pop;
    private CallPhoneUtil phoneUtil;
    /**
     * Time in milliseconds of the last back press that showed the exit hint. Zero before the first
     * press, so the first press always shows the hint.
     */
    private long first_time;
    private RiderMainPresenter presenter;
    /**
     * Latest coordinates as strings, copied from the binder on every location message. They are
     * passed to the waiting order list and to order popups.
     */
    private String lat;
    private String lng;
    /**
     * City id that the presenter looks up from the binder's city name. It is set only once a
     * message arrives with both coordinates present.
     */
    private String c_id;
    /**
     * City name last applied by the handler. It is empty until the first location message, so the
     * first onResume skips the index request.
     */
    private String city;
    private String locationName;
    /**
     * Set as soon as bindService is called, before onServiceConnected delivers a binder. The
     * unbind paths clear it first, so they do not unbind twice.
     */
    private boolean isServiceBind;
    private int sequence;
    /**
     * Notification builder shared by all pushes. onResume replaces it on each resume.
     */
    NotificationCompat.Builder mBuilder;
    private AudioManager audioMgr=null;
    private int maxVolume;
    private int curVolume;
    private int RESPONSE_CODE=1001;
    /**
     * Blocking progress dialog shown while isLoading is true.
     */
    private LoadingDialog loadingDialog;

    /**
     * True until the handler applies the first city. It is set back to true when the binder
     * reports a different city, which triggers an index reload.
     */
    private boolean isInitFirstCity = true;
    /**
     * Pre-incremented for each push, so ids start at 1 and a new notification does not replace the
     * previous one.
     */
    private int notifyId;
    NotificationManager mNotificationManager;
    /**
     * Set when the bus reports a successful push setting.
     */
    private boolean isPushSet;
    /**
     * Becomes true on the first message carrying both coordinates. The order list and location
     * refresh screens are refused until then.
     */
    private boolean isLocReady=false;
    /**
     * Turned on by the five-second timer started in onResume. The role switch panel refuses to
     * open before that, and nothing in this class turns it back off.
     */
    private boolean isReadyToUser;

    AutoLinearLayout ll_call_customer_service;
    DrawerLayout drawer_layout;
    TextView txt_account_drawer;
    Switch sw;
    TextView txt_get_order_list;
    TextView txt_location;
    Button btn_appointment;
    Button btn_curr;
    TextView current_city_tv;
    TextView txt_complete_order_count;
    /**
     * Time in milliseconds of the last toggle response; zero means no toggle has happened yet.
     * Example: a response at 10,000 ms and a tap at 12,500 ms give 2,500, which is under 3,000, so
     * the toast shows and nothing is sent.
     */
    private long orderTypeChangeTime=0;
    /**
     * Rider status string from the previous index response. A different value in a new response
     * re-arms isFirstIn.
     */
    private String firstInStatus;
    String TAG="RiderMain";

    /**
     * Maps a side bar letter to a RecyclerView position for onLetterChanged. Only letters that
     * have an entry here cause a scroll.
     */
    HashMap<String,Integer> letters=new HashMap<>();
    QuickSideBarView quickSideBarView;
    QuickSideBarTipsView quickSideBarTipsView;

    /**
     * Handles the appointment-order button. The cooldown is measured from the last toggle
     * response, not from the last tap. Nothing happens while receiving is off.
     */
    public void appointClick(View view){
        if (isLoading||FastClickUtils.isFastClick()){
            return;
        }
        long current=new Date().getTime();
        if (orderTypeChangeTime!=0&&current-orderTypeChangeTime<3*1000){
            //更换抢单模式频率太过频繁,请稍等
            Toast.makeText(this, "您切换抢单模式太过频繁，请稍等几秒再试", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isReceiving){//开启抢单情况下
            if (isAppointment){//关闭预约单
                if (isCurr){//关闭预约单,接收实时单
                    // The request names only the rider. The server toggles the state, and
                    // onEditAppointmentOrderSuccess inverts isAppointment.
                    riderEditAppointmentOrder();
                }else {//关闭预约单,关闭实时单
                    // With immediate orders already off, turning appointments off would leave no
                    // order type enabled. Receiving as a whole is stopped instead, and
                    // onEditGrabStatusSuccess then flips isReceiving to false.
                    editStopOrder();
                }
            }else {//开启预约单
                // Turning appointments on is allowed whatever the immediate-order state is.
                riderEditAppointmentOrder();
            }
        }
    }

    /**
     * Mirrors appointClick for immediate orders. With appointments off, turning immediate orders
     * off stops receiving entirely through editStopOrder.
     */
    public void currClick(View view){
        if (isLoading||FastClickUtils.isFastClick()){
            return;
        }
        long current=new Date().getTime();
        if (orderTypeChangeTime!=0&&current-orderTypeChangeTime<3*1000){
            //更换抢单模式频率太过频繁,请稍等
            Toast.makeText(this, "您切换抢单模式太过频繁，请稍等几秒再试", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isReceiving){//开启抢单情况下
            if (isCurr){//关闭实时单
                if (isAppointment){//关闭实时单,接收预约单
                    riderEditImmediatelyOrder();
                }else {//关闭实时单,关闭预约单
                    // accept=2 is sent. The grab-status callback hides both order-type buttons
                    // once the response confirms.
                    editStopOrder();
                }
            }else {//开启实时单
                // Turning immediate orders on is allowed whatever the appointment state is.
                riderEditImmediatelyOrder();
            }
        }
    }

    AutoLinearLayout ll_close;
    AutoLinearLayout ll_curr;
    AutoLinearLayout ll_appoint;
    AutoLinearLayout ll_tool_certification;
    AutoLinearLayout ll_root;
    AutoLinearLayout ll_city_layout;
    Button btn_refresh_location;
    TextView txt_city;
    AutoLinearLayout change_role_layout;
    RecyclerView recyclerView;
    TextView txt_drawer_menu;
    TextView txt_get_money;

    /**
     * Applies a tapped city item to txt_city and hides the city picker. Taps on any other view id
     * are ignored.
     */
    private View.OnClickListener Citylistener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId()==R.id.tv_city_item){
                TextView tv_city= (TextView) v.findViewById(R.id.tv_city_item);
                ll_city_layout.setVisibility(View.GONE);
                txt_city.setText(tv_city.getText().toString());
            }
        }
    };

    /**
     * Attached to the DropRiderPop that is shown after a signature error. It logs the rider out,
     * unbinds the location service and, two seconds later, opens the user-side MainActivity and
     * finishes this screen.
     */
    private View.OnClickListener dropListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A finishing activity or a pending request makes the tap do nothing, so logout cannot
            // overlap a request in flight.
            if (isFinishing()||isLoading){
                return;
            }
            if (FastClickUtils.isFastClick()){
                return;
            }
            DropRiderLoginUtil.dropRiderLogin(RiderMainActivity.this);
            pop.dismiss_pop();
            // The service is unbound only when the connection exists, a binder has arrived and
            // isServiceBind is still set. isServiceBind is cleared first so later unbind paths
            // skip, and the handler field is nulled.
            if (connection!=null&&binder!=null&&isServiceBind){
                isServiceBind=false;
                unbindService(connection);
                handler=null;
            }
            // A local Handler does the delay, since the field of the same name has just been set
            // to null.
            Handler handler=new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent=new Intent(RiderMainActivity.this, MainActivity.class);
                    startActivity(intent);
                    RiderMainActivity.this.finish();

                }
            }, 2000);

        }
    };

    public void inviteRider(View view){
        if (isLoading||FastClickUtils.isFastClick()){
            return;
        }
        drawer_layout.closeDrawers();
        Intent intent=new Intent(this,RiderInviteRiderActivity.class);
        startActivity(intent);
    }

    public void showCityView(View view){}

    public void cityoutpoint(View view){}

    public void drawerPoint(View view){}

    /**
     * Opens the role switch panel only after isReadyToUser has been set by the timer in onResume.
     * The panel cannot open in the first five seconds after the first resume.
     */
    public void showChangeRole(View view){
        if (isLoading||FastClickUtils.isFastClick()){
            return;
        }
        if (!isReadyToUser){
            Toast.makeText(this, "您切换用户端或骑手端过于频繁，请稍等几秒后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        drawer_layout.closeDrawers();
        change_role_layout.setVisibility(View.VISIBLE);
    }

    public void changerolepoint(View view){}

    /**
     * Switches to the user side. It clears the push alias and tags, stores role 10, leaves the bus
     * and unbinds the location service. After 100 ms it opens MainActivity and finishes.
     * stopBusAndPush repeats these steps without the navigation.
     */
    public void changeUser(View view){
        if (isLoading||FastClickUtils.isFastClick()){
            return;
        }
        //清除JpushAliaTag、注销总线、解绑service后回到用户端
        presenter.clearJPushAliaTag(getApplicationContext());
        // stopBusAndPush also stores role 10. initRiderMainInfo stores 20 on each index response
        // it fully applies.
        SharepreferenceUtil.saveRole(10);
        // Both the shared EventListener flag and the presenter flag must be set, matching the
        // register paths that set both. This keeps register and unregister paired on the bus.
        if (EventListener.getInstance().isRegistered()&&presenter.isBusResisted()){
            presenter.setBusResisted(false);
            MainThreadBus.getInstance().unregister(this);
            EventListener.getInstance().setIsRegistered(false);
            Log.e("otto","setIsRegistered(false)");
        }
        if (connection!=null&&binder!=null&&isServiceBind){
            isServiceBind=false;
            unbindService(connection);
            handler=null;
        }
        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(RiderMainActivity.this, MainActivity.class);
                startActivity(intent);
                RiderMainActivity.this.finish();
            }
        }, 100);
    }

    /**
     * Choosing to stay on the rider side only hides the panel again.
     */
    public void changeRider(View view){
        if (isLoading||FastClickUtils.isFastClick()){
            return;
        }
        change_role_layout.setVisibility(View.INVISIBLE);
    }

    public void closeRole(View view){
        if (isLoading||FastClickUtils.isFastClick()){
            return;
        }
        change_role_layout.setVisibility(View.INVISIBLE);
    }

    public void showWM(View view){
        if (isLoading||FastClickUtils.isFastClick()){
            return;
        }
        Intent intent=new Intent(this, RiderMSGActivity.class);
        startActivity(intent);
    }

    public void myOrderListClick(View view){
        if (isLoading||FastClickUtils.isFastClick()){
            return;
        }
        drawer_layout.closeDrawers();
        Intent intent=new Intent(this, RiderMyOrderListActivity.class);
        startActivity(intent);
    }

    public void showRiderDrawer(View view){
        if (isLoading||FastClickUtils.isFastClick()){
            return;
        }
        drawer_layout.openDrawer(Gravity.START);
    }

    /**
     * The pop asks for confirmation before any call is placed.
     */
    public void callCustomer(View view){
        if (isLoading||FastClickUtils.isFastClick()){
            return;
        }
        showCustomerPhonePop(view);
    }

    public void goRiderInfoActivity(View view){
        if (isLoading||FastClickUtils.isFastClick()){
            return;
        }
        drawer_layout.closeDrawers();
        Intent intent=new Intent(this, RiderInfoActivity.class);
        startActivity(intent);
    }

    public void myWalletClick(View view){
        if (isLoading||FastClickUtils.isFastClick()){
            return;
        }
        drawer_layout.closeDrawers();
        Intent intent=new Intent(this, RiderMyWalletActivity.class);
        startActivity(intent);
    }

    public void settingActivity(View view){
        if (isLoading||FastClickUtils.isFastClick()){
            return;
        }
        drawer_layout.closeDrawers();
        Intent intent=new Intent(this, RiderSettingActivity.class);
        startActivity(intent);
    }

    public void toolCertification(View view){
        if (isLoading||FastClickUtils.isFastClick()){
            return;
        }
        drawer_layout.closeDrawers();
        Intent intent=new Intent(this, RiderToolCertificationActivity.class);
        startActivityForResult(intent, RESPONSE_CODE);
    }

    /**
     * The waiting list needs lat, lng and c_id. It opens only once isLocReady shows that a message
     * with coordinates has arrived.
     */
    public void goOrderListActivity(View view){
        if (isLoading||FastClickUtils.isFastClick()){
            return;
        }
        if (isLocReady){
            Intent intent=new Intent(this, RiderWaitingOrderListActivity.class);
            intent.putExtra("lat",lat);
            intent.putExtra("lng",lng);
            intent.putExtra("c_id",c_id);
            startActivity(intent);
        }else {
            Toast.makeText(this, "稍等一下，正在加载位置信息", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Opens the location refresh screen for a result. It needs a connected binder for the city
     * name and a non-empty locationName. The bus is joined first if neither flag shows a
     * registration, so the RefreshLocationEvent handled by onMyEvent can arrive.
     */
    public void refreshLocation(View view){
        if (isLoading||FastClickUtils.isFastClick()){
            return;
        }
        if (isLocReady&&connection!=null&&binder!=null&&isServiceBind){
            if (!EventListener.getInstance().isRegistered()&&!presenter.isBusResisted()){
                MainThreadBus.getInstance().register(this);
                EventListener.getInstance().setIsRegistered(true);
                presenter.setBusResisted(true);
                Logger.e("setIsRegistered","setIsRegistered(true)");
            }
            Intent intent=new Intent(this, RiderRefreshLocationActivity.class);
            if (locationName!=null&&!ABCTextUtils.isTextEmpty(locationName)){
                intent.putExtra("c_id",c_id);
                intent.putExtra("loc",locationName);
                // The current receiving and order-type flags go along with the place data. The
                // result comes back under REFRESH_LOCATION_AND_PUSH.
                intent.putExtra("isReceiving",isReceiving);
                intent.putExtra("cityName",binder.getCity());
                intent.putExtra("curr",isCurr);
                intent.putExtra("appoint",isAppointment);
                startActivityForResult(intent,REFRESH_LOCATION_AND_PUSH);
            }else {
                Toast.makeText(this, "正在定位中,请稍后再尝试更新定位", Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(this, "稍等一下，正在加载位置信息", Toast.LENGTH_SHORT).show();
        }

    }

    public void inviteShop(View view){
        if (isLoading||FastClickUtils.isFastClick()){
            return;
        }
        drawer_layout.closeDrawers();
        Intent intent=new Intent(this, RiderInviteShopActivity.class);
        startActivity(intent);
    }

    private LayoutInflater inflater;
    ListView lv_rider_main;
    /**
     * initView and the lifecycle methods all dereference presenter, so it must be created before
     * any of them runs.
     */
    @Override
    public void onInitPresenters() {
        this.presenter=new RiderMainPresenter();
        presenter.init(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_rider_main;
    }

    private Intent intent;
    /**
     * Binds the location service first, so location messages can start the index request. It then
     * joins the bus, matches music volume, loads cached cities in the background and wires the
     * receiving switch.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        isFirstIn=true;
        loadingDialog=new LoadingDialog(this);
        JPushInterface.resumePush(getApplicationContext());
        location();
        Logger.e("ss","location()");

        // Registration is guarded by both flags to keep a single subscription to MainThreadBus.
        if (!EventListener.getInstance().isRegistered()&&!presenter.isBusResisted()){
            presenter.setBusResisted(true);
            MainThreadBus.getInstance().register(this);
            EventListener.getInstance().setIsRegistered(true);
            presenter.setBusResisted(true);
            Logger.e("setIsRegistered","setIsRegistered(true)");
        }
        // The music stream volume is matched to the system stream before any push sound can play.
        initPlayWork();

        // The city list loads asynchronously, so it can arrive after the first location message.
        getCitys();
        inflater= (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        ButterKnife.bind(this);

        // The drawer cannot be opened by swiping; showRiderDrawer opens it from the menu button.
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // A rider id of zero or less leaves the account label unchanged.
        if (LoginSharePrenceUtil.getRiderId()>0){
            txt_account_drawer.setText("账号 : "+LoginSharePrenceUtil.getRiderPhone());
        }
        // The setChecked calls in initRiderMainInfo, showError and onEditGrabStatusSuccess also
        // arrive here. The isReceiving checks stop them from sending a request when the switch
        // already matches the local state. Turning receiving on sends accept=1 and turning it off
        // sends accept=2; neither sets isLoading.
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                long current=new Date().getTime();
                // Inside the cooldown the switch is set back to its previous position and no
                // request is sent.
                if (orderTypeChangeTime!=0&&current-orderTypeChangeTime<3*1000){
                //更换抢单模式频率太过频繁,请稍等
                    Toast.makeText(RiderMainActivity.this, "您切换抢单模式太过频繁，请稍等几秒再试", Toast.LENGTH_SHORT).show();
                    sw.setChecked(!isChecked);
                    return;
                }
                if (isChecked){//抢单开关打开了
                    if (!isReceiving){//当前未在接单
                        editReceiveOrder();
                    }
                    Toast.makeText(RiderMainActivity.this, "开启接单模式", Toast.LENGTH_SHORT).show();
                }else {//抢单开关关闭了
                    if (isReceiving){//当前正在接单
                        editStopOrder();
                    }
                }
            }
        });
    }

    /**
     * Joins the bus if neither flag shows a registration, so subscriber methods keep receiving
     * push and logout events while the screen is in the background. Unregistering happens only in
     * onDestroy, changeUser and stopBusAndPush.
     */
    @Override
    protected void onStop() {
        if (!EventListener.getInstance().isRegistered()&&!presenter.isBusResisted()){
            if (!presenter.isBusResisted()){
                Log.e("onStop","register_bus");
                MainThreadBus.getInstance().register(this);
                Log.e("onStop","register_bus_success");
                EventListener.getInstance().setIsRegistered(true);
                presenter.setBusResisted(true);
                Logger.e("setIsRegistered","setIsRegistered(true)");
            }
        }
        super.onStop();
    }

    /**
     * Leaves the bus and unbinds the service.
     */
    @Override
    protected void onDestroy() {
        if (EventListener.getInstance().isRegistered()&&presenter.isBusResisted()){
            presenter.setBusResisted(false);
            MainThreadBus.getInstance().unregister(this);
            EventListener.getInstance().setIsRegistered(false);
        }
        // Unlike the other unbind paths, this one does not require a binder, so a binding still
        // waiting for onServiceConnected is released too.
        if (connection!=null&&isServiceBind){
            isServiceBind=false;
            unbindService(connection);
        }
        super.onDestroy();

    }

    /**
     * Each resume recreates the notification builder and, once a city is known, reloads index
     * data, so the flags, counters and order list reflect changes made on other screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Logger.e("RI_ID","ONRESUME"+LoginSharePrenceUtil.getRiderId());
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mBuilder=new NotificationCompat.Builder(this);
        // The first resume finds city empty, so the handler makes the first index request once the
        // service reports a city.
        if (!ABCTextUtils.isTextEmpty(city)){
            String riderId=""+LoginSharePrenceUtil.getRiderId();
            //添加请求参数，使用treemap自动排序特性
            TreeMap map=new TreeMap();
            map.put("ri_id",riderId);

            // makeSignString runs over ri_id and the method name. sign and timestamp are put into
            // the map only after it has returned.
            HashMap signMap=RiderSignUtil.makeSignString(RiderMainActivity.this,map,"Rider.Index");
            //获取签名和时间戳
            String signString= (String) signMap.get("signString");
            String timestamp= (String) signMap.get("timestamp");
            map.put("sign",signString);
            map.put("timestamp",timestamp);
            presenter.getRiderMainInfo(map);
            isLoading=true;
            loadingDialog.show();
        }
        if (!EventListener.getInstance().isRegistered()&&!presenter.isBusResisted()){
            if (!presenter.isBusResisted()){
                Log.e("onresume","register_bus");
                MainThreadBus.getInstance().register(this);
                Log.e("onresume","register_bus_success");
                EventListener.getInstance().setIsRegistered(true);
                presenter.setBusResisted(true);
                Logger.e("setIsRegistered","setIsRegistered(true)");
            }
        }
        // Five seconds after every resume, isReadyToUser becomes true. The tick callback does
        // nothing.
        CountDownTimer timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                isReadyToUser=true;
            }
        };
        timer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Handles every failed request and clears the loading state first. An empty error message
     * changes nothing else.
     */
    @Override
    public void showError(String error) {
        Logger.e(TAG,error);
        if (loadingDialog!=null){
            loadingDialog.disMiss();
            isLoading=false;
        }
        if (!ABCTextUtils.isTextEmpty(error)){
            // An error containing the grab-status failure text moves the switch back to match
            // isReceiving. Any switch listener call this causes finds matching state.
            if (error.contains("抢单状态切换失败")){
                if (isReceiving){
                    sw.setChecked(true);
                }else {
                    sw.setChecked(false);
                }
            }
            // An error containing the signature error text shows the logout popup instead of a
            // toast. Every other error is shown as a toast.
            if (error.contains("签名错误")){
                pop=new DropRiderPop(RiderMainActivity.this,dropListener,ll_root);
                pop.show_pop();
            }else {
                Toast.makeText(RiderMainActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Applies the index response in order: update check, status routing, status bookkeeping, flag
     * sync on first entry, button colours, then the order list.
     */
    @Override
    public void initRiderMainInfo(RiderIndexBean bean) {
        if (bean.getUpdate()!=null){
            // An update flag of 2 starts the download and install flow. A missing URL only shows a
            // toast, and the rest of the response is still applied.
            if (bean.getUpdate().getIs()==2){
                if (!ABCTextUtils.isTextEmpty(bean.getUpdate().getAndroid_url())){
                    Logger.e("url",bean.getUpdate().getAndroid_url());
                    init_update(bean.getUpdate().getAndroid_url());
                }else {
                    Logger.e("NO_URL","bean.getUpdate().getAndroid_url()==NULL");
                    Toast.makeText(this, "更新安装包加载失败,请到应用宝下载安装闪急送", Toast.LENGTH_SHORT).show();
                }
            }
        }else {
            Logger.e("UPDATE","UPDATE==NULL");
        }
        String appPush=bean.getDebug();
        String status=bean.getRider().getStatus();
        if (!ABCTextUtils.isTextEmpty(status)){
            LoginSharePrenceUtil.saveRiderStatus(status);
            // Statuses are numeric strings, and any value below 8 leaves this screen. Example:
            // status "5" is stored, bus and push are stopped, the service is unbound, the activity
            // finishes, and a posted runnable opens RiderCertificatinActivity two seconds later.
            if (Integer.parseInt(status)<8){
                stopBusAndPush();
                if (connection!=null&&binder!=null&&isServiceBind){
                    isServiceBind=false;
                    unbindService(connection);
                    handler=null;
                }
                Handler handler=new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent=new Intent(RiderMainActivity.this, RiderCertificatinActivity.class);
                        startActivity(intent);
                        RiderMainActivity.this.finish();

                    }
                }, 2000);
                finish();
                return;
            }
        }
        // The first response records the status. A later response with a different status sets
        // isFirstIn again, so the status-8 branch below re-syncs the flags.
        if (firstInStatus==null){
            firstInStatus=bean.getRider().getStatus();
        }else {
            if (!firstInStatus.equals(bean.getRider().getStatus())){
                firstInStatus=bean.getRider().getStatus();
                isFirstIn=true;
            }
        }
        // Role 20 is stored on every index response that gets past the status check.
        SharepreferenceUtil.saveRole(20);
        // A non-null debug text is shown in a dialog unless one is already showing.
        if (appPush!=null){
            if (myDialog==null||!myDialog.isShowing()){
                showDebugDialog(appPush);
            }
        }
        txt_get_money.setText(""+bean.getRider().getMoney()/100);
        txt_complete_order_count.setText(bean.getRider().getCompletion_num());
        // Statuses 9 and 10 disable the switch and clear all three local flags. Each status shows
        // its own long toast.
        if (bean.getRider().getStatus().equals("9")||bean.getRider().getStatus().equals("10")){//被封禁
            sw.setChecked(false);
            sw.setEnabled(false);
            isBan=true;
            isReceiving=false;
            isAppointment=false;
            isCurr=false;
            if (bean.getRider().getStatus().equals("9")){
                Toast.makeText(this, "您的账号已被拉入黑名单,无法接单", Toast.LENGTH_LONG).show();
            }else if (bean.getRider().getStatus().equals("10")){
                Toast.makeText(this, "您的账号已被停用，无法接单", Toast.LENGTH_LONG).show();
            }
        }else if (bean.getRider().getStatus().equals("8")){
            // The server's flags are copied only on first entry or after a status change. Later
            // refreshes keep the local flags, which the toggle callbacks maintain.
            if (isFirstIn){
                isBan=false;
                Logger.e("accept",bean.getRider().getAccept_order());
                // With receiving on, each order type that the server reports as off is toggled by
                // a request. Its success callback then sets the local flag, so entering the screen
                // switches both types on.
                if (bean.getRider().getAccept_order().equals("1")){//抢单状态为1
                    isReceiving=true;
                    sw.setChecked(true);
                    sw.setEnabled(true);
                    Logger.e("appoint",bean.getRider().getIs_appointment_order());
                    if (bean.getRider().getIs_appointment_order().equals("1")){
                        isAppointment=true;
                    }else {
                        riderEditAppointmentOrder();
                    }
                    Logger.e("curr",bean.getRider().getIs_immediately_order());
                    if (bean.getRider().getIs_immediately_order().equals("1")){
                        isCurr=true;
                    }else {
                        riderEditImmediatelyOrder();
                    }
                    JPushInterface.onResume(getApplicationContext());
                    // The tags name the city, receiving, both order types and the rider role: 接单
                    // means receiving, 实时单 immediate, 预约单 appointment, 骑手 rider. Debug builds
                    // prefix each tag with DEBUG_.
                    if (!isBan&&isReceiving){//未被拉黑且status为抢单时,绑定Tag
                        Set<String> tag=new HashSet<>();
                        if (MyApplication.isDebug){
                            tag.add("DEBUG_"+binder.getCity());
                            tag.add("DEBUG_接单");
                            tag.add("DEBUG_实时单");
                            tag.add("DEBUG_预约单");
                            tag.add("DEBUG_骑手");
                        }else {
                            tag.add(binder.getCity());
                            tag.add("接单");
                            tag.add("实时单");
                            tag.add("预约单");
                            tag.add("骑手");
                        }
                        presenter.initJPushTag(this,""+LoginSharePrenceUtil.getRiderId(),tag);
                    }
                }else {//抢单状态不为1
                    // Receiving is off on the server, so isReceiving is set false to match and
                    // accept=1 is sent. onEditGrabStatusSuccess then flips the flag and switches
                    // on both order types.
                    isReceiving=false;
                    editReceiveOrder();
                }
            }
        }
        // Button colours follow the flags whether or not they changed in this call: orange with
        // white text when on, white_orange with color66 text when off.
        if (isCurr){
            btn_curr.setBackgroundColor(btn_curr.getResources().getColor(R.color.orange));
            btn_curr.setTextColor(btn_curr.getResources().getColor(R.color.white));
        }else {
            btn_curr.setBackgroundColor(btn_curr.getResources().getColor(R.color.white_orange));
            btn_curr.setTextColor(btn_curr.getResources().getColor(R.color.color66));
        }
        if (isAppointment){
            btn_appointment.setBackgroundColor(btn_appointment.getResources().getColor(R.color.orange));
            btn_appointment.setTextColor(btn_appointment.getResources().getColor(R.color.white));
        }else {
            btn_appointment.setBackgroundColor(btn_curr.getResources().getColor(R.color.white_orange));
            btn_appointment.setTextColor(btn_curr.getResources().getColor(R.color.color66));
        }
        Logger.e("initRiderMain","INIT_ORDERS");
        // orders is final, so the click listener reads the same list the adapter shows, and the
        // click position indexes it directly.
        final ArrayList<RiderIndexBean.order> orders=bean.getOrder();
        lv_rider_main.setAdapter(new RiderMainAdaper(this,orders));
        lv_rider_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String code=orders.get(position).getO_code();
                int status=orders.get(position).getO_status();
                Intent intent=new Intent(RiderMainActivity.this, RiderWaitingOrderListInfoActivity.class);
                // isGot is passed as true and the numeric order status is sent as a string.
                intent.putExtra("isGot",true);
                intent.putExtra("code",code);
                intent.putExtra("status",""+status);
                RiderMainActivity.this.startActivity(intent);
            }
        });

        Logger.e("initRiderMain","INIT_ORDERS——finish");
        // Clearing isFirstIn here means only a status change or a new activity instance will sync
        // the flags from the server again.
        isLoading=false;
        loadingDialog.disMiss();
        isFirstIn=false;
    }

    @Override
    public void initRiderStatusInfo(RiderStatusBean bean) {

    }

    /**
     * Shows a pushed order that has not been grabbed as a floating window built by WindowUtils
     * with the current coordinates.
     */
    @Override
    public void initNoGotOrderInfo(RiderOrderDetailsBean bean) {
        // From Android 6.0 the overlay permission is checked first. When it is missing, the
        // permission flow runs instead and this order is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                if (Settings.canDrawOverlays(this)) {
                      new WindowUtils(this,bean,lat,lng).showPopupWindow();
                  }else {
                    applyOrShowFloatWindow(this);
                  }
            }else {
                new WindowUtils(this,bean,lat,lng).showPopupWindow();
            }
        isLoading=false;
        loadingDialog.disMiss();
    }

    @Override
    public void onEditImmediatelyOrderSuccess(EditImmediatelyOrderResultInfo info) {
        // A rider value of "1" means the server toggled the immediate-order state. Any other value
        // keeps isCurr and only redraws the button.
        if (info.getRider().equals("1")){//修改实时单接单状态成功
            isCurr=!isCurr;
            Logger.e("onEditImmed","onEditImmediatelyOrderSuccess");
            // Turning immediate orders on sends the full tag set. Turning them off sends a set
            // without the immediate-order tag.
            if (isCurr){//false****true
                if (!isBan){
                    Set<String> tag=new HashSet<>();
                    if (MyApplication.isDebug){
                        tag.add("DEBUG_"+binder.getCity());
                        tag.add("DEBUG_接单");
                        tag.add("DEBUG_骑手");
                        tag.add("DEBUG_实时单");
                        tag.add("DEBUG_预约单");
                    }else {
                        tag.add(binder.getCity());
                        tag.add("接单");
                        tag.add("骑手");
                        tag.add("实时单");
                        tag.add("预约单");
                    }
                    presenter.initJPushTag(this,""+LoginSharePrenceUtil.getRiderId(),tag);
                }
                btn_curr.setBackgroundColor(btn_curr.getResources().getColor(R.color.orange));
                btn_curr.setTextColor(btn_curr.getResources().getColor(R.color.white));
                Toast.makeText(this, "开启实时单", Toast.LENGTH_SHORT).show();
                Logger.e("isCurr","iscurr=TRUE");
            }else {
                if (!isBan){
                    Set<String> tag=new HashSet<>();
                    if (MyApplication.isDebug){
                        tag.add("DEBUG_接单");
                        tag.add("DEBUG_骑手");
                        tag.add("DEBUG_预约单");
                    }else {
                        tag.add(binder.getCity());
                        tag.add("接单");
                        tag.add("骑手");
                        tag.add("预约单");
                    }
                    presenter.initJPushTag(this,""+LoginSharePrenceUtil.getRiderId(),tag);
                }
                Toast.makeText(this, "不接受实时单", Toast.LENGTH_SHORT).show();
                btn_curr.setBackgroundColor(btn_curr.getResources().getColor(R.color.white_orange));
                btn_curr.setTextColor(btn_curr.getResources().getColor(R.color.color66));
                Logger.e("isCurr","iscurr=false");
            }
        }else {//修改实时单接单状态失败
            // On failure the button is redrawn from the unchanged isCurr, so it shows the state
            // the server still holds.
            Logger.e("onEditImmed","onEditImmediatelyOrderFAIL");
            Toast.makeText(this, "修改实时单状态失败", Toast.LENGTH_SHORT).show();
            if (isCurr){
                btn_curr.setBackgroundColor(btn_curr.getResources().getColor(R.color.orange));
                btn_curr.setTextColor(btn_curr.getResources().getColor(R.color.white));
            }else {
                btn_curr.setBackgroundColor(btn_curr.getResources().getColor(R.color.white_orange));
                btn_curr.setTextColor(btn_curr.getResources().getColor(R.color.color66));
            }
        }
        // The cooldown restarts on success and failure alike.
        orderTypeChangeTime=new Date().getTime();
        isLoading=false;
        loadingDialog.disMiss();
    }

    /**
     * Same pattern as the immediate-order callback, for appointments. Success inverts
     * isAppointment and sends a tag set that includes the appointment tag only when appointments
     * are now on.
     */
    @Override
    public void onEditAppointmentOrderSuccess(EditAppointmentOrderResultInfo info) {
        if (info.getRider().equals("1")){//修改预约单接单状态成功
            isAppointment=!isAppointment;
            Logger.e("onEditAppoin","onEditAppointmentOrderSuccess");
            if (isAppointment){//false*****true
                if (!isBan){
                    Set<String> tag=new HashSet<>();
                    if (MyApplication.isDebug){
                        tag.add("DEBUG_"+binder.getCity());
                        tag.add("DEBUG_接单");
                        tag.add("DEBUG_骑手");
                        tag.add("DEBUG_实时单");
                        tag.add("DEBUG_预约单");
                    }else {
                        tag.add(binder.getCity());
                        tag.add("接单");
                        tag.add("骑手");
                        tag.add("实时单");
                        tag.add("预约单");
                    }
                    presenter.initJPushTag(this,""+LoginSharePrenceUtil.getRiderId(),tag);
                }
                btn_appointment.setBackgroundColor(btn_curr.getResources().getColor(R.color.orange));
                btn_appointment.setTextColor(btn_curr.getResources().getColor(R.color.white));
                Toast.makeText(this, "开启预约单", Toast.LENGTH_SHORT).show();
                Logger.e("APPOI","isAppointment=TRUE");
            }else {
                btn_appointment.setBackgroundColor(btn_curr.getResources().getColor(R.color.white_orange));
                btn_appointment.setTextColor(btn_curr.getResources().getColor(R.color.color66));
                if (!isBan){
                    Set<String> tag=new HashSet<>();
                    if (MyApplication.isDebug){
                        tag.add("DEBUG_"+binder.getCity());
                        tag.add("DEBUG_接单");
                        tag.add("DEBUG_骑手");
                        tag.add("DEBUG_实时单");
                    }else {
                        tag.add(binder.getCity());
                        tag.add("接单");
                        tag.add("骑手");
                        tag.add("实时单");
                    }
                    presenter.initJPushTag(this,""+LoginSharePrenceUtil.getRiderId(),tag);
                }
                Toast.makeText(this, "不接收预约单", Toast.LENGTH_SHORT).show();
                Logger.e("APPOI","isAppointment=FALSE");
            }
        }else {//修改预约单接单状态失败
            Logger.e("onEditAppoin","onEditAppointmentOrderFAIL");
            Toast.makeText(this, "修改预约单状态失败", Toast.LENGTH_SHORT).show();
            if (isAppointment){
                btn_appointment.setBackgroundColor(btn_curr.getResources().getColor(R.color.orange));
                btn_appointment.setTextColor(btn_curr.getResources().getColor(R.color.white));
            }else {
                btn_appointment.setBackgroundColor(btn_curr.getResources().getColor(R.color.white_orange));
                btn_appointment.setTextColor(btn_curr.getResources().getColor(R.color.color66));
            }
        }
        // The cooldown restarts on every response, so a failed toggle also blocks retries for
        // three seconds.
        orderTypeChangeTime=new Date().getTime();
        isLoading=false;
        loadingDialog.disMiss();
    }

    /**
     * A rider value above zero counts as success. Example: receiving is off and the rider turns
     * the switch on. accept=1 goes out, the reply's rider is "1", isReceiving becomes true, and
     * each order type still off is toggled on by a further request.
     */
    @Override
    public void onEditGrabStatusSuccess(RiderEditGrabStatus bean) {
        if (Integer.parseInt(bean.getRider())>0){//修改抢单状态成功
            Logger.e("onEditGrabStatusSuccess","onEditGrabStatusSuccess");
            isReceiving=!isReceiving;
            if (isReceiving){//false****>>>true
                if (!isBan){//未被拉黑且status为抢单时,绑定Tag
                    Set<String> tag=new HashSet<>();
                    if (MyApplication.isDebug){
                        tag.add("DEBUG_"+binder.getCity());
                        tag.add("DEBUG_接单");
                        tag.add("DEBUG_骑手");
                        tag.add("DEBUG_实时单");
                        tag.add("DEBUG_预约单");
                    }else {
                        tag.add(binder.getCity());
                        tag.add("接单");
                        tag.add("骑手");
                        tag.add("实时单");
                        tag.add("预约单");
                    }
                    presenter.initJPushTag(this,""+LoginSharePrenceUtil.getRiderId(),tag);
                }
                // Order types still off are switched on, so receiving does not start with neither
                // type enabled.
                if (!isAppointment){
                    riderEditAppointmentOrder();
                }
                if (!isCurr){
                    riderEditImmediatelyOrder();
                }
                // isReceiving has already flipped, so the switch listener's isReceiving check
                // finds no grab-status request to send.
                sw.setChecked(true);
                Logger.e("onEditGrabStatusSuccess","isReceiving==true");
                ll_close.setVisibility(View.GONE);
                ll_curr.setVisibility(View.VISIBLE);
                ll_appoint.setVisibility(View.VISIBLE);
            }else {//true****>>>false
                // Stopping sends the reduced tag set even for a banned rider, where 不可接单 means not
                // receiving. Both order-type buttons are hidden behind ll_close.
                Set<String> tag=new HashSet<>();
                if (MyApplication.isDebug){
                    tag.add("DEBUG_"+binder.getCity());
                    tag.add("DEBUG_不可接单");
                    tag.add("DEBUG_骑手");
                }else {
                    tag.add(binder.getCity());
                    tag.add("不可接单");
                    tag.add("骑手");
                }
                presenter.initJPushTag(this,""+LoginSharePrenceUtil.getRiderId(),tag);
                Toast.makeText(this, "停止接单", Toast.LENGTH_SHORT).show();
                sw.setChecked(false);
                Logger.e("onEditGrabStatusSuccess","isReceiving==false");
                ll_curr.setVisibility(View.GONE);
                ll_appoint.setVisibility(View.GONE);
                ll_close.setVisibility(View.VISIBLE);
            }
        }else {//修改抢单状态失败
            // The flags stay as they were, and the switch keeps whatever position the rider gave
            // it.
            Toast.makeText(this, "修改抢单状态失败", Toast.LENGTH_SHORT).show();
            Logger.e("editGrab","修改抢单状态失败");
        }
        orderTypeChangeTime=new Date().getTime();
        isLoading=false;
        loadingDialog.disMiss();
    }

    /**
     * Only positive and zero position results are logged. A negative value passes silently, and
     * the loading state is cleared in every case.
     */
    @Override
    public void onUpdatePositionSuccess(UpdatePosionResultInfo resultInfo) {
        int result=resultInfo.getPosition();
        if (result>0){//更新成功
            Logger.e("updateSuccess","RIDER_MAIN_UPDATE_LOCATION_SUCCESS");
        }else {//更新点和原点位置一样
            if (result==0){
                Logger.e("update_same","SAME_LOCATION");
            }
        }
        isLoading=false;
        loadingDialog.disMiss();
    }

    @Override
    public void onLetterChanged(String letter, int position, float y) {
        // The tip view follows the finger for every letter. Scrolling happens only for letters
        // that have an entry in letters.
        quickSideBarTipsView.setText(letter, position, y);
        //有此key则获取位置并滚动到该位置
        if (letters.containsKey(letter)) {
            recyclerView.scrollToPosition(letters.get(letter));
        }
    }

    @Override
    public void onLetterTouching(boolean touching) {
        quickSideBarTipsView.setVisibility(touching ? View.VISIBLE : View.INVISIBLE);

    }

    /**
     * Builds a full-screen focusable popup over drawer_layout with cancel and call buttons.
     */
    private void showCustomerPhonePop(View view){
        View contentView= LayoutInflater.from(this).inflate(R.layout.dialog_call_customer_service,null);
        Button btn_cancel= (Button) contentView.findViewById(R.id.btn_call_cancel);
        Button btn_confirm=(Button)contentView.findViewById(R.id.btn_call_confirm);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming creates a CallPhoneUtil that requests permission for
                // CUSTOM_PHONE_NUM, then closes the popup.
                phoneUtil=new CallPhoneUtil(RiderMainActivity.this);
                phoneUtil.requestPermission(CUSTOM_PHONE_NUM);
                popupWindow.dismiss();
            }
        });
        popupWindow=new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        popupWindow.setTouchable(true);
        // The interceptor returns false, so touches are passed on to the popup's own views.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.showAtLocation(drawer_layout, Gravity.CENTER,-1,-1);
    }

    private PopupWindow popupWindow;

    /**
     * Two request codes are handled: the overlay permission result is reported with a toast, and a
     * return from the location refresh screen clears isFirstIn. Other codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode==OVERLAY_PERMISSION_REQ_CODE){
            if (!Settings.canDrawOverlays(this)) {
                // SYSTEM_ALERT_WINDOW permission not granted...
                Toast.makeText(this, "没有弹窗权限,将无法提供订单推送", Toast.LENGTH_LONG).show();
            }else {
                Toast.makeText(this, "权限授予成功！", Toast.LENGTH_SHORT).show();
            }
        }else if (requestCode==REFRESH_LOCATION_AND_PUSH){
            Logger.e("onActResult","1060");
            // The result arrives before onResume, so the index reload that follows does not re-run
            // the status-8 sync.
            isFirstIn =false;
            Logger.e("isFirstIn","SSS"+ isFirstIn);
        }
    }

    /**
     * Binds the location service and gives it this activity's handler through a static field,
     * whose handleMessage reads the binder's city and coordinates.
     */
    private void location(){
        bindService(new Intent(RiderMainActivity.this, SendingRiderLocationService.class),connection, Context.BIND_AUTO_CREATE);
        SendingRiderLocationService.handler=handler;
        // The flag is set at once, but binder stays null until onServiceConnected runs. The
        // handler checks binder before using it.
        isServiceBind=true;
    }

    /**
     * Reads the cached city list JSON on an io thread and parses it on the main thread.
     */
    public void getCitys(){
        final Type listType=new TypeToken<ArrayList<City>>(){}.getType();
        final ACache aCache=ACache.get(IoConstants.CITY_LIST_FILE);
        final Gson gson=new Gson();
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> s) {
                s.onNext(aCache.getAsString(IoConstants.CITY_FILE_NAME));
                s.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        ArrayList<City> myCitys=gson.fromJson(s,listType);
                        // The parsed list is passed to the presenter even when it is null. A null
                        // string from the cache parses to null with Gson.
                        presenter.saveCitys(myCitys);
                        // citys is replaced only by a non-null list. A null result shows a toast
                        // asking the rider to update the city list on the user side first.
                        if (myCitys!=null){
                            citys=myCitys;
                        }else {
                            Toast.makeText(RiderMainActivity.this, "请先在用户端更新城市列表信息", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /**
     * Bus event for a forced logout. Only the value "yes" tears down push tags, bus registration
     * and the service binding; the screen itself stays open.
     */
    @Subscribe
    public void dropLogin(RiderDropLoginBean bean){
        if (bean != null && !isFinishing()) {
            if (bean.getDropLogin().equals("yes")){
                stopBusAndPush();
            }
        }else {
            Logger.e("ridermainDropLogin","mainActivity bus get failed");
        }
    }
    /**
     * Clears the push alias and tags, stores role 10, leaves the bus and unbinds the location
     * service in that order, then closes the drawer. It neither finishes the activity nor
     * navigates.
     */
    private void stopBusAndPush(){
        //清除jpushTag、Alias
        presenter.clearJPushAliaTag(getApplicationContext());

        SharepreferenceUtil.saveRole(10);
        if (EventListener.getInstance().isRegistered()&&presenter.isBusResisted()){
            presenter.setBusResisted(false);
            MainThreadBus.getInstance().unregister(this);
            EventListener.getInstance().setIsRegistered(false);
            Log.e("otto","setIsRegistered(false)");
        }
        if (connection!=null&&binder!=null&&isServiceBind){
            isServiceBind=false;
            unbindService(connection);
            handler=null;
        }
        Logger.e("ridermainDropLogin","mainActivity drop login");
        drawer_layout.closeDrawers();
    }

    /**
     * Records a successful push setting. Any other value leaves isPushSet unchanged.
     */
    @Subscribe
    public void pushSetResult(RiderPushSetBean bean){
        if (bean != null && !isFinishing()) {
            if (bean.getSuccess().equals("success")){
                isPushSet=true;
            }
        }
    }

    /**
     * Reacts only to id 1 with non-null content. It rebinds the location service, then from a
     * worker thread waits two seconds and posts id 2 with the current locationName. Its own id 2
     * post does not trigger this handler again.
     */
    @Subscribe
    public void onMyEvent(RefreshLocationEvent event){
        if (event!=null&&!isFinishing()){
            if (event.getId()==1&&event.getContent()!=null){
                Intent intent=new Intent(this,SendingRiderLocationService.class);
                if (connection!=null&&binder!=null&&isServiceBind){
                    isServiceBind=false;
                    unbindService(connection);
                    handler=null;
                }
                bindService(intent,connection, Context.BIND_AUTO_CREATE);
                isServiceBind=true;
                Log.e("RefreshLocationEvent","refreshLocation**********************");
                // The sleep runs off the main thread so the UI is not blocked. locationName is
                // read after the sleep, so it carries any update the handler made in the meantime.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        MainThreadBus.getInstance().myPost(new RefreshLocationEvent(2, locationName));
                    }
                }).start();
            }
        }else {
            Logger.e("RefreshLocationEvent","RefreshLocationEvent return");
        }
    }

    /**
     * Back never finishes this screen. A first press shows a hint, and a second press within 2000
     * ms sends the rider to the home screen. Example: presses at 10,000 and 11,500 ms are 1,500
     * apart, so the home intent starts; a press at 14,000 ms shows the hint again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // Presses during loading, or counted as fast clicks, are still swallowed below
                // without any effect.
                if (!isLoading&&!FastClickUtils.isFastClick()){
                    long second = System.currentTimeMillis();
                    if (second - first_time > 2000) {
                        Toast.makeText(RiderMainActivity.this,"再按一次返回到手机桌面",Toast.LENGTH_LONG).show();
                        first_time = System.currentTimeMillis();
                    } else {
                        Intent home = new Intent(Intent.ACTION_MAIN);
                        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        home.addCategory(Intent.CATEGORY_HOME);
                        startActivity(home);
                    }
                }
            }
        }
        // Only keys other than back reach the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        return true;//不再执行物理返回键了
    }

    /**
     * 接收极光推送的消息并弹出通知
     */
    @Subscribe
    public void setOrderPop(RiderPushBean bean){
        // Stamps the pushed message with the system time, edit "0" and select "no", then saves it.
        // A failed save is only logged, and the notification still goes out.
        if (bean!= null && !isFinishing()){
            bean.setTime(RiderSignUtil.getSystemTime());
            bean.setEdit("0");
            bean.setSelect("no");
            if (bean.save()){
                Logger.e("litepal","db_save_success");
            }else {
                Logger.e("litepal","db_save_fail");
            }
            // A push carrying an order code also fetches that order's details. The reply arrives
            // in initNoGotOrderInfo, which shows the order as a floating window.
            if (bean.getOrder_code()!=null){
                TreeMap map=new TreeMap();
                map.put("ri_id",""+LoginSharePrenceUtil.getRiderId());
                map.put("code",bean.getOrder_code());
                HashMap signString=RiderSignUtil.makeSignString(this,map,"RiderOrder.NotGrabDetails");
                map.put("sign",signString.get("signString"));
                map.put("timestamp",signString.get("timestamp"));
                Log.e("PUSH","************************************************");
                Log.e("ri_id", "ri_id,"+ map.get("ri_id"));
                Log.e("code", "code,"+ map.get("code"));
                Log.e("sign", "sign,"+ map.get("sign"));
                Log.e("timestamp", "timestamp"+ map.get("timestamp"));
                Log.e("PUSH","************************************************");
                presenter.getNoGotOrderInfo(map);
            }
            // The first key of the extra JSON picks the notification's target screen.
            // grab_order_list opens the waiting list with the current location, message_list the
            // messages and order_list the rider's own orders; any other key gives no content
            // intent. Example: extra {"order_list":1} opens RiderMyOrderListActivity.
            if (!ABCTextUtils.isTextEmpty(bean.getExtra())){//包含额外参数
                try {
                    JSONObject object=new JSONObject(bean.getExtra());
                    Iterator iterator=object.keys();
                    String key= iterator.hasNext() ? (String) iterator.next() : "";
                    Logger.e("KEY",key);
                    // intent is a field, so it is cleared before each choice and an unknown key
                    // cannot reuse an earlier push's target.
                    intent=null;
                    if (key.equals("grab_order_list")){
                        Log.e("ORDERLIST","contains grab_order_list");
                        intent=new Intent(this,RiderWaitingOrderListActivity.class);
                        Log.e("LATLNG7878","LAT=="+lat+"LNG=="+lng);
                        intent.putExtra("lat",lat);
                        intent.putExtra("lng",lng);
                        intent.putExtra("c_id",c_id);
                    }else if (key.equals("message_list")){
                        intent=new Intent(this,RiderMSGActivity.class);
                    }else if (key.equals("order_list")){
                        Log.e("GRAP","contains order_list");
                        intent=new Intent(this,RiderMyOrderListActivity.class);
                    }
                    // With request code 0 and FLAG_UPDATE_CURRENT, pushes that target the same
                    // activity share one PendingIntent, whose extras are replaced by the newest
                    // ones.
                    PendingIntent intentPi = intent!=null ? PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT) : null;
                    // mBuilder is shared and recreated only in onResume. A push without extra
                    // keeps the content intent that an earlier push set during the same resume.
                    mBuilder.setContentIntent(intentPi);

                } catch (JSONException e) {
                    Logger.e(TAG, "Get message extra JSON error!");
                }
            }

            mBuilder.setContentTitle(bean.getTitle())
                    .setContentText(bean.getMessage())
                    .setTicker(bean.getTitle())
                    .setWhen(System.currentTimeMillis())
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setAutoCancel(true)
                    .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                    .setShowWhen(true)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.push_icon))
                    .setSmallIcon(R.drawable.push_icon);
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            // Each push gets a fresh id from notifyId, so earlier notifications stay in the shade.
            mNotificationManager.notify(++notifyId, mBuilder.build());
            // Content type 1 plays the bundled raw sound through MediaManager, which is released
            // on completion or error. Every other type plays the device's default notification
            // sound.
            if (bean.getContent_type()==1){
                MediaManager.playSound(this,Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ooooo), mComplationListener, mErrorListener);
            }else {
                startAlarm(this);
            }

        }
    }
    /**
     * Returning false tells MediaPlayer the error was not handled, so it also calls
     * mComplationListener, which calls release again.
     */
    private MediaPlayer.OnErrorListener mErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // 出错时释放MediaManager
            MediaManager.release();
            return false;
        }
    };

    private MediaPlayer.OnCompletionListener mComplationListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // 完成，释放MediaManager
            MediaManager.release();

        }
    };

    /**
     * Plays the default notification sound once through Ringtone. A device with no default sound
     * returns without playing.
     */
    private static void startAlarm(Context context){
        Uri uri=RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        if (uri==null){
            return;
        }
        Ringtone ringtone=RingtoneManager.getRingtone(context,uri);
        ringtone.play();
    }

    /**
     * Sets the music stream to the system stream's current level. The level is passed through
     * adjustVolume with FLAG_PLAY_SOUND, so a sound plays with the change.
     */
    private void initPlayWork(){
        audioMgr= (AudioManager) getSystemService(AUDIO_SERVICE);
        maxVolume=audioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        curVolume=maxVolume/2;
        curVolume=audioMgr.getStreamVolume(AudioManager.STREAM_SYSTEM);
        adjustVolume();
    }
    // 调节音量大小
    private void adjustVolume() {
        audioMgr.setStreamVolume(AudioManager.STREAM_MUSIC, curVolume,
                AudioManager.FLAG_PLAY_SOUND);
    }

    /**
     * Asks the server to toggle appointment receiving. The request names only the rider, so the
     * direction comes from the server's current state. isLoading stays set until
     * onEditAppointmentOrderSuccess or showError clears it.
     */
    private void riderEditAppointmentOrder(){
        TreeMap map=new TreeMap();
        map.put("ri_id",""+LoginSharePrenceUtil.getRiderId());
        HashMap signMap=RiderSignUtil.makeSignString(RiderMainActivity.this,map,"Rider.EditAppointmentOrder");
        //获取签名和时间戳
        String signString= (String) signMap.get("signString");
        String timestamp= (String) signMap.get("timestamp");
        map.put("sign",signString);
        map.put("timestamp",timestamp);
        presenter.riderEditAppointmentOrder(map);
        isLoading=true;
        loadingDialog.show();
    }

    /**
     * Same as riderEditAppointmentOrder for immediate orders. It is answered by
     * onEditImmediatelyOrderSuccess or showError.
     */
    private void riderEditImmediatelyOrder(){
        TreeMap map=new TreeMap();
        map.put("ri_id",""+LoginSharePrenceUtil.getRiderId());
        HashMap signMap= RiderSignUtil.makeSignString(RiderMainActivity.this,map,"Rider.EditImmediatelyOrder");
        //获取签名和时间戳
        String signString= (String) signMap.get("signString");
        String timestamp= (String) signMap.get("timestamp");
        map.put("sign",signString);
        map.put("timestamp",timestamp);
        presenter.riderEditImmediatelyOrder(map);
        isLoading=true;
        loadingDialog.show();
    }

    /**
     * Shows the debug text from the index response in a dialog that only the confirm button can
     * close.
     */
    private void showDebugDialog(String push){
        builder=new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher_round);
        builder.setTitle("测试版本");
        builder.setMessage(push);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                myDialog.dismiss();
            }
        });
        builder.setCancelable(false);
        myDialog=builder.create();
        myDialog.show();
    }

    /**
     * Sends accept=1 to turn receiving on. Unlike the order-type toggles, it leaves isLoading and
     * the loading dialog alone.
     */
    private void editReceiveOrder(){
        TreeMap map=new TreeMap();
        map.put("ri_id",""+LoginSharePrenceUtil.getRiderId());
        map.put("accept","1");
        HashMap signMap=RiderSignUtil.makeSignString(RiderMainActivity.this,map,"Rider.EditGrabStatus");
        //获取签名和时间戳
        String signString= (String) signMap.get("signString");
        String timestamp= (String) signMap.get("timestamp");
        map.put("sign",signString);
        map.put("timestamp",timestamp);
        presenter.riderEditGrabStatus(map);
    }

    /**
     * Sends accept=2 through the same endpoint to turn receiving off. It also leaves the loading
     * state alone.
     */
    private void editStopOrder(){
        TreeMap map=new TreeMap();
        map.put("ri_id",""+LoginSharePrenceUtil.getRiderId());
        map.put("accept","2");
        HashMap signMap=RiderSignUtil.makeSignString(RiderMainActivity.this,map,"Rider.EditGrabStatus");
        //获取签名和时间戳
        String signString= (String) signMap.get("signString");
        String timestamp= (String) signMap.get("timestamp");
        map.put("sign",signString);
        map.put("timestamp",timestamp);
        presenter.riderEditGrabStatus(map);
    }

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
     * Runs on the first city fix and when a pushed order cannot be shown. A granted permission
     * only gets a toast; otherwise the ROM-specific request flow runs.
     */
    public void applyOrShowFloatWindow(Context context) {
        if (checkPermission(context)) {
            Toast.makeText(this, "悬浮窗权限已开启,可以接到来单霸屏了", Toast.LENGTH_LONG).show();
        } else {
            //没有悬浮窗权限则需要去申请
            applyPermission(context);
        }
    }

    /**
     * 检查是否获得了悬浮框权限
     *
     * @param context 上下文
     * @return true 有悬浮框权限
     */
    private boolean  checkPermission(Context context) {
        /**
         * 6.0 以下按 ROM 分别检查，其余统一检查
         */
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { //6.0以下
            // Below Android 6.0, MIUI, Meizu, Huawei and 360 ROMs are checked with their own
            // utilities, and the first match wins. Other ROMs, and every device on 6.0 or later,
            // fall through to commonROMPermissionCheck.
            if (RomUtils.checkIsMiuiRom()) {
                return miuiPermissionCheck(context);
            }
            if (RomUtils.checkIsMeizuRom()) {
                return meizuPermissionCheck(context);
            }
            if (RomUtils.checkIsHuaweiRom()) {
                return huaweiPermissionCheck(context);
            }
            if (RomUtils.checkIs360Rom()) {
                return qikuPermissionCheck(context);
            }
        }
        return commonROMPermissionCheck(context);
    }

    private boolean huaweiPermissionCheck(Context context) {
        return  HuaweiUtils.checkFloatWindowPermission(context);
    }

    private boolean miuiPermissionCheck(Context context) {
        return MiuiUtils.checkFloatWindowPermission(context);
    }

    private boolean meizuPermissionCheck(Context context) {
        return MeizuUtils.checkFloatWindowPermission(context);
    }

    private boolean qikuPermissionCheck(Context context) {
        return QikuUtils.checkFloatWindowPermission(context);
    }

    /**
     * Meizu devices always use the Meizu check, even on 6.0 and later.
     */
    private boolean commonROMPermissionCheck(Context context) {
        //魅族系统单独检查
        if (RomUtils.checkIsMeizuRom()) {
            return meizuPermissionCheck(context);
        } else {
            // The result starts as true, so devices below 6.0, and any reflection failure, report
            // the permission as granted.
            Boolean result = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    Class clazz = Settings.class;
                    // Settings.canDrawOverlays is called by reflection and its Boolean result is
                    // used directly.
                    Method canDrawOverlays = clazz.getDeclaredMethod("canDrawOverlays", Context.class);
                    result = (Boolean) canDrawOverlays.invoke(null, context);
                } catch (Exception e) {
                    Log.e(TAG, Log.getStackTraceString(e));
                }
            }
            return result;
        }
    }

    /**
     * Below 6.0 the ROM-specific dialog is shown first, and commonROMPermissionApply runs
     * afterwards in every case.
     */
    private void applyPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { //6.0以下
            if (RomUtils.checkIsMiuiRom()) {
                miuiROMPermissionApply(context);
            } else if (RomUtils.checkIsMeizuRom()) {
                meizuROMPermissionApply(context);
            } else if (RomUtils.checkIsHuaweiRom()) {
                huaweiROMPermissionApply(context);
            } else if (RomUtils.checkIs360Rom()) {
                ROM360PermissionApply(context);
            }
        }
        // On Meizu this shows the Meizu dialog again, replacing the first because
        // showConfirmDialog dismisses the one showing. On other ROMs below 6.0 it does nothing.
        commonROMPermissionApply(context);
    }

    /**
     * Each ROM-specific apply method asks for confirmation first and opens that ROM's permission
     * screen only on confirm. A refusal is only logged.
     */
    private void ROM360PermissionApply(final Context context) {
        showConfirmDialog(context, new OnConfirmResult() {
            @Override
            public void confirmResult(boolean confirm) {
                if (confirm) {
                    QikuUtils.applyPermission(context);
                } else {
                    Log.e(TAG, "ROM:360, user manually refuse OVERLAY_PERMISSION");
                }
            }
        });
    }

    private void huaweiROMPermissionApply(final Context context) {
        showConfirmDialog(context, new OnConfirmResult() {
            @Override
            public void confirmResult(boolean confirm) {
                if (confirm) {
                    HuaweiUtils.applyPermission(context);
                } else {
                    Log.e(TAG, "ROM:huawei, user manually refuse OVERLAY_PERMISSION");
                }
            }
        });

    }

    private void meizuROMPermissionApply(final Context context) {
        showConfirmDialog(context, new OnConfirmResult() {
            @Override
            public void confirmResult(boolean confirm) {
                if (confirm) {
                    MeizuUtils.applyPermission(context);
                } else {
                    Log.e(TAG, "ROM:meizu, user manually refuse OVERLAY_PERMISSION");
                }
            }
        });

    }

    private void miuiROMPermissionApply(final Context context) {
        showConfirmDialog(context, new OnConfirmResult() {
            @Override
            public void confirmResult(boolean confirm) {
                if (confirm) {
                    MiuiUtils.applyMiuiPermission(context);
                } else {
                    Log.e(TAG, "ROM:miui, user manually refuse OVERLAY_PERMISSION");
                }
            }
        });

    }

    /**
     * Callback for showConfirmDialog: true for the positive button, false for the negative one.
     */
    private interface OnConfirmResult {
        void confirmResult(boolean confirm);
    }

    /**
     * The one confirm dialog currently shown; a new request replaces it.
     */
    private Dialog dialog;
    /**
     * On 6.0 and later, non-Meizu devices open the system overlay settings for this package once
     * the rider confirms. Meizu devices go to the Meizu flow.
     */
    private void commonROMPermissionApply(final Context context) {
        //魅族系统需要单独适配
        if (RomUtils.checkIsMeizuRom()) {
            meizuROMPermissionApply(context);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                showConfirmDialog(context, new OnConfirmResult() {
                    @Override
                    public void confirmResult(boolean confirm) {
                        if (confirm) {
                            try {
                                Class clazz = Settings.class;
                                // The action string is read by reflection from
                                // Settings.ACTION_MANAGE_OVERLAY_PERMISSION. Any failure here is
                                // only logged.
                                Field field = clazz.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");

                                Intent intent = new Intent(field.get(null).toString());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setData(Uri.parse("package:" + context.getPackageName()));
                                // Started with startActivity, so the outcome does not come back
                                // through onActivityResult; the next checkPermission call sees it.
                                context.startActivity(intent);
                            } catch (Exception e) {
                                Log.e(TAG, Log.getStackTraceString(e));
                            }
                        } else {
                            Log.d(TAG, "user manually refuse OVERLAY_PERMISSION");
                        }
                    }
                });
            }
        }
    }

    private void showConfirmDialog(Context context, OnConfirmResult result) {
        showConfirmDialog(context, "您的手机没有授予悬浮窗权限，请开启后再试", result);
    }

    private void showConfirmDialog(Context context, String message, final OnConfirmResult result) {
        // Any dialog still showing is dismissed before the new one takes its place in the dialog
        // field.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The dialog is cancelable, and cancelling it with back calls neither result branch.
        dialog = new AlertDialog.Builder(context)
                .setCancelable(true)
                .setTitle("")
                .setMessage(message)
                .setPositiveButton("现在去开启",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirmResult(true);
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton("暂不开启",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirmResult(false);
                                dialog.dismiss();
                            }
                        })
                .create();
        dialog.show();
    }

    /**
     * Stores the binder once the service connects. Disconnection leaves binder as it was, so the
     * handler keeps reading its last values.
     */
    private ServiceConnection connection=new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder= (SendingRiderLocationService.MyBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    private SendingRiderLocationService.MyBinder binder;

    /**
     * Runs for each message from the location service. On the first city, or when the binder
     * reports a different one, it applies the city, checks overlay permission and requests index
     * data. On every message it copies the coordinates and place name and sends a signed position
     * update.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive before onServiceConnected are ignored.
            if(binder!=null){
                if (!ABCTextUtils.isTextEmpty(city)){
                    // Example: city is A and the binder now reports B. isInitFirstCity is set,
                    // index data reloads and city becomes B; a later message still reporting B
                    // only updates the position.
                    if (!binder.getCity().equals(city)){//后来改变所在城市
                        isInitFirstCity =true;
                    }
                }
                if (isInitFirstCity){
                    city=binder.getCity();
                    txt_city.setText(binder.getCity());
                    isInitFirstCity =false;
                    // The overlay check runs only with the first city or a city change, not with
                    // every location message.
                    applyOrShowFloatWindow(RiderMainActivity.this);
                    String riderId=""+LoginSharePrenceUtil.getRiderId();
                    //添加请求参数，使用treemap自动排序特性
                    TreeMap map=new TreeMap();
                    map.put("ri_id",riderId);

                    HashMap signMap=RiderSignUtil.makeSignString(RiderMainActivity.this,map,"Rider.Index");
                    //获取签名和时间戳
                    String signString= (String) signMap.get("signString");
                    String timestamp= (String) signMap.get("timestamp");
                    map.put("sign",signString);
                    map.put("timestamp",timestamp);
                    presenter.getRiderMainInfo(map);
                    isLoading=true;
                    loadingDialog.show();
                }
                // Both coordinates must be present before the location counts as ready and c_id is
                // looked up from the binder's city.
                if (binder.getLat()!=null&&binder.getLng()!=null){
                    isLocReady=true;
                    c_id=""+presenter.getCityId(binder.getCity());
                    if (lat!=null&&lng!=null&&lat.equals(binder.getLat())&&lng.equals(binder.getLng())){
                        Logger.e("samelo","same_location");
                    }
                }
                //换了地点或城市
                lat=binder.getLat();
                // The coordinates are copied even when null, and the position update is sent
                // whether or not they changed since the last message.
                lng=binder.getLng();
                txt_location.setText(binder.getLocName());
                locationName=binder.getLocName();
                String riderId=""+LoginSharePrenceUtil.getRiderId();
                Logger.e("citiID0=-0-9","C_iD==="+c_id);
                //添加请求参数，使用treemap自动排序特性
                TreeMap map=new TreeMap();
                map.put("c_id",c_id);
                map.put("ri_id",riderId);
                Logger.e("long",binder.getLng());
                Logger.e("lati",binder.getLat());
                map.put("longtitude",binder.getLng());
                map.put("latitude",binder.getLat());
                HashMap signMap= RiderSignUtil.makeSignString(RiderMainActivity.this,map,"Rider.UpdatePosition");
                String signString= (String) signMap.get("signString");
                String timestamp= (String) signMap.get("timestamp");
                map.put("sign",signString);
                map.put("timestamp",timestamp);
                // Unlike the index request, the position update neither sets isLoading nor shows
                // the dialog.
                presenter.updatePositionResultInfo(map);
            }
        }
    };

    /**
     * Downloads the new APK as sjs.apk in the download folder behind a progress dialog that cannot
     * be cancelled. The system installer opens one second after the download completes.
     */
    private void init_update(String url){
        final ProgressDialog dialog=new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setTitle("版本更新中");
        dialog.setCancelable(false);//dialog设置不可用手机"回退"来取消
        dialog.show();
        final File outputFile=new File(FolderManager.getDownloadFolder(),"sjs.apk");
        // A file left over from an earlier download is deleted before writing.
        if (outputFile.exists()){
            outputFile.delete();
        }
        DownloadProgressListener listener = new DownloadProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                // Progress is bytesRead times 100 divided by contentLength, in whole percent.
                // Example: 512,000 of 2,048,000 bytes gives 25.
                int progress = (int) (bytesRead * 100 / contentLength);
                dialog.setProgress(progress);
            }
        };
        // DownloadAPI is built for the host name taken from the URL.
        String hostName= SystemUtil.getHostName(url);
        DownloadAPI loader=new DownloadAPI(hostName,listener);
        loader.downloadApk(url, outputFile, new Subscriber() {
            @Override
            public void onCompleted() {
                dialog.dismiss();
                Uri uri=null;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
                    uri = Uri.fromFile(outputFile);
                }else {
                    uri= FileProvider.getUriForFile(RiderMainActivity.this, "com.valvanor.BoltDelivery.fileprovider", outputFile);
                }
                Logger.e("test",uri.toString());
                final Uri apk_uri=uri;
                Handler mHandler=new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //启动APK安装界面
                        Intent installApkIntent = new Intent(Intent.ACTION_VIEW);
                        installApkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the content URI
                        // served by FileProvider.
                        installApkIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        installApkIntent.setDataAndType(apk_uri, "application/vnd.android.package-archive");
                        startActivity(installApkIntent);
                    }
                },1000);

            }

            @Override
            public void onError(Throwable throwable) {
                // A failed download only shows a toast and closes the dialog; the screen carries
                // on without updating.
                Toast.makeText(RiderMainActivity.this, "更新失败", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }

            @Override
            public void onNext(Object o) {

            }
        });
    }


}
