/*
 * Forwards order-detail and code requests to the model as subscriptions and hands every answer
 * back to the view, choosing the view method by result class. The two detail calls share one
 * result class, so each sets isNoGotOrderInfo just before subscribing and onNext reads it when the
 * answer arrives. Requests 48 to 51, 72 and 73 are tagged with literal numbers, while the
 * grabbed-order detail uses a named constant.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.rider.bean.AgainGetSMSResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.AgainGiveSMSCode;
import com.valvanor.JDBoltDelivery.rider.bean.CallGetPhoneResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderOrderDetailsBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderVerifyGiveSMS;
import com.valvanor.JDBoltDelivery.rider.bean.VerifyGetSMSBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderWaitingOrderListInfoContact;
import com.valvanor.JDBoltDelivery.rider.mvp.model.RiderWaitingOrderListInfoModel;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

/**
 * Presenter for one order's detail: the detail of a grabbed or a not yet grabbed order, the pick-up
 * and delivery codes (verify and send again) and the call report. init must run first.
 */
public class RiderWaitingOrderListInfoPresenter extends BasePresenter implements RiderWaitingOrderListInfoContact.IRiderWaitingOrderListInfoPresenter {
    private RiderWaitingOrderListInfoContact.IRiderWaitingOrderListInfoView orderInfoView;
    private RiderWaitingOrderListInfoContact.IRiderWaitingOrderListInfoModel model;
    /**
     * Both detail requests answer with RiderOrderDetailsBean; this remembers which one was sent
     * last, so the answer reaches initNoGotOrderInfo or initOrderInfo accordingly.
     */
    private boolean isNoGotOrderInfo;

    /**
     * Each branch is an independent if; a result whose class is not listed here is ignored and
     * never reaches the view.
     */
    @Override
    public void onNext(Object resultObj) {
        if (resultObj instanceof RiderOrderDetailsBean) {
            // Example: getNoGotOrderInfo sets the flag to true, so its RiderOrderDetailsBean
            // answer goes to initNoGotOrderInfo; a later getOrderInfo resets it to false and later
            // answers go to initOrderInfo.
            if (isNoGotOrderInfo) {
                orderInfoView.initNoGotOrderInfo((RiderOrderDetailsBean) resultObj);
            } else {
                orderInfoView.initOrderInfo((RiderOrderDetailsBean) resultObj);
            }
        }
        // Send-again answers for the pick-up code and the delivery code arrive as different
        // classes, so each reaches its own view callback.
        if (resultObj instanceof AgainGetSMSResultInfo) {
            orderInfoView.onSendPickCodeAgainSuccess((AgainGetSMSResultInfo) resultObj);
        }
        if (resultObj instanceof AgainGiveSMSCode) {
            orderInfoView.onAgainGiveSMSCodeSuccess((AgainGiveSMSCode) resultObj);
        }
        // Verification answers keep their outcome in text fields; the view, not this presenter,
        // decides whether the check passed.
        if (resultObj instanceof VerifyGetSMSBean) {
            orderInfoView.onVerifyGetSMSSuccess((VerifyGetSMSBean) resultObj);
        }
        if (resultObj instanceof RiderVerifyGiveSMS) {
            orderInfoView.onVerifyGiveSMSSuccess((RiderVerifyGiveSMS) resultObj);
        }
        if (resultObj instanceof CallGetPhoneResultInfo) {
            orderInfoView.callGetPhoneSuccess((CallGetPhoneResultInfo) resultObj);
        }
    }

    /**
     * Debug builds append the type number to the message, and release builds show the message
     * alone.
     */
    @Override
    public void onError(String message, int type) {
        if (MyApplication.isDebug) {
            orderInfoView.showError(message + "接口号" + type);
        } else {
            orderInfoView.showError(message);
        }
    }

    @Override
    public void init(IBaseView view) {
        // The cast fails if the view lacks the order-detail interface, and the model is created
        // only here, so no request may run before init.
        orderInfoView = (RiderWaitingOrderListInfoContact.IRiderWaitingOrderListInfoView) view;
        model = new RiderWaitingOrderListInfoModel();
    }

    @Override
    public void getOrderInfo(TreeMap<String, String> parameters) {
        // Set before subscribing, so the flag is already in place whenever the answer reaches
        // onNext.
        isNoGotOrderInfo = false;
        toSubscribe(model.getOrderInfo(parameters), new NetSubscriber<>(this, NetInterfaceConstant.RIDER_GET_ORDER_List_Info));
    }

    @Override
    public void getNoGotOrderInfo(TreeMap<String, String> parameters) {
        // Set before subscribing, for the same reason as in getOrderInfo, so this answer is routed
        // to initNoGotOrderInfo.
        isNoGotOrderInfo = true;
        toSubscribe(model.getNoGotOrderInfo(parameters), new NetSubscriber<>(this, 72));
    }

    @Override
    public void sendPickCodeAgain(TreeMap<String, String> parameters) {
        // Asks for the pick-up code to be sent again; the answer arrives as AgainGetSMSResultInfo.
        toSubscribe(model.sendPickCodeAgain(parameters), new NetSubscriber<>(this, 48));
    }

    @Override
    public void riderGiveSMSCode(TreeMap<String, String> parameters) {
        // Its answer arrives as AgainGiveSMSCode and reaches onAgainGiveSMSCodeSuccess.
        toSubscribe(model.riderGiveSMSCode(parameters), new NetSubscriber<>(this, 49));
    }

    @Override
    public void riderVerifyGetSMS(TreeMap<String, String> parameters) {
        // Verifies the pick-up code; VerifyGetSMSBean carries the result as text.
        toSubscribe(model.riderVerifyGetSMS(parameters), new NetSubscriber<>(this, 50));
    }

    @Override
    public void riderVerifyGiveSMS(TreeMap<String, String> parameters) {
        // Verifies the delivery code; the answer also says whether the whole order is finished.
        toSubscribe(model.riderVerifyGiveSMS(parameters), new NetSubscriber<>(this, 51));
    }

    @Override
    public void callGetPhone(TreeMap<String, String> parameters) {
        // The call report's answer arrives as CallGetPhoneResultInfo and reaches
        // callGetPhoneSuccess.
        toSubscribe(model.callGetPhone(parameters), new NetSubscriber<>(this, 73));
    }
}
