// Stand-in for the JPush SDK's TagAliasCallback (push service, not available here): the answer to
// JPushInterface.setAliasAndTags. Written from its caller (RiderMainPresenter).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    /**
     * @param responseCode 0 when alias and tags were set
     * @param alias        the alias that was set
     * @param tags         the tags that were set
     */
    void gotResult(int responseCode, String alias, Set<String> tags);
}
