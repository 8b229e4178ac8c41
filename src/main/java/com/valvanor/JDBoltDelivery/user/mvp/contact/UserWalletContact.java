package com.valvanor.JDBoltDelivery.user.mvp.contact;

import com.valvanor.JDBoltDelivery.user.bean.UserWalletBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import rx.Observable;

/**
 * The same getUserWalletInfo(u_id, sign, timestamp) signature also appears on the order search list
 * contract and on UserMainModel.
 */
public class UserWalletContact {
    public interface IUserWalletPresenter extends IBasePresenter{
        void getUserWalletInfo(String u_id,String sign,String timestamp);
    }
    public interface IUserWalletlModel{
        Observable<UserWalletBean> getUserWalletInfo(String u_id,String sign,String timestamp);
    }
    public interface IUserWalletView extends IBaseView{
        void initUserWallet(UserWalletBean userWalletBean);
    }
}
