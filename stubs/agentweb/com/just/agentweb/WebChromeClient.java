// Stand-in for AgentWeb's WebChromeClient: a WebChromeClient with the old file-chooser hooks and progress reporting.
package com.just.agentweb;

import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * Adds the pre-Lollipop {@code openFileChooser} hooks as plain methods; by default they answer
 * with no file. Page progress drives the AgentWeb's indicator when it has one.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {
  private ProgressBar indicator;

  void setIndicator(ProgressBar indicator) {
    this.indicator = indicator;
  }

  public void openFileChooser(ValueCallback<Uri> valueCallback) {
    valueCallback.onReceiveValue(null);
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  public void openFileChooser(ValueCallback valueCallback, String acceptType) {
    valueCallback.onReceiveValue(null);
  }

  public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
    valueCallback.onReceiveValue(null);
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view, newProgress);
    if (indicator != null) {
      indicator.setProgress(newProgress);
      indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }
  }
}
