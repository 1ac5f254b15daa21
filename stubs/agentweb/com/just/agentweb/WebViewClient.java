// Stand-in for AgentWeb's WebViewClient: the WebViewClient type AgentWeb's builder accepts.
package com.just.agentweb;

/**
 * A plain {@link android.webkit.WebViewClient}; pages load inside the WebView.
 */
public class WebViewClient extends android.webkit.WebViewClient {
}
