/*
 * Loads rider invitation data. The presenter and model share the name getUserInviteRiderInfo and a
 * TreeMap argument, the model emits an InviteRiderBean, and the view shows it through
 * initInviteRiderInfo.
 */
package com.valvanor.JDBoltDelivery.user.mvp.contact;

import com.valvanor.JDBoltDelivery.user.bean.InviteRiderBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

public class UserInviteRiderContact {
    public interface IUserInviteRiderModel {

        Observable<InviteRiderBean> getUserInviteRiderInfo(TreeMap<String, String> paramMap);
    }

    public interface IUserInviteRiderPresenter extends IBasePresenter {
        void getUserInviteRiderInfo(TreeMap<String, String> map);

    }

    public interface IUserInviteRiderView extends IBaseView {
        void initInviteRiderInfo(InviteRiderBean inviteRiderBean);

    }
}
