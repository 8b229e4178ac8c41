/*
 * Lets the user top up their balance through Alipay or WeChat Pay. On start, initView shows the
 * stored phone number and, when a city id comes with the intent, asks the presenter for up to
 * three deposit plans, which initRechargeInfo turns into radio-button labels and money_list
 * amounts. confirmPay takes the typed amount or the selected plan, multiplies it by 100, signs the
 * parameters and asks the presenter for pay data for the checked method. The presenter answers
 * through initAliPayContent or initWXPayInfo, which start the payment SDK; results return through
 * mHandler for Alipay and through the bus subscriber getErrCode for WeChat.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.squareup.otto.Subscribe;
import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.app.bus.EventListener;
import com.valvanor.JDBoltDelivery.app.bus.MainThreadBus;
import com.valvanor.JDBoltDelivery.rider.bean.WxBusEvent;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.user.bean.AliPayBean;
import com.valvanor.JDBoltDelivery.user.bean.UserRechargeBean;
import com.valvanor.JDBoltDelivery.user.bean.WXPayBean;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserRechargeContact;
import com.valvanor.JDBoltDelivery.user.mvp.presenter.UserRechargePresenter;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.PayResult;
import com.valvanor.JDBoltDelivery.user.utils.SignUtil;
import com.valvanor.JDBoltDelivery.user.utils.TimePickUtil;
import com.valvanor.JDBoltDelivery.user.utils.WxUtils;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class UserRechargeAccountActivity extends BaseActivity implements UserRechargeContact.IUserRechargeView {
    EditText et_money;
    RadioGroup rg_recharge;
    Button btn_confirm_recharge;
    RadioButton rb_one;
    RadioButton rb_two;
    RadioButton rb_three;
    CheckBox cb_alipay;
    CheckBox cb_wechat_pay;
    TextView txt_phone_rechanger;
    private LoadingDialog loadingDialog;
    /**
     * Checked by confirmPay, closeRecharge and the plan listener to ignore input; showError and
     * the response callbacks set it back to false.
     */
    private boolean isLoading;
    /**
     * City id from the launching intent's "city" extra; it goes into every signed request, and
     * when it is empty the plan lookup is skipped.
     */
    private String c_id;
    private UserRechargePresenter presenter;
    /**
     * Filled from the stored user id in initView, and only when c_id is non-empty.
     */
    private String u_id;
    /**
     * Starts at 5 and is read only by the Alipay success branch, which just logs.
     */
    private int type = 5;
    /**
     * Sent as the "type" parameter of both pay requests.
     */
    private final String TYPE = "2";
    private boolean isFirstOutOfTime;//第一种充值方案到期标志
    private boolean isSecondOutOfTime;//第二种充值方案到期标志
    private boolean isThirdOutOfTime;//第三种充值方案到期标志
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Sent as the "code" parameter of Alipay requests only.
     */
    private final String PAY_CODE = "201708081516380024717666";
    /**
     * Position of the selected plan in money_list (0 to 2), or -1 while none is selected;
     * confirmPay uses it only when the amount field is empty.
     */
    private int index = -1;
    /**
     * True only when this instance registered itself on the bus, so unregisterWxBus never
     * unregisters an instance that was not registered.
     */
    private boolean wxRegistered;
    /**
     * Plan amounts in whole units, in the same order as rb_one to rb_three; initRechargeInfo
     * appends one per plan it reads, expired plans included, so index maps straight onto it.
     */
    private ArrayList<Float> money_list = new ArrayList<>();

    /**
     * Created with the activity on the main thread, so results posted from the Alipay worker
     * thread are handled where Toasts can be shown.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Logger.e("ALI_RESULT", "9000CODE");
                        Toast.makeText(UserRechargeAccountActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        if (type == 5) {
                            Logger.e("type", "TYPE==5");
                        }
                    } else {
                        Toast.makeText(UserRechargeAccountActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * 确认充值
     */
    public void confirmPay(View view) {
        if (isLoading) {
            return;
        }
        // FastClickUtils drops taps that follow too closely, on top of the binder's debounce.
        if (!FastClickUtils.isFastClick()) {
            String rawInput = et_money.getText().toString().trim();
            String money = "";
            //判断用户是否输入了金额
            if (rawInput == null || ABCTextUtils.isTextEmpty(rawInput)) {
                if (index < 0) {
                    Toast.makeText(this, "请输入金额或选中一种充值方案", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Plan amounts are floats; rounding after scaling absorbs float error, so
                    // 30.0f becomes "3000".
                    money = Math.round(money_list.get(index) * 100) + "";
                }
            } else {
                // Typed input is taken as whole units, so "50" becomes "5000"; input that is not
                // an integer makes parseInt throw NumberFormatException.
                int pay_amount = Integer.parseInt(rawInput);
                money = pay_amount * 100 + "";
            }
            // Alipay is tried first; the check-box listeners keep at most one box checked, and
            // when neither is checked the prompt at the end is shown.
            if (cb_alipay.isChecked()) {//提交支付宝支付
                TreeMap<String, String> treeMap = new TreeMap<>();
                treeMap.put("u_id", u_id);
                treeMap.put("code", PAY_CODE);
                treeMap.put("type", TYPE);
                treeMap.put("c_id", c_id);
                treeMap.put("money", money);
                // sign and timestamp are put only after makeSignString returns, so any parameter
                // meant to be signed must be added before this call; the third argument differs
                // per request.
                HashMap<String, String> hashMap = SignUtil.makeSignString(this, treeMap, "Pay.Ali");
                treeMap.put("sign", hashMap.get("signString"));
                treeMap.put("timestamp", hashMap.get("timestamp"));
                presenter.getAliPayContent(treeMap);
            } else if (cb_wechat_pay.isChecked()) {//提交微信支付
                // Unlike the Alipay request, this one has no "code" and adds "platform" set to
                // APP.
                TreeMap<String, String> treeMap = new TreeMap<>();
                treeMap.put("u_id", u_id);
                treeMap.put("type", TYPE);
                treeMap.put("c_id", c_id);
                treeMap.put("money", money);
                treeMap.put("platform", "APP");
                HashMap<String, String> hashMap = SignUtil.makeSignString(this, treeMap, "Pay.Wechat");
                treeMap.put("sign", hashMap.get("signString"));
                treeMap.put("timestamp", hashMap.get("timestamp"));
                presenter.getWXPayInfo(treeMap);
            } else {
                Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 关闭充值页面
     */
    public void closeRecharge(View view) {
        if (isLoading) {
            return;
        }
        // Closing is blocked while loading and debounced the same way as confirmPay.
        if (!FastClickUtils.isFastClick()) {
            finish();
        }
    }

    @Override
    public void onInitPresenters() {
        presenter = new UserRechargePresenter();
        presenter.init(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_user_recharge_account;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        String phoneNum = LoginSharePrenceUtil.getUserPhone();
        // May be null when the extra is missing; the isTextEmpty check below decides whether plans
        // are fetched.
        c_id = getIntent().getStringExtra("city");
        Logger.e("rechar_c_id", c_id);
        txt_phone_rechanger.setText(phoneNum);
        // Maps the checked button to its money_list position. The setChecked call targets a button
        // that is already checked, so it fires no second change. While loading, index keeps its
        // old value even though the group still shows the new selection.
        rg_recharge.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (isLoading) {
                    return;
                }
                switch (checkedId) {
                    case R.id.rb_one:
                        index = 0;
                        rb_one.setChecked(true);
                        break;
                    case R.id.rb_two:
                        index = 1;
                        rb_two.setChecked(true);
                        break;
                    case R.id.rb_three:
                        index = 2;
                        rb_three.setChecked(true);
                        break;
                }
            }
        });
        // Checking one pay box unchecks the other. The nested change arrives with isChecked false
        // and does nothing, so the two listeners do not recurse. Unchecking a box leaves both
        // unchecked.
        cb_alipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_alipay.setChecked(isChecked);
                    cb_wechat_pay.setChecked(!isChecked);
                }
            }
        });
        cb_wechat_pay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_wechat_pay.setChecked(isChecked);
                    cb_alipay.setChecked(!isChecked);
                }
            }
        });
        // Plans are requested only when a city id came in; otherwise u_id stays null and the plan
        // buttons keep whatever text the layout gives them.
        if (!ABCTextUtils.isTextEmpty(c_id)) {
            u_id = LoginSharePrenceUtil.getUserId() + "";
            TreeMap treeMap = new TreeMap();
            treeMap.put("u_id", u_id);
            treeMap.put("c_id", c_id);
            HashMap hashMap = SignUtil.makeSignString(this, treeMap, "User.SystemDeposit");
            treeMap.put("sign", hashMap.get("signString"));
            treeMap.put("timestamp", hashMap.get("timestamp"));
            presenter.getUserRechargeInfo(treeMap);
        }
    }

    @Override
    public void showError(String error) {
        Logger.e("UserRechargeActivity", error);
        // The dialog is dismissed and isLoading cleared only when the dialog exists, which holds
        // once initView has run.
        if (loadingDialog != null) {
            loadingDialog.disMiss();
            isLoading = false;
        }
        if (!ABCTextUtils.isTextEmpty(error)) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initRechargeInfo(UserRechargeBean userRechargeBean) {
        // A null list hides the whole group; an empty list reaches the null deposit_one check
        // below and is hidden the same way.
        if (userRechargeBean.getDeposit() == null) {
            Toast.makeText(this, "充值暂无优惠", Toast.LENGTH_SHORT).show();
            rg_recharge.setVisibility(View.INVISIBLE);
            return;
        }
        UserRechargeBean.Deposit deposit_one = null;
        UserRechargeBean.Deposit deposit_two = null;
        UserRechargeBean.Deposit deposit_three = null;
        if (userRechargeBean.getDeposit().size() >= 1) {
            deposit_one = userRechargeBean.getDeposit().get(0);
        }
        if (deposit_one == null) {
            rg_recharge.setVisibility(View.INVISIBLE);
            return;
        }
        //第一种方案
        long firstStartTime = Long.parseLong(deposit_one.getD_start_time());
        // A plan counts as active only strictly between its start and end, compared with the value
        // TimePickUtil returns. Outside that window the label shows a bonus of 0, but the plan
        // stays selectable at its full amount.
        long firstEndTime = Long.parseLong(deposit_one.getD_end_time());
        long now = Long.parseLong(TimePickUtil.getSystemTimeStamp());//系统当前时间戳
        float money = 0;
        float giveMoney = 0;
        // Server amounts are divided by 100 for display, so a d_money of "3000" with a
        // d_deposit_money of "500" gives the label "30.0", two newlines, then "送5.0".
        money = Float.parseFloat(deposit_one.getD_money()) / 100;
        money_list.add(money);
        giveMoney = Float.parseFloat(deposit_one.getD_deposit_money()) / 100;
        if (firstStartTime < now && firstEndTime > now) {
            rb_one.setText(money + "\n\n送" + giveMoney);
            isFirstOutOfTime = false;
        } else {
            rb_one.setText(money + "\n\n送" + 0);
            isFirstOutOfTime = true;
        }
        if (userRechargeBean.getDeposit().size() >= 2) {
            deposit_two = userRechargeBean.getDeposit().get(1);
        }
        // With a single plan, the second and third buttons are hidden; a missing third plan hides
        // only rb_three below.
        if (deposit_two == null) {
            rb_two.setVisibility(View.INVISIBLE);
            rb_three.setVisibility(View.INVISIBLE);
            return;
        }
        //第二种方案
        long secondStartTime = Long.parseLong(deposit_two.getD_start_time());
        long secondEndTime = Long.parseLong(deposit_two.getD_end_time());
        float money_two;
        float giveMoney_two;
        money_two = Float.parseFloat(deposit_two.getD_money()) / 100;
        money_list.add(money_two);
        giveMoney_two = Float.parseFloat(deposit_two.getD_deposit_money()) / 100;
        if (secondStartTime < now && secondEndTime > now) {
            rb_two.setText(money_two + "\n\n送" + giveMoney_two);
            Logger.e("2test", deposit_two.getD_money() + "送" + deposit_two.getD_deposit_money());
            isSecondOutOfTime = false;
        } else {
            rb_two.setText(money_two + "\n\n送" + 0);
            isSecondOutOfTime = true;
        }
        if (userRechargeBean.getDeposit().size() >= 3) {
            deposit_three = userRechargeBean.getDeposit().get(2);
        }
        if (deposit_three == null) {
            rb_three.setVisibility(View.INVISIBLE);
            return;
        }
        //第三种方案
        long thirdStartTime = Long.parseLong(deposit_three.getD_start_time());
        long thirdEndTime = Long.parseLong(deposit_three.getD_end_time());
        float giveMoney_three;
        float money_three;
        money_three = Float.parseFloat(deposit_three.getD_money()) / 100;
        money_list.add(money_three);
        giveMoney_three = Float.parseFloat(deposit_three.getD_deposit_money()) / 100;
        if (thirdStartTime < now && thirdEndTime > now) {
            rb_three.setText(money_three + "\n\n送" + giveMoney_three);
            Logger.e("3test", deposit_three.getD_money() + "送" + deposit_three.getD_deposit_money());
            isThirdOutOfTime = false;
        } else {
            rb_three.setText(money_three + "\n\n送" + 0);
            isThirdOutOfTime = true;
        }
        // Reached only when all three plans were read.
        isLoading = false;
        loadingDialog.disMiss();
    }

    @Override
    public void initAliPayContent(AliPayBean aliPayBean) {
        Logger.e("aliPayBean", aliPayBean.getAli());
        final String content = aliPayBean.getAli();
        // payV2 blocks until the Alipay flow ends, so it runs off the main thread and hands the
        // result Map to mHandler tagged SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(UserRechargeAccountActivity.this);
                Logger.e("test", content);
                Map<String, String> result = alipay.payV2(content, true);
                Logger.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
        // The dialog is dismissed as soon as the thread starts, not when the payment finishes.
        loadingDialog.disMiss();
        isLoading = false;
    }

    @Override
    public void initWXPayInfo(WXPayBean wxPayBean) {
        // The appid from the server response is used for the API, its registration, the signature
        // and the request.
        IWXAPI api = WXAPIFactory.createWXAPI(this, wxPayBean.getWechat().getAppid(), true);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(this, "没有安装微信，无法支付", Toast.LENGTH_SHORT).show();
            return;
        }
        api.registerApp(wxPayBean.getWechat().getAppid());
        // Seconds since the epoch; the same string feeds both the signature and the request, so
        // the two always agree.
        String timestamp = System.currentTimeMillis() / 1000 + "";
        int wxSdkVersion = api.getWXAppSupportAPI();
        // 微信支付所需的最低 SDK 版本
        boolean isPaySupported = wxSdkVersion >= 570425345;
        if (!isPaySupported) {
            Toast.makeText(this, "手机不支持微信支付", Toast.LENGTH_SHORT).show();
            return;
        }
        //注册接收微信回调广播
        if (!EventListener.getInstance().isRegistered()) {
            MainThreadBus.getInstance().register(this);
            EventListener.getInstance().setIsRegistered(true);
            wxRegistered = true;
        }
        // The signature covers exactly the values placed in req below, including the fixed package
        // value "Sign=WXPay"; changing one side without the other produces a request whose sign
        // does not match.
        String paySign = WxUtils.create_paysign(wxPayBean.getWechat().getAppid(),
                wxPayBean.getWechat().getNonce_str(), "Sign=WXPay",
                wxPayBean.getWechat().getMch_id(), wxPayBean.getWechat().getPrepay_id(), timestamp);
        Logger.e("test", paySign);
        Logger.e("test", wxPayBean.getWechat().getAppid());
        PayReq req = new PayReq();
        req.appId = wxPayBean.getWechat().getAppid();
        req.partnerId = wxPayBean.getWechat().getMch_id();
        req.prepayId = wxPayBean.getWechat().getPrepay_id();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = wxPayBean.getWechat().getNonce_str();
        req.timeStamp = timestamp;
        req.sign = paySign;
        // sendReq only hands off to WeChat; the outcome arrives later through getErrCode.
        api.sendReq(req);
        isLoading = false;
        loadingDialog.disMiss();
    }

    @Subscribe
    public void getErrCode(WxBusEvent wxBusEvent) {
        // errCode 0 means success; other codes are only logged, with no Toast.
        if (wxBusEvent.getErrCode() == 0) {
            Toast.makeText(this, "付款成功", Toast.LENGTH_SHORT).show();
            Logger.e("WX回调", "付款成功");
        } else {
            Logger.e("WX回调", wxBusEvent.getErrCode() + "错误码");
        }
        // Unregistering after the first result means the next payment registers again in
        // initWXPayInfo.
        unregisterWxBus();
    }

    private void unregisterWxBus() {
        if (wxRegistered) {
            MainThreadBus.getInstance().unregister(this);
            EventListener.getInstance().setIsRegistered(false);
            wxRegistered = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Covers leaving the screen before any WeChat result arrives, so the bus keeps no
        // reference to a destroyed activity.
        unregisterWxBus();
        super.onDestroy();
    }
}
