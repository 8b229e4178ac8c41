/*
 * Receives the result of a WeChat payment. Each incoming intent, from onCreate or onNewIntent,
 * goes to IWXAPI.handleIntent, which calls onResp with the response. A payment response is posted
 * to MainThreadBus as a WxBusEvent carrying errCode. The activity closes after any response, and
 * also when the intent cannot be handled.
 */
package com.valvanor.JDBoltDelivery.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valvanor.JDBoltDelivery.app.bus.MainThreadBus;
import com.valvanor.JDBoltDelivery.rider.bean.WxBusEvent;

/**
 * 微信支付结果: 支付结束后微信打开本界面 (包名.wxapi.WXPayEntryActivity), 把结果的 errCode
 * (0 成功, -1 错误, -2 用户取消) 作为 WxBusEvent 发到 MainThreadBus, 由发起支付的界面
 * (UserMyOrderListActivity, UserOrderListSearchActivity, UserRechargeAccountActivity) 处理, 然后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 发起支付的界面用服务器随支付信息下发的 appid 创建 IWXAPI; 这里没有那份支付信息,
        // handleIntent 也不读 appid, 所以不传
        api = WXAPIFactory.createWXAPI(this, null, true);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types are not posted, but the screen still finishes.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            MainThreadBus.getInstance().myPost(new WxBusEvent(resp.errCode));
        }
        finish();
    }
}
