package app.extractor;

import org.jetbrains.annotations.NotNull;

/**
 * Cancellation hook that aborts a pending OkHttp call: when the owning coroutine is cancelled,
 * invoke cancels the stored call so its network work stops.
 */
public final class CallCancelHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> {

    //////////////////////////////////////
    // properties

    @NotNull
    public final okhttp3.Call call;

    //////////////////////////////////////
    // ctor(s)

    public CallCancelHandler(@NotNull okhttp3.Call call) {
        // Arity 1 matches the single Throwable argument of Function1.
        super(1);
        this.call = call;
    }

    //////////////////////////////////////
    // api

    @Override public final kotlin.Unit invoke(Throwable throwable) {
        // The throwable passed in is ignored; only the stored call is acted on.
        this.call.cancel();
        return kotlin.Unit.INSTANCE;
    }

    //////////////////////////////////////
}
