/*
 * Loads shop invitation data. getUserShopInviteInfo on the presenter and the model takes a TreeMap
 * of string parameters, the model emits an InviteShopBean, and initUserShopInviteInfo hands it to
 * the view.
 */
package com.valvanor.JDBoltDelivery.user.mvp.contact;

import com.valvanor.JDBoltDelivery.user.bean.InviteShopBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

public class UserInviteShopContact {
    public interface IUserInviteShopModel {

        Observable<InviteShopBean> getUserShopInviteInfo(TreeMap<String, String> paramMap);
    }

    public interface IUserInviteShopPresenter extends IBasePresenter {
        void getUserShopInviteInfo(TreeMap<String, String> map);

    }

    public interface IUserInviteShopView extends IBaseView {
        void initUserShopInviteInfo(InviteShopBean shopBean);

    }
}
