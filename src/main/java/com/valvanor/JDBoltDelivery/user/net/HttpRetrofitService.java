package com.valvanor.JDBoltDelivery.user.net;

import com.valvanor.JDBoltDelivery.rider.bean.AgainGetSMSResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.AgainGiveSMSCode;
import com.valvanor.JDBoltDelivery.rider.bean.CallGetPhoneResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.EditAppointmentOrderResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.EditImmediatelyOrderResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.OrderCommentResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.QiniuTokenResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RderGetToolMSGResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RefuseCertificationRusultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderAliPayInfoBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderBindPhoneResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderCertificationProgressBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderCreditBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderCreditDetailBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderEditAliPayBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderEditGrabStatus;
import com.valvanor.JDBoltDelivery.rider.bean.RiderFinishStudyResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderFinishTestResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderGrabResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderIndexBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderInviteRiderBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderInviteShopBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderMoneyInfoBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderMoneyLogBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderMyOrderListBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderOrderBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderOrderDetailsBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderPriceBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderScoreBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderStatusBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderStudyBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderSubmitResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderSubmitToolResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderTestBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderToolBean;
import com.valvanor.JDBoltDelivery.rider.bean.RiderUpdatePhoneResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderVerifyGiveSMS;
import com.valvanor.JDBoltDelivery.rider.bean.RiderWalletBean;
import com.valvanor.JDBoltDelivery.rider.bean.UpdatePosionResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.VerifyGetSMSBean;
import com.valvanor.JDBoltDelivery.rider.bean.WithdrawDeposit;
import com.valvanor.JDBoltDelivery.user.bean.AccountPayResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.AliPayBean;
import com.valvanor.JDBoltDelivery.user.bean.CityBean;
import com.valvanor.JDBoltDelivery.user.bean.CodeBean;
import com.valvanor.JDBoltDelivery.user.bean.EditPhoneResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.GetConsumeLogBean;
import com.valvanor.JDBoltDelivery.user.bean.GetEvaluationBean;
import com.valvanor.JDBoltDelivery.user.bean.GetPayInfo;
import com.valvanor.JDBoltDelivery.user.bean.GoodsLabelBean;
import com.valvanor.JDBoltDelivery.user.bean.InviteRiderBean;
import com.valvanor.JDBoltDelivery.user.bean.InviteShopBean;
import com.valvanor.JDBoltDelivery.user.bean.OrderGetUserListResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.OrderListInfoBean;
import com.valvanor.JDBoltDelivery.user.bean.OrderRefundInfo;
import com.valvanor.JDBoltDelivery.user.bean.OrderResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.PriceBean;
import com.valvanor.JDBoltDelivery.user.bean.RechargeRecordBean;
import com.valvanor.JDBoltDelivery.user.bean.RefundRecordBean;
import com.valvanor.JDBoltDelivery.user.bean.UpdatePhoneResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.UserBean;
import com.valvanor.JDBoltDelivery.user.bean.UserCancelOrderResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.UserCouponBean;
import com.valvanor.JDBoltDelivery.user.bean.UserCouponUrl;
import com.valvanor.JDBoltDelivery.user.bean.UserLevelBean;
import com.valvanor.JDBoltDelivery.user.bean.UserLevelListBean;
import com.valvanor.JDBoltDelivery.user.bean.UserMainIndexBean;
import com.valvanor.JDBoltDelivery.user.bean.UserMainRiderLocationBean;
import com.valvanor.JDBoltDelivery.user.bean.UserNormalProblemBean;
import com.valvanor.JDBoltDelivery.user.bean.UserPriceBean;
import com.valvanor.JDBoltDelivery.user.bean.UserPriceSignBean;
import com.valvanor.JDBoltDelivery.user.bean.UserPriceTableBean;
import com.valvanor.JDBoltDelivery.user.bean.UserPunishRecordBean;
import com.valvanor.JDBoltDelivery.user.bean.UserRechargeBean;
import com.valvanor.JDBoltDelivery.user.bean.UserSuggestionResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.UserUpdateAliaResultInfo;
import com.valvanor.JDBoltDelivery.user.bean.UserWalletBean;
import com.valvanor.JDBoltDelivery.user.bean.WXPayBean;

import java.util.TreeMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * http协议可用的请求;
 */

public interface HttpRetrofitService {


    /**
     * 骑手首页信息
     */
    @FormUrlEncoded
    @POST("?service=Rider.Index")
    Observable<HttpResult<InsideResult<RiderIndexBean>>> getRiderMainInfo(@FieldMap TreeMap<String, String> params);
    /**
     * 骑手首页信息
     */
    @FormUrlEncoded
    @POST("?service=Rider.Index")
    Call<ResponseBody> getRiderMainInfo2(@FieldMap TreeMap<String, String> params);

    /**
     * 騎手獲取當前可接訂單
     */
    @FormUrlEncoded
    @POST("?service=RiderOrder.WaitList")
    Observable<HttpResult<InsideResult<RiderOrderBean>>> getRiderWaitingOrder(@FieldMap TreeMap<String, String> params);

    /**
     * 騎手獲取當前可接訂單
     */
    @FormUrlEncoded
    @POST("?service=RiderOrder.WaitList")
    Call<ResponseBody> getRiderWaitingOrder2(@FieldMap TreeMap<String, String> params);

    /**
     * 騎手修改抢單狀態权限
     */
    @FormUrlEncoded
    @POST("?service=Rider.EditGrabStatus")
    Observable<HttpResult<InsideResult<RiderEditGrabStatus>>> riderEditGrabStatus(@FieldMap TreeMap<String, String> params);

    /**
     * 騎手抢单
     */
    @FormUrlEncoded
    @POST("?service=RiderOrder.RiderGrab")
    Observable<HttpResult<InsideResult<RiderGrabResultInfo>>> riderPickOrder(@FieldMap TreeMap<String, String> params);

    /**
     * 騎手搶單
     */
    @FormUrlEncoded
    @POST("?service=RiderOrder.RiderGrab")
    Call<ResponseBody> riderPickOrder2(@FieldMap TreeMap<String, String> params);
    /**
     * 骑手立即订单修改
     */
    @FormUrlEncoded
    @POST("?service=Rider.EditImmediatelyOrder")
    Observable<HttpResult<InsideResult<EditImmediatelyOrderResultInfo>>> riderEditImmediatelyOrder(@FieldMap TreeMap<String, String> params);

    /**
     * 骑手预约订单修改
     */
    @FormUrlEncoded
    @POST("?service=Rider.EditAppointmentOrder")
    Observable<HttpResult<InsideResult<EditAppointmentOrderResultInfo>>> riderEditAppointmentOrder(@FieldMap TreeMap<String, String> params);

    /**
     * 骑手验证提单验证码
     */
    @FormUrlEncoded
    @POST("?service=RiderOrder.VerifyGetSMS")
    Observable<HttpResult<InsideResult<VerifyGetSMSBean>>> riderVerifyGetSMS(@FieldMap TreeMap<String, String> params);

    /**
     * 骑手验证送货验证码
     */
    @FormUrlEncoded
    @POST("?service=RiderOrder.VerifyGiveSMS")
    Observable<HttpResult<InsideResult<RiderVerifyGiveSMS>>> riderVerifyGiveSMS(@FieldMap TreeMap<String, String> params);
    /**
     * 骑手验证送货验证码
     */
    @FormUrlEncoded
    @POST("?service=RiderOrder.VerifyGiveSMS")
    Call<ResponseBody> riderVerifyGiveSMS2(@FieldMap TreeMap<String, String> params);

    /**
     * 骑手再次发送提单验证码
     */
    @FormUrlEncoded
    @POST("?service=RiderOrder.AgainGetSMS")
    Observable<HttpResult<InsideResult<AgainGetSMSResultInfo>>> sendPickCodeAgain(@FieldMap TreeMap<String, String> params);

    /**
     * 骑手再次發送送貨驗證碼
     */
    @FormUrlEncoded
    @POST("?service=RiderOrder.AgainGiveSMSCode")
    Observable<HttpResult<InsideResult<AgainGiveSMSCode>>> sendGiveCodeAgain(@FieldMap TreeMap<String, String> params);

    /**
     * 骑手呼叫電話
     */
    @FormUrlEncoded
    @POST("?service=RiderOrder.CallGetPhone")
    Observable<HttpResult<InsideResult<CallGetPhoneResultInfo>>> callGetPhone(@FieldMap TreeMap<String, String> params);

    /**
     * 骑手获取价格明细
     */
    @FormUrlEncoded
    @POST("?service=RiderOrder.GetPriceDetail")
    Observable<HttpResult<InsideResult<RiderPriceBean>>> getRiderPriceDetail(@FieldMap TreeMap<String, String> params);

    /**
     * 骑手获取未接订单详情
     */
    @FormUrlEncoded
    @POST("?service=RiderOrder.NotGrabDetails")
    Observable<HttpResult<InsideResult<RiderOrderDetailsBean>>> getNoGotOrderInfo(@FieldMap TreeMap<String, String> params);

    /**
     * 骑手获取未接订单详情
     */
    @FormUrlEncoded
    @POST("?service=RiderOrder.NotGrabDetails")
    Call<ResponseBody> getNoGotOrderInfo2(@FieldMap TreeMap<String, String> params);


    /**
     * 骑手获取进行中订单详情
     */
    @FormUrlEncoded
    @POST("?service=RiderOrder.OrderDetails")
    Observable<HttpResult<InsideResult<RiderOrderDetailsBean>>> getOrderInfo(@FieldMap TreeMap<String, String> params);



    /**
     * 骑手提交身份信息
     */
    @FormUrlEncoded
    @POST("?service=Rider.SubmitInfo")
    Observable<HttpResult<InsideResult<RiderSubmitResultInfo>>> submitRiderInfo(@FieldMap TreeMap<String, String> params);

    /**
     * 骑手提交工具信息
     */
    @FormUrlEncoded
    @POST("?service=Rider.SubmitTool")
    Observable<HttpResult<InsideResult<RiderSubmitToolResultInfo>>> submitRiderTool(@FieldMap TreeMap<String, String> params);


    /**
     * 获取七牛上传凭证
     */
    @GET("?service=NoSign.Upload")
    Observable<HttpResult<InsideResult<QiniuTokenResultInfo>>> getQiniuToken();

    /**
     * 获取城市列表
     */
    @GET("?service=NoSign.GetCity")
    Observable<HttpResult<InsideResult<CityBean>>> getCityInfo();


    /**
     * 获取城市费用说明
     */
    @FormUrlEncoded
    @POST("?service=NoSign.GetCityPrice")
    Observable<HttpResult<InsideResult<PriceBean>>> getCityPrice(
            @FieldMap TreeMap<String, String> params
    );

    /**
     * 获取骑手支付宝信息
     */
    @FormUrlEncoded
    @POST("?service=Rider.GetAliPayInfo")
    Observable<HttpResult<InsideResult<RiderAliPayInfoBean>>> getAliPayInfo(
            @FieldMap TreeMap<String, String> params
    );


    /**
     * 更新骑手位置
     */
    @FormUrlEncoded
    @POST("?service=Rider.UpdatePosition")
    Observable<HttpResult<InsideResult<UpdatePosionResultInfo>>> updatePosition(
            @FieldMap TreeMap<String, String> params
    );

    /**
     * 获取骑手工具信息
     */
    @FormUrlEncoded
    @POST("?service=Rider.GetToolMessage")
    Observable<HttpResult<InsideResult<RderGetToolMSGResultInfo>>> getRiderToolMsg(
            @FieldMap TreeMap<String, String> params
    );

    /**
     * 骑手收入记录
     */
    @FormUrlEncoded
    @POST("?service=Rider.MoneyLog")
    Observable<HttpResult<InsideResult<RiderMoneyLogBean>>> getRiderIncomeInfo(
            @FieldMap TreeMap<String, String> params
    );
    /**
     * 骑手收入记录详情
     */
    @FormUrlEncoded
    @POST("?service=Rider.MoneyLogDetail")
    Observable<HttpResult<InsideResult<RiderMoneyInfoBean>>> getRiderMoneyLogInfo(
            @FieldMap TreeMap<String, String> params
    );

    /**
     * 获取信用说明地址
     */
    @FormUrlEncoded
    @POST("?service=Rider.GetInstructionsUrl")
    Observable<HttpResult<InsideResult<RiderCreditDetailBean>>> getRiderCreditDetailUrl(
            @FieldMap TreeMap<String, String> params
    );


    /**
     * 骑手信用评价
     */
    @FormUrlEncoded
    @POST("?service=Rider.Comment")
    Observable<HttpResult<InsideResult<RiderCreditBean>>> getRiderCreditInfo(
            @FieldMap TreeMap<String, String> params
    );

    /**
     * 骑手邀请商户
     */
    @FormUrlEncoded
    @POST("?service=Rider.InviteUser")
    Observable<HttpResult<InsideResult<RiderInviteShopBean>>> getRiderInviteShopInfo(
            @FieldMap TreeMap<String, String> params
    );
    /**
     * 骑手邀请骑手
     */
    @FormUrlEncoded
    @POST("?service=Rider.InviteRider")
    Observable<HttpResult<InsideResult<RiderInviteRiderBean>>> getRiderInviteRiderInfo(
            @FieldMap TreeMap<String, String> params
    );

    /**
     * 获取骑手评分
     */
    @FormUrlEncoded
    @POST("?service=Rider.GetScore")
    Observable<HttpResult<InsideResult<RiderScoreBean>>> getRiderScoreInfo(
            @FieldMap TreeMap<String, String> params
    );

    /**
     * 获取认证进度,当被拒绝或者学习,考试进度未完成时从此处跳转
     */
    @FormUrlEncoded
    @POST("?service=Rider.Verify")
    Observable<HttpResult<InsideResult<RiderCertificationProgressBean>>> getProgressInfo(
            @FieldMap TreeMap<String, String> params
    );

    /**
     * 获取拒绝的原因
     */
    @FormUrlEncoded
    @POST("?service=Rider.VerifyRefuse")
    Observable<HttpResult<InsideResult<RefuseCertificationRusultInfo>>> getCertificationFailInfo(
            @FieldMap TreeMap<String, String> params
    );

    /**
     * 完成学习
     */
    @FormUrlEncoded
    @POST("?service=Rider.FinishStudy")
    Observable<HttpResult<InsideResult<RiderFinishStudyResultInfo>>> finishRiderStudy(
            @FieldMap TreeMap<String, String> params
    );
    /**
     * 完成考试
     */
    @FormUrlEncoded
    @POST("?service=Rider.FinishTest")
    Observable<HttpResult<InsideResult<RiderFinishTestResultInfo>>> finishRiderTest(
            @FieldMap TreeMap<String, String> params
    );

    /**
     * 获取系统工具列表
     */
    @FormUrlEncoded
    @POST("?service=Rider.GetSystemTool")
    Observable<HttpResult<InsideResult<RiderToolBean>>> getRiderToolInfo(
            @FieldMap TreeMap<String, String> params
    );

    /**
     * 获取考试信息
     */
    @FormUrlEncoded
    @POST("?service=Rider.Test")
    Observable<HttpResult<InsideResult<RiderTestBean>>> getRiderTestInfo(
            @FieldMap TreeMap<String, String> params
    );

    /**
     * 获取学习信息
     */
    @FormUrlEncoded
    @POST("?service=Rider.Study")
    Observable<HttpResult<InsideResult<RiderStudyBean>>> getStudyInfo(
            @FieldMap TreeMap<String, String> params
    );

    /**
     * 获取骑手钱包，用于提现
     */
    @FormUrlEncoded
    @POST("?service=Rider.Wallet")
    Observable<HttpResult<InsideResult<RiderWalletBean>>> getRiderWalletInfo(
            @FieldMap TreeMap<String, String> params
    );

    /**
     * 增加或编辑骑手支付宝信息
     */
    @FormUrlEncoded
    @POST("?service=Rider.EditAliPayInfo")
    Observable<HttpResult<InsideResult<RiderEditAliPayBean>>> editAliPayInfo(
            @FieldMap TreeMap<String, String> params
    );

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("?service=Rider.WithdrawDeposit")
    Observable<HttpResult<InsideResult<WithdrawDeposit>>> riderPickCash(
            @FieldMap TreeMap<String, String> params
    );

    /**
     * 获取骑手状态
     */
    @FormUrlEncoded
    @POST("?service=Rider.GetStatus")
    Observable<HttpResult<InsideResult<RiderStatusBean>>> getRiderStatus(
            @FieldMap TreeMap<String, String> params
    );

    /**
     * 获取骑手状态
     */
    @FormUrlEncoded
    @POST("?service=Rider.GetStatus")
    Observable<HttpResult<InsideResult<RiderStatusBean>>> getRiderStatus(
            @Field("ri_id") String ri_id,
            @Field("sign") String sign,
            @Field("timestamp") String timestamp
    );
    /**
     * 骑手常见问题
     */
    @FormUrlEncoded
    @POST("?service=Rider.Question")
    Observable<HttpResult<InsideResult<UserNormalProblemBean>>> getRiderNormalProblem(
            @FieldMap TreeMap<String, String> params
    );

    /**
     * 验证騎手手机号
     */
    @FormUrlEncoded
    @POST("?service=Rider.CheckPhone")
    Observable<HttpResult<InsideResult<RiderUpdatePhoneResultInfo>>> verifyRiderPhone(
            @FieldMap TreeMap<String, String> params
    );

    /**
     * 获取订单列表
     */
    @FormUrlEncoded
    @POST("?service=RiderOrder.OrderList")
    Observable<HttpResult<InsideResult<RiderMyOrderListBean>>> riderGetMyOrderList(
            @FieldMap TreeMap<String, String> params
    );


    /**
     * 搜索订单列表
     */
    @FormUrlEncoded
    @POST("?service=RiderOrder.Search")
    Observable<HttpResult<InsideResult<RiderMyOrderListBean>>> searchRiderOrderList(
            @FieldMap TreeMap<String, String> params
    );
    /**
     * 骑手注册/登录
     */
    @FormUrlEncoded
    @POST("?service=NoSign.RiderLogin")
    Observable<HttpResult<InsideResult<RiderBean>>> riderLogin(
            @FieldMap TreeMap<String, String> params
    );


    /**
     * 骑手绑定手机
     */
    @FormUrlEncoded
    @POST("?service=Rider.ChangePhone")
    Observable<HttpResult<InsideResult<RiderBindPhoneResultInfo>>> riderBindPhone(
            @FieldMap TreeMap<String, String> params
    );
    /**
     * 骑手绑定手机
     */
    @FormUrlEncoded
    @POST("?service=Rider.ChangePhone")
    Call<ResponseBody> riderBindPhone2(
            @FieldMap TreeMap<String, String> params
    );

    /**
     * 底下代碼是用户资讯---------------------------------------------------------------
     */


    /**
     * 登入
     */
    @POST("?service=NoSign.UserLogin")
    @FormUrlEncoded
    Observable<HttpResult<InsideResult<UserBean>>> userLogin(
            @Field("phone") String phone,
            @Field("code") String code,
            @Field("c_id") String cId,
            @Field("platform") String platform,
            @Field("login_model") String login_model,
            @Field("login_version") String login_version
    );

    /**
     * 登入
     */
    @POST("?service=NoSign.UserLogin")
    @FormUrlEncoded
    Call<ResponseBody> userLogin2(
            @Field("phone") String phone,
            @Field("code") String code,
            @Field("c_id") String cId,
            @Field("platform") String platform,
            @Field("login_model") String login_model,
            @Field("login_version") String login_version
    );

    /**
     * 下單
     */
    @POST("?service=Order.Create")
    @FormUrlEncoded
    Observable<HttpResult<InsideResult<OrderResultInfo>>> creatOrder(
            @FieldMap TreeMap<String, String> params
    );

    /**
     * 下單
     */
    @POST("?service=Order.Create")
    @FormUrlEncoded
    Call<ResponseBody> creatOrder2(
            @FieldMap TreeMap<String, String> params
    );
    /**
     * 訂單詳情
     */
    @POST("?service=Order.GetInfo")
    @FormUrlEncoded
    Observable<HttpResult<InsideResult<OrderListInfoBean>>> getOrderListInfo(
            @Field("u_id") String uId,
            @Field("code") String code,
            @Field("sign") String sign,
            @Field("timestamp") String timestamp
    );

    /**
     * 訂單詳情
     */
    @POST("?service=Order.GetInfo")
    @FormUrlEncoded
    Call<ResponseBody> getOrderListInfo2(
            @Field("u_id") String uId,
            @Field("code") String code,
            @Field("sign") String sign,
            @Field("timestamp") String timestamp
    );

    /**
     * 發送短信驗證碼
     */
    @FormUrlEncoded
    @POST("?service=NoSign.SendSmsCode")
    Observable<HttpResult<InsideResult<CodeBean>>> getCodeInfo(
            @Field("phone") String phone
    );

    /**
     * 獲取物品標签
     */
    @FormUrlEncoded
    @POST("?service=NoSign.GetGoodsLabel")
    Observable<HttpResult<InsideResult<GoodsLabelBean>>> getGoodsLabel(
            @Field("page") String page,
            @Field("page_size") String page_size
    );

    /**
     * 向協议中拿取支付寶交易內容
     */
    @FormUrlEncoded
    @POST("?service=Pay.Ali")
    Observable<HttpResult<InsideResult<AliPayBean>>> getAliPayContent(
            @FieldMap TreeMap<String, String> params
    );

    /**
     * 向協议中拿取微信交易內容
     */
    @FormUrlEncoded
    @POST("?service=Pay.Wechat")
    Observable<HttpResult<InsideResult<WXPayBean>>> getWXPayInfo(
            @FieldMap TreeMap<String, String> params
    );

    /**
     * 退款
     * */
    @FormUrlEncoded
    @POST("?service=Order.Refund")
    Observable<HttpResult<InsideResult<OrderRefundInfo>>> userOrderRefund(@FieldMap TreeMap<String, String> params);



    /**
     * 用户评论
     */
    @FormUrlEncoded
    @POST("?service=Order.Comment")
    Observable<HttpResult<InsideResult<OrderCommentResultInfo>>> userCommitJudge(@FieldMap TreeMap<String, String> params);
    /**
     * 查看评论
     */
    @FormUrlEncoded
    @POST("?service=Order.GetEvaluation")
    Observable<HttpResult<InsideResult<GetEvaluationBean>>> getUserJudgeLabelInfo(@FieldMap TreeMap<String, String> params);

    /**
     * 取消訂單
     */
    @POST("?service=Order.Cancel")
    @FormUrlEncoded
    Observable<HttpResult<InsideResult<UserCancelOrderResultInfo>>> cancelUserOrder(
            @Field("u_id") String uId,
            @Field("code") String code,
            @Field("sign") String sign,
            @Field("timestamp") String timestamp
    );

    /**
     * 用户余额支付
     */
    @POST("?service=Pay.Balance")
    @FormUrlEncoded
    Observable<HttpResult<InsideResult<AccountPayResultInfo>>> userAccountPay(
            @Field("u_id") String uId,
            @Field("code") String code,
            @Field("sign") String sign,
            @Field("timestamp") String timestamp
    );



    /**
     * 获取订单支付信息
     */
    @POST("?service=Order.GetPayInfo")
    @FormUrlEncoded
    Observable<HttpResult<InsideResult<GetPayInfo>>> userGetPayInfo(@FieldMap TreeMap<String, String> params);

    /**
     * 骑手提交意见反馈
     */
    @POST("?service=Rider.Suggestion")
    @FormUrlEncoded
    Observable<HttpResult<InsideResult<UserSuggestionResultInfo>>> riderCommitSuggestion(
            @FieldMap TreeMap<String, String> params);

    /**
     * 下载文件
     */
    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String url);

    /**
     * 获取用户钱包
     */
    @POST("?service=User.Wallet")
    @FormUrlEncoded
    Observable<HttpResult<InsideResult<UserWalletBean>>> getUserWalletInfo(
            @Field("u_id") String u_id,
            @Field("sign") String sign,
            @Field("timestamp") String timestamp
    );

    /**
     * 用户首页信息
     */
    @POST("?service=User.Index")
    @FormUrlEncoded
    Observable<HttpResult<InsideResult<UserMainIndexBean>>> getUserIndex(@FieldMap TreeMap<String, String> params);

    /**
     * 获取优惠券信息
     */
    @POST("?service=Coupon.GetUserCoupon")
    @FormUrlEncoded
    Observable<HttpResult<InsideResult<UserCouponBean>>> getUserCouponInfo(@FieldMap TreeMap<String, String> params);
    /**
     * 获取优惠券使用规则地址
     */
    @POST("?service=User.GetUseRuleUrl")
    @FormUrlEncoded
    Observable<HttpResult<InsideResult<UserCouponUrl>>> getUserCouponUrl(@FieldMap TreeMap<String, String> params);
    /**
     * 获取用户等级
     */
    @POST("?service=User.LevelName")
    @FormUrlEncoded
    Observable<HttpResult<InsideResult<UserLevelBean>>> getUserLevel(
            @Field("u_id") String u_id,
            @Field("sign") String sign,
            @Field("timestamp") String timestamp
    );
    /**
     * 获取用户等级列表
     */
    @POST("?service=User.LevelList")
    @FormUrlEncoded
    Observable<HttpResult<InsideResult<UserLevelListBean>>> getUserLevelList(
            @Field("u_id") String u_id,
            @Field("sign") String sign,
            @Field("timestamp") String timestamp
    );


    /**
     * 用户邀请商户
     */
    @POST("?service=User.InviteMerchant")
    @FormUrlEncoded
    Observable<HttpResult<InsideResult<InviteShopBean>>> getUserInviteShopInfo(
            @FieldMap TreeMap<String, String> params);

    /**
     * 用户订单列表
     */
    @POST("?service=Order.GetUserList")
    @FormUrlEncoded
    Observable<HttpResult<InsideResult<OrderGetUserListResultInfo>>> getUserOrderList(@FieldMap TreeMap<String, String> params);

    /**
     * 搜尋用户訂單
     */
    @POST("?service=Order.Search")
    @FormUrlEncoded
    Observable<HttpResult<InsideResult<OrderGetUserListResultInfo>>> searchOrderList(@FieldMap TreeMap<String, String> params);

    /**
     * 用户价格表
     */
    @POST("?service=NoSign.GetUserPricePage")
    @FormUrlEncoded
    Observable<HttpResult<InsideResult<UserPriceTableBean>>> getUserPriceTable(@FieldMap TreeMap<String, String> params);


    /**
     * 用户价格明细（需签名）
     */
    @POST("?service=Price.GetUserDetail")
    @FormUrlEncoded
    Observable<HttpResult<InsideResult<UserPriceSignBean>>> getUserPriceDetailSign(@FieldMap TreeMap<String, String> params);
    /**
     * 价格明细（无需签名）
     */
    @POST("?service=NoSign.GetPriceDetail")
    @FormUrlEncoded
    Observable<HttpResult<InsideResult<UserPriceBean>>> getUserPriceDetailNo(@FieldMap TreeMap<String, String> params);
    /**
     * 用户常见问题
     */
    @POST("?service=User.Question")
    @FormUrlEncoded
    Observable<HttpResult<InsideResult<UserNormalProblemBean>>> getUserNormalProblem(
            @Field("u_id") String u_id,
            @Field("sign") String sign,
            @Field("timestamp") String timestamp
    );

    /**
     * 用户邀请骑手
     */
    @POST("?service=User.InviteRider")
    @FormUrlEncoded
    Observable<HttpResult<InsideResult<InviteRiderBean>>> getUserInviteRiderInfo(
            @FieldMap TreeMap<String, String> params);

    /**
     * 更改昵稱
     */
    @POST("?service=User.EditNickName")
    @FormUrlEncoded
    Observable<HttpResult<InsideResult<UserUpdateAliaResultInfo>>> updateUserAlia(
            @Field("u_id") String u_id,
            @Field("nick_name") String nick_name,
            @Field("sign") String sign,
            @Field("timestamp") String timestamp
    );

    /**
     * 用户提交意见反馈
     */
    @POST("?service=User.Suggestion")
    @FormUrlEncoded
    Observable<HttpResult<InsideResult<UserSuggestionResultInfo>>> commitSuggestion(@FieldMap TreeMap<String, String> params);


    /**
     * 取得使用者充值紀錄
     */
    @POST("?service=User.RechargeRecord")
    @FormUrlEncoded
    Observable<HttpResult<InsideResult<RechargeRecordBean>>> getRechargeRecord(@FieldMap TreeMap<String, String> params);

    /**
     * 改电话
     */
    @POST("?service=User.EditPhone")
    @FormUrlEncoded
    Observable<HttpResult<InsideResult<EditPhoneResultInfo>>> editPhone(
            @Field("phone") String phone,
            @Field("u_id") String u_id,
            @Field("code") String code,
            @Field("sign") String sign,
            @Field("timestamp") String timestamp);

    /**
     * 驗證號碼
     */
    @POST("?service=User.VerifySmsCode")
    @FormUrlEncoded
    Observable<HttpResult<InsideResult<UpdatePhoneResultInfo>>> verifySms(
            @Field("phone") String phone,
            @Field("u_id") String u_id,
            @Field("code") String code,
            @Field("sign") String sign,
            @Field("timestamp") String timestamp
    );

    /**
     * 用戶罰款記錄
     */
    @POST("?service=User.GetPenalties")
    @FormUrlEncoded
    Observable<HttpResult<InsideResult<UserPunishRecordBean>>> getPunishRecord(@FieldMap TreeMap<String, String> params);


    /**
     * 取得退款紀錄
     */
    @POST("?service=User.RefundRecord")
    @FormUrlEncoded
    Observable<HttpResult<InsideResult<RefundRecordBean>>> getRefundRecord(@FieldMap TreeMap<String, String> params);

    /**
     * 取得消費紀錄
     */
    @POST("?service=User.GetConsumeLog")
    @FormUrlEncoded
    Observable<HttpResult<InsideResult<GetConsumeLogBean>>> getUserConsumeLog(@FieldMap TreeMap<String, String> params);

    /**
     * 取得充值資訊
     */
    @POST("?service=User.SystemDeposit")
    @FormUrlEncoded
    Observable<HttpResult<InsideResult<UserRechargeBean>>> getUserRechargeInfo(@FieldMap TreeMap<String, String> params);

    /**
     * 獲取附近騎手位置
     */
    @FormUrlEncoded
    @POST("?service=NoSign.Index")
    Observable<HttpResult<InsideResult<UserMainRiderLocationBean>>> getRiderLocation(
            @Field("longtitude") String longtitude,
            @Field("latitude") String latitude
    );

}
