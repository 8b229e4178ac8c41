/*
 * Declares the interfaces for fetching certification-failure details: the model emits a
 * RefuseCertificationRusultInfo, and the view receives it through initFailInfo.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.contact;

import com.valvanor.JDBoltDelivery.rider.bean.RefuseCertificationRusultInfo;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

public class RiderCertificationFailContact {

    public interface IRiderCertificationFailModel{
        Observable<RefuseCertificationRusultInfo> getFailInfo(TreeMap<String,String> treeMap);
    }

    public interface IRiderCertificationFailView extends IBaseView{
        void initFailInfo(RefuseCertificationRusultInfo resultInfo);
    }

    /**
     * Shares its simple name with the presenter in RiderCertificationProgressContact, so code that
     * uses both must qualify each by its outer class.
     */
    public interface IRiderCertificationProgressPresenter extends IBasePresenter{
        void getFailInfo(TreeMap<String,String> treeMap);
    }

}
