package app.browser.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.binding.UrlInputLayoutNewBinding;
import app.binding.WebViewBinding;
import app.callbacks.PageLoadListener;
import app.event.LoadUrlEvent;
import app.event.VideoViewEvent;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telrania.videodownloader.forfacebook.R;
import com.telrania.videodownloader.viewmodels.DownloadInfoViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.HttpUrl;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Hosts a WebView showing the mobile Facebook site and links it to the rest of the app.
 * onCreateView builds the binding. onViewCreated attaches both clients, registers this object as
 * the "JI" JavaScript interface, sets up the WebView and loads the watch page. onDestroy tears the
 * WebView down. The clients inject a script on m.facebook.com resource loads and again when
 * progress reaches 100; page calls to ov become VideoViewEvents on EventBus. LoadUrlEvents are
 * received between onStart and onStop. All paths share the binding field, and every read of it
 * throws while it is unset.
 */
public final class BrowserFragment extends HiltFragmentWrapper {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Must be assigned before page script calls ov; otherwise ov throws
     * UninitializedPropertyAccessException.
     */
    public FirebaseCrashlytics crashLytics;
    /**
     * Set in onAttach only when the host implements PageLoadListener, and cleared in onDetach. The
     * client callbacks check it for null before use.
     */
    public PageLoadListener pageLoadListener;
    /**
     * Assigned in onCreateView. Each reader throws UninitializedPropertyAccessException while it
     * is null instead of returning quietly.
     */
    public WebViewBinding binding;
    /**
     * Created once in the constructor and attached to the WebView in onViewCreated, as is the
     * client below.
     */
    public final WebChromeClient webChromeClient;
    public final WebViewClient webViewClient;
    /**
     * Built in the constructor but resolved on first access, as a DownloadInfoViewModel from this
     * fragment's own ViewModelStore.
     */
    public final kotlin.Lazy viewModel;


    public final void loadFacebookUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "$this$toHttpUrlOrNull");
        HttpUrl httpUrl = null;
        try {
            Intrinsics.checkNotNullParameter(url, "$this$toHttpUrl");
            // HttpUrl.get throws IllegalArgumentException for text that is not an http or https
            // URL. The catch leaves httpUrl null, which leads to the watch-page branch.
            httpUrl = HttpUrl.get(url);
        } catch (IllegalArgumentException ignored) {
        }
        if (httpUrl != null && httpUrl.host().contains("facebook.com")) {
            HttpUrl.Builder newBuilder = httpUrl.newBuilder();
            // Only the host changes; scheme, path, query and fragment are carried over unchanged.
            newBuilder.host("m.facebook.com");
            HttpUrl mobileUrl = newBuilder.build();
            WebViewBinding binding2 = this.binding;
            if (binding2 != null) {
                binding2.webView.loadUrl(mobileUrl.toString());
                WebViewBinding binding3 = this.binding;
                if (binding3 != null) {
                    TextView textView = binding3.urlStatusBar;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.urlStatusBar");
                    textView.setText(mobileUrl.toString());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Fallback for unparsable or non-Facebook input.
        WebViewBinding binding4 = this.binding;
        if (binding4 != null) {
            binding4.webView.loadUrl("https://m.facebook.com/watch");
            WebViewBinding binding5 = this.binding;
            if (binding5 != null) {
                TextView textView2 = binding5.urlStatusBar;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.urlStatusBar");
                textView2.setText("https://m.facebook.com/watch");
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_browser, viewGroup, false);
        // missingId tracks the view being looked up, so the exception below names the first
        // required view that is absent.
        int missingId = R.id.browserWebView;
        WebView webView = inflate.findViewById(R.id.browserWebView);
        if (webView != null) {
            missingId = R.id.url_status_bar;
            AppCompatTextView appCompatTextView = inflate.findViewById(R.id.url_status_bar);
            if (appCompatTextView != null) {
                WebViewBinding fragmentBrowserBinding = new WebViewBinding((RelativeLayout) inflate, webView, appCompatTextView);
                Intrinsics.checkNotNullExpressionValue(fragmentBrowserBinding, "FragmentBrowserBinding.i\u2026flater, container, false)");
                this.binding = fragmentBrowserBinding;
                if (fragmentBrowserBinding != null) {
                    RelativeLayout layout = fragmentBrowserBinding.layout;
                    Intrinsics.checkNotNullExpressionValue(layout, "binding.root");
                    return layout;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        // The message carries the full resource name, such as the package-qualified
        // "id/url_status_bar", which identifies the layout mismatch.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Enables the options menu for this fragment.
        if (!this.mHasMenu) {
            this.mHasMenu = true;
            if (isAdded() && !this.mHidden) {
                // If the fragment is already added and visible, the host rebuilds its options menu
                // now, so the browser items appear without waiting.
                this.mHost.onSupportInvalidateOptionsMenu();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Throws if no view was ever created, because the binding is never assigned in that case.
        WebViewBinding currentBinding = this.binding;
        if (currentBinding != null) {
            WebView webView = currentBinding.webView;
            webView.clearCache(false);
            // Loading a blank page and then stopping halts the current page's scripts before the
            // interface is removed. destroy() comes last because the WebView must not be used
            // after it.
            webView.loadUrl("about:blank");
            webView.stopLoading();
            webView.onPause();
            webView.removeJavascriptInterface("JI");
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
            this.mCalled = true;
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onDetach() {
        // Marks the lifecycle call as handled, as the base implementation does.
        this.mCalled = true;
        // Cleared so page callbacks arriving after detach do not reach the former host; this
        // mirrors the assignment in onAttach.
        this.pageLoadListener = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        menuInflater.inflate(R.menu.menu_browser, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        switch (item.getItemId()) {
            case R.id.menu_add: {
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(requireContext());
                // The title is written straight into the builder's parameters, resolved from the
                // builder's own context.
                dialogBuilder.P.mTitle = dialogBuilder.P.mContext.getText(R.string.title_add_new_url);
                View inflate = LayoutInflater.from(requireContext()).inflate(R.layout.url_input_layout_new, null, false);
                // Same missing-view tracking as in onCreateView, applied to the dialog layout's
                // three required views.
                int missingId = R.id.paste_button;
                ImageButton imageButton = inflate.findViewById(R.id.paste_button);
                if (imageButton != null) {
                    missingId = R.id.url_input;
                    TextInputEditText textInputEditText = inflate.findViewById(R.id.url_input);
                    if (textInputEditText != null) {
                        missingId = R.id.url_text_holder;
                        TextInputLayout textInputLayout = inflate.findViewById(R.id.url_text_holder);
                        if (textInputLayout != null) {
                            UrlInputLayoutNewBinding urlInputLayoutNewBinding = new UrlInputLayoutNewBinding((ConstraintLayout) inflate, imageButton, textInputEditText, textInputLayout);
                            Intrinsics.checkNotNullExpressionValue(urlInputLayoutNewBinding, "UrlInputLayoutNewBinding\u2026eContext()), null, false)");
                            // The paste and OK listeners both get the dialog binding and this
                            // fragment, so they can read the typed URL and act on the browser.
                            urlInputLayoutNewBinding.pasteButton.setOnClickListener(new PasteButtonListener(urlInputLayoutNewBinding, this));
                            dialogBuilder.setView(urlInputLayoutNewBinding.layout);
                            dialogBuilder.setPositiveButton(R.string.button_ok, new UrlInputClickListener(urlInputLayoutNewBinding, this));
                            dialogBuilder.setNegativeButton(R.string.button_cancel, CancelClickListener.INSTANCE);
                            dialogBuilder.create().show();
                            return false;
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case R.id.menu_back: {
                WebViewBinding binding1 = this.binding;
                if (binding1 != null) {
                    // Going back happens only when the WebView has history; otherwise the item
                    // does nothing.
                    if (binding1.webView.canGoBack()) {
                        WebViewBinding binding2 = this.binding;
                        if (binding2 != null) {
                            binding2.webView.goBack();
                            return false;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return false;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case R.id.menu_refresh: {
                WebViewBinding binding3 = this.binding;
                if (binding3 != null) {
                    // Reload requires an existing binding; without one this throws like the other
                    // branches.
                    binding3.webView.reload();
                    return false;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case R.id.menu_forward: {
                WebViewBinding binding4 = this.binding;
                if (binding4 != null) {
                    if (binding4.webView.canGoForward()) {
                        WebViewBinding binding5 = this.binding;
                        if (binding5 != null) {
                            binding5.webView.goForward();
                            return false;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return false;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case R.id.menu_home: {
                // Goes through loadFacebookUrl, so the status bar is updated along with the page.
                loadFacebookUrl("https://m.facebook.com");
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public void onStart() {
        this.mCalled = true;
        // Registering here and unregistering in onStop limits event delivery to the started state.
        // A sticky LoadUrlEvent posted earlier is delivered right at registration.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true)
    public final void onLoadUrlEvent(LoadUrlEvent evt) {
        Intrinsics.checkNotNullParameter(evt, "evt");
        loadFacebookUrl(evt.url);
        EventBus.getDefault().removeStickyEvent(evt);
    }

    @JavascriptInterface
    public final void ov(String playUrl, String videoId) {
        Object[] objArr = {"Video ID - " + videoId + ", Play Url - " + playUrl};
        // Debug log message; it is built but not written anywhere.
        StringBuilder builder = new StringBuilder();
        int count = 0;
        for (Object element : objArr) {
            if (++count > 1) {
                builder.append(" ");
            }
            StringsKt.appendElement(builder, element, null);
        }
        builder.toString();
        FirebaseCrashlytics crashReporter = this.crashLytics;
        if (crashReporter != null) {
            crashReporter.log("Video click -> " + videoId);
            // A null play URL or a null video id skips the event, though the id has already been
            // logged.
            if (!(playUrl == null || videoId == null)) {
                EventBus.getDefault().post(new VideoViewEvent(videoId, playUrl));
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mCrashLytics");
            throw null;
        }
    }

    @Override
    public void onStop() {
        this.mCalled = true;
        // Unregisters in step with onStart, so no events arrive while stopped.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        WebViewBinding binding1 = this.binding;
        if (binding1 != null) {
            WebView webView = binding1.webView;
            Intrinsics.checkNotNullExpressionValue(webView, "binding.browserWebView");
            webView.setWebViewClient(this.webViewClient);
            WebViewBinding binding2 = this.binding;
            if (binding2 != null) {
                WebView webView2 = binding2.webView;
                Intrinsics.checkNotNullExpressionValue(webView2, "binding.browserWebView");
                webView2.setWebChromeClient(this.webChromeClient);
                WebViewBinding binding3 = this.binding;
                if (binding3 != null) {
                    // Exposes this fragment's @JavascriptInterface methods, such as ov, to page
                    // scripts under the name "JI". onDestroy removes the same name.
                    binding3.webView.addJavascriptInterface(this, "JI");
                    WebViewBinding binding4 = this.binding;
                    if (binding4 != null) {
                        WebView webView3 = binding4.webView;
                        Intrinsics.checkNotNullExpressionValue(webView3, "binding.browserWebView");
                        WebSettings settings = webView3.getSettings();
                        if (settings != null) {
                            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                            settings.setJavaScriptEnabled(true);
                            // Every page is requested with this fixed desktop Safari user agent
                            // instead of the WebView default.
                            settings.setUserAgentString("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.2 Safari/605.1.15");
                            settings.setSupportZoom(true);
                            settings.setNeedInitialFocus(false);
                            settings.setAppCacheEnabled(true);
                            settings.setDatabaseEnabled(true);
                            settings.setUseWideViewPort(true);
                            settings.setBuiltInZoomControls(true);
                            settings.setDisplayZoomControls(false);
                            // Multiple windows and script-opened windows are both allowed in these
                            // settings.
                            settings.setSupportMultipleWindows(true);
                            settings.setJavaScriptCanOpenWindowsAutomatically(true);
                            settings.setDomStorageEnabled(true);
                        }
                        CookieManager.getInstance().acceptCookie();
                        CookieManager cookieManager = CookieManager.getInstance();
                        WebViewBinding binding5 = this.binding;
                        if (binding5 != null) {
                            // Lets this WebView send and store third-party cookies alongside
                            // first-party ones.
                            cookieManager.setAcceptThirdPartyCookies(binding5.webView, true);
                            // Opens the starting page once the setup above is complete.
                            loadFacebookUrl("https://m.facebook.com/watch");
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Builds the view-model lazy and both clients. The clients reach the view through getBinding,
     * so a callback that arrives while the binding is unset throws.
     */
    public BrowserFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // FragmentProvider returns this fragment, and ViewModelStoreSupplier reads that fragment's
        // store, so the view model is scoped to this fragment. The null factory argument selects
        // the default factory.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadInfoViewModel.class), new ViewModelStoreSupplier(fragmentProvider), null);
        this.webViewClient = new WebViewClient() {
            @Override
            public void onLoadResource(WebView webView, String str) {
                super.onLoadResource(webView, str);
                // Runs for every loaded resource whose URL contains "m.facebook.com", so one page
                // can inject the script many times.
                if (str != null && str.contains("m.facebook.com")) {
                    Object[] objArr = new Object[1];
                    objArr[0] = "Injecting on loadresource - " + str;
                    // Debug log message; it is built but not written anywhere.
                    StringBuilder builder = new StringBuilder();
                    int count = 0;
                    for (Object element : objArr) {
                        if (++count > 1) {
                            builder.append(" ");
                        }
                        StringsKt.appendElement(builder, element, null);
                    }
                    builder.toString();
                    // Injects a script string that defines a function pv and runs it at once.
                    BrowserFragment.getBinding(BrowserFragment.this).webView.loadUrl("javascript:var a=['parse','\\x22);','pause','sigil','src','removeAttribute','JI.ov(\\x22','dataset','onClick','video','load','setAttribute','querySelectorAll','indexOf','\\x22,\\x22','removeChild','store','length'];(function(c,d){var e=function(f){while(--f){c['push'](c['shift']());}};e(++d);}(a,0x11a));var b=function(c,d){c=c-0x0;var e=a[c];return e;};function pv(){var c=document[b('0x0')]('div[data-sigil]');for(var d=0x0;d<c['length'];d++){var e=c[d][b('0xd')][b('0x9')];if(e[b('0x1')]('inlineVideo')>-0x1){delete c[d][b('0xd')][b('0x9')];var f=JSON[b('0x6')](c[d][b('0xd')][b('0x4')]);c[d][b('0x11')](b('0xe'),b('0xc')+f[b('0xa')]+b('0x2')+f['videoID']+b('0x7'));var g=c[d][b('0x0')](b('0xf'));for(var h=0x0;h<g[b('0x5')];h++){g[h][b('0x8')]();g[h][b('0xb')](b('0xa'));g[h][b('0x10')]();c[d][b('0x3')](g[h]);}}}};pv();");
                    // Also sets pv as window.onload, so it runs again when the page finishes
                    // loading.
                    BrowserFragment.getBinding(BrowserFragment.this).webView.loadUrl("javascript:window.onload=pv;");
                }
            }

            @Override
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                super.onPageStarted(webView, str, bitmap);
                PageLoadListener pageLoadListener = BrowserFragment.this.pageLoadListener;
                if (pageLoadListener != null) {
                    pageLoadListener.onPageStarted();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                Object[] objArr = new Object[2];
                objArr[0] = "New Url - ";
                objArr[1] = webResourceRequest != null ? webResourceRequest.getUrl() : null;
                // Debug log message; it is built but not written anywhere.
                StringBuilder builder = new StringBuilder();
                int count = 0;
                for (Object element : objArr) {
                    if (++count > 1) {
                        builder.append(" ");
                    }
                    StringsKt.appendElement(builder, element, null);
                }
                builder.toString();
                TextView textView = BrowserFragment.getBinding(BrowserFragment.this).urlStatusBar;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.urlStatusBar");
                textView.setText(String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null));
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
        };
        this.webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                Object[] objArr = {"Progress - " + progress};
                // Debug log message; it is built but not written anywhere.
                StringBuilder builder = new StringBuilder();
                int count = 0;
                for (Object element : objArr) {
                    if (++count > 1) {
                        builder.append(" ");
                    }
                    StringsKt.appendElement(builder, element, null);
                }
                builder.toString();
                if (progress >= 100) {
                    PageLoadListener pageLoadListener = BrowserFragment.this.pageLoadListener;
                    if (pageLoadListener != null) {
                        pageLoadListener.onPageFinished();
                    }
                    BrowserFragment.getBinding(BrowserFragment.this).webView.loadUrl("javascript:var a=['parse','\\x22);','pause','sigil','src','removeAttribute','JI.ov(\\x22','dataset','onClick','video','load','setAttribute','querySelectorAll','indexOf','\\x22,\\x22','removeChild','store','length'];(function(c,d){var e=function(f){while(--f){c['push'](c['shift']());}};e(++d);}(a,0x11a));var b=function(c,d){c=c-0x0;var e=a[c];return e;};function pv(){var c=document[b('0x0')]('div[data-sigil]');for(var d=0x0;d<c['length'];d++){var e=c[d][b('0xd')][b('0x9')];if(e[b('0x1')]('inlineVideo')>-0x1){delete c[d][b('0xd')][b('0x9')];var f=JSON[b('0x6')](c[d][b('0xd')][b('0x4')]);c[d][b('0x11')](b('0xe'),b('0xc')+f[b('0xa')]+b('0x2')+f['videoID']+b('0x7'));var g=c[d][b('0x0')](b('0xf'));for(var h=0x0;h<g[b('0x5')];h++){g[h][b('0x8')]();g[h][b('0xb')](b('0xa'));g[h][b('0x10')]();c[d][b('0x3')](g[h]);}}}};pv();");
                }
            }
        };
    }

    /**
     * Static accessor used by the anonymous clients. It never returns null; it throws when the
     * binding is unset.
     */
    public static final WebViewBinding getBinding(BrowserFragment browserFragment) {
        WebViewBinding currentBinding = browserFragment.binding;
        if (currentBinding != null) {
            return currentBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof PageLoadListener) {
            this.pageLoadListener = (PageLoadListener) context;
        }
    }
}
