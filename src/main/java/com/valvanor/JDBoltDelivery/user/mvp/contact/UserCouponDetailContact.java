/*
 * Fetches a coupon URL. getUserCouponUrl on both the presenter and the model takes a TreeMap of
 * string parameters, the model emits a UserCouponUrl, and the view receives it through
 * initCouponUrl.
 */
package com.valvanor.JDBoltDelivery.user.mvp.contact;

import com.valvanor.JDBoltDelivery.user.bean.UserCouponUrl;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

public class UserCouponDetailContact {
    public interface IUserCouponDetailModel {

        Observable<UserCouponUrl> getUserCouponUrl(TreeMap<String, String> paramMap);
    }

    public interface IUserCouponDetailPresenter extends IBasePresenter {
        void getUserCouponUrl(TreeMap<String, String> map);

    }

    public interface IUserCouponDetailView extends IBaseView {
        void initCouponUrl(UserCouponUrl coponUrl);

    }
}
