/*
 * Groups the interfaces for the list of orders waiting for a rider: loading the list and grabbing
 * an order. getWaitingOrder's RiderOrderBean goes to initOrderListInfo, and riderPickOrder's
 * RiderGrabResultInfo goes to onPickOrderSuccess; both take a sorted string parameter map.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.contact;

import com.valvanor.JDBoltDelivery.rider.bean.RiderGrabResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderOrderBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

public class RiderWaitingOrderListContact {
    public interface IRiderWaitingOrderListModel {

        /**
         * 获取待接单页面数据
         */
        Observable<RiderOrderBean> getWaitingOrder(TreeMap<String, String> param);

        /**
         * 抢单接口
         */
        Observable<RiderGrabResultInfo> riderPickOrder(TreeMap<String, String> param);
    }

    public interface IRiderWaitingOrderListView extends IBaseView {
        void initOrderListInfo(RiderOrderBean riderOrderBean);

        void onPickOrderSuccess(RiderGrabResultInfo riderGrabResultInfo);
    }

    public interface IRiderWaitingOrderListPresenter extends IBasePresenter {

        void getWaitingOrder(TreeMap<String, String> param);

        /**
         * The presenter keeps the model's method names, so riderPickOrder here is the grab call
         * described on the model.
         */
        void riderPickOrder(TreeMap<String, String> param);
    }
}
