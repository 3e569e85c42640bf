package app.extractor;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.telrania.videodownloader.forfacebook.R;

import org.jetbrains.annotations.NotNull;

/**
 * Copies plain text to the system clipboard and reports the outcome in a short toast; copyText
 * picks the message and hands display to showToast.
 */
public final class ClipboardUtils {

    public static void copyText(@NotNull Context context, @NotNull String label, @NotNull String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, text);
        // Starts as the failure message and switches to success only when a clipboard service
        // exists, so a null service still shows a toast.
        int message = R.string.text_copy_clipboard_failed;
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            message = R.string.text_copy_clipboard_success;
        }
        showToast(context, message);
    }

    public static void showToast(@NotNull Context context, @StringRes int message) {
        // message is a string resource id, not literal text.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
