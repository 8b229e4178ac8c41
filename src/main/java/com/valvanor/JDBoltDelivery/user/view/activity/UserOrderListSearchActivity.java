/*
 * Searches the signed-in user's orders by order number or phone number, shows the results in a
 * paged list, and lets the user rate, cancel, refund or pay an order from a row. Every request is
 * built the same way: a sorted TreeMap of parameters is signed by SignUtil under an API method
 * name and handed to the presenter, which answers through this view's callbacks. post_status is
 * set before each search so onSearchSuccess knows whether to replace or append the list. isLoading
 * and loadingDialog mark a request in flight, and click handlers ignore input while it is set.
 * Paying runs as a chain: the wallet is fetched first, then the order's pay info, then a pay-type
 * popup, and then a balance, WeChat or Alipay payment. The WeChat result comes back through the
 * event bus.
 */
package com.valvanor.JDBoltDelivery.user.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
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
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserSearchOrderListContact;
import com.valvanor.JDBoltDelivery.user.mvp.presenter.UserSearchOrderListPresenter;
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
import com.squareup.otto.Subscribe;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class UserOrderListSearchActivity extends BaseActivity implements UserSearchOrderListContact.IUserSearchOrderListView, XListView.IXListViewListener {
    AutoLinearLayout ll_no_order;
    XListView mListView;
    EditText et_input;
    TextView txt_search;
    AutoLinearLayout ll_root;

    /**
     * Ignored while a request is running or when FastClickUtils reports a rapid repeat tap.
     */
    public void closeSearch(View view){
        if(isLoading || FastClickUtils.isFastClick()){
            return;
        }
        finish();
    }

    /**
     * The search text is trimmed before checking, and blank input returns without feedback. Input
     * shorter than 10 characters only shows a toast, so "1380013" (7 characters) is rejected and
     * "13800138000" (11 characters) is searched.
     */
    public void searchClick(View view){
        if(isLoading || FastClickUtils.isFastClick()){
            return;
        }
        input = et_input.getText().toString().trim();
        if(input == null || TextUtils.isEmpty(input)) {
            return;
        }
        if (input.length()<10){
            Toast.makeText(UserOrderListSearchActivity.this,
                    "请输入正确的订单号或手机号",Toast.LENGTH_SHORT).show();
            return;
        }
        // FIRSTLOAD makes onSearchSuccess replace the list and show the empty view when nothing
        // matches.
        post_status = FIRSTLOAD;
        searchOrder();
    }

    private UserSearchOrderListPresenter presenter;
    /**
     * Holds one of REFRESH, LOADMORE or FIRSTLOAD, which are only compared for equality, and says
     * how the next search response is applied.
     */
    private int post_status = 0;
    private int REFRESH = 9;
    private int LOADMORE = 11;
    private int FIRSTLOAD = 0;
    private boolean isLoading;
    private AlertDialog dialog;
    private  String u_id;
    /**
     * Order code of the order being paid or refunded, set by the row click or the refund dialog
     * and read later by the wallet and pay-type callbacks.
     */
    private  String code;
    /**
     * Last page merged into the list. searchOrder resets it to 1 and each load-more response
     * advances it by one.
     */
    private int page = 1;
    private String c_id;
    private  int page_size = 10;
    private int status = 0;
    /**
     * Wallet balance from initUserWallet after dividing by 100, shown later in the pay-type popup.
     */
    private float money;
    private LoadingDialog loadingDialog;
    private  UserMyOrderListAdapter adapter;
    /**
     * Backs the adapter. It is replaced by the response list on a first load or refresh and
     * appended to on load more, so row positions index into it.
     */
    private ArrayList<OrderGetUserListResultInfo.OrderObj> bean = new ArrayList<OrderGetUserListResultInfo.OrderObj>();
    private  MyApplication app ;
    private PayTypePop payTypePop;
    private String input;
    /**
     * Row indexes saved when a refund or payment starts, so the later callback updates the
     * matching entry in bean.
     */
    private int refundPosition;
    private int payPosition;//支付定单position
    /**
     * True only while this activity itself holds the bus registration, so unregisterWxBus never
     * removes a registration made elsewhere.
     */
    private boolean wxRegistered;

    /**
     * Handles the pay-type popup's cancel and confirm buttons; confirm sends the request for the
     * chosen payment method.
     */
    private View.OnClickListener PayTypeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(isLoading || FastClickUtils.isFastClick()){
                return;
            }
            switch (v.getId()) {
                case R.id.btn_cancle_pay_type:
                    payTypePop.dismiss_pop();
                    break;
                case R.id.btn_confirm_pay_type:
                    if(payTypePop != null) {
                        // The chosen method is stored on the application object, not locally.
                        app.PAY_TYPE = payTypePop.getPay_type();
                        switch (app.PAY_TYPE) {
                            // Balance payment passes the signature and timestamp as separate
                            // arguments instead of putting them into the map.
                            case PaytypeCode.ACCOUNT_PAY: // balance
                                TreeMap<String, String> params = new TreeMap<String, String>();
                                String  id = LoginSharePrenceUtil.getUserId() + "";
                                params.put("u_id", id);
                                params.put("code", code);
                                HashMap<String, String> body = SignUtil.makeSignString(UserOrderListSearchActivity.this, params, "Pay.Balance");
                                presenter.userAccountPay(id, code, body.get("signString"), body.get("timestamp"));
                                break;
                            case PaytypeCode.WECHAT_PAY: // WeChat
                                // Registers on the bus only when no registration is already
                                // recorded globally, so the WeChat result reaches getErrCode once.
                                if (!EventListener.getInstance().isRegistered()) {
                                    MainThreadBus.getInstance().register(UserOrderListSearchActivity.this);
                                    EventListener.getInstance().setIsRegistered(true);
                                    wxRegistered = true;
                                }
                                TreeMap<String, String> params1 = new TreeMap<String, String>();
                                params1.put("u_id", LoginSharePrenceUtil.getUserId() + "");
                                params1.put("code", code);
                                params1.put("platform", "APP");
                                params1.put("type", "1");
                                // c_id comes from the launching intent, and when it is empty the
                                // fixed value "37" is sent instead.
                                if (ABCTextUtils.isTextEmpty(c_id) == false) {
                                    params1.put("c_id", c_id);
                                } else {
                                    params1.put("c_id", "37");
                                }
                                // The signature is computed before sign and timestamp are added,
                                // so those two keys are not part of the signed set.
                                HashMap<String, String> body1 = SignUtil.makeSignString(UserOrderListSearchActivity.this, params1, "Pay.Wechat");
                                params1.put("sign", body1.get("signString"));
                                params1.put("timestamp", body1.get("timestamp"));
                                presenter.getWXPayInfo(params1);
                                break;
                            // Built like the WeChat request but without the platform entry and
                            // without a bus registration, since the Alipay result comes back
                            // through mHandler.
                            case PaytypeCode.ALI_PAY: // Alipay
                                TreeMap<String, String> params2 = new TreeMap<String, String>();
                                params2.put("u_id", LoginSharePrenceUtil.getUserId() + "");
                                params2.put("code", code);
                                params2.put("type", "1");
                                if (ABCTextUtils.isTextEmpty(c_id) == false) {
                                    params2.put("c_id", c_id);
                                } else {
                                    params2.put("c_id", "37");
                                }
                                HashMap<String, String> body2 = SignUtil.makeSignString(UserOrderListSearchActivity.this, params2, "Pay.Ali");
                                params2.put("sign", body2.get("signString"));
                                params2.put("timestamp", body2.get("timestamp"));
                                presenter.getAliPayInfo(params2);
                                break;
                        }
                    }
                    break;
                default:break;
            }
        }
    };



    @Override
    public int getContentViewId() {
        return R.layout.activity_user_order_list_search;
    }

    @Override
    public void onInitPresenters() {
        presenter = new UserSearchOrderListPresenter();
        // Gives the presenter this view so its responses arrive through the callback methods
        // below.
        presenter.init(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        app = MyApplication.getInstance();
        // The user id is read once here and reused by every request this screen sends.
        u_id = LoginSharePrenceUtil.getUserId() + "";
        loadingDialog = new LoadingDialog(UserOrderListSearchActivity.this);
        c_id = getIntent().getStringExtra("c_id");
        mListView.setXListViewListener(this);
        adapter = new UserMyOrderListAdapter(this,bean);
        mListView.setAdapter(adapter);
        // Load-more stays off until a response returns a full page.
        mListView.setPullLoadEnable(false);
        // Row buttons are told apart by view id, and a click on any other view opens the order's
        // detail screen with its code and status.
        adapter.setmyClickListner(new UserMyOrderListAdapter.myClickListner() {
            @Override
            public void perform_click(View v, int position) {
                TreeMap<String, String> params = null;
                HashMap<String, String> body = null;
                int id = v.getId();
                switch (id){
                    case R.id.btn_lv_order_list_judge:
                        startActivity(new Intent(UserOrderListSearchActivity.this,UserOrderListJudgeActivity.class).putExtra("code", bean.get(position).getO_code()));
                        break;
                    // Cancelling asks for no confirmation and sends the signed "Order.Cancel"
                    // request at once.
                    case R.id.btn_lv_order_cancel:
                        params = new TreeMap<String, String>();
                        params.put("u_id", u_id );
                        String code = bean.get(position).getO_code();//订单号
                        params.put("code", code);
                        body = SignUtil.makeSignString(UserOrderListSearchActivity.this, params, "Order.Cancel");
                        presenter.cancelUserOrder(u_id, code, body.get("signString"), body.get("timestamp"));
                        break;
                    case R.id.btn_lv_order_refund:
                        // The position is stored before the dialog opens, because the refund
                        // response carries no row index.
                        refundPosition = position;
                        showRefundDialog(position);
                        break;
                    // Starts the payment chain: the order code and row are saved, and the wallet
                    // balance is fetched first. initUserWallet continues with the pay-info
                    // request.
                    case R.id.btn_lv_order_list_pay:
                        UserOrderListSearchActivity.this.code = bean.get(position).getO_code();
                        payPosition = position;
                        params = new TreeMap<String, String>();
                        params.put("u_id", u_id);
                        body = SignUtil.makeSignString(UserOrderListSearchActivity.this, params, "User.Wallet");
                        presenter.getUserWalletInfo(u_id, body.get("signString"), body.get("timestamp"));
                        break;
                    default:
                        Intent intent = new Intent(UserOrderListSearchActivity.this,UserOrderListInfoActivity.class);
                        String code1 = bean.get(position).getO_code();
                        intent.putExtra("u_id", u_id);
                        intent.putExtra("code", code1);
                        intent.putExtra("status", bean.get(position).getO_status());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void showError(String message) {
        Logger.e("UserSEARCHORDER", message);
        if(loadingDialog != null) {
            loadingDialog.disMiss();
            isLoading = false;
        }
        onLoad();
        if(ABCTextUtils.isTextEmpty(message)==false){
            Toast.makeText(UserOrderListSearchActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSearchSuccess(OrderGetUserListResultInfo orderListInfo) {
        // A page exactly page_size long means more may follow. For example, 10 results enable
        // load-more and 7 disable it.
        if(orderListInfo.getOrder() != null && orderListInfo.getOrder().size() == page_size){
            mListView.setPullLoadEnable(true);
        }else {
            mListView.setPullLoadEnable(false);
        }
        if(post_status == FIRSTLOAD){
            if(orderListInfo.getOrder() == null || orderListInfo.getOrder().size() <= 0){
                Toast.makeText(UserOrderListSearchActivity.this,"查无此订单",Toast.LENGTH_SHORT).show();
                ll_no_order.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
            }else {
                ll_no_order.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
                // The adapter now shares the response's list object, so a later load more appends
                // to that same list.
                bean = (ArrayList<OrderGetUserListResultInfo.OrderObj>) orderListInfo.getOrder();
                adapter.setList(bean);
                onLoad();
            }
        }else  if(post_status == LOADMORE){
            // The page advances on every load-more response, matching the page + 1 that loadMore
            // requested.
            page += 1;
            if(orderListInfo.getOrder() == null){
                Toast.makeText(UserOrderListSearchActivity.this,"无更多订单",Toast.LENGTH_SHORT).show();
            }else {
                bean.addAll(orderListInfo.getOrder());
            }
            adapter.notifyDataSetChanged();
            onLoad();
        }else  if(post_status == REFRESH){
            if(orderListInfo.getOrder() == null || orderListInfo.getOrder().size() < 1 ){
                Toast.makeText(UserOrderListSearchActivity.this,"查无此订单",Toast.LENGTH_SHORT).show();
                ll_no_order.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
            }else {
                ll_no_order.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
                bean =  (ArrayList<OrderGetUserListResultInfo.OrderObj>) orderListInfo.getOrder();
                adapter.setList(bean);
            }
            onLoad();
        }
        isLoading = false;
        loadingDialog.disMiss();
    }

    @Override
    public void onCancelOrderSuccess(UserCancelOrderResultInfo userCancelOrderBean) {
        // An order value of "1" is treated as success, and the current search is then rerun
        // through onRefresh.
        if(userCancelOrderBean.getOrder().equals("1") && bean != null){
            post_status = FIRSTLOAD;
            onRefresh();
            Toast.makeText(UserOrderListSearchActivity.this,"取消订单成功",Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void initUserWallet(UserWalletBean userWalletBean) {
        // The balance string is parsed and divided by 100, so "1250" becomes 12.5.
        money = Float.parseFloat(userWalletBean.getMoney()) / 100;
        Logger.e("money",money+"钱包回调。。。");
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("u_id", u_id);
        // code still holds the order chosen by the pay button, so the pay info fetched here
        // belongs to that order.
        params.put("code", code);
        HashMap<String, String> body = SignUtil.makeSignString(UserOrderListSearchActivity.this, params, "Order.GetPayInfo");
        params.put("sign", body.get("signString"));
        params.put("timestamp", body.get("timestamp"));
        presenter.getPayInfo(params);
        isLoading = false;
        loadingDialog.disMiss();
    }

    @Override
    public void userAccountPaySuccess(AccountPayResultInfo accountPayBean) {
        Logger.e("PAY_SUCCEESS", accountPayBean.getOrder());
        // A positive order value counts as a successful payment. The popup is closed and the
        // search is refreshed either way.
        if (Integer.parseInt(accountPayBean.getOrder()) > 0) {
            Toast.makeText(UserOrderListSearchActivity.this, "支付成功！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(UserOrderListSearchActivity.this, "支付失败!", Toast.LENGTH_SHORT).show();
        }
        payTypePop.dismiss_pop();
        onRefresh();
        isLoading = false;
        loadingDialog.disMiss();
    }

    /**
     * 搜索并刷新
     */
    private void searchOrder(){
        if(bean.size()>0){
            bean.clear();
        }
        adapter.setList(bean);
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("u_id", u_id);
        page = 1;
        params.put("page", page + "");
        params.put("page_size", page_size + "");
        params.put("phone_or_code",input);
        HashMap<String, String> body = SignUtil.makeSignString(UserOrderListSearchActivity.this, params, "Order.Search");
        params.put("sign", body.get("signString"));
        params.put("timestamp", body.get("timestamp"));
        presenter.searchUserOrderList(params);
        // Set after the request is sent, and each success or error callback clears it again.
        isLoading = true;
        loadingDialog.show();
    }
    /**
     * 加载更多
     */
    private  void loadMore(){
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("u_id", u_id);
        // The next page is requested; the page number advances once its response arrives.
        params.put("page", (page + 1) + "");
        params.put("page_size", page_size + "");
        params.put("phone_or_code",input);
        HashMap<String, String> body = SignUtil.makeSignString(UserOrderListSearchActivity.this, params, "Order.Search");
        params.put("sign", body.get("signString"));
        params.put("timestamp", body.get("timestamp"));
        presenter.searchUserOrderList(params);
        isLoading = true;
        loadingDialog.show();
    }

    @Override
    public void onRefresh() {
        post_status = REFRESH;
        searchOrder();
    }

    @Override
    public void onLoadMore() {
        post_status = LOADMORE;
        loadMore();
    }
    @Override
    protected void onResume() {
        if(payTypePop != null){
            payTypePop.dismiss_pop();
        }
        if(ABCTextUtils.isTextEmpty(input) == false){
            post_status = REFRESH;
            searchOrder();
        }
        super.onResume();
    }

    /**
     * Stops both list indicators so a new pull can start.
     */
    private void onLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
        mListView.setRefreshTime("刚刚");
    }

    @Override
    public void initWXPayInfo(WXPayBean wxPayBean) {
        IWXAPI api = WXAPIFactory.createWXAPI(UserOrderListSearchActivity.this, wxPayBean.getWechat().getAppid(),true);
        api.registerApp(wxPayBean.getWechat().getAppid());
        long timestamp = System.currentTimeMillis()/1000; //获取时间戳
        String timeStamp =timestamp +"";
        //检测是否安装微信
        boolean isWXAppInstalled = api.isWXAppInstalled();
        if(!isWXAppInstalled){//没有安装微信
            Toast.makeText(UserOrderListSearchActivity.this,"没有安装微信，无法支付",Toast.LENGTH_SHORT).show();
            return;
        }

        // minimum WeChat SDK version that supports payment
        boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;
        if(!isPaySupported){
            Toast.makeText(UserOrderListSearchActivity.this,"手机不支持微信支付",Toast.LENGTH_SHORT).show();
            return;
        }
        //生成签名
        String create_paysign = WxUtils.create_paysign(wxPayBean.getWechat().getAppid(),wxPayBean.getWechat().getNonce_str(),"Sign=WXPay",wxPayBean.getWechat().getMch_id(),wxPayBean.getWechat().getPrepay_id(),timeStamp);
        Logger.e("test",create_paysign);
        Logger.e("test",wxPayBean.getWechat().getAppid());
        //需要跳转支付界面
        PayReq pr = new PayReq();
        pr.appId=wxPayBean.getWechat().getAppid();
        pr.partnerId=wxPayBean.getWechat().getMch_id();
        pr.prepayId=wxPayBean.getWechat().getPrepay_id();
        pr.packageValue="Sign=WXPay";
        pr.nonceStr=wxPayBean.getWechat().getNonce_str();
        pr.timeStamp=timeStamp;
        pr.sign=create_paysign;

        // The result arrives later as a WxBusEvent handled by getErrCode.
        api.sendReq(pr);
        loadingDialog.disMiss();
        isLoading = false;
    }

    @Override
    public void initAliPayInfo(AliPayBean aliPayBean) {
        Logger.e("aliPayBean",aliPayBean.getAli());

        final String content = aliPayBean.getAli();
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(UserOrderListSearchActivity.this);
                Logger.e("test",content);
                Map<String, String> result = alipay.payV2(content,true);
                Logger.e("msp",result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
        // The popup and the loading dialog are closed as soon as the payment thread starts, before
        // any result is known.
        payTypePop.dismiss_pop();
        isLoading = false;
        loadingDialog.disMiss();
    }
    /**
     * Message code that marks an Alipay result in mHandler.
     */
    private final int SDK_PAY_FLAG = 3;

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and can show toasts.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(UserOrderListSearchActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(UserOrderListSearchActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    @Override
    public void initPayInfo(GetPayInfo payInfoBean) {
        if(payInfoBean != null){
            float give_distance = payInfoBean.getOrder().getGive_distance();
            float weight  = payInfoBean.getOrder().getWeight();
            float order_money = payInfoBean.getOrder().getMoney()/100.0F;
            if(give_distance >= 0 && weight >= 0 && order_money >= 0) {
                payTypePop = new PayTypePop(UserOrderListSearchActivity.this,
                        PayTypeListener, ll_root,
                        money + "", order_money + "", give_distance + "", weight + "");
                payTypePop.show_pop();
            }else {
                Toast.makeText(UserOrderListSearchActivity.this, "获取支付信息失败", Toast.LENGTH_SHORT).show();
            }
        }
        isLoading = false;
        loadingDialog.disMiss();
    }

    @Override
    public void initRefundInfo(OrderRefundInfo refundBean) {
        if(refundBean != null){
            if(ABCTextUtils.isTextEmpty(refundBean.getRefund()) == false
                    && refundBean.getRefund().equals("1")){
                Toast.makeText(UserOrderListSearchActivity.this,"退款成功！",Toast.LENGTH_SHORT).show();
                OrderGetUserListResultInfo.OrderObj orderObj= bean.get(refundPosition);
                orderObj.setO_status("10");
                bean.set(refundPosition,orderObj);
                adapter.setList(bean);
                mListView.setSelection(refundPosition);
            }else{
                Toast.makeText(UserOrderListSearchActivity.this,"退款失败",Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(UserOrderListSearchActivity.this,"退款失败",Toast.LENGTH_SHORT).show();
        }
        isLoading = false;
        loadingDialog.disMiss();
    }

    /**
     * The dialog can only be closed with its buttons. Confirm records the order code and sends the
     * signed "Order.Refund" request, and initRefundInfo handles the answer.
     */
    private void showRefundDialog(final int position) {
        AlertDialog.Builder mDialog = new AlertDialog.Builder(UserOrderListSearchActivity.this);
        mDialog.setIcon(R.mipmap.ic_launcher_round);
        mDialog.setTitle("确认退款");
        mDialog.setMessage("是否确认退款");
        mDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                TreeMap<String, String> params1 = new TreeMap<>();
                params1.put("u_id", u_id);
                code = bean.get(position).getO_code();
                params1.put("code", code);
                HashMap<String, String> body2 = SignUtil.makeSignString(UserOrderListSearchActivity.this, params1, "Order.Refund");
                params1.put("sign", body2.get("signString"));
                params1.put("timestamp", body2.get("timestamp"));
                presenter.getRefundInfo(params1);
                isLoading = true;
                loadingDialog.show();
                dialogInterface.dismiss();
            }
        });

        mDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        mDialog.setCancelable(false);
        dialog = mDialog.create();
        dialog.show();
    }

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

        payTypePop.dismiss_pop();

        unregisterWxBus();
    }

    /**
     * Also clears the global registered flag, so the next WeChat payment registers again.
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
        // Releases a registration still held when the activity ends without a WeChat result, so
        // the bus no longer delivers to a finished activity.
        unregisterWxBus();
        super.onDestroy();
    }
}
