/*
 * Declares the interfaces for fetching a rider's credit score. The model emits a RiderScoreBean,
 * whose score is a String, and the view receives it through onGetRiderScoreSuccess.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.contact;

import com.valvanor.JDBoltDelivery.rider.bean.RiderScoreBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

/**
 *  骑手个人信用分
 */
public class RiderInfoContact {

    public interface IRiderInfoModel{
        Observable<RiderScoreBean> getRiderScore(TreeMap<String,String> treeMap);
    }
    public interface IRiderInfoView extends IBaseView{
        void onGetRiderScoreSuccess(RiderScoreBean scoreBean);
    }
    public interface IRiderPresenter extends IBasePresenter{
        void getRiderScore(TreeMap<String,String> treeMap);
    }
}
