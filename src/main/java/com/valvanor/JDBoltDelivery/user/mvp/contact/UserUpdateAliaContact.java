package com.valvanor.JDBoltDelivery.user.mvp.contact;

import com.valvanor.JDBoltDelivery.user.bean.UserUpdateAliaResultInfo;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import rx.Observable;

/**
 * Presenter and model take the same four strings, in the same order, with timestamp last after
 * u_id, nick_name and sign.
 */
public class UserUpdateAliaContact {
    public interface IUserUpdateAliaPersenter extends IBasePresenter{
        void updateUserAlia(String u_id,String nick_name,String sign,String timestamp);
    }
    public interface IUserUpdateAliaView extends IBaseView{
        void onUpdateUserAliaSucceess(UserUpdateAliaResultInfo userUpdateAliaResultInfo);
    }
    public interface IUserUpdateAliaModel{
        Observable<UserUpdateAliaResultInfo> updateUserAlia(String u_id,String nick_name,String sign,String timestamp);

    }
}
