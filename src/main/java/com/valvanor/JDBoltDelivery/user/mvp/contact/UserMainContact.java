/*
 * Gathers the main user screen's operations into one model, view and presenter: login,
 * verification codes, order creation, wallet and balance payment, the index page, goods labels,
 * Alipay and WXPay parameters, rider location, city data, rider login and pricing. Each of the
 * thirteen model methods returns an RxJava 1 Observable of a bean, and each bean type is the
 * argument of exactly one view callback. The presenter methods return nothing, so the view
 * callbacks are the typed route for results.
 */
package com.valvanor.JDBoltDelivery.user.mvp.contact;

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
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

public class UserMainContact {

    public interface IUserMainModel {
        /**
         * User login carries phone and code together with c_id, platform, login_model and
         * login_version. getCodeInfo is the separate call that fetches a code for a phone.
         */
        Observable<UserBean> userLogin(String phone, String code, String c_id, String platform,String login_model,String login_version);

        Observable<CodeBean> getCodeInfo(String phone);

        /**
         * Order creation takes a parameter map, and its OrderResultInfo is delivered to
         * OnOrderCreate.
         */
        Observable<OrderResultInfo> createOrder(TreeMap<String, String> paramMap);

        /**
         * Wallet lookup takes u_id, sign and timestamp; unlike userAccountPay, it carries no code.
         */
        Observable<UserWalletBean> getUserWalletInfo(String u_id, String sign,String timestamp);

        Observable<AccountPayResultInfo> userAccountPay(String u_id, String code, String sign,String timestamp);

        /**
         * The index request takes a TreeMap, whose natural ordering rejects null keys with a
         * NullPointerException.
         */
        Observable<UserMainIndexBean> getUserMainIndex(TreeMap<String, String> paramMap);

        /**
         * page and page_size are Strings, so callers must convert paging values to text before
         * passing them.
         */
        Observable<GoodsLabelBean> getGoodsLabel(String page, String page_size);

        Observable<AliPayBean> getAliPayInfo(TreeMap<String, String> paramMap);

        Observable<WXPayBean> getWXPayInfo(TreeMap<String, String> paramMap);

        /**
         * Latitude and longitude travel as strings in lat, lng order; swapping them still compiles
         * because both are String.
         */
        Observable<UserMainRiderLocationBean> getRiderLocation(String lat, String lng);

        Observable<CityBean> getCityInfo();

        /**
         * Rider login takes a TreeMap of parameters rather than positional strings like userLogin,
         * and emits RiderBean instead of UserBean.
         */
        Observable<RiderBean> riderLogin(TreeMap<String, String> paramMap);

        Observable<PriceBean> getPriceInfo(TreeMap<String, String> paramMap);
    }

    public interface IUserMainView extends IBaseView {

        /**
         * Callback names here mix a leading capital and lowercase (OnloginSuccess,
         * onRiderLoginSuccess), so implementers must match each spelling exactly.
         */
        void OnloginSuccess(UserBean loginResultInfo);

        void initCodeInfo(CodeBean codeBean);

        void OnOrderCreate(OrderResultInfo orderCreateResultData);

        void OngetUserWallet(UserWalletBean userWalletResultData);

        void OnUserAccountPaySucess(AccountPayResultInfo result);

        void initUserIndex(UserMainIndexBean userIndexBean);

        void initGoodInfo(GoodsLabelBean goodsLabel);

        void initAliPayInfo(AliPayBean bean);

        void initWXPayInfo(WXPayBean bean);

        void initRiderLocation(UserMainRiderLocationBean locationBean);

        void initCityInfo(CityBean bean);

        void onRiderLoginSuccess(RiderBean loginResultInfo);

        void initPriceInfo(PriceBean bean);
    }

    public interface IUserMainPresenter extends IBasePresenter {

        /**
         * 获取验证码
         */
        void getCodeInfo(String phoneString);

        /**
         * 登录
         *
         * @param phone
         * @param code
         * @param c_id
         * @param platform
         *
         */
        void userLogin(String phone, String code, String c_id, String platform,String login_model,String login_version);

        /**
         * 下单
         */
        void createOrder(TreeMap<String, String> paramMap);

        /**
         * 获取钱包信息
         *
         * @param u_id
         * @param sign
         */
        void getUserWalletInfo(String u_id, String sign,String timestamp);

        /**
         * 余额支订单
         */
        void userAccountPay(String u_id, String code, String sign,String timestamp);

        /**
         * 获取主界面信息
         */

        void getUserMainIndex(TreeMap<String, String> paramMap);

        /**
         * 获取餐品分类
         */
        void getGoodsLabel(String page, String page_size);

        /**
         * 支付宝支付
         */
        void getAliPayInfo(TreeMap<String, String> paramMap);

        /**
         * Counterpart of getAliPayInfo that takes the same TreeMap. The model's WXPayBean result
         * has its own view callback, initWXPayInfo.
         */
        void getWXPayInfo(TreeMap<String, String> paramMap);

        /**
         * 骑手位置
         */

        void getRiderLocation(String lat, String lng);

        /**
         * Takes no arguments, like the model's getCityInfo, and its CityBean result matches
         * initCityInfo.
         */
        void getCityInfo();

        void riderLogin(TreeMap<String, String> paramMap);

        /**
         * Named getCityPrice here but matched on the model side by getPriceInfo. Both take a
         * TreeMap, and the PriceBean result goes to initPriceInfo.
         */
        void getCityPrice(TreeMap<String, String> paramMap);
    }

}
