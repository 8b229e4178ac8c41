// Stand-in for the Alipay SDK's PayTask (billing: no Alipay here). Every payment answers unpaid:
// resultStatus "6001" (the user left the payment), never "9000", in the map that
// user.utils.PayResult reads (resultStatus, result, memo). Written from its callers
// (UserMyOrderListActivity, UserOrderListSearchActivity, UserRechargeAccountActivity).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** The screen that pays; no payment screen opens over it here. */
    public PayTask(Activity activity) {
    }

    /**
     * Called off the main thread by the screens, with the signed order string from the backend.
     *
     * @param orderInfo   the order to pay
     * @param showLoading whether the payment screen shows a loading view
     * @return resultStatus "6001", result "", memo "用户取消"
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
