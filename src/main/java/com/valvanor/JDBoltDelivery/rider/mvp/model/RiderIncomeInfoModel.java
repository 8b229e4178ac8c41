/*
 * Model for the rider's income records. getRiderIncomeInfo forwards the parameter map to the
 * service's getRiderIncomeInfo call, whose response carries a RiderMoneyLogBean wrapped in
 * HttpResult and InsideResult. The inherited flatMapToObservable reduces this to an Observable of
 * RiderMoneyLogBean.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.model;

import com.valvanor.JDBoltDelivery.rider.bean.RiderMoneyLogBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderIncomeInfoContact;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.InsideResult;
import com.valvanor.JDBoltDelivery.user.net.HttpResult;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class RiderIncomeInfoModel extends BaseModel implements RiderIncomeInfoContact.IRiderIncomeModel {
    @Override
    public Observable<RiderMoneyLogBean> getRiderIncomeInfo(TreeMap<String, String> param) {
        Observable<HttpResult<InsideResult<RiderMoneyLogBean>>> riderMoneyLogBeanObservable=
                HttpRetrofit.getInstance().create(HttpRetrofitService.class).getRiderIncomeInfo(param);
        return flatMapToObservable(riderMoneyLogBeanObservable);
    }
}
