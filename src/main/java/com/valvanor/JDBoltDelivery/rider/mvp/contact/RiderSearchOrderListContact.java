/*
 * Declares the model, view and presenter interfaces for searching a rider's orders. The model's
 * Observable yields the same RiderMyOrderListBean type that the view's callback takes, so a
 * presenter can pass a search result straight through.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.contact;

import com.valvanor.JDBoltDelivery.rider.bean.RiderMyOrderListBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

public class RiderSearchOrderListContact {
    public interface IRiderSearchOrderListModel{
        Observable<RiderMyOrderListBean> searchRiderOrder(TreeMap<String,String>param);
    }
    public interface IRiderSearchOrderListView extends IBaseView{
        void initRiderOrderSearchInfo(RiderMyOrderListBean riderMyOrderListBean);
    }

    public interface IRiderSearchOrderListPresenter extends IBasePresenter{
        void searchRiderOrder(TreeMap<String, String> param);
    }
}
