package app.browser.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import app.binding.UrlInputLayoutNewBinding;

import com.telrania.videodownloader.forfacebook.R;

import okhttp3.HttpUrl;

/**
 * Opens the entered Facebook URL in its mobile form, or shows an error toast
 * when the input is not a valid Facebook URL.
 */
public final class UrlInputClickListener implements DialogInterface.OnClickListener {
    public final UrlInputLayoutNewBinding dialogBinding;
    public final BrowserFragment fragment;

    @Override
    public final void onClick(DialogInterface dlg, int which) {
        try {
            String text = kotlin.text.StringsKt.trim(String.valueOf(dialogBinding.urlInput.getText())).toString();
            HttpUrl parsedUrl = null;
            try {
                parsedUrl = HttpUrl.get(text);
            } catch (IllegalArgumentException ignored) {
                // not a valid http(s) URL
            }
            // Only parsed input whose host passes this facebook.com check is reloaded under
            // m.facebook.com. Unparseable input leaves parsedUrl null and falls through to the
            // toast.
            if (parsedUrl != null && parsedUrl.host().contains("facebook.com")) {
                HttpUrl.Builder builder = parsedUrl.newBuilder();
                builder.host("m.facebook.com");
                HttpUrl mobileUrl = builder.build();
                fragment.loadFacebookUrl(mobileUrl.toString());
                return;
            }
        } catch (Exception ex) {
            // Any exception, including one thrown while loading, is only logged. Control then
            // reaches the invalid-URL toast below.
            ex.printStackTrace();
        }
        Toast.makeText(fragment.requireContext(), R.string.text_invalid_url, Toast.LENGTH_SHORT).show();
    }

    public UrlInputClickListener(UrlInputLayoutNewBinding dialogBinding, BrowserFragment fragment) {
        this.dialogBinding = dialogBinding;
        this.fragment = fragment;
    }
}
