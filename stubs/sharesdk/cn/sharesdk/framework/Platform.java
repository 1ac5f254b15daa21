// Stand-in for ShareSDK's Platform: a sign-in account whose showUser answers with this device's openid.
package cn.sharesdk.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import com.mob.MobSDK;
import java.util.HashMap;

/**
 * A third-party account on this device. {@link #showUser} authorises it and completes on the main
 * looper with {@code onComplete(platform, ACTION_USER_INFOR, {"openid": openid})}. The openid is
 * stable per device: "wx-" followed by Settings.Secure.ANDROID_ID of the MobSDK context, or
 * "wx-device" when the device has no ANDROID_ID (as under Robolectric unless a test sets one).
 */
public class Platform {
  /** Action code of {@link #showUser}. */
  public static final int ACTION_USER_INFOR = 8;

  private final String name;
  private PlatformActionListener platformActionListener;
  private boolean authorized;
  private boolean ssoDisabled;

  Platform(String name) {
    this.name = name;
  }

  /** Forgets the authorisation, so the next {@link #showUser} authorises again. */
  public void removeAccount(boolean removeCookie) {
    authorized = false;
  }

  /** Whether to skip the platform's own client and authorise in a web page. */
  public void SSOSetting(boolean disable) {
    ssoDisabled = disable;
  }

  public PlatformActionListener getPlatformActionListener() {
    return platformActionListener;
  }

  public void setPlatformActionListener(PlatformActionListener listener) {
    platformActionListener = listener;
  }

  /** Authorises if needed and reports the user's openid to the listener. */
  public void showUser(String account) {
    // Never fails or cancels and makes no network call, unlike ShareSDK, whose showUser can end in
    // onError or onCancel.
    new Handler(Looper.getMainLooper()).post(() -> {
      authorized = true;
      PlatformActionListener listener = platformActionListener;
      if (listener != null) {
        HashMap<String, Object> user = new HashMap<>();
        user.put("openid", openId());
        listener.onComplete(this, ACTION_USER_INFOR, user);
      }
    });
  }

  private static String openId() {
    Context context = MobSDK.getContext();
    String androidId = context == null
        ? null
        : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    return "wx-" + (androidId == null || androidId.isEmpty() ? "device" : androidId);
  }
}
