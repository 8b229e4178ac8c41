/*
 * Supports tool certification with four independent calls: fetching a Qiniu upload token, reading
 * the rider's tool info, reading tool messages, and submitting a tool. Each call gets an
 * HttpRetrofitService from HttpRetrofit.getInstance(), calls one endpoint, and returns its result
 * through the inherited flatMapToObservable.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.model;

import com.valvanor.JDBoltDelivery.rider.bean.QiniuTokenResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RderGetToolMSGResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderSubmitToolResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderToolBean;
import com.valvanor.JDBoltDelivery.rider.mvp.contact.RiderToolCertificationContact;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class RiderToolCertificationModel extends BaseModel implements RiderToolCertificationContact.IRiderToolCertificationModel  {
    /**
     * This is the only call in the class that takes no parameter map; the endpoint name
     * getQiniuToken differs in case from this method's name.
     */
    @Override
    public Observable<QiniuTokenResultInfo> getQiNiuToken() {
        HttpRetrofitService service= HttpRetrofit.getInstance().create(HttpRetrofitService.class);
        return flatMapToObservable(service.getQiniuToken());
    }

    /**
     * Reads the rider's current tool info through getRiderToolInfo, with the parameter map passed
     * unchanged.
     */
    @Override
    public Observable<RiderToolBean> getRiderToolInfo(TreeMap<String, String> params) {
        HttpRetrofitService service= HttpRetrofit.getInstance().create(HttpRetrofitService.class);
        return flatMapToObservable(service.getRiderToolInfo(params));
    }

    /**
     * Calls the getRiderToolMsg endpoint and returns the reply typed as RderGetToolMSGResultInfo.
     */
    @Override
    public Observable<RderGetToolMSGResultInfo> getRiderToolmsg(TreeMap<String, String> params) {
        HttpRetrofitService service= HttpRetrofit.getInstance().create(HttpRetrofitService.class);
        return flatMapToObservable(service.getRiderToolMsg(params));
    }

    /**
     * Sends the submission through submitRiderTool; the class does not require a token or tool
     * lookup to happen first, so any such order is up to the caller.
     */
    @Override
    public Observable<RiderSubmitToolResultInfo> submitRiderTool(TreeMap<String, String> params) {
        HttpRetrofitService service= HttpRetrofit.getInstance().create(HttpRetrofitService.class);
        return flatMapToObservable(service.submitRiderTool(params));

    }


}
