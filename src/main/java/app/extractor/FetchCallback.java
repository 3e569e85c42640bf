package app.extractor;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import q.g0;
import q.i0;

public final class FetchCallback implements q.g {

    //////////////////////////////////////
    // properties

    @NotNull public final j.a.i continuation;

    //////////////////////////////////////
    // ctors

    public FetchCallback(j.a.i continuation) {
        this.continuation = continuation;
    }

    //////////////////////////////////////
    // api

    @Override
    public void b(@NotNull q.f call, @NotNull IOException e) {
        // Failures resolve to an empty string, so callers cannot tell them from an empty page.
        this.continuation.e("");
    }

    @Override
    public void a(@NotNull q.f call, @NotNull g0 response) {
        // A non-success status, a null body and an exception while reading all fall through to the
        // empty string below.
        if (response.f()) {
            try {
                i0 body = response.k;
                String bodyText;
                if (body != null) {
                    bodyText = body.o(); // reads the entire content as a string
                } else {
                    bodyText = null;
                }
                this.continuation.e(bodyText == null ? "" : bodyText);
                // Returning here keeps the fallback below from sending a second result.
                return;
            } catch (Exception ignored) {
            }
        }
        this.continuation.e("");
    }

    //////////////////////////////////////
}
