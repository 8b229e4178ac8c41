/*
 * Groups the model, view and presenter interfaces for fetching a rider test and submitting its
 * completion. Each of the two model calls returns an Observable typed to one view callback:
 * RiderTestBean goes to initTestInfo and RiderFinishTestResultInfo goes to onTestFinish. The
 * presenter mirrors the model's parameter-map methods.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.contact;

import com.valvanor.JDBoltDelivery.rider.bean.RiderFinishTestResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderTestBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

public class RiderTestContact {
    public interface IRiderTestModel{
        Observable<RiderTestBean> getTestInfo(TreeMap<String, String> param);
        Observable<RiderFinishTestResultInfo> riderTestFinish(TreeMap<String, String> param);
    }
    public interface IRiderTestView extends IBaseView{
        void initTestInfo(RiderTestBean riderTestBean);
        void onTestFinish(RiderFinishTestResultInfo riderFinishTestResultInfo);
    }
    public interface IRiderTestPresenter extends IBasePresenter{
       void getTestInfo(TreeMap<String, String> param);
       void riderTestFinish(TreeMap<String, String> param);
    }
}
