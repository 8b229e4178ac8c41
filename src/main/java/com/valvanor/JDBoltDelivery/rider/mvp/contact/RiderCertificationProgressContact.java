/*
 * Declares the interfaces for loading certification progress. The presenter method mirrors the
 * model method but returns void, and the view's only entry point for the
 * RiderCertificationProgressBean is initProgressInfo.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.contact;

import com.valvanor.JDBoltDelivery.rider.bean.RiderCertificationProgressBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

/**
 *  骑手认证进度
 */
public class RiderCertificationProgressContact {

    public interface IRiderCertificationProgressModel{
        Observable<RiderCertificationProgressBean> getProgressInfo(TreeMap<String,String> treeMap);
    }

    public interface IRiderCertificationProgressView extends IBaseView{
        void initProgressInfo(RiderCertificationProgressBean progressBean);
    }
    /**
     * Has the same simple name as the presenter in RiderCertificationFailContact; qualify both by
     * outer class when both are used.
     */
    public interface IRiderCertificationProgressPresenter extends IBasePresenter{
        void getProgressInfo(TreeMap<String,String> treeMap);
    }

}
