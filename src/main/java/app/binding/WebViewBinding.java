package app.binding;

import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds the web view screen's root layout, web view and URL status bar, all fixed at construction.
 */
public final class WebViewBinding {
    public final RelativeLayout layout;
    public final AppCompatTextView urlStatusBar;
    public final WebView webView;

    public WebViewBinding(RelativeLayout layout, WebView webView, AppCompatTextView urlStatusBar) {
        this.layout = layout;
        this.webView = webView;
        this.urlStatusBar = urlStatusBar;
    }
}
