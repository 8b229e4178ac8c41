/*
 * Declares the interfaces for fetching a rider credit detail. The model's Observable emits a
 * RiderCreditDetailBean, the presenter method takes the same TreeMap and returns void, and the
 * view receives the bean through initRiderCreditUrl.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.contact;

import com.valvanor.JDBoltDelivery.rider.bean.RiderCreditDetailBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

public class RiderCreditDetailContact {

    public interface IRiderCreditDetailModel{
        Observable<RiderCreditDetailBean>  getRiderCreditUrl(TreeMap<String,String> treeMap);
    }
    public interface IRiderCreditDetailPresenter extends IBasePresenter{
        void getRiderCreditUrl(TreeMap<String,String> treeMap);
    }
    public interface IRiderCreditDetailView extends IBaseView{
        void initRiderCreditUrl(RiderCreditDetailBean creditDetailBean);
    }

}
