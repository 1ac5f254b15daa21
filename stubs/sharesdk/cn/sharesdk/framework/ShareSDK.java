// Stand-in for ShareSDK: hands out the sign-in platform for a name.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

/**
 * One {@link Platform} per name for the whole process.
 */
public final class ShareSDK {
  private static final Map<String, Platform> platforms = new HashMap<>();

  private ShareSDK() {
  }

  public static synchronized Platform getPlatform(String name) {
    Platform platform = platforms.get(name);
    if (platform == null) {
      platform = new Platform(name);
      platforms.put(name, platform);
    }
    return platform;
  }
}
