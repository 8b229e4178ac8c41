/*
 * Keeps the MainActivity passed to its constructor and does nothing else with it.
 */
package com.valvanor.JDBoltDelivery.user.view.activity.presenter;

import com.valvanor.JDBoltDelivery.user.view.activity.MainActivity;

public class MainPresenter  {
    private MainActivity activity;

    public MainPresenter(MainActivity activity) {
        this.activity =activity;
    }
}
