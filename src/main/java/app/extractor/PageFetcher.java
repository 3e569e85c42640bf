package app.extractor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import q.c0;
import q.e0;

public final class PageFetcher {

    public final c0 httpClient;

    public PageFetcher(@NotNull c0 httpClient) {
        p.n.b.g.e(httpClient, "httpClient");
        this.httpClient = httpClient;
    }

    /**
     * The result text is "" for an empty URL, a network failure, a non-success status or an
     * unreadable body. It never throws for these.
     */
    public final Object fetchPage(@NotNull String url, @Nullable String userAgent, @Nullable String cookies, @NotNull p.l.d<? super String> continuation) {
        // An empty URL returns an empty page at once, without building a request.
        if (url.length() == 0) {
            return "";
        }

        e0.a builder = new e0.a();
        builder.f(url);
        builder.d("GET", null);
        if (userAgent != null) {
            builder.a("User-Agent", userAgent);
        }
        if (cookies != null) {
            builder.a("Cookie", cookies);
        }
        // These Accept headers are fixed. Only User-Agent and Cookie depend on the caller, and
        // each is left out when null.
        builder.a("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
        builder.a("Accept-Charset", "ISO-8859-1,utf-8;q=0.7,*;q=0.7");
        builder.a("Accept-Language", "en-us,en;q=0.5");

        j.a.j_2 cancellable = new j.a.j_2(m.c.a.c.a.S(continuation), 1);
        cancellable.u();

        q.f call = httpClient.a(builder.b());
        // The cancel handler holds the same call whose results go to FetchCallback.
        cancellable.g(new FetchCancelHandler(call));
        ((q.l0.g.e) call).e(new FetchCallback(cancellable));

        // Either the page text or the suspended marker goes back to the caller.
        Object result = cancellable.q();
        if (result == p.l.i.a.COROUTINE_SUSPENDED) {
            p.n.b.g.e(continuation, "frame");
        }
        return result;
    }
}
