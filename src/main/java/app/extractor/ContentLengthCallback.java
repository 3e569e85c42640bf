package app.extractor;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.CancellableContinuation;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Resolves a suspended coroutine with the size a server reports in its Content-Length header. It
 * gives -1 when the request fails, the status is not 2xx or the header is absent; only headers are
 * used.
 */
public final class ContentLengthCallback implements Callback {

    //////////////////////////////////////
    // properties

    public final CancellableContinuation<? super Long> continuation;

    //////////////////////////////////////
    // ctors

    public ContentLengthCallback(CancellableContinuation<? super Long> continuation) {
        this.continuation = continuation;
    }

    //////////////////////////////////////
    // api

    @Override
    public void onFailure(@NotNull Call call, @NotNull IOException e) {
        e.printStackTrace();
        // Failure yields -1, the same value as an unknown size.
        this.continuation.resumeWith(-1L);
    }

    @Override
    public void onResponse(@NotNull Call call, @NotNull Response response) {
        long size = -1L;
        if (response.isSuccessful()) {
            // For example, a 200 carrying Content-Length 5242880 gives 5242880; without the
            // header, "-1" is parsed and size stays -1.
            String s = response.headers().get("Content-Length");
            size = Long.parseLong(s == null ? "-1" : s);
        }
        // Closing releases the connection; the body is never read.
        response.close();
        this.continuation.resumeWith(size);
    }

    //////////////////////////////////////
}
