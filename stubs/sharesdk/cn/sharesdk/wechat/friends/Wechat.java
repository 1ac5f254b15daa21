// Stand-in for ShareSDK's Wechat platform: its name, used to look the platform up.
package cn.sharesdk.wechat.friends;

/**
 * Name of the WeChat sign-in platform for {@code ShareSDK.getPlatform}.
 */
public final class Wechat {
  public static final String NAME = "Wechat";

  private Wechat() {
  }
}
