/*
 * Handles verifying a phone number: sending a code, checking a user's SMS code, and verifying a
 * rider's phone. Each request passes an observable from UserCertificationPhoneModel to toSubscribe
 * with a NetSubscriber that carries this presenter and a NetInterfaceConstant id. Results return
 * through onNext, which calls the view callback that matches the result's runtime class. Failures
 * return through onError, which adds the request id in debug builds. init must run first, because
 * every request and callback uses the view and model it sets.
 */
package com.valvanor.JDBoltDelivery.user.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.rider.bean.RiderUpdatePhoneResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.CodeBean;
import com.valvanor.JDBoltDelivery.user.bean.UpdatePhoneResultInfo;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserCertificationPhoneContact;
import com.valvanor.JDBoltDelivery.user.mvp.model.UserCertificationPhoneModel;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

/**
 * 认证手机界面的presenter
 */
public class UserCertificationPhonePresenter extends BasePresenter implements UserCertificationPhoneContact.IUserCertificationPhonePresenter{

    UserCertificationPhoneContact.IUserCertificationPhoneModel model ;
    UserCertificationPhoneContact.IUserCertificationPhoneView certificationPhoneView ;

    @Override
    public void sendCode(String phone) {
        // All three requests pass UpdatePhoneResultInfo as the type argument, but onNext still
        // dispatches on the actual class of the result.
        toSubscribe(model.sendCode(phone),new NetSubscriber<UpdatePhoneResultInfo>(this,NetInterfaceConstant.GET_CODE_INFO));
    }

    @Override
    public void verifySms(String phone, String u_id, String code, String sign, String timestamp) {
        toSubscribe(model.verifySms(phone,u_id,code,sign,timestamp),new NetSubscriber<UpdatePhoneResultInfo>(this,NetInterfaceConstant.VERIFYSMS));
    }

    @Override
    public void verifyRiderPhone(TreeMap<String, String> treeMap) {
        toSubscribe(model.verifyRiderPhone(treeMap),new NetSubscriber<UpdatePhoneResultInfo>(this,NetInterfaceConstant.VERIFY_RIDER_PHONE));
    }

    @Override
    public void onNext(Object data) {
        // The three checks are independent, and a result of any class not listed here produces no
        // view call.
        if (data instanceof CodeBean){
            certificationPhoneView.sendCodeSuccess((CodeBean)data);
        }
        if (data instanceof UpdatePhoneResultInfo){
            certificationPhoneView.verifyCodeSuccess((UpdatePhoneResultInfo) data);
        }
        if (data instanceof RiderUpdatePhoneResultInfo){
            certificationPhoneView.onVerifyRiderSuccess((RiderUpdatePhoneResultInfo)data);
        }
    }

    @Override
    public void onError(String data, int id) {
        // Debug builds append the request id after the "接口号" label, so a failing call can be told
        // apart. For example, VERIFYSMS (13) marks verifySms. Release builds show only the message.
        if (MyApplication.isDebug){
            certificationPhoneView.showError(data+"接口号"+id);
        }else {
            certificationPhoneView.showError(data);
        }
    }

    @Override
    public void init(IBaseView baseView) {
        // The cast throws ClassCastException if the view does not implement
        // IUserCertificationPhoneView, and each call creates a new model.
        certificationPhoneView = (UserCertificationPhoneContact.IUserCertificationPhoneView)baseView ;
        model = new UserCertificationPhoneModel() ;
    }
}
