package app.extractor;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import q.g0;

public final class ContentLengthCallback implements q.g {

    //////////////////////////////////////
    // properties

    public final j.a.i continuation;

    //////////////////////////////////////
    // ctors

    public ContentLengthCallback(j.a.i continuation) {
        this.continuation = continuation;
    }

    //////////////////////////////////////
    // api

    @Override
    public void b(@NotNull q.f call, @NotNull IOException e) {
        e.printStackTrace();
        // -1L means the size is unknown; a network failure prints its trace and reports that.
        this.continuation.e(-1L);
    }

    @Override
    public void a(@NotNull q.f call, @NotNull g0 response) {
        // Stays -1 for an unsuccessful response or a missing Content-Length header.
        long size = -1L;
        if (response.f()) {
            String s = response.j.d("Content-Length");
            // A header of "1048576" gives a size of 1048576.
            size = Long.parseLong(s == null ? "-1" : s);
        }
        this.continuation.e(size);
    }

    //////////////////////////////////////
}
