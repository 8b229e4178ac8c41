/*
 * Declares the model, view and presenter interfaces for shop-invitation data. The model's
 * Observable emits a RiderInviteShopBean, the view gets it through initRiderInviteShopInfo, and
 * the presenter method returns void.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.contact;

import com.valvanor.JDBoltDelivery.rider.bean.RiderInviteShopBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

public class RiderInviteShopConstant {

    public interface IRiderInviteShopModel{
        Observable<RiderInviteShopBean> getRiderInviteShopInfo(TreeMap<String, String> treeMap);
    }
    public interface IRiderInviteShopView extends IBaseView{
        void initRiderInviteShopInfo(RiderInviteShopBean shopBean);
    }
    public interface IRiderInviteShopPresenter extends IBasePresenter{
        void getRiderInviteShopInfo(TreeMap<String, String> treeMap);
    }
}
