/*
 * Declares the interfaces for the withdrawal page's money data. Although the method is named
 * getMoneyLogInfo, the model emits a RiderMoneyInfoBean rather than the RiderMoneyLogBean used by
 * RiderIncomeInfoContact, and the view takes it in initMoneyLogInfo.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.contact;

import com.valvanor.JDBoltDelivery.rider.bean.RiderMoneyInfoBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

/**
 *  骑手提现页面
 */
public class RiderMoneyLogInfoContact {

    public interface IRiderMoneyLogInfoModel{
        Observable<RiderMoneyInfoBean> getMoneyLogInfo(TreeMap<String,String> treeMap);
    }


    public interface IRiderMoneyLogInfoView extends IBaseView{
        void initMoneyLogInfo(RiderMoneyInfoBean moneyInfoBean);
    }
    public interface IRiderMoneyLogInfoPresenter extends IBasePresenter{
        void getMoneyLogInfo(TreeMap<String,String> treeMap);
    }
}
