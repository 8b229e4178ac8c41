/*
 * Declares the interfaces for loading rider-invitation data. It has one model method returning an
 * Observable of RiderInviteRiderBean, a void presenter method taking the same TreeMap, and the
 * view callback initRiderInviteRiderInfo that receives the bean.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.contact;

import com.valvanor.JDBoltDelivery.rider.bean.RiderInviteRiderBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

public class RiderInviteRiderContact {

    public interface IRiderInviteRiderModel{
        Observable<RiderInviteRiderBean>  getRiderInviteRiderInfo(TreeMap<String,String> treeMap);

    }
    public interface IRiderInviteRiderPresenter extends IBasePresenter{
        void getRiderInviteRiderInfo(TreeMap<String,String> treeMap);
    }
    public interface IRiderInviteRiderView extends IBaseView{
        void initRiderInviteRiderInfo(RiderInviteRiderBean inviteRiderBean);
    }
}
