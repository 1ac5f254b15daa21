// Stand-in for MobSDK: holds the application context the sign-in and share stand-ins use.
package com.mob;

import android.content.Context;

/**
 * Set up once from the Application with {@link #init}.
 */
public final class MobSDK {
  private static Context context;

  private MobSDK() {
  }

  public static void init(Context context) {
    MobSDK.context = context.getApplicationContext();
  }

  /** The context given to {@link #init}, or null before it. */
  public static Context getContext() {
    return context;
  }
}
