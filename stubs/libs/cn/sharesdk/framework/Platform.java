// Stand-in for ShareSDK's Platform (sharing service, not available here): the sharing target named
// in the share callbacks. The invite screens only pass it on, so it holds nothing.
package cn.sharesdk.framework;

public abstract class Platform {
}
