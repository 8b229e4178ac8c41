/*
 * Loads common questions, with separate user and rider paths through the model, presenter and
 * view.
 */
package com.valvanor.JDBoltDelivery.user.mvp.contact;

import com.valvanor.JDBoltDelivery.user.bean.UserNormalProblemBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

/**
 * Common questions contract. Users pass u_id, sign and timestamp, riders pass a parameter map, and
 * both yield UserNormalProblemBean.
 */
public class UserNormalProblemContact {
    public interface IUserNormalProblemModel {

        Observable<UserNormalProblemBean> getUserProblem(String u_id, String sign,String timestamp);

        Observable<UserNormalProblemBean> getRiderProblem(TreeMap<String, String> paramMap);
    }

    public interface IUserNormalProblemPresenter extends IBasePresenter {
        void getUserProblem(String u_id, String sign,String timestamp);
        /**
         * The TreeMap argument keeps its keys in ascending order, so iteration order does not
         * depend on insertion order.
         */
        void getRiderProblem(TreeMap<String, String> paramMap);
    }

    public interface IUserNormalProblemView extends IBaseView {
        void initUserProblem(UserNormalProblemBean problemBean);
        /**
         * Receives the same bean type as initUserProblem, so only which callback fires tells the
         * view which path produced the data.
         */
        void initRiderProblem(UserNormalProblemBean problemBean);
    }
}
