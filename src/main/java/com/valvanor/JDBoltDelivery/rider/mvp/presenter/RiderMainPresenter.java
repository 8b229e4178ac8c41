/*
 * Backs the rider main screen. Each request method passes the model's call to toSubscribe with a
 * NetSubscriber pointing back here, and onNext routes the returned bean to the matching view
 * callback by its runtime type. The presenter also registers the rider's push alias and tags with
 * JPush, retrying on failure and announcing success on MainThreadBus. It keeps a city list for
 * name-to-id lookups and holds a bus registration flag for its caller. init must run before any
 * other method, because it sets the view and model they all use.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.app.bus.MainThreadBus;
import com.valvanor.JDBoltDelivery.rider.bean.EditAppointmentOrderResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.EditImmediatelyOrderResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderEditGrabStatus;
import com.valvanor.JDBoltDelivery.rider.bean.RiderIndexBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderOrderDetailsBean;
import com.valvanor.JDBoltDelivery.rider.bean.UpdatePosionResultInfo;
import com.valvanor.JDBoltDelivery.rider.model.RiderPushSetBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderMainContact;
import com.valvanor.JDBoltDelivery.rider.mvp.model.RiderMainModel;
import com.valvanor.JDBoltDelivery.user.bean.City;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeMap;

public class RiderMainPresenter extends BasePresenter implements RiderMainContact.IUserMainPresenter {
    private RiderMainContact.RiderMainView riderMainView;
    private RiderMainContact.IUserMainModel model;
    /**
     * The list starts empty, so getCityId returns 0 for every name until saveCitys supplies one.
     */
    private ArrayList<City>citys=new ArrayList<>();
    /**
     * This flag is only stored and returned; the presenter never reads it itself.
     */
    private boolean isBusResisted;

    @Override
    public void onNext(Object resultObj) {
        // Each check is a separate if, so a result matching none of these types is ignored.
        if (resultObj instanceof RiderIndexBean){
            riderMainView.initRiderMainInfo((RiderIndexBean) resultObj);
        }
        if (resultObj instanceof UpdatePosionResultInfo){
            riderMainView.onUpdatePositionSuccess((UpdatePosionResultInfo) resultObj);
        }
        if (resultObj instanceof RiderOrderDetailsBean){
            riderMainView.initNoGotOrderInfo((RiderOrderDetailsBean) resultObj);
        }
        if (resultObj instanceof EditImmediatelyOrderResultInfo){
            riderMainView.onEditImmediatelyOrderSuccess((EditImmediatelyOrderResultInfo) resultObj);
        }
        if (resultObj instanceof EditAppointmentOrderResultInfo){
            riderMainView.onEditAppointmentOrderSuccess((EditAppointmentOrderResultInfo) resultObj);
        }
        if (resultObj instanceof RiderEditGrabStatus){
            riderMainView.onEditGrabStatusSuccess((RiderEditGrabStatus) resultObj);
        }
    }

    @Override
    public void onError(String errorMessage, int type) {
        // Unlike the other rider presenters, this one never shows the type code, even in debug
        // builds.
        riderMainView.showError(errorMessage);
    }

    @Override
    public void init(IBaseView view) {
        this.riderMainView = (RiderMainContact.RiderMainView) view;
        model = new RiderMainModel();
    }

    @Override
    public void getRiderMainInfo(TreeMap<String, String> parmasMaps) {
        toSubscribe(model.getRiderMainInfo(parmasMaps),new NetSubscriber<>(this,NetInterfaceConstant.GET_RIDER_MAIN_INFO));
    }

    @Override
    public void updatePositionResultInfo(TreeMap<String, String> parmasMaps) {
        toSubscribe(model.updatePostionResultInfo(parmasMaps),new NetSubscriber<>(this,NetInterfaceConstant.UPDATE_LOCATION_INFO));
    }

    @Override
    public void getRiderStatuInfo(TreeMap<String,String>maps) {
       // The result reaches the view only if its type is one of those onNext handles.
       toSubscribe(model.getRiderStatusInfo(maps),new NetSubscriber<>(this,NetInterfaceConstant.GET_RIDER_STATUS));
    }

    @Override
    public void riderEditGrabStatus(TreeMap<String, String> parmasMaps) {
        toSubscribe(model.riderEditGrabStatus(parmasMaps),new NetSubscriber<>(this,NetInterfaceConstant.RIDER_EDIT_GRAP_STATUS));
    }

    @Override
    public void getNoGotOrderInfo(TreeMap<String, String> parmasMaps) {
        toSubscribe(model.getNoGotOrderInfo(parmasMaps),new NetSubscriber<>(this,NetInterfaceConstant.GET_NO_GOT_ORDER_DINFO));
    }

    @Override
    public void riderEditImmediatelyOrder(TreeMap<String, String> parmasMaps) {
        toSubscribe(model.riderEditImmediatelyOrder(parmasMaps),new NetSubscriber<>(this,NetInterfaceConstant.RIDER_EditImmediatelyOrder));
    }

    @Override
    public void riderEditAppointmentOrder(TreeMap<String, String> parmasMaps) {
        toSubscribe(model.riderEditAppointmentOrder(parmasMaps),new NetSubscriber<>(this,NetInterfaceConstant.RIDER_EditAppointmentOrder));
    }

    @Override
    public void initJPushTag(final Context context, final String ri_id, final Set tags){
        String aliaName;
        if (MyApplication.isDebug){
            aliaName="DEBUG_RIDER_"+ri_id;
        }else {
            aliaName="RIDER_"+ri_id;
        }
        Log.e("alia",aliaName);
        JPushInterface.setAliasAndTags(context, aliaName, tags, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                // Result code 0 counts as success. The tags are logged and a RiderPushSetBean
                // carrying "success" is posted on MainThreadBus.
                if (i==0){
                    Log.e("INITALLTAG","设置骑手别名标签成功Tags"+tags.toString());
                    MainThreadBus.getInstance().myPost(new RiderPushSetBean("success"));
                }else {
                    Log.e("INITALLTAG","设置骑手别名标签失败"+i);
                    // retry after 10 seconds
                    new CountDownTimer(10000,1000){

                        @Override
                        public void onTick(long l) {
                        }

                        @Override
                        public void onFinish() {
                            initJPushTag(context,ri_id,tags);
                        }
                    }.start();
                }
            }
        });
    }

    public void clearJPushAliaTag(Context context){
        // Unlike initJPushTag, this method only logs the outcome: there is no bus post and no
        // retry on a non-zero code.
        JPushInterface.setAliasAndTags(context, "", null, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                if (i==0){
                    Log.e("INITALLTAG","清除骑手别名标签成功");
                }else {
                    Log.e("INITALLTAG","清除骑手别名标签失败"+i);
                }
            }
        });
    }
    public void saveCitys(ArrayList<City>citys1){
        // The presenter keeps the caller's list itself, not a copy, so later changes to that list
        // show up in lookups.
        citys=citys1;
    }

    /**
     * The loop scans the whole list, keeps the last match, and parses its c_id as an int. For
     * example, two entries named "A" with ids "3" and "7" give 7, and no match gives 0. cityName
     * must not be null, and a non-numeric c_id makes parseInt throw NumberFormatException.
     */
    public int getCityId(String cityName){
        int cityId=0;
        for (int i=0;i<citys.size();i++){
            if (cityName.equals(citys.get(i).getC_name())){
                cityId=Integer.parseInt(citys.get(i).getC_id());
            }
        }
        return cityId;
    }

    public boolean isBusResisted() {
        return isBusResisted;
    }

    public void setBusResisted(boolean busResisted) {
        isBusResisted = busResisted;
    }
}
