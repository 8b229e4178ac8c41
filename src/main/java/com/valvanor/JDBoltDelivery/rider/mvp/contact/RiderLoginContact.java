/*
 * Declares the interfaces for rider login, which uses two separate requests. One fetches a code
 * for a phone number and emits a CodeBean; the other logs in with a TreeMap and emits a RiderBean.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.contact;

import com.valvanor.JDBoltDelivery.rider.bean.RiderBean;
import com.valvanor.JDBoltDelivery.user.bean.CodeBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

public class RiderLoginContact {

    public interface IRiderLoginModel {
        /**
         * Takes the phone number as a plain String, unlike riderLogin, which takes a map.
         */
        Observable<CodeBean> getRiderCode(String phone);
        Observable<RiderBean> riderLogin(TreeMap<String,String> treeMap);
    }

    public interface IRiderLoginView extends IBaseView {
        void initRiderCode(CodeBean codeBean);
        void onRiderLoginSuccess(RiderBean riderBean);
    }

    public interface IRiderLoginPresenter extends IBasePresenter {
        void getRiderCode(String phone);
        void riderLogin(TreeMap<String,String> treeMap);
    }
}
