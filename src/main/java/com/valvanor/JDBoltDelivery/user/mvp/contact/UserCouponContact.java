/*
 * Loads a user's coupons. The presenter's getUserCoupon takes a parameter map, the model turns the
 * same map type into an Observable<UserCouponBean>, and initCouponInfo receives that bean.
 */
package com.valvanor.JDBoltDelivery.user.mvp.contact;

import com.valvanor.JDBoltDelivery.user.bean.UserCouponBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

public class UserCouponContact {
    public interface IUserCouponModel {

        Observable<UserCouponBean> getUserCoupon(TreeMap<String, String> paramMap);
    }

    public interface IUserCouponPresenter extends IBasePresenter {
        void getUserCoupon(TreeMap<String, String> map);

    }

    public interface IUserCouponView extends IBaseView {
        void initCouponInfo(UserCouponBean couponBean);

    }
}
