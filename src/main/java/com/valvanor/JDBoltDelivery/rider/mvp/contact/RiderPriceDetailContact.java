/*
 * Declares the interfaces for a rider's price detail. The view receives the outer RiderPriceBean,
 * so it reaches each fee through getPrice(), which stays null if no price was set.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.contact;

import com.valvanor.JDBoltDelivery.rider.bean.RiderPriceBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

/**
 *  骑手价格详情
 */
public class RiderPriceDetailContact {

    public interface IRiderPriceDetailModel{
        Observable<RiderPriceBean> getRiderPriceDetail(TreeMap<String,String> treeMap);
    }

    public interface IRiderPriceDetailView extends IBaseView{
        void initPriceDetail(RiderPriceBean priceBean);
    }
    public interface IRiderPriceDetailPresenter extends IBasePresenter{
        void getRiderPriceDetail(TreeMap<String,String> treeMap);
    }
}
