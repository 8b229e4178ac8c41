/*
 * Only the view declares a method, and initMoneyLogInfo takes no arguments; the model and
 * presenter interfaces are empty.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.contact;

import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

/**
 *  收入明细
 */
public class RiderIncomeDetailContact {

    public interface IRiderIncomeDetailView extends IBaseView{
        void initMoneyLogInfo();
    }
    public interface IRiderIncomeDetailModel{

    }
    public interface IRiderIncomeDetailPresenter extends IBasePresenter{

    }


}
