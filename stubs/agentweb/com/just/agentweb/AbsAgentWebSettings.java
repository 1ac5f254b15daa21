// Stand-in for AgentWeb's AbsAgentWebSettings: the base settings subclasses adjust.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Turns on JavaScript, fits pages to the view width and reads text as UTF-8; subclasses call
 * {@code super.toSetting} and then change what they need through {@link #getWebSettings()}.
 */
public abstract class AbsAgentWebSettings implements IAgentWebSettings<WebSettings> {
  private WebSettings webSettings;

  @Override
  public IAgentWebSettings toSetting(WebView webView) {
    webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setUseWideViewPort(true);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setDefaultTextEncodingName("utf-8");
    return this;
  }

  @Override
  public WebSettings getWebSettings() {
    return webSettings;
  }

  /** Called once the AgentWeb these settings belong to is built. */
  protected abstract void bindAgentWebSupport(AgentWeb agentWeb);
}
