// Small library helpers under the short names the Java files use (Hilt's view-model factories and application
// module, Kotlin's appendElement/intercepted/listOf, Guava-style checkState, and the database module).
package m.c.a.c;

import android.app.Application;

import com.telrania.videodownloader.database.FDatabase;

import java.util.Collections;
import java.util.List;

import app.download.listener.EmptyMarkerTwo;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import l.r.e0;

public final class a {
    private a() { }

    /** Hilt's default view-model factory of an activity. */
    public static e0.b H(n.a.b.b activity) { return ((n.a.a.c.b.b) activity.f()).a().a(new e0.b() { }); }

    /** Hilt's default view-model factory of a fragment. */
    public static e0.b O(n.a.b.b fragment) { return ((n.a.a.c.b.b) fragment.f()).a().a(new e0.b() { }); }

    /** The application of the application-context module. */
    public static Application m0(ApplicationContextModule module) {
        return (Application) module.provideContext().getApplicationContext();
    }

    /** The database module's database: FDatabase, migrated from version 1 when needed. */
    public static FDatabase n0(EmptyMarkerTwo module, Application application) {
        return androidx.room.Room.databaseBuilder(application, FDatabase.class, "fdl_database").addMigrations(FDatabase.MIGRATION_1_2).build();
    }

    /** checkState */
    public static void p(boolean expression, String message) {
        if (!expression) throw new IllegalStateException(message);
    }

    /** appendElement */
    public static void f(StringBuilder builder, Object element, Function1<Object, CharSequence> transform) {
        if (transform != null) builder.append(transform.invoke(element));
        else if (element == null || element instanceof CharSequence) builder.append((CharSequence) element);
        else if (element instanceof Character) builder.append(((Character) element).charValue());
        else builder.append(element);
    }

    /** intercepted */
    public static <T> Continuation<T> S(Continuation<T> continuation) { return IntrinsicsKt.intercepted(continuation); }

    /** listOf(element) */
    public static <T> List<T> e0(T element) { return Collections.singletonList(element); }
}
