/*
 * Loads the price table. getUserPriceTable takes a TreeMap on both the presenter and the model,
 * the model emits a UserPriceTableBean, and initUserPriceTable passes it to the view.
 */
package com.valvanor.JDBoltDelivery.user.mvp.contact;

import com.valvanor.JDBoltDelivery.user.bean.UserPriceTableBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

public class UserPriceTableContact {
    public interface IUserPriceTableModel {

        Observable<UserPriceTableBean> getUserPriceTable(TreeMap<String, String> paramMap);
    }

    public interface IUserPriceTablePresenter extends IBasePresenter {
        void getUserPriceTable(TreeMap<String, String> paramMap);
    }

    public interface IUserPriceTableView extends IBaseView {
        void initUserPriceTable(UserPriceTableBean priceTableBean);
    }
}
