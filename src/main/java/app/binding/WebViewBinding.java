package app.binding;

import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds the web view screen's root layout, web view and title text, all fixed at construction.
 */
public final class WebViewBinding {
    public final RelativeLayout layout;
    public final AppCompatTextView titleText;
    public final WebView webView;

    public WebViewBinding(RelativeLayout layout, WebView webView, AppCompatTextView titleText) {
        this.layout = layout;
        this.webView = webView;
        this.titleText = titleText;
    }
}
