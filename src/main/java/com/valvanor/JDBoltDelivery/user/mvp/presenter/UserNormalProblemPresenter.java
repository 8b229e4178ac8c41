/*
 * Loads common-problem content for a user or a rider and passes it to one view. init creates the
 * UserNormalProblemModel and casts the view, so both request methods depend on it having run. Each
 * request is subscribed with its own constant: GET_USER_NORMAL_PROBLEM for the user request and
 * GET_RIDER_NORMAL_PROBLEM for the rider request. Results for both arrive in the shared onNext.
 */
package com.valvanor.JDBoltDelivery.user.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.user.bean.UserNormalProblemBean;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserNormalProblemContact;
import com.valvanor.JDBoltDelivery.user.mvp.model.UserNormalProblemModel;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

public class UserNormalProblemPresenter extends BasePresenter implements UserNormalProblemContact.IUserNormalProblemPresenter {

    UserNormalProblemContact.IUserNormalProblemModel model;
    UserNormalProblemContact.IUserNormalProblemView problemView;

    @Override
    public void onNext(Object o) {
        // Only a UserNormalProblemBean reaches initUserProblem, so a rider result is shown only if
        // it is of that type. Any other object is dropped.
        if (o instanceof UserNormalProblemBean){
            problemView.initUserProblem((UserNormalProblemBean) o);
        }
    }

    @Override
    public void onError(String msg, int code) {
        if (MyApplication.isDebug){
            // In debug mode the appended code tells which of the two requests failed.
            problemView.showError(msg + "接口号" + code);
        }else {
            problemView.showError(msg);
        }
    }

    @Override
    public void init(IBaseView baseView) {
        // Throws ClassCastException if the view does not implement IUserNormalProblemView.
        problemView = (UserNormalProblemContact.IUserNormalProblemView) baseView;
        model = new UserNormalProblemModel();
    }

    @Override
    public void getUserProblem(String u_id, String sign, String timestamp) {
        toSubscribe(model.getUserProblem(u_id,sign,timestamp), new NetSubscriber(this,NetInterfaceConstant.GET_USER_NORMAL_PROBLEM));
    }

    @Override
    public void getRiderProblem(TreeMap<String, String> params) {
        // The rider request takes a parameter map, while the user request takes u_id, sign and
        // timestamp separately.
        toSubscribe(model.getRiderProblem(params), new NetSubscriber(this,NetInterfaceConstant.GET_RIDER_NORMAL_PROBLEM));
    }
}
