// Stand-in for the JPush SDK's JPushInterface (push service: no push server here). It keeps the
// alias and tags the app registers and answers setAliasAndTags with 0. A push reaches the app as a
// broadcast with ACTION_MESSAGE_RECEIVED and the EXTRA_* values, sent to the app's push receiver.
// Written from its callers (MyApplication, RiderMainPresenter, RiderCertificatinActivity,
// RiderMainActivity, RiderRefreshLocationActivity).
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    /** Broadcast action of a pushed custom message. */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    /** Title of a pushed message. */
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    /** Body of a pushed message. */
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    /** Extra fields of a pushed message, a JSON object as a string. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static String alias = "";
    private static Set<String> tags = Collections.emptySet();
    /** Nothing to start: there is no push connection here. */
    public static void init(Context context) {
    }

    public static void resumePush(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias == null ? "" : newAlias;
    }

    /**
     * An empty alias and null tags clear them. The callback is answered with 0 on the main thread,
     * after the caller has returned, as the push service answers.
     */
    public static void setAliasAndTags(Context context, String newAlias, Set<String> newTags,
                                       final TagAliasCallback callback) {
        alias = newAlias == null ? "" : newAlias;
        tags = newTags == null ? Collections.<String>emptySet()
                : Collections.unmodifiableSet(new LinkedHashSet<>(newTags));
        final String answeredAlias = alias;
        final Set<String> answeredTags = tags;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, answeredAlias, answeredTags);
                }
            });
        }
    }

    /** The alias last set, "" when none: the address a push for this device goes to. */
    public static String getAlias() {
        return alias;
    }

    /** The tags last set, empty when none. */
    public static Set<String> getTags() {
        return tags;
    }
}
