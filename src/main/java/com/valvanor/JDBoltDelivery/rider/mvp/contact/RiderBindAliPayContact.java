/*
 * Declares the model, presenter and view interfaces for editing Alipay details. The presenter
 * method takes the same TreeMap as the model but returns void, so the RiderEditAliPayBean reaches
 * the screen only through onEditAliPayInfoSuccess.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.contact;

import com.valvanor.JDBoltDelivery.rider.bean.RiderEditAliPayBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

/**
 *  绑定支付宝
 */
public class RiderBindAliPayContact {

    public interface IRiderBindAliPayModel{
        Observable<RiderEditAliPayBean> editAliPayInfo(TreeMap<String,String> treeMap);
    }
    public interface IRiderBindAliPayPresenter extends IBasePresenter{
        void editAliPayInfo(TreeMap<String,String> treeMap);
    }
    public interface IRiderBindAliPayView extends IBaseView{
        void onEditAliPayInfoSuccess(RiderEditAliPayBean editAliPayBean);
    }

}
