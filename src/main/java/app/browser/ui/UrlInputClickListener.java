package app.browser.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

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
            AppCompatEditText inputField = dialogBinding.urlInput;
            String text = kotlin.text.StringsKt.trim(String.valueOf(inputField.getText())).toString();
            HttpUrl urlText = null;
            try {
                urlText = HttpUrl.get(text);
            } catch (IllegalArgumentException ignored) {
                // not a valid http(s) URL
            }
            // Only parsed input whose host passes this facebook.com check is reloaded under
            // m.facebook.com. Unparseable input leaves urlText null and falls through to the
            // toast.
            if (urlText != null && kotlin.text.StringsKt.contains(urlText.host(), "facebook.com", false)) {
                HttpUrl.Builder builder = urlText.newBuilder();
                builder.host("m.facebook.com");
                HttpUrl desktopUrl = builder.build();
                fragment.loadFacebookUrl(desktopUrl.toString());
                return;
            }
        } catch (Exception ex) {
            // Any exception, including one thrown while loading, is only logged. Control then
            // reaches the invalid-URL toast below.
            ex.printStackTrace();
        }
        Context context = fragment.requireContext();
        Toast.makeText(context, R.string.text_invalid_url, 0).show();
    }

    public UrlInputClickListener(UrlInputLayoutNewBinding dialogBinding, BrowserFragment fragment) {
        this.dialogBinding = dialogBinding;
        this.fragment = fragment;
    }
}
