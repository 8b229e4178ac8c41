/*
 * Groups the interfaces for the rider wallet. The model's getRiderWalletBean takes a sorted string
 * parameter map and yields a RiderWalletBean, the same type that initRiderWalletInfo on the view
 * accepts.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.contact;

import com.valvanor.JDBoltDelivery.rider.bean.RiderWalletBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

public class RiderWalletContact {
    public interface IRiderWalletModel{
        Observable<RiderWalletBean> getRiderWalletBean(TreeMap<String, String> param);
    }
    public interface IRiderWalletView extends IBaseView{
        void initRiderWalletInfo(RiderWalletBean riderWalletBean);

    }
    public interface IRiderWalletPresenter extends IBasePresenter{
        void getRiderWalletBean(TreeMap<String, String> param);
    }
}
