/*
 * Handles the phone screens for sending a verification code, changing a user's phone, and binding
 * a rider's phone. Each request passes the model's observable to toSubscribe with a NetSubscriber
 * that carries this presenter and a request id. onNext then calls the view callback that matches
 * the runtime class of the result. init must run first, because it sets the view and model that
 * the requests and callbacks use.
 */
package com.valvanor.JDBoltDelivery.user.mvp.presenter;

import com.valvanor.JDBoltDelivery.rider.bean.RiderBindPhoneResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.CodeBean;
import com.valvanor.JDBoltDelivery.user.bean.EditPhoneResultInfo;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserBindPhoneContact;
import com.valvanor.JDBoltDelivery.user.mvp.model.UserBindPhoneModel;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

/**
 * 绑定手机界面的presenter
 */
public class UserBindPhonePresenter extends BasePresenter implements UserBindPhoneContact.IUserBindPhonePresnter{

    UserBindPhoneContact.IUserBindPhoneModel model ;
    UserBindPhoneContact.IUserBindPhoneView bindPhoneView ;

    @Override
    public void onNext(Object data) {
        // Dispatch depends only on the class of the result; the EditPhoneResultInfo type argument
        // on the subscribers has no effect here.
        if (data instanceof CodeBean){
            bindPhoneView.sendCodeSuccess((CodeBean)data);
        }
        if (data instanceof EditPhoneResultInfo){
            bindPhoneView.editPhoneSuccess((EditPhoneResultInfo) data);
        }
        if (data instanceof RiderBindPhoneResultInfo){
            bindPhoneView.onBindRiderPhoneSuccess((RiderBindPhoneResultInfo)data);
        }
    }

    @Override
    public void onError(String data, int id) {
        // The request id is ignored, so the view gets the same message whichever request failed.
        bindPhoneView.showError(data);
    }

    @Override
    public void init(IBaseView baseView) {
        // The cast throws ClassCastException if the view does not implement IUserBindPhoneView.
        bindPhoneView = (UserBindPhoneContact.IUserBindPhoneView)baseView ;
        model = new UserBindPhoneModel() ;
    }

    @Override
    public void sendCode(String phone) {
        toSubscribe(model.sendCode(phone),new NetSubscriber<EditPhoneResultInfo>(this,NetInterfaceConstant.GET_CODE_INFO));
    }

    @Override
    public void editPhone(String phone, String u_id, String code, String sign, String timestamp) {
        toSubscribe(model.editPhone(phone,u_id,code,sign,timestamp),new NetSubscriber<EditPhoneResultInfo>(this,NetInterfaceConstant.EDIT_PHONE));
    }

    @Override
    public void riderBindPhone(TreeMap<String, String> treeMap) {
        toSubscribe(model.riderBindPhone(treeMap),new NetSubscriber<EditPhoneResultInfo>(this,NetInterfaceConstant.RIDER_BIND_PHONE));
    }
}
