// Stand-in for AgentWeb: puts a WebView into a parent view, applies settings and clients, loads URLs.
package com.just.agentweb;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A WebView placed in the parent given to the builder, optionally with a thin progress bar along
 * its top. Built with {@code with(activity)...createAgentWeb().ready().go(url)}.
 */
public final class AgentWeb {
  private final WebView webView;
  private final WebCreator webCreator;
  private final WebLifeCycle webLifeCycle;

  private AgentWeb(WebView webView) {
    this.webView = webView;
    this.webCreator = new WebCreator(webView);
    this.webLifeCycle = new WebLifeCycle(webView);
  }

  public static AgentBuilder with(Activity activity) {
    return new AgentBuilder(activity);
  }

  public WebCreator getWebCreator() {
    return webCreator;
  }

  public WebLifeCycle getWebLifeCycle() {
    return webLifeCycle;
  }

  /** Loads {@code url} in the WebView. */
  public AgentWeb go(String url) {
    webView.loadUrl(url);
    return this;
  }

  /** Collects the parent, clients and settings, then builds the view. */
  public static final class AgentBuilder {
    private final Activity activity;
    private ViewGroup parent;
    private ViewGroup.LayoutParams layoutParams;
    private boolean defaultIndicator;
    private WebChromeClient webChromeClient;
    private WebViewClient webViewClient;
    private IAgentWebSettings<?> settings;

    AgentBuilder(Activity activity) {
      this.activity = activity;
    }

    public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
      this.parent = parent;
      this.layoutParams = layoutParams;
      return this;
    }

    /** Shows a progress bar along the top while a page loads. */
    public AgentBuilder useDefaultIndicator() {
      defaultIndicator = true;
      return this;
    }

    public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
      this.webChromeClient = webChromeClient;
      return this;
    }

    public AgentBuilder setAgentWebWebSettings(IAgentWebSettings<?> settings) {
      this.settings = settings;
      return this;
    }

    public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
      this.webViewClient = webViewClient;
      return this;
    }

    /** Adds a frame holding the WebView (and the indicator) to the parent. */
    public PreAgentWeb createAgentWeb() {
      FrameLayout frame = new FrameLayout(activity);
      WebView webView = new WebView(activity);
      frame.addView(webView, new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      WebChromeClient chromeClient = webChromeClient != null ? webChromeClient : new WebChromeClient();
      if (defaultIndicator) {
        ProgressBar indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        indicator.setMax(100);
        int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
        frame.addView(indicator, new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        chromeClient.setIndicator(indicator);
      }
      parent.addView(frame, layoutParams);
      webView.setWebChromeClient(chromeClient);
      webView.setWebViewClient(webViewClient != null ? webViewClient : new WebViewClient());
      return new PreAgentWeb(new AgentWeb(webView), settings);
    }
  }

  /** A built AgentWeb whose settings are applied by {@link #ready()}. */
  public static final class PreAgentWeb {
    private final AgentWeb agentWeb;
    private final IAgentWebSettings<?> settings;
    private boolean ready;

    PreAgentWeb(AgentWeb agentWeb, IAgentWebSettings<?> settings) {
      this.agentWeb = agentWeb;
      this.settings = settings;
    }

    /** Applies the settings (the base ones when none were given) to the WebView. */
    public PreAgentWeb ready() {
      if (!ready) {
        ready = true;
        IAgentWebSettings<?> applied = settings != null ? settings : new AbsAgentWebSettings() {
          @Override
          protected void bindAgentWebSupport(AgentWeb agentWeb) {
          }
        };
        applied.toSetting(agentWeb.webView);
        if (applied instanceof AbsAgentWebSettings) {
          ((AbsAgentWebSettings) applied).bindAgentWebSupport(agentWeb);
        }
      }
      return this;
    }

    /** Loads {@code url}, applying the settings first if {@link #ready()} was not called. */
    public AgentWeb go(String url) {
      ready();
      return agentWeb.go(url);
    }
  }

  /** Gives access to the WebView. */
  public static final class WebCreator {
    private final WebView webView;

    WebCreator(WebView webView) {
      this.webView = webView;
    }

    public WebView getWebView() {
      return webView;
    }
  }

  /** Forwards the screen's lifecycle to the WebView. */
  public static final class WebLifeCycle {
    private final WebView webView;

    WebLifeCycle(WebView webView) {
      this.webView = webView;
    }

    public void onPause() {
      webView.onPause();
    }

    public void onResume() {
      webView.onResume();
    }

    /** Takes the WebView out of its parent and releases it. */
    public void onDestroy() {
      ViewGroup frame = (ViewGroup) webView.getParent();
      if (frame != null) {
        frame.removeView(webView);
        if (frame.getParent() instanceof ViewGroup) {
          ((ViewGroup) frame.getParent()).removeView(frame);
        }
      }
      webView.stopLoading();
      webView.destroy();
    }
  }
}
