/*
 * Turns an OkHttp asynchronous response into a String for a suspended coroutine. Each response or
 * failure resumes the stored continuation once, with the whole body text on success and an empty
 * string otherwise, so the waiting code gets neither null nor an exception.
 */
package app.extractor;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.CancellableContinuation;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class BodyStringCallback implements Callback {

    //////////////////////////////////////
    // properties

    @NotNull public final CancellableContinuation<? super String> continuation;

    //////////////////////////////////////
    // ctors

    public BodyStringCallback(CancellableContinuation<? super String> continuation) {
        this.continuation = continuation;
    }

    //////////////////////////////////////
    // api

    @Override
    public void onFailure(@NotNull Call call, @NotNull IOException e) {
        // A network failure, including a cancelled call, resumes with "" instead of an exception.
        this.continuation.resumeWith("");
    }

    @Override
    public void onResponse(@NotNull Call call, @NotNull Response response) {
        // Only 2xx codes read the body; for example, a 404 skips to the close below and resumes
        // with "".
        if (response.isSuccessful()) {
            try {
                ResponseBody body = response.body();
                String bodyText;
                if (body != null) {
                    bodyText = body.string(); // reads the entire content as a string
                } else {
                    bodyText = null;
                }
                // Returning here skips close() because string() has already read the body to its
                // end; an exception while reading falls through to the close and "".
                this.continuation.resumeWith(bodyText == null ? "" : bodyText);
                return;
            } catch (Exception ignored) {
            }
        }
        response.close();
        this.continuation.resumeWith("");
    }

    //////////////////////////////////////
}
