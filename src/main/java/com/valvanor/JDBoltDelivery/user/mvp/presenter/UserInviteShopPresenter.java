/*
 * Loads shop-invite information for the user and hands it to the view. init casts the view and
 * creates a UserInviteShopModel, and getUserShopInviteInfo relies on that model, so init must come
 * first. The request is subscribed with a NetSubscriber tagged GET_USER_INVITE_SHOP. onNext passes
 * only an InviteShopBean on to the view, and onError reports failures with the code added in debug
 * mode.
 */
package com.valvanor.JDBoltDelivery.user.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.user.bean.InviteShopBean;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserInviteShopContact;
import com.valvanor.JDBoltDelivery.user.mvp.model.UserInviteShopModel;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

public class UserInviteShopPresenter extends BasePresenter implements UserInviteShopContact.IUserInviteShopPresenter {

    private UserInviteShopContact.IUserInviteShopModel model;
    private UserInviteShopContact.IUserInviteShopView inviteShopView;

    @Override
    public void onNext(Object o) {
        // Results of any other type are dropped without a view call.
        if (o instanceof InviteShopBean){
            inviteShopView.initUserShopInviteInfo((InviteShopBean) o);
        }
    }

    @Override
    public void onError(String msg, int code) {
        if (MyApplication.isDebug){
            inviteShopView.showError(msg + "接口号" + code);
        }else {
            inviteShopView.showError(msg);
        }
    }

    @Override
    public void init(IBaseView baseView) {
        // The cast fails with ClassCastException if the view does not implement
        // IUserInviteShopView.
        inviteShopView = (UserInviteShopContact.IUserInviteShopView) baseView;
        model = new UserInviteShopModel();

    }

    @Override
    public void getUserShopInviteInfo(TreeMap<String, String> params) {
        toSubscribe(model.getUserShopInviteInfo(params), new NetSubscriber(this,NetInterfaceConstant.GET_USER_INVITE_SHOP));
    }
}
