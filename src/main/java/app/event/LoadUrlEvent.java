/*
 * Immutable event carrying a URL to load. Equality, hashing and text form depend only on that URL,
 * so two events for the same URL compare equal.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class LoadUrlEvent {
    public final String url;

    public LoadUrlEvent(String url) {
        // Throws at construction if url is null, so every instance holds a non-null url.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LoadUrlEvent) {
                LoadUrlEvent loadUrlEvent = (LoadUrlEvent) obj;
                if (Intrinsics.areEqual(this.url, loadUrlEvent.url)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String url = this.url;
        return url != null ? url.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("LoadUrlEvent(url=");
        builder.append(this.url);
        builder.append(")");
        return builder.toString();
    }
}
