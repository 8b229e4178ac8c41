package com.valvanor.JDBoltDelivery.user.mvp.model;

import com.valvanor.JDBoltDelivery.user.bean.UserWalletBean;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserWalletContact;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import rx.Observable;

/**
 * Wallet info lookup. Both order-list models make the same getUserWalletInfo call, also taking
 * u_id, sign and timestamp in that order.
 */
public class UserWalletModel extends BaseModel implements UserWalletContact.IUserWalletlModel {
    @Override
    public Observable<UserWalletBean> getUserWalletInfo(String u_id, String sign, String timestamp) {
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getUserWalletInfo(u_id, sign, timestamp));
    }
}
