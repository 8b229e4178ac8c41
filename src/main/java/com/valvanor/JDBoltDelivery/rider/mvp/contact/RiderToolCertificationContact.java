/*
 * Groups the interfaces for rider equipment certification: reading stored equipment details,
 * obtaining a Qiniu token, submitting equipment details and fetching equipment messages. Each
 * model Observable's element type matches exactly one view success callback, so a presenter can
 * route every result to its callback by type.
 */
package com.valvanor.JDBoltDelivery.rider.mvp.contact;

import com.valvanor.JDBoltDelivery.rider.bean.QiniuTokenResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RderGetToolMSGResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderSubmitToolResultInfo;
import com.valvanor.JDBoltDelivery.rider.bean.RiderToolBean;
import com.valvanor.JDBoltDelivery.user.mvp.IBasePresenter;
import com.valvanor.JDBoltDelivery.user.mvp.IBaseView;

import java.util.TreeMap;

import rx.Observable;

public class RiderToolCertificationContact {
    public interface IRiderToolCertificationModel{
        Observable<RiderToolBean> getRiderToolInfo(TreeMap<String, String> param);  //获取用户设备信息
        /**
         * Unlike the other model calls here, this one takes no parameter map; the view receives
         * its result through onGetTokenSuccess.
         */
        Observable<QiniuTokenResultInfo> getQiNiuToken();
        Observable<RiderSubmitToolResultInfo> submitRiderTool(TreeMap<String, String> param);   //提交用户设备信息
        //获取设备消息
        Observable<RderGetToolMSGResultInfo> getRiderToolmsg(TreeMap<String, String> param);
    }
    public interface IRiderToolCertificationView extends IBaseView{
        //设备信息详情
        void initToolInfo(RiderToolBean riderToolBean);
        void onGetTokenSuccess(QiniuTokenResultInfo qiniuTokenResultInfo);
        void onSubmitToolSuccess(RiderSubmitToolResultInfo riderSubmitToolResultInfo);
        void onGetToolMessageSuccess(RderGetToolMSGResultInfo rderGetToolMSGResultInfo);
    }
    public interface IRiderToolCertificationPresenter extends IBasePresenter{
        void getRiderToolInfo(TreeMap<String, String> param);
        void getQiNiuToken();
        void submitRiderTool(TreeMap<String, String> param); //提交用户设备信息
        //获取设备消息
        void getRiderToolMsg(TreeMap<String, String> param);
    }
}
