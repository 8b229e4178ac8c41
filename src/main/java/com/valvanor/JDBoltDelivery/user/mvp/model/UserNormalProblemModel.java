/*
 * Implements the common problems model for both users and riders. Each request goes to its own
 * service method and comes back as an Observable of UserNormalProblemBean via BaseModel's
 * flatMapToObservable.
 */
package com.valvanor.JDBoltDelivery.user.mvp.model;

import com.valvanor.JDBoltDelivery.user.bean.UserNormalProblemBean;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserNormalProblemContact;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class UserNormalProblemModel extends BaseModel implements UserNormalProblemContact.IUserNormalProblemModel{
    @Override
    public Observable<UserNormalProblemBean> getUserProblem(String u_id, String sign, String timestamp) {
        // The user variant takes u_id, sign and timestamp, while the rider variant below takes a
        // TreeMap. Both return UserNormalProblemBean.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getUserNormalProblem(u_id,sign,timestamp));
    }

    @Override
    public Observable<UserNormalProblemBean> getRiderProblem(TreeMap<String, String> map) {
        // The rider request forwards the whole map to getRiderNormalProblem, so all of its
        // parameters must already be in the map.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getRiderNormalProblem(map));
    }
}
