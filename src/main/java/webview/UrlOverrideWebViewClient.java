/*
 * Keeps link navigation inside the WebView: each URL is loaded into the same view, and returning
 * true tells the WebView the load was handled.
 */
package webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlOverrideWebViewClient extends WebViewClient {
    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        webView.loadUrl(str);
        return true;
    }
}
