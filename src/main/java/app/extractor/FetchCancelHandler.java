/*
 * Cancellation hook used by PageFetcher: invoke cancels the OkHttp call that was enqueued with
 * FetchCallback, so the request stops once the waiting coroutine is cancelled.
 */
package app.extractor;

import org.jetbrains.annotations.NotNull;

public final class FetchCancelHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> {

    //////////////////////////////////////
    // properties

    @NotNull
    public final okhttp3.Call call;

    //////////////////////////////////////
    // ctor(s)

    public FetchCancelHandler(@NotNull okhttp3.Call call) {
        // Arity 1 matches Function1's single Throwable argument.
        super(1);
        this.call = call;
    }

    //////////////////////////////////////
    // api

    @Override public final kotlin.Unit invoke(Throwable throwable) {
        // The cause passed in is not used; cancelling the call is the only effect.
        this.call.cancel();
        return kotlin.Unit.INSTANCE;
    }

    //////////////////////////////////////
}
