/*
 * Groups the model, view and presenter interfaces for submitting rider details. Model methods
 * return rx Observables, the matching presenter methods return nothing, and results reach the view
 * only through its two success callbacks.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.contact;

import com.valvanor.JDBoltDelivery.rider.bean.QiniuTokenResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderSubmitResultInfo;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

public class RCommitRiderInfoContact {

    public interface IRCommitRiderInfoModel{
        Observable<QiniuTokenResultInfo> getQiniuToken();
        /**
         * A TreeMap iterates its parameters in ascending key order.
         */
        Observable<RiderSubmitResultInfo> submitRiderInfo(TreeMap<String,String> tm);
    }
    public interface IRCommitRiderInfoView extends IBaseView{
        void onGetTokenSuccess(QiniuTokenResultInfo qiniuTokenResultInfo);
        void onSubmitSuccess(RiderSubmitResultInfo resultInfo);
    }

    public interface IRCommitRiderInfoPresenter extends IBasePresenter{
        void getQiniuToken();
        void submitRiderInfo(TreeMap<String,String> treeMap);

    }
}
