/*
 * Declares the interfaces for loading a rider's credit information. The model emits a
 * RiderCreditBean, and the only view callback that takes it is initRdierCreditInfo, whose spelling
 * implementers must match exactly.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.contact;

import com.valvanor.JDBoltDelivery.rider.bean.RiderCreditBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

/**
 *  骑手信用分
 */
public class RiderCreditContact {

    public interface IRiderCreditModel{
        Observable<RiderCreditBean> getRiderCreditInfo(TreeMap<String,String> treeMap);
    }
    public interface IRiderCreditView extends IBaseView{
        void initRdierCreditInfo(RiderCreditBean creditBean);
    }
    public interface IRiderCreditPresenter extends IBasePresenter{
        void getRiderCreditInfo(TreeMap<String,String> treeMap);
    }

}
