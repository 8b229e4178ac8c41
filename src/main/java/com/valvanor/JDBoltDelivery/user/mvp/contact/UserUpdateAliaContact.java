package com.valvanor.JDBoltDelivery.user.mvp.contact;

import com.valvanor.JDBoltDelivery.user.bean.UserUpdateAliaResultInfo;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import rx.Observable;

/**
 * Presenter and model take the same four strings, in the same order, with alia last after param,
 * ver and token.
 */
public class UserUpdateAliaContact {
    public interface IUserUpdateAliaPersenter extends IBasePresenter{
        void updateUserAlia(String param,String ver,String token,String alia);
    }
    public interface IUserUpdateAliaView extends IBaseView{
        void onUpdateUserAliaSucceess(UserUpdateAliaResultInfo userUpdateAliaResultInfo);
    }
    public interface IUserUpdateAliaModel{
        Observable<UserUpdateAliaResultInfo> updateUserAlia(String param,String ver,String token,String alia);

    }
}
