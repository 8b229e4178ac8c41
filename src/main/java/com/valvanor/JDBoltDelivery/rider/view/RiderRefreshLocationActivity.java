/*
 * Shows the rider's location and lets the rider ask for a fresh fix or run a push-notification
 * check. A refresh click posts a request event on MainThreadBus from a background thread. The
 * activity is registered on the bus between initView and onDestroy, gets the answer in
 * onRefreshLocatonSuccess and writes the new text into txt_loc. The push check reads the time of
 * the last confirmed check from shared preferences, re-tags the push registration through the
 * presenter, and stores a new time when the rider confirms the popup. Other buttons open the app's
 * settings page or a whitelist flow.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.squareup.otto.Subscribe;
import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.app.bus.MainThreadBus;
import com.valvanor.JDBoltDelivery.app.bus.RefreshLocationEvent;
import com.valvanor.JDBoltDelivery.rider.mvp.presenter.RiderMainPresenter;
import com.valvanor.JDBoltDelivery.rider.service.SendingRiderLocationService;
import com.valvanor.JDBoltDelivery.rider.utils.IntentWrapper;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.view.activity.BaseActivity;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class RiderRefreshLocationActivity extends BaseActivity {
    /**
     * Filled by the generated view binder and nulled again by its unbind.
     */
    TextView txt_notice;
    TextView txt_loc;
    AutoLinearLayout ll_root;
    Button btn_refresh_loc;
    private RiderMainPresenter presenter;
    private String cityName;
    /**
     * Order-type flags and receiving state, all read once from intent extras in initView and
     * defaulting to false.
     */
    private boolean isAppointment, isCurr, isReceiving;
    /**
     * Holds whichever popup was shown last; both popup builders overwrite it, and their confirm
     * buttons dismiss through it.
     */
    private PopupWindow popupWindow;
    /**
     * Epoch milliseconds of the last confirmed push check, or 0 when none is stored.
     */
    private long push_time;
    private LoadingDialog loadingDialog;
    private boolean isLoading;
    private SendingRiderLocationService.MyBinder binder;
    private AlertDialog dialog;

    public void whiteList(View v) {
        Logger.e("sss", "bibibbibibib");
        IntentWrapper.whiteListMatters(this, "订单推送的持续运行");
    }

    public void back(View v) {
        // Ignored while loading or when FastClickUtils reports a repeated click.
        if (!isLoading && !FastClickUtils.isFastClick()) {
            finish();
        }
    }

    public void notificationRequest(View v) {
        if (!isLoading && !FastClickUtils.isFastClick()) {
            showNotificationSettingDialog();
        }
    }

    private void showNotificationSettingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher_round);
        builder.setTitle("跳转到设置通知栏页面");
        builder.setMessage("设置闪急送顶部通知栏各项,请允许各项通知栏设置");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                toSetting();
                dialog.dismiss();
            }
        });
        // Not cancelable, so the confirm button is the only way to close the dialog.
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.show();
    }

    private void toSetting() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 9 on, this opens the app-details settings screen for this package; the older
        // branch targets the settings app's details activity by class name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(intent);
    }

    public void refreshLoc(View v) {
        if (!isLoading && !FastClickUtils.isFastClick()) {
            Toast.makeText(this, "正在更新定位，请稍候", Toast.LENGTH_SHORT).show();
            // The thread exists only to post the event and then ends; the reply comes back later
            // as an event with id 2.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    MainThreadBus.getInstance().myPost(new RefreshLocationEvent(1, "restart"));
                }
            }).start();

        }
    }

    public void test(View v) {
        if (!isLoading && !FastClickUtils.isFastClick()) {
            // Only a rider whose incoming isReceiving extra was true may run the check.
            if (isReceiving) {
                Long t = new Date().getTime();
                // push_time is loaded from preferences before the comparison, so a check confirmed
                // in an earlier session still counts.
                readTime();
                // 0 means no check was ever confirmed, so push is resumed and the old alias and
                // tags are cleared before new ones are set.
                if (push_time == 0) {
                    JPushInterface.resumePush(getApplicationContext());
                    presenter.clearJPushAliaTag(getApplicationContext());
                    showPopNotice();
                } else {
                    // allow a new check only after 10 minutes since the last one
                    if ((t - push_time > 600000)) {
                        showPopNotice();
                    } else {
                        // Example: last check at 1,000,000 ms and now 1,300,000 ms gives 300,000,
                        // which is not over 600,000, so only the wait notice appears.
                        showPopTimeNotice();
                    }
                }
            } else {
                Toast.makeText(this, "您当前状态不允许进行推送检测", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onInitPresenters() {
        presenter = new RiderMainPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroy; while registered, location replies reach
        // onRefreshLocatonSuccess.
        MainThreadBus.getInstance().register(this);
        Intent intent = getIntent();
        cityName = intent.getStringExtra("cityName");
        String loc = intent.getStringExtra("loc");
        isReceiving = intent.getBooleanExtra("isReceiving", false);
        isCurr = intent.getBooleanExtra("curr", false);
        isAppointment = intent.getBooleanExtra("appoint", false);
        // Shows the location passed by the caller until a refresh reply replaces it.
        txt_loc.setText(loc);
        loadingDialog = new LoadingDialog(this);

    }


    private void showPopNotice() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_push_test, null);
        Button btn_confirm = (Button) contentView.findViewById(R.id.btn_confirm);
        // The set always holds the city name and a base tag. The order-type flags add their own
        // tags plus a rider tag, and the HashSet drops any repeats.
        Set<String> set = new HashSet<>();
        set.add(cityName);
        set.add("接单");
        if (isAppointment && isCurr) {
            Logger.e("SET_TAG", "ALL");
            set.add("实时单");
            set.add("预约单");
            set.add("骑手");
        } else if (isAppointment && !isCurr) {
            Logger.e("SET_TAG", "NO_CURR");
            set.add("预约单");
            set.add("骑手");
        } else if (!isAppointment && isCurr) {
            Logger.e("SET_TAG", "NO_CURR");
            set.add("实时单");
            set.add("骑手");
        } else if (!isAppointment && !isCurr) {
            Toast.makeText(this, "推送检测失败", Toast.LENGTH_LONG).show();
        }
        // Registers the built set together with the rider id converted to a string.
        presenter.initJPushTag(getApplicationContext(), LoginSharePrenceUtil.getRiderId() + "", set);
        // Result code 1060 is reported to the starting activity once this one finishes.
        setResult(1060);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭窗口
                popupWindow.dismiss();
                Long t = new Date().getTime();
                // The time is stored only from this confirm button, so closing the popup any other
                // way keeps the previous check time.
                push_time = t;
                writeTime();
            }
        });

        // Full-screen and focusable; this new instance replaces any earlier one held in
        // popupWindow.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Logger.i("mengdd", "onTouch : ");
                //这里如果返回true的话，touch事件将被拦截
                //拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                return false;
            }
        });
        // ll_root supplies the window to attach to, and with Gravity.CENTER the last two arguments
        // act as x and y offsets, here the MATCH_PARENT value.
        popupWindow.showAtLocation(ll_root, Gravity.CENTER, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Shown instead of the check popup when the last check is too recent; its confirm only closes
     * it and writes no time.
     */
    private void showPopTimeNotice() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_push_test_time, null);
        Button btn_confirm = (Button) contentView.findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭窗口
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Logger.i("mengdd", "onTouch : ");
                //这里如果返回true的话，touch事件将被拦截
                //拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                return false;
            }
        });
        popupWindow.showAtLocation(ll_root, Gravity.CENTER, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void writeTime() {
        SharedPreferences sharedPreferences = getSharedPreferences("test", MODE_PRIVATE); //私有数据
        SharedPreferences.Editor editor = sharedPreferences.edit();//获取编辑器
        editor.putLong("checkTime", push_time);
        // commit writes synchronously, so the readTime call in a later test sees the value at
        // once.
        editor.commit();//提交修改
    }

    public void readTime() {
        SharedPreferences sharedPreferences = getSharedPreferences("test", MODE_PRIVATE);
        // A missing key yields 0, which test treats as never checked.
        push_time = sharedPreferences.getLong("checkTime", 0);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_rider_refresh_location;
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the superclass teardown, so later events no longer reach this
        // activity.
        MainThreadBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onRefreshLocatonSuccess(RefreshLocationEvent event) {
        // Replies that arrive while the activity is finishing are dropped.
        if (event == null || isFinishing()) {
            Logger.e("RefreshLocationEvent", "RefreshLocationEvent return");
            return;
        }
        // Only id 2 with non-null content updates the location text; the id 1 request that
        // refreshLoc posts is ignored here.
        if (event.getId() == 2) {
            if (event.getContent() != null) {
                Toast.makeText(this, "更新成功", Toast.LENGTH_SHORT).show();
                txt_loc.setText(event.getContent());
            }
        }
    }

}
