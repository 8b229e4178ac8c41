/*
 * Loads a user's level. u_id, sign and timestamp go positionally to the presenter's getUserLevel
 * and the model's getUserLevelBean, which emits the UserLevelBean that initUserLevel receives.
 */
package com.valvanor.JDBoltDelivery.user.mvp.contact;

import com.valvanor.JDBoltDelivery.user.bean.UserLevelBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import rx.Observable;

/**
 * 会员等级
 **/

public class UserInfoContact {
    public interface IUserInfoModel {

        Observable<UserLevelBean> getUserLevelBean(String u_id, String sign,String timestamp);
    }

    public interface IUserInfoPresenter extends IBasePresenter {
        void getUserLevel(String u_id, String sign,String timestamp);

    }

    public interface IUserInfoView extends IBaseView {
        void initUserLevel(UserLevelBean levelBean);

    }
}
