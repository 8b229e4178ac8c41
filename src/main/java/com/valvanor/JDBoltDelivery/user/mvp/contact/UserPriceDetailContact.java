/*
 * Fetches price details in two variants, No and Sign, each with its own model method, presenter
 * method and view callback. getUserPriceDetailNo yields a UserPriceBean for initPriceInfoNo, and
 * getUserPriceDetailSign yields a UserPriceSignBean for initPriceInfoSign. Both take a TreeMap of
 * parameters.
 */
package com.valvanor.JDBoltDelivery.user.mvp.contact;

import com.valvanor.JDBoltDelivery.user.bean.UserPriceBean;
import com.valvanor.JDBoltDelivery.user.bean.UserPriceSignBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

public class UserPriceDetailContact {
    public interface IUserPriceDetailModel {

        Observable<UserPriceBean> getUserPriceDetailNo(TreeMap<String, String> paramMap);

        Observable<UserPriceSignBean> getUserPriceDetailSign(TreeMap<String, String> paramMap);
    }

    public interface IUserPriceDetailPresenter extends IBasePresenter {
        void getUserPriceDetailNo(TreeMap<String, String> paramMap);

        void getUserPriceDetailSign(TreeMap<String, String> paramMap);
    }

    public interface IUserPriceDetailView extends IBaseView {
        void initPriceInfoNo(UserPriceBean priceBean);

        void initPriceInfoSign(UserPriceSignBean signBean);
    }
}
