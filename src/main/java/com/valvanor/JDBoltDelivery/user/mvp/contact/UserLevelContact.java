/*
 * Loads the list of levels. getUserLevelList takes u_id, sign and timestamp in that order on both
 * the presenter and the model, and the model's UserLevelListBean reaches the view.
 */
package com.valvanor.JDBoltDelivery.user.mvp.contact;

import com.valvanor.JDBoltDelivery.user.bean.UserLevelListBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import rx.Observable;

public class UserLevelContact {
    public interface IUserLevelModel {

        Observable<UserLevelListBean> getUserLevelList(String u_id, String sign,String timestamp);
    }

    public interface IUserLevelPresenter extends IBasePresenter {
        void getUserLevelList(String u_id, String sign,String timestamp);

    }

    public interface IUserLevelView extends IBaseView {
        /**
         * Shares its name with IUserInfoView.initUserLevel but takes UserLevelListBean, so a view
         * implementing both interfaces would have two overloads.
         */
        void initUserLevel(UserLevelListBean userLevel);

    }
}
