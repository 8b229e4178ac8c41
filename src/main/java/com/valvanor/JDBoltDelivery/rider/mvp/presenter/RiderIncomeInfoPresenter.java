/*
 * Loads a rider's income records for one screen. init stores the view and creates the model, and
 * getRiderIncomeInfo subscribes to the model's request with a NetSubscriber holding this
 * presenter. onNext hands a RiderMoneyLogBean to the view's initRiderIncomeInfo, and onError
 * reports the failure.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.presenter;

import com.valvanor.JDBoltDelivery.app.MyApplication;
import com.valvanor.JDBoltDelivery.rider.bean.RiderMoneyLogBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderIncomeInfoContact;
import com.valvanor.JDBoltDelivery.rider.mvp.model.RiderIncomeInfoModel;
import com.valvanor.JDBoltDelivery.user.mvp.BasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;
import com.valvanor.JDBoltDelivery.user.net.NetInterfaceConstant;
import com.valvanor.JDBoltDelivery.user.net.NetSubscriber;

import java.util.TreeMap;

public class RiderIncomeInfoPresenter extends BasePresenter implements RiderIncomeInfoContact.IRiderIncomePresener {
    private RiderIncomeInfoContact.IRiderIncomeInfoView incomeView;
    private RiderIncomeInfoContact.IRiderIncomeModel model;

    @Override
    public void onNext(Object data) {
        // Only a RiderMoneyLogBean reaches the view; null and other types are dropped.
        if (data instanceof RiderMoneyLogBean) {
            incomeView.initRiderIncomeInfo((RiderMoneyLogBean) data);
        }
    }

    @Override
    public void onError(String msg, int id) {
        // When MyApplication.isDebug is set, the numeric id is shown after the label.
        if (MyApplication.isDebug) {
            incomeView.showError(msg + "接口号" + id);
        } else {
            incomeView.showError(msg);
        }
    }

    @Override
    public void init(IBaseView view) {
        // Throws ClassCastException unless the view implements IRiderIncomeInfoView.
        incomeView = (RiderIncomeInfoContact.IRiderIncomeInfoView) view;
        model = new RiderIncomeInfoModel();
    }

    @Override
    public void getRiderIncomeInfo(TreeMap<String, String> params) {
        // Call after init, since model is null before it runs. The TreeMap params go to the model
        // unchanged.
        toSubscribe(model.getRiderIncomeInfo(params), new NetSubscriber<>(this, NetInterfaceConstant.GET_RIDER_INCOME_INFO));
    }
}
