/*
 * Presenter contract: gets its view through init and also acts as a SubscriberOnNextListener.
 */
package com.valvanor.JDBoltDelivery.user.mvp;

import com.valvanor.JDBoltDelivery.user.net.SubscriberOnNextListener;

public interface IBasePresenter<V extends IBaseView> extends SubscriberOnNextListener {
    void init(V view);
}
