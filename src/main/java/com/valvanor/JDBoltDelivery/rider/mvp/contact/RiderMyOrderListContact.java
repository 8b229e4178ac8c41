/*
 * Declares the interfaces for loading a rider's own order list. The model emits a
 * RiderMyOrderListBean, the presenter method returns void, and the view takes the bean through
 * OngetRiderMyOrderList, whose capital O implementers must match.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.contact;

import com.valvanor.JDBoltDelivery.rider.bean.RiderMyOrderListBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

public class RiderMyOrderListContact {

    public interface  IRiderMyOrderListModel{
        Observable<RiderMyOrderListBean> riderGetMyOrderList(TreeMap<String,String> treeMap);
    }
    public interface IRiderMyOrderListPresenter extends IBasePresenter{
        void riderGetMyOrderList(TreeMap<String,String> treeMap);
    }
    public interface IRiderMyOrderListView extends IBaseView{
        void OngetRiderMyOrderList(RiderMyOrderListBean riderMyOrderListBean);
    }
}
