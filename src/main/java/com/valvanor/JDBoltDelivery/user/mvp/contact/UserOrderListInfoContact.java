package com.valvanor.JDBoltDelivery.user.mvp.contact;

import com.valvanor.JDBoltDelivery.user.bean.OrderListInfoBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import rx.Observable;

/**
 * Order detail contract. A single order is fetched by userId and orderId, with token and type, and
 * shown through initOrderInfo.
 */
public class UserOrderListInfoContact {
    public interface IUserOrderLisInfotModel {

        Observable<OrderListInfoBean> getOrderListInfo(String userId, String orderId, String token,String type);
    }

    public interface IUserOrderListInfoPresenter extends IBasePresenter {
        void getOrderListInfo(String userId, String orderId, String token,String type);
    }

    public interface IUserOrderListInfoView extends IBaseView {
        void initOrderInfo(OrderListInfoBean orderListInfoBean);
    }
}
