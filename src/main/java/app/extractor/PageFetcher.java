/*
 * Downloads a page as text from a suspend function in its compiled form. fetchPage builds a GET
 * request, enqueues it on the OkHttp client and links the call to a cancellable continuation.
 * FetchCallback later resumes that continuation with the body or "", and FetchCancelHandler
 * cancels the call if the coroutine is cancelled first.
 */
package app.extractor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class PageFetcher {

    public final OkHttpClient httpClient;

    public PageFetcher(@NotNull OkHttpClient httpClient) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(httpClient, "httpClient");
        this.httpClient = httpClient;
    }

    public final Object fetchPage(@NotNull String url, @Nullable String userAgent, @Nullable String cookies, @NotNull Continuation<? super String> continuation) {
        // An empty url returns "" at once, with no request and no suspension.
        if (url.length() == 0) {
            return "";
        }

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.method("GET", null);
        // A null user agent or null cookies leave that header out entirely.
        if (userAgent != null) {
            builder.addHeader("User-Agent", userAgent);
        }
        if (cookies != null) {
            builder.addHeader("Cookie", cookies);
        }
        builder.addHeader("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
        builder.addHeader("Accept-Charset", "ISO-8859-1,utf-8;q=0.7,*;q=0.7");
        builder.addHeader("Accept-Language", "en-us,en;q=0.5");

        CancellableContinuationImpl<String> cancellable = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        // Must run before the handler is registered, so the continuation follows the caller's job
        // and that job's cancellation reaches the call.
        cancellable.initCancellability();

        Call call = httpClient.newCall(builder.build());
        // Registered before enqueue, so a cancellation at any time after this line still cancels
        // the call.
        cancellable.invokeOnCancellation(new FetchCancelHandler(call));
        call.enqueue(new FetchCallback(cancellable));

        // Either the body text, if the callback has already resumed, or the suspension marker,
        // which tells the caller to wait for the later resume.
        Object result = cancellable.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "frame");
        }
        return result;
    }
}
