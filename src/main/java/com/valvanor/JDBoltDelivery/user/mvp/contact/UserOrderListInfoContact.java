package com.valvanor.JDBoltDelivery.user.mvp.contact;

import com.valvanor.JDBoltDelivery.user.bean.OrderListInfoBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import rx.Observable;

/**
 * Order detail contract. A single order is fetched by u_id and code, with sign and timestamp, and
 * shown through initOrderInfo.
 */
public class UserOrderListInfoContact {
    public interface IUserOrderLisInfotModel {

        Observable<OrderListInfoBean> getOrderListInfo(String u_id, String code, String sign,String timestamp);
    }

    public interface IUserOrderListInfoPresenter extends IBasePresenter {
        void getOrderListInfo(String u_id, String code, String sign,String timestamp);
    }

    public interface IUserOrderListInfoView extends IBaseView {
        void initOrderInfo(OrderListInfoBean orderListInfoBean);
    }
}
