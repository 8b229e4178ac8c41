/*
 * An Otto Bus subclass, held as a singleton, that delivers events on the Android main thread.
 * myPost posts straight away when it is called on the main looper. Otherwise it queues the post
 * onto a Handler bound to the main looper, so subscribers always run on the UI thread.
 */
package com.valvanor.JDBoltDelivery.app.bus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.valvanor.JDBoltDelivery.rider.utils.Logger;

public class MainThreadBus extends Bus {
    /**
     * Bound to the main looper, so every Runnable posted here runs on the UI thread, whatever
     * thread queued it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private static MainThreadBus bus = new MainThreadBus();

    public static MainThreadBus getInstance() {
        if (bus == null) {
            bus = new MainThreadBus();
        }
        return bus;
    }

    private MainThreadBus() {

    }

    public void myPost(final Object event) {
        // 如果调用post()的当前线程是主线程,直接调用bus.post()
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Logger.i("otto", "--主线程");
            bus.post(event);
        } else {
            // 如果现在在非主线程,则需要切换执行环境
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Logger.i("otto", "--非主线程");
                    // Runs later on the main thread, so this delivery happens after the myPost
                    // call that queued it has returned.
                    bus.post(event);

                }
            });
        }
    }
}
