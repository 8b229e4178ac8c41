/*
 * Implements the main screen's model with thirteen requests, among them rider location, city info,
 * goods labels, price, login code, user and rider login, order creation, wallet, account pay,
 * AliPay and WX pay info, and the main index. Every method follows one pattern: get
 * HttpRetrofitService from HttpRetrofit.getInstance(), call one service method with the arguments,
 * and return that Observable after BaseModel's flatMapToObservable. The class holds no fields, so
 * the methods share no state and can be called in any order. Several requests repeat ones found in
 * other models, such as the code, wallet and city calls.
 */
package com.valvanor.JDBoltDelivery.user.mvp.model;

import com.valvanor.JDBoltDelivery.rider.bean.RiderBean;
import com.valvanor.JDBoltDelivery.user.bean.AccountPayResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.AliPayBean;
import com.valvanor.JDBoltDelivery.user.bean.CityBean;
import com.valvanor.JDBoltDelivery.user.bean.CodeBean;
import com.valvanor.JDBoltDelivery.user.bean.GoodsLabelBean;
import com.valvanor.JDBoltDelivery.user.bean.OrderResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.PriceBean;
import com.valvanor.JDBoltDelivery.user.bean.UserBean;
import com.valvanor.JDBoltDelivery.user.bean.UserMainIndexBean;
import com.valvanor.JDBoltDelivery.user.bean.UserMainRiderLocationBean;
import com.valvanor.JDBoltDelivery.user.bean.UserWalletBean;
import com.valvanor.JDBoltDelivery.user.bean.WXPayBean;
import com.valvanor.JDBoltDelivery.user.mvp.BaseModel;
import com.valvanor.JDBoltDelivery.user.mvp.contact.UserMainContact;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofit;
import com.valvanor.JDBoltDelivery.user.net.HttpRetrofitService;

import java.util.TreeMap;

import rx.Observable;

public class UserMainModel extends BaseModel implements UserMainContact.IUserMainModel {

    @Override
    public Observable<UserMainRiderLocationBean> getRiderLocation(String lat, String lng) {
        // The service call receives lng first and lat second, the reverse of this method's own
        // parameter order, so callers pass latitude first.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getRiderLocation(lng,lat));
    }

    @Override
    public Observable<CityBean> getCityInfo() {
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getCityInfo());
    }

    @Override
    public Observable<GoodsLabelBean> getGoodsLabel(String page, String page_size) {
        // Paging values travel as strings, page before page_size, and are passed on unconverted.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getGoodsLabel(page,page_size));
    }

    @Override
    public Observable<PriceBean> getPriceInfo(TreeMap<String, String> map) {
        // The contract's getPriceInfo is served by the service's getCityPrice, with the TreeMap
        // passed unchanged.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getCityPrice(map));
    }

    @Override
    public Observable<CodeBean> getCodeInfo(String phone) {
        // Uses the same phone-only getCodeInfo service call as the phone binding and verification
        // models.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getCodeInfo(phone));
    }

    @Override
    public Observable<UserBean> userLogin(String phone, String code, String c_id, String platform, String login_model, String login_version) {
        // Arguments go through unchanged: phone and code, then c_id and platform, then login_model
        // before login_version, matching this method's own order.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).userLogin(phone,code,c_id,platform,login_model,login_version));
    }

    @Override
    public Observable<OrderResultInfo> createOrder(TreeMap<String, String> map) {
        // createOrder delegates to the service method spelled creatOrder, passing the map
        // unchanged.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).creatOrder(map));
    }

    @Override
    public Observable<UserWalletBean> getUserWalletInfo(String u_id, String sign, String timestamp) {
        // Same u_id, sign and timestamp order as the wallet request in the wallet and order search
        // contracts.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getUserWalletInfo(u_id,sign,timestamp));
    }

    @Override
    public Observable<AccountPayResultInfo> userAccountPay(String u_id,String code, String sign, String timestamp) {
        // The order code goes second, between u_id and sign, matching the order search contract's
        // account pay.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).userAccountPay(u_id,code,sign,timestamp));
    }

    @Override
    public Observable<AliPayBean> getAliPayInfo(TreeMap<String, String> map) {
        // getAliPayInfo is served by the service's getAliPayContent, while the WX variant below
        // keeps the same method name on both sides.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getAliPayContent(map));
    }

    @Override
    public Observable<WXPayBean> getWXPayInfo(TreeMap<String, String> map) {
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getWXPayInfo(map));
    }

    @Override
    public Observable<UserMainIndexBean> getUserMainIndex(TreeMap<String, String> map) {
        // The contract's getUserMainIndex maps to the service's getUserIndex.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).getUserIndex(map));
    }

    @Override
    public Observable<RiderBean> riderLogin(TreeMap<String, String> map) {
        // Rider login lives in this user-side model yet returns RiderBean from the rider package,
        // and it takes a map where userLogin takes six separate strings.
        return flatMapToObservable(HttpRetrofit.getInstance().create(HttpRetrofitService.class).riderLogin(map));
    }
}
