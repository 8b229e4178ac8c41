/*
 * Turns four tool-certification requests into network subscriptions and routes each answer to the
 * view by its result class. init must run first: it casts the view and creates the model, and
 * every request and callback uses them. Each request hands NetSubscriber a number, either a
 * literal or a NetInterfaceConstant value, and onError shows its id after the message in debug
 * builds only.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.rider.bean.QiniuTokenResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RderGetToolMSGResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderSubmitToolResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderToolBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderToolCertificationContact;
import com.valvanor.JDBoltDelivery.rider.mvp.model.RiderToolCertificationModel;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

/**
 * 骑手工具认证 presenter: 工具列表、七牛 token、提交工具、工具认证信息, 结果按类型交给界面。
 */
public class RiderToolCertificationPresenter extends BasePresenter implements RiderToolCertificationContact.IRiderToolCertificationPresenter {
    private RiderToolCertificationContact.IRiderToolCertificationView toolView;
    private RiderToolCertificationContact.IRiderToolCertificationModel model;

    /**
     * All four requests share this one callback, so the result class picks the view method; a
     * result of any other class is dropped without reaching the view.
     */
    @Override
    public void onNext(Object data) {
        if (data instanceof RiderToolBean) {
            toolView.initToolInfo((RiderToolBean) data);
        }
        if (data instanceof QiniuTokenResultInfo) {
            toolView.onGetTokenSuccess((QiniuTokenResultInfo) data);
        }
        if (data instanceof RiderSubmitToolResultInfo) {
            toolView.onSubmitToolSuccess((RiderSubmitToolResultInfo) data);
        }
        if (data instanceof RderGetToolMSGResultInfo) {
            toolView.onGetToolMessageSuccess((RderGetToolMSGResultInfo) data);
        }
    }

    @Override
    public void onError(String msg, int id) {
        // Debug builds append the id, so a failing call can be told apart; release builds show
        // only the message.
        if (MyApplication.isDebug) {
            toolView.showError(msg + "接口号" + id);
        } else {
            toolView.showError(msg);
        }
    }

    @Override
    public void init(IBaseView view) {
        // The cast throws ClassCastException if the given view does not implement the
        // tool-certification view interface.
        toolView = (RiderToolCertificationContact.IRiderToolCertificationView) view;
        model = new RiderToolCertificationModel();
    }

    @Override
    public void getRiderToolInfo(TreeMap<String, String> params) {
        toSubscribe(model.getRiderToolInfo(params), new NetSubscriber<>(this, 91));
    }

    @Override
    public void getQiNiuToken() {
        // The token request takes no parameters, and its answer comes back as QiniuTokenResultInfo
        // through onNext.
        toSubscribe(model.getQiNiuToken(), new NetSubscriber<>(this, NetInterfaceConstant.GET_QINIU_TOKEN));
    }

    @Override
    public void submitRiderTool(TreeMap<String, String> params) {
        // Submitting a tool answers with RiderSubmitToolResultInfo, which reaches
        // onSubmitToolSuccess.
        toSubscribe(model.submitRiderTool(params), new NetSubscriber<>(this, 92));
    }

    @Override
    public void getRiderToolMsg(TreeMap<String, String> params) {
        toSubscribe(model.getRiderToolmsg(params), new NetSubscriber<>(this, 93));
    }
}
