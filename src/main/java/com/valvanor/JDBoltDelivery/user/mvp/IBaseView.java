/*
 * Minimal view contract: every implementing view must be able to show an error message.
 */
package com.valvanor.JDBoltDelivery.user.mvp;

public interface IBaseView {


    public void showError(String msg);
}
