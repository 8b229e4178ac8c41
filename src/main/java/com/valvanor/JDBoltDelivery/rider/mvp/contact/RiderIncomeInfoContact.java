/*
 * Declares the interfaces for loading rider income: the model emits a RiderMoneyLogBean, which the
 * view takes through initRiderIncomeInfo.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.contact;

import com.valvanor.JDBoltDelivery.rider.bean.RiderMoneyLogBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

/**
 *  骑手收入
 */
public class RiderIncomeInfoContact {

    public interface IRiderIncomeModel{
        Observable<RiderMoneyLogBean> getRiderIncomeInfo(TreeMap<String,String> treeMap);
    }

    public interface IRiderIncomeInfoView extends IBaseView{
        void initRiderIncomeInfo(RiderMoneyLogBean moneyLogBean);
    }
    /**
     * The presenter interface is named IRiderIncomePresener, spelled as shown, and implementations
     * must use that exact name.
     */
    public interface IRiderIncomePresener extends IBasePresenter{
        void getRiderIncomeInfo(TreeMap<String,String> treeMap);
    }
}
