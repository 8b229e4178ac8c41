// Stand-in for ShareSDK's PlatformActionListener (sharing service, not available here): how a share
// ends. Written from its callers (RiderInviteRiderActivity, RiderInviteShopActivity,
// UserInviteRiderActivity, UserInviteShopActivity).
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
