package app.browser.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import app.binding.UrlInputLayoutNewBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the paste button in the add-URL dialog. It copies the text of the clipboard's
 * first item into the dialog's URL field.
 */
public final class PasteButtonListener implements View.OnClickListener {
    public final UrlInputLayoutNewBinding binding;
    public final BrowserFragment fragment;

    public PasteButtonListener(UrlInputLayoutNewBinding searchBinding, BrowserFragment fragment) {
        this.binding = searchBinding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) this.fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            ClipData primaryClip = clipboard.getPrimaryClip();
            // hasPrimaryClip was just checked, so a null clip at this point throws instead of
            // being skipped.
            Intrinsics.checkNotNull(primaryClip);
            // Only the first item is read; any further items in a clip are ignored.
            ClipData.Item item = primaryClip.getItemAt(0);
            Intrinsics.checkNotNullExpressionValue(item, "pi");
            // An item with no text, such as a URI-only clip, leaves the field unchanged.
            if (!(item.getText() == null)) {
                this.binding.urlInput.setText(item.getText());
            }
        }
    }
}
