/*
 * Declares the interfaces behind the rider home screen. There are seven model requests, each
 * taking a TreeMap and returning an rx Observable, each with a void presenter method and a view
 * callback for its result type. The presenter adds initJPushTag, which has no model or view
 * counterpart and takes an Android Context. Implementers must match each name as spelled, because
 * several names differ between layers.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.contact;

import android.content.Context;

import com.valvanor.JDBoltDelivery.rider.bean.EditAppointmentOrderResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.EditImmediatelyOrderResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderEditGrabStatus;
import com.valvanor.JDBoltDelivery.rider.bean.RiderIndexBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderOrderDetailsBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderStatusBean;
import com.valvanor.JDBoltDelivery.rider.bean.UpdatePosionResultInfo;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.Set;
import java.util.TreeMap;

import rx.Observable;

/**
 *  首页契约类
 */
public class RiderMainContact {

    public interface IUserMainModel {
        /**
         * Each of these seven model methods has a presenter method with the same TreeMap parameter
         * and a void return.
         */
        Observable<RiderIndexBean> getRiderMainInfo(TreeMap<String,String> treeMap);
        Observable<RiderOrderDetailsBean> getNoGotOrderInfo(TreeMap<String,String> treeMap);
        Observable<RiderStatusBean> getRiderStatusInfo(TreeMap<String,String> treeMap);//检测骑手是否异常
        Observable<EditAppointmentOrderResultInfo> riderEditAppointmentOrder(TreeMap<String,String> treeMap);
        Observable<EditImmediatelyOrderResultInfo> riderEditImmediatelyOrder(TreeMap<String,String> treeMap);
        /**
         * The model spells this updatePostionResultInfo, while the presenter uses
         * updatePositionResultInfo and the view callback is onUpdatePositionSuccess.
         */
        Observable<UpdatePosionResultInfo> updatePostionResultInfo(TreeMap<String,String> treeMap);
        Observable<RiderEditGrabStatus> riderEditGrabStatus(TreeMap<String,String> treeMap);
    }

    public interface RiderMainView extends IBaseView {
        void initRiderMainInfo(RiderIndexBean riderIndexBean);
        void initNoGotOrderInfo(RiderOrderDetailsBean orderDetailsBean);
        void initRiderStatusInfo(RiderStatusBean statusBean);
        void onEditAppointmentOrderSuccess(EditAppointmentOrderResultInfo resultInfo);
        void onEditImmediatelyOrderSuccess(EditImmediatelyOrderResultInfo resultInfo);
        void onUpdatePositionSuccess(UpdatePosionResultInfo updatePosionResultInfo);
        void onEditGrabStatusSuccess(RiderEditGrabStatus grabStatus);

    }

    public interface IUserMainPresenter extends IBasePresenter {
        void getRiderMainInfo(TreeMap<String,String> treeMap);
        void getNoGotOrderInfo(TreeMap<String,String> treeMap);
        /**
         * The presenter spells this getRiderStatuInfo, while the model uses getRiderStatusInfo.
         */
        void getRiderStatuInfo(TreeMap<String,String> treeMap);
        void riderEditAppointmentOrder(TreeMap<String,String> treeMap);
        void riderEditImmediatelyOrder(TreeMap<String,String> treeMap);
        void updatePositionResultInfo(TreeMap<String,String> treeMap);
        void riderEditGrabStatus(TreeMap<String,String> treeMap);
        /**
         * Set is a raw type here, so any Set is accepted and its element type is not checked.
         */
        void initJPushTag(Context context,String ri_id,Set tags);
    }

}
