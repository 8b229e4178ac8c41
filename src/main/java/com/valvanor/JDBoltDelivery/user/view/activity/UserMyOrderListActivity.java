/*
 * Shows the signed-in user's orders as a paged list filtered by status, and lets the user cancel,
 * refund, rate or pay each order. Every server call goes through the presenter with a parameter
 * map signed by SignUtil. Results come back through the IUserOrderlView callbacks, which update
 * the shared bean list and the adapter. isLoading and the loading dialog guard the screen while a
 * request is pending, and the callbacks clear them. Paying runs in steps: wallet balance, then pay
 * info, then a PayTypePop choice that leads to balance, WeChat or Alipay payment, each of which
 * changes the row's status.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.squareup.otto.Subscribe;
import com.valvanor.JDBoltDelivery.R;
import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.app.bus.EventListener;
import com.valvanor.JDBoltDelivery.app.bus.MainThreadBus;
import com.valvanor.JDBoltDelivery.app.constants.PaytypeCode;
import com.valvanor.JDBoltDelivery.rider.bean.WxBusEvent;
import com.valvanor.JDBoltDelivery.rider.utils.ABCTextUtils;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;
import com.valvanor.JDBoltDelivery.user.adapter.UserMyOrderListAdapter;
import com.valvanor.JDBoltDelivery.user.bean.AccountPayResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.AliPayBean;
import com.valvanor.JDBoltDelivery.user.bean.GetPayInfo;
import com.valvanor.JDBoltDelivery.user.bean.OrderGetUserListResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.OrderRefundInfo;
import com.valvanor.JDBoltDelivery.user.bean.UserCancelOrderResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.UserWalletBean;
import com.valvanor.JDBoltDelivery.user.bean.WXPayBean;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserOrderContact;
import com.valvanor.JDBoltDelivery.user.mvp.presenter.UserOrderListPresenter;
import com.valvanor.JDBoltDelivery.user.utils.FastClickUtils;
import com.valvanor.JDBoltDelivery.user.utils.LoginSharePrenceUtil;
import com.valvanor.JDBoltDelivery.user.utils.PayResult;
import com.valvanor.JDBoltDelivery.user.utils.SignUtil;
import com.valvanor.JDBoltDelivery.user.utils.WxUtils;
import com.valvanor.JDBoltDelivery.user.widget.LoadingDialog;
import com.valvanor.JDBoltDelivery.user.widget.PayTypePop;
import com.valvanor.JDBoltDelivery.user.widget.XListView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import butterknife.Bind;
import butterknife.OnClick;

public class UserMyOrderListActivity extends BaseActivity implements UserOrderContact.IUserOrderlView, XListView.IXListViewListener {


    @Bind(R.id.lv_my_order_list)
    XListView mListView;
    @Bind(R.id.ll_no_order)
    AutoLinearLayout ll_no_order;

    @Bind(R.id.rb_all)
    RadioButton rb_all;
    @Bind(R.id.rb_wait_for_pay)
    RadioButton rb_wait_for_pay;
    @Bind(R.id.rb_wait_for_complete)
    RadioButton rb_wait_for_complete;
    @Bind(R.id.rb_already_complete)
    RadioButton rb_already_complete;
    @Bind(R.id.rb_already_cancel)
    RadioButton rb_already_cancel;
    @Bind(R.id.rg_my_order_list)
    RadioGroup rg_my_order_list;

    @Bind(R.id.ll_search_my_order_list)
    AutoLinearLayout ll_search_my_order_list;

    @Bind(R.id.ll_root)
    AutoLinearLayout ll_root;

    private UserMyOrderListAdapter adapter;
    private List<String> ls =new ArrayList<>();

    /**
     * Backing list of orders for the adapter; cancelPosition, payPosition and refundPosition all
     * index into it.
     */
    private ArrayList<OrderGetUserListResultInfo.OrderObj> bean = new ArrayList<>();
    /**
     * initUserOrder branches on this value to decide whether a reply replaces the list or is
     * appended to it.
     */
    private int post_status = 0;//0 初始化加载，9下拉刷新，11上拉加载
    private int REFRESH = 9;//表示下拉刷新
    private int LOADMORE = 11;
    private int FIRSTLOAD = 0;

    private UserOrderListPresenter presenter;
    private String u_id;

    /**
     * Last page merged into bean; signAndLoadMore asks for page + 1, and initUserOrder increments
     * page only after that page arrives.
     */
    private int page = 1; //页数
    private int page_size = 10; //每页几条
    /**
     * Sent as the status filter, set by the radio group from the ALL to ALREADY_CANCEL constants;
     * it starts at 0.
     */
    private int status = 0; //订单状态


    private android.support.v7.app.AlertDialog dialog;

    private int cancelPosition;//取消订单position

    private int payPosition;//支付定单position
    private MyApplication app;
    /**
     * Order code of the last tapped order; the wallet, pay-info and payment steps read this field
     * rather than a passed value.
     */
    private String code;
    private PayTypePop payTypePop;
    /**
     * Set by initUserWallet as the server value divided by 100, then shown in PayTypePop.
     */
    private float money;//钱包的金额

    private int refundPosition;
    private LoadingDialog loadingDialog;

    private final int ALL = 0;
    private final int WAITE_FOR_PAY = 1;
    private final int WAITE_FOR_COMPLETE = 2;
    private final int ALREADY_COMPLETE = 3;
    private final int ALREADY_CANCEL = 4;
    /**
     * Set when a request starts and cleared in the result callbacks and in showError; while it is
     * true, back, search, tab and row taps are ignored.
     */
    private boolean isLoading;
    /**
     * True only when this activity registered itself on MainThreadBus for the WeChat result, so
     * unregisterWxBus unregisters only in that case.
     */
    private boolean wxRegistered;

    /**
     * Optional id from the launching intent, passed on to search and to the WeChat and Alipay
     * requests; those requests send "37" when it is empty.
     */
    private String c_id;



    /**
     * Closes the screen unless a request is pending or FastClickUtils reports the click as too
     * soon after the last one.
     */
    @OnClick(R.id.ll_back)
    public void backToMain(View view) {
        if (isLoading)
            return;

        if (FastClickUtils.isFastClick())
            return;

        finish();
    }

    /**
     * Opens the search screen, forwarding c_id only when it is non-empty.
     */
    @OnClick(R.id.ll_search_my_order_list)
    public void showSearch(View view) {

        if (isLoading)
            return;

        if (FastClickUtils.isFastClick())
            return;

        Intent intent = new Intent(this, UserOrderListSearchActivity.class);
        if (!ABCTextUtils.isTextEmpty(c_id))
            intent.putExtra("c_id", c_id);

        startActivity(intent);
    }

    /**
     * presenter must exist before signAndPost or any click handler calls it.
     */
    @Override
    public void onInitPresenters() {
        presenter = new UserOrderListPresenter();
        presenter.init(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_user_my_order_list;
    }

    /**
     * Reloads page 1 of the current status every time the activity resumes, and closes any pay
     * popup left open.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (payTypePop != null) {
            payTypePop.dismiss_pop();
        }

        signAndPost();
    }


    /**
     * Reads the user id and c_id, then sets up the status tabs, the list and per-row clicks; no
     * data is loaded here, because the first request comes from onResume.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

        app = MyApplication.getInstance();
        u_id = "" + LoginSharePrenceUtil.getUserId();
        loadingDialog = new LoadingDialog(this);

        c_id = getIntent().getStringExtra("c_id");

        rg_my_order_list.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // A tab change during a request, or too soon after the previous click, returns
                // before status changes or any request goes out.
                if (isLoading || FastClickUtils.isFastClick())
                    return;

                // Marks the coming reply as a fresh load so that initUserOrder replaces the list
                // instead of appending to it.
                post_status = FIRSTLOAD;

                switch (checkedId) {
                    case R.id.rb_all: //全部
                        rb_all.setChecked(true);

                        status = ALL;
                        switchStatusLoad();
                        break;
                    case R.id.rb_wait_for_pay: //待支付
                        rb_wait_for_pay.setChecked(true);

                        status = WAITE_FOR_PAY;
                        switchStatusLoad();
                        break;
                    case R.id.rb_wait_for_complete: //待完成
                        rb_wait_for_complete.setChecked(true);

                        status = WAITE_FOR_COMPLETE;
                        switchStatusLoad();
                        break;
                    case R.id.rb_already_complete: //已完成
                        rb_already_complete.setChecked(true);

                        status = ALREADY_COMPLETE;
                        switchStatusLoad();
                        break;
                    case R.id.rb_already_cancel: //已取消
                        rb_already_cancel.setChecked(true);

                        status = ALREADY_CANCEL;
                        switchStatusLoad();
                        break;
                }
            }
        });

        // Load-more stays off until a full page arrives; initUserOrder turns it on.
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(this);
        // The adapter starts with the same list object as bean; later replies hand new lists over
        // through setList.
        adapter = new UserMyOrderListAdapter(this, bean);  //传参
        mListView.setAdapter(adapter);
        adapter.setmyClickListner(new UserMyOrderListAdapter.myClickListner() {
            @Override
            public void perform_click(View v, int position) {

                // Row buttons are ignored while a request is pending or on a fast repeat click.
                if (isLoading)
                    return;

                if (FastClickUtils.isFastClick())
                    return;

                if (isLoading)
                    return;

                switch (v.getId()) {
                    case R.id.btn_lv_order_cancel:  //取消订单
                        // Cancel request: the TreeMap keeps its keys in sorted order while
                        // SignUtil reads them, and SignUtil returns the signature along with the
                        // timestamp it used.
                        TreeMap<String, String> map = new TreeMap<>();
                        map.put("u_id", u_id);
                        code = bean.get(position).getO_code();
                        map.put("code", code);
                        HashMap<String, String> info = SignUtil.makeSignString(UserMyOrderListActivity.this, map, "Order.Cancel");
                        presenter.cancelUserOrder(u_id, code, info.get("signString"), info.get("timestamp"));

                        // onCancelOrderSuccess reads cancelPosition to patch this row without
                        // reloading.
                        cancelPosition = position;
                        isLoading = true;
                        loadingDialog.show();

                        break;
                    case R.id.btn_lv_order_refund: //申请退款

                        // Refund only asks for confirmation here; the request is sent from the
                        // dialog's confirm button.
                        refundPosition = position;
                        showRefundDialog(position);

                        break;
                    case R.id.btn_lv_order_list_pay: //支付该订单费用

                        // Paying starts by fetching the wallet balance; initUserWallet then
                        // continues with pay info for code, and payPosition marks the row that
                        // later turns to status "2".
                        code = bean.get(position).getO_code();
                        payPosition = position;
                        TreeMap<String, String> userMap = new TreeMap<>();
                        userMap.put("u_id", u_id);
                        HashMap<String, String> UserInfo = SignUtil.makeSignString(UserMyOrderListActivity.this, userMap, "User.Wallet");
                        presenter.getUserWalletInfo(u_id, UserInfo.get("signString"), UserInfo.get("timestamp"));

                        isLoading = true;
                        loadingDialog.show();

                        break;

                    case R.id.btn_lv_order_list_judge: //评价订单

                        // Rating and item taps open another screen with the order code and do not
                        // set isLoading.
                        Intent intent = new Intent(UserMyOrderListActivity.this, UserOrderListJudgeActivity.class);
                        code = bean.get(position).getO_code();
                        intent.putExtra("code", code);
                        startActivity(intent);
                        break;
                    default: //点击Item

                        Intent intent2 = new Intent(UserMyOrderListActivity.this, UserOrderListInfoActivity.class);
                        code = bean.get(position).getO_code();
                        intent2.putExtra("code", code);

                        startActivity(intent2);
                        break;
                }
            }
        });


    }

    /**
     * Shared failure path for every request: it clears the loading guard, ends any pull-refresh or
     * load-more animation, and shows the message if it is not empty.
     */
    @Override
    public void showError(String msg) {
        if (loadingDialog != null) {
            isLoading = false;
            loadingDialog.disMiss();
        }

        onLoad();
        Logger.e("UserOrderListActivity", msg);
        if (!ABCTextUtils.isTextEmpty(msg))
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Applies one page of orders according to post_status: FIRSTLOAD and REFRESH replace bean and
     * show either the list or the empty view, while LOADMORE appends and advances page. A page of
     * exactly 10 entries, matching page_size, enables pull-to-load; for example, 10 rows allow a
     * request for page 2, while 7 rows switch it off.
     */
    @Override
    public void initUserOrder(OrderGetUserListResultInfo bean) {
        if (bean.getOrder().size() == 10)
            mListView.setPullLoadEnable(true);
        else
            mListView.setPullLoadEnable(false);

        if (post_status == FIRSTLOAD) {
            // bean now points at the server's list, which setList hands to the adapter.
            this.bean = bean.getOrder();
            if (this.bean.size() > 0) {
                ll_no_order.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
                adapter.setList(this.bean);
                mListView.setSelection(0);

                isLoading = false;
                loadingDialog.disMiss();
            } else {
                ll_no_order.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);

                isLoading = false;
                loadingDialog.disMiss();
            }

            onLoad();

        } else if (post_status == LOADMORE) {

            // page moves forward only once the next page has actually arrived, so a failed
            // load-more asks for the same page again.
            page++;
            this.bean.addAll(bean.getOrder());
            adapter.notifyDataSetChanged();

            isLoading = false;
            loadingDialog.disMiss();

            onLoad();
        } else if (post_status == REFRESH) {
            this.bean = bean.getOrder();
            if (this.bean.size() > 0) {
                ll_no_order.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
                adapter.setList(this.bean);
                mListView.setSelection(0);

                isLoading = false;
                loadingDialog.disMiss();
            } else {
                ll_no_order.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);

                isLoading = false;
                loadingDialog.disMiss();
            }

            onLoad();
        }

        // Clears the guard whichever branch ran, including when post_status matches none of them.
        isLoading = false;
        loadingDialog.disMiss();
    }

    @Override
    public void onCancelOrderSuccess(UserCancelOrderResultInfo bean) {
        // A reply of "1" sets the cancelled row's status to "8" in place and keeps the list
        // position instead of reloading.
        if (bean.getOrder().equals("1") && this.bean != null) {

            Toast.makeText(this, "取消订单成功", Toast.LENGTH_SHORT).show();

            isLoading = false;
            loadingDialog.disMiss();

            // Resets the mode so the next list reply replaces bean.
            post_status = FIRSTLOAD;

            //改变取消的Item的状态
            OrderGetUserListResultInfo.OrderObj orderObj = this.bean.get(cancelPosition);
            orderObj.setO_status("8");
            this.bean.set(cancelPosition, orderObj);

            adapter.setList(this.bean);
            mListView.setSelection(cancelPosition);

        }

        isLoading = false;
        loadingDialog.disMiss();
    }


    @Override
    public void initUserWallet(UserWalletBean bean) {

        //获取钱包的钱
        String money_str = bean.getMoney();
        // The server sends the balance as a number string that is divided by 100; for example,
        // "2550" gives 25.5.
        float money_value = Float.parseFloat(money_str);
        money = money_value / 100f;
        Logger.e("money", money + "钱包回调。。。");
        //获取支付金额
        TreeMap<String, String> map = new TreeMap<>();
        map.put("u_id", u_id);
        map.put("code", code);
        // Pay info for the stored code is signed under Order.GetPayInfo; the loading dialog stays
        // up until initPayInfo or showError closes it.
        HashMap<String, String> info = SignUtil.makeSignString(UserMyOrderListActivity.this, map, "Order.GetPayInfo");
        map.put("sign", info.get("signString"));
        map.put("timestamp", info.get("timestamp"));
        presenter.getPayInfo(map);
    }

    @Override
    public void userAccountPaySuccess(AccountPayResultInfo bean) {
        Logger.e("PAY_SUCCEESS", bean.getOrder());
        // A positive number in getOrder counts as paid; zero or less shows the failure toast.
        if (Integer.parseInt(bean.getOrder()) > 0) {
            Toast.makeText(this, "支付成功！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "支付失败!", Toast.LENGTH_SHORT).show();
        }

        isLoading = false;
        loadingDialog.disMiss();

        //改变当前item订单状态，2待完成
        if (Integer.parseInt(bean.getOrder()) > 0) {
            OrderGetUserListResultInfo.OrderObj orderObj = this.bean.get(payPosition);
            orderObj.setO_status("2");
            this.bean.set(payPosition, orderObj);
            adapter.setList(this.bean);
            mListView.setSelection(payPosition);
        }

        payTypePop.dismiss_pop();

    }

    //---------------- 支付宝支付 -------------------
    @Override
    public void initAliPayInfo(AliPayBean bean) {
        Logger.e("aliPayBean", bean.getAli());

        // Alipay step: payV2 blocks until the payment ends, so it runs on its own thread and posts
        // its result map to mHandler.
        final String content = bean.getAli();
        Runnable payRunnable = new Runnable() { //创建线程

            @Override
            public void run() {

                // 构造PayTask 对象
                PayTask alipay = new PayTask(UserMyOrderListActivity.this);
                Logger.e("test", content);
                Map<String, String> result = alipay.payV2(content, true);
                Logger.e("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg); //发送Message
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

        // The popup and the loading guard are closed at once, before the Alipay result arrives.
        payTypePop.dismiss_pop();

        isLoading = false;
        loadingDialog.disMiss();

    }

    /**
     * The what-code that ties the Alipay result message to its branch in mHandler.
     */
    private final int SDK_PAY_FLAG = 3;
    /**
     * Created with the activity on the main thread, so the result toast and list update run on the
     * UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(UserMyOrderListActivity.this, "支付成功", Toast.LENGTH_SHORT).show();

                        //改变订单状态，2待完成
                        if (payPosition < bean.size()) {
                            OrderGetUserListResultInfo.OrderObj orderObj = bean.get(payPosition);
                            orderObj.setO_status("2");
                            bean.set(payPosition, orderObj);
                            adapter.setList(bean);
                            mListView.setSelection(payPosition);
                        }

                    } else {
                        Toast.makeText(UserMyOrderListActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    //---------------- 微信支付 ------------------------
    @Override
    public void initWXPayInfo(WXPayBean bean) {



        // WeChat step: registers the app id from the server and checks that WeChat is installed
        // and supports payment. It then signs and sends a PayReq built from the prepay id. The
        // result comes back later to getErrCode as a WxBusEvent, so both early returns unregister
        // from the bus.
        final String APP_ID = (bean.getWechat().getAppid());
        IWXAPI api = WXAPIFactory.createWXAPI(this
                , APP_ID, true);
        api.registerApp(bean.getWechat().getAppid());

        // Timestamp in seconds, used both in the signature and in req.timeStamp, so both must
        // carry this same value.
        long timeStamp = System.currentTimeMillis() / 1000;

        String time = timeStamp + "";

        if (!api.isWXAppInstalled()) {
            Toast.makeText(this, "没有安装微信，无法支付", Toast.LENGTH_SHORT).show();
            unregisterWxBus();
            return;
        }

        // 判断微信是否支持支付
        if (!(api.getWXAppSupportAPI() >= 570425345)) {
            Toast.makeText(this, "手机不支持微信支付", Toast.LENGTH_SHORT).show();
            unregisterWxBus();
            return;
        }

        // The signature covers the same six values that are later set on req, including the fixed
        // package value "Sign=WXPay"; the two must stay identical.
        String sign = WxUtils.create_paysign(bean.getWechat().getAppid(), bean.getWechat().getNonce_str(),
                "Sign=WXPay", bean.getWechat().getMch_id(), bean.getWechat().getPrepay_id(), time);

        Logger.e("test", sign);
        Logger.e("test", bean.getWechat().getAppid());

        PayReq req = new PayReq();
        req.appId = bean.getWechat().getAppid();
        req.partnerId = bean.getWechat().getMch_id();
        req.prepayId = bean.getWechat().getPrepay_id();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = bean.getWechat().getNonce_str();
        req.timeStamp = time;
        req.sign = sign;

        api.sendReq(req); //向微信发起支付请求,进入微信支付

        loadingDialog.disMiss();
        isLoading = false;

    }

    @Override
    public void initPayInfo(GetPayInfo bean) {

        // Converts the order amount by dividing by 100 and opens PayTypePop with balance, amount,
        // distance and weight as strings; a negative value shows a failure toast instead, and a
        // null bean only clears the guard.
        if (bean != null){
            float give_distance = bean.getOrder().getGive_distance();
            float weight = bean.getOrder().getWeight();
            float payMoney = bean.getOrder().getMoney() /100f;
            if (give_distance >= 0 && weight >= 0 && payMoney >= 0){
                payTypePop = new PayTypePop(this, PayTypeListener, ll_root, "" + money, "" + payMoney, "" + give_distance, "" + weight);
                payTypePop.show_pop(); //显示支付弹出框
            } else {
                Toast.makeText(this, "获取支付信息失败", Toast.LENGTH_SHORT).show();
            }
        }

        isLoading = false;
        loadingDialog.disMiss();
    }

    @Override
    public void initRefundInfo(OrderRefundInfo bean) {
        if (bean != null){
            String refund = bean.getRefund();
            // Only a refund field of exactly "1" counts as success and sets the row at
            // refundPosition to "10"; an empty field, any other value or a null bean shows the
            // failure toast.
            if (ABCTextUtils.isTextEmpty(refund) || !refund.equals("1")){
                Toast.makeText(this, "退款失败", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "退款成功！", Toast.LENGTH_SHORT).show();

                //更换退款订单的状态，已退款
                OrderGetUserListResultInfo.OrderObj orderObj = this.bean.get(refundPosition);
                orderObj.setO_status("10");
                this.bean.set(refundPosition, orderObj);
                adapter.setList(this.bean);
                mListView.setSelection(refundPosition);
            }
        } else {
            Toast.makeText(this, "退款失败", Toast.LENGTH_SHORT).show();
        }

        isLoading = false;
        loadingDialog.disMiss();
    }


    /**
     * Handles the PayTypePop buttons: confirm reads the chosen type into app.PAY_TYPE and starts
     * the matching payment request, and cancel closes the popup. Results return through
     * userAccountPaySuccess, initWXPayInfo or initAliPayInfo.
     */
    private View.OnClickListener PayTypeListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (FastClickUtils.isFastClick()) {
                return;
            }

            switch (v.getId()) {
                case R.id.btn_confirm_pay_type:

                    if (payTypePop != null) {
                        app.PAY_TYPE = payTypePop.getPay_type();//获取用户选择的支付类型

                        switch (app.PAY_TYPE) {
                            case PaytypeCode.ACCOUNT_PAY: //余额支付

                                TreeMap<String, String> map_balance = new TreeMap<String, String>();
                                // Balance payment reads the user id from storage again and signs
                                // only u_id and code.
                                String u_id = "" + LoginSharePrenceUtil.getUserId();
                                map_balance.put("u_id", u_id);
                                map_balance.put("code", code);

                                HashMap<String, String> sign_balance = SignUtil.makeSignString(UserMyOrderListActivity.this, map_balance, "Pay.Balance");

                                presenter.userAccountPay(u_id, code, sign_balance.get("signString"), sign_balance.get("timestamp"));
                                break;
                            case PaytypeCode.WECHAT_PAY: //微信支付

                                // Registers for the WeChat result event before sending the
                                // request, and only if EventListener shows no registration yet.
                                if (!EventListener.getInstance().isRegistered()) {
                                    MainThreadBus.getInstance().register(UserMyOrderListActivity.this);
                                    EventListener.getInstance().setIsRegistered(true);
                                    wxRegistered = true;
                                }
                                TreeMap<String, String> map = new TreeMap<String, String>();
                                map.put("u_id", "" + LoginSharePrenceUtil.getUserId());
                                map.put("code", code);
                                map.put("platform", "APP");
                                map.put("type", "1");
                                // Without a c_id from the intent, the fixed "37" is sent.
                                if (!ABCTextUtils.isTextEmpty(c_id))
                                    map.put("c_id", c_id);
                                else
                                    map.put("c_id", "37");


                                HashMap<String, String> sign = SignUtil.makeSignString(UserMyOrderListActivity.this, map, "Pay.Wechat");
                                map.put("sign", sign.get("signString"));
                                map.put("timestamp", sign.get("timestamp"));

                                presenter.getWXPayInfo(map);

                                break;
                            case PaytypeCode.ALI_PAY: //支付宝支付

                                TreeMap<String, String> map_ali = new TreeMap<String, String>();
                                map_ali.put("u_id", "" + LoginSharePrenceUtil.getUserId());
                                map_ali.put("code", code);
                                map_ali.put("type", "1");
                                if (!ABCTextUtils.isTextEmpty(c_id))
                                    map_ali.put("c_id", c_id);
                                else
                                    map_ali.put("c_id", "37");

                                HashMap<String, String> sign_ali = SignUtil.makeSignString(UserMyOrderListActivity.this, map_ali, "Pay.Ali");
                                map_ali.put("sign", sign_ali.get("signString"));
                                map_ali.put("timestamp", sign_ali.get("timestamp"));

                                presenter.getAliPayInfo(map_ali);

                                break;
                        }
                    } else {
                        return;
                    }

                    break;
                case R.id.btn_cancle_pay_type:

                    payTypePop.dismiss_pop();

                    break;

                default:
                    break;
            }

        }
    };


    /**
     * Pull-down reloads page 1 and tags the reply for replacement.
     */
    @Override
    public void onRefresh() {
        post_status = REFRESH;
        signAndPost();
    }

    @Override
    public void onLoadMore() {

        // Pull-up tags the reply for appending before asking for the next page.
        post_status = LOADMORE;

        signAndLoadMore();



    }

    /**
     * Ends both the refresh and the load-more indicators and sets the shown refresh time to a
     * fixed text.
     */
    private void onLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
        mListView.setRefreshTime("刚刚");

    }


    /**
     * 签名并请求
     */
    private void signAndPost() {

        // Clears the list, resets page to 1 and asks for the first page of the current status;
        // post_status is left as it is, so initUserOrder handles the reply in whatever mode was
        // last set.
        if (bean.size() > 0)
            bean.clear();


        TreeMap<String, String> map = new TreeMap<>();
        map.put("u_id", u_id);
        page = 1;
        map.put("page", "" + page);
        map.put("page_size", "" + page_size);
        map.put("status", "" + status);
        // The signature is made over u_id, page, page_size and status before sign and timestamp
        // are added to the map.
        HashMap<String, String> stringStringHashMap = SignUtil.makeSignString(UserMyOrderListActivity.this, map, "Order.GetUserList");
        map.put("sign", stringStringHashMap.get("signString"));
        map.put("timestamp", stringStringHashMap.get("timestamp"));

        presenter.getUserOrderList(map);
        isLoading = true;
        loadingDialog.show();
    }

    /**
     * 签名并加载更多
     */
    private void signAndLoadMore() {
        // Asks for the page after the last one loaded, without clearing bean or changing page; for
        // example, with page 2 loaded it sends page 3, and initUserOrder bumps page to 3 on
        // success.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("u_id", u_id);
        map.put("page", "" + (page + 1));
        map.put("page_size", "" + page_size);
        map.put("status", "" + status);
        HashMap<String, String> stringStringHashMap = SignUtil.makeSignString(UserMyOrderListActivity.this, map, "Order.GetUserList");
        map.put("sign", stringStringHashMap.get("signString"));
        map.put("timestamp", stringStringHashMap.get("timestamp"));

        presenter.getUserOrderList(map);

        isLoading = true;
        loadingDialog.show();

    }



    /**
     * 切换不同状态订单
     */
    private void switchStatusLoad() {
        // Same request as signAndPost, used for tab switches after the listener has set status and
        // post_status.
        if (bean.size() > 0)
            bean.clear();


        TreeMap<String, String> map = new TreeMap<>();
        map.put("u_id", u_id);
        page = 1;
        map.put("page", "" + page);
        map.put("page_size", "" + page_size);
        map.put("status", "" + status);
        HashMap<String, String> stringStringHashMap = SignUtil.makeSignString(UserMyOrderListActivity.this, map, "Order.GetUserList");
        map.put("sign", stringStringHashMap.get("signString"));
        map.put("timestamp", stringStringHashMap.get("timestamp"));

        presenter.getUserOrderList(map);
        isLoading = true;
        loadingDialog.show();
    }


    /**
     * Otto delivers the WeChat result here: err code 0 sets the row at payPosition to "2", and any
     * other code is only logged. Either way the popup closes and this activity leaves the bus, so
     * one registration serves one payment.
     */
    @Subscribe //微信支付结果的消息总线回调
    public void getErrCode(WxBusEvent event) {
        if (event.getErrCode() == 0) {
            Toast.makeText(this, "付款成功", Toast.LENGTH_SHORT).show();
            Logger.e("WX回调", "付款成功");

            OrderGetUserListResultInfo.OrderObj orderObj = bean.get(payPosition);
            orderObj.setO_status("2");
            bean.set(payPosition, orderObj);
            adapter.setList(bean);
            mListView.setSelection(payPosition);
        } else {
            Logger.e("WX回调", event.getErrCode() + "错误码");
        }

        Logger.e("WX回调", "支付框关闭前");
        payTypePop.dismiss_pop();
        Logger.e("WX回调", "支付框关闭后");

        unregisterWxBus();
    }

    /**
     * Unregisters only when this activity did the registering, and clears the shared flag so the
     * next WeChat payment registers again.
     */
    private void unregisterWxBus() {
        if (wxRegistered) {
            MainThreadBus.getInstance().unregister(this);
            EventListener.getInstance().setIsRegistered(false);
            wxRegistered = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Leaves the bus if a WeChat payment was still pending, so the bus no longer holds this
        // activity.
        unregisterWxBus();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same rules as the back row: it is swallowed while loading or on
        // a fast repeat, and otherwise finishes the screen.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (isLoading)
                return true;

            if (FastClickUtils.isFastClick())
                return true;

            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Confirmation dialog for a refund: confirm signs and sends Order.Refund for the row's code,
     * and cancel just closes. It is not cancelable, so only the two buttons close it.
     */
    private void showRefundDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(UserMyOrderListActivity.this);
        builder.setIcon(R.mipmap.ic_launcher_round);
        builder.setTitle("确认退款");
        builder.setMessage("是否确认退款");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                TreeMap<String, String> map = new TreeMap<>();
                map.put("u_id", u_id);
                // The code is read on confirm, using the position captured when the dialog was
                // opened.
                code = bean.get(position).getO_code();
                map.put("code", code);
                HashMap<String, String> info = SignUtil.makeSignString(UserMyOrderListActivity.this, map, "Order.Refund");
                map.put("sign", info.get("signString"));
                map.put("timestamp", info.get("timestamp"));
                presenter.getRefundInfo(map);//执行退款请求

                isLoading = true;
                loadingDialog.show();
                dialog.dismiss();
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
}
