/*
 * Groups the model, view and presenter interfaces for loading study content and marking study as
 * finished. Each model call takes a sorted string parameter map and returns an Observable whose
 * element type matches one view callback: RiderStudyBean feeds initStudyInfo and
 * RiderFinishStudyResultInfo feeds onStudySuccess.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.contact;

import com.valvanor.JDBoltDelivery.rider.bean.RiderFinishStudyResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderStudyBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

public class RiderStudyContact {
    public interface IRiderStudyModel{
        Observable<RiderStudyBean> getRiderStudyInfo(TreeMap<String, String> param);
        Observable<RiderFinishStudyResultInfo> finishStudy(TreeMap<String, String> param);
    }
    public interface IRiderStudyView extends IBaseView{
        void initStudyInfo(RiderStudyBean riderStudyBean);
        void onStudySuccess(RiderFinishStudyResultInfo riderFinishStudyResultInfo);
    }
    public interface IRiderStudyPresenter extends IBasePresenter{
        void getRiderStudyInfo(TreeMap<String, String> param);
        void finishStudy(TreeMap<String, String> param);
    }
}
