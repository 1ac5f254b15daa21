// Stand-in for AgentWeb's IAgentWebSettings: applies settings to a WebView and exposes them.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Settings applied to the AgentWeb's WebView before its first page loads.
 */
public interface IAgentWebSettings<T extends WebSettings> {
  /** Configures {@code webView}'s settings and returns this. */
  IAgentWebSettings toSetting(WebView webView);

  /** The settings of the WebView last passed to {@link #toSetting}. */
  T getWebSettings();
}
