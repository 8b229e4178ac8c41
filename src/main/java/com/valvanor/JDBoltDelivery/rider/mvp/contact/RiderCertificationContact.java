package com.valvanor.JDBoltDelivery.rider.mvp.contact;

import com.valvanor.JDBoltDelivery.rider.bean.RiderStatusBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import rx.Observable;

public class RiderCertificationContact {

    /**
     * Unlike the map-based contracts, the arguments are three separate Strings. Model and
     * presenter must keep the same order: ri_id, sign, timestamp.
     */
    public interface IRiderCertificationModel {
        Observable<RiderStatusBean> getRiderStatus(String ri_id,String sign,String timestamp);
    }

    public interface IRiderCertificationView extends IBaseView {
        void initRiderStatus(RiderStatusBean statusBean);
    }


    public interface IRiderCertificationPresenter extends IBasePresenter {
        void getRiderStatus(String ri_id,String sign,String timestamp);
    }
}
