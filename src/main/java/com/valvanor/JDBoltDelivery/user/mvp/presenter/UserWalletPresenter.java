/*
 * Fetches a user's wallet and shows it. `init` must run before `getUserWalletInfo` because it
 * assigns the private view and model fields. The request builds the model's call from u_id, sign
 * and timestamp and hands it, tagged with GET_USER_WALLET_INFO, to the inherited `toSubscribe`.
 */
package com.valvanor.JDBoltDelivery.user.mvp.presenter;

import com.valvanor.JDBoltDelivery.user.bean.UserWalletBean;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserWalletContact;
import com.valvanor.JDBoltDelivery.user.mvp.model.UserWalletModel;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

public class UserWalletPresenter extends BasePresenter implements UserWalletContact.IUserWalletPresenter {
    private UserWalletContact.IUserWalletlModel model;
    private UserWalletContact.IUserWalletView walletView;

    @Override
    public void onNext(Object o) {
        // Only a UserWalletBean reaches the view. Any other object is ignored.
        if (o instanceof UserWalletBean) {
            walletView.initUserWallet((UserWalletBean) o);
        }
    }

    @Override
    public void onError(String msg, int code) {
        // The code is appended in every build mode, e.g. msg "fail" with code 3 shows "fail接口号3".
        walletView.showError(msg + "接口号" + code);
    }

    @Override
    public void init(IBaseView v) {
        // The cast throws ClassCastException if v is not a wallet view.
        walletView = (UserWalletContact.IUserWalletView) v;
        model = new UserWalletModel();
    }

    @Override
    public void getUserWalletInfo(String u_id, String sign, String timestamp) {
        toSubscribe(model.getUserWalletInfo(u_id, sign, timestamp),new NetSubscriber(this, NetInterfaceConstant.GET_USER_WALLET_INFO));
    }
}
