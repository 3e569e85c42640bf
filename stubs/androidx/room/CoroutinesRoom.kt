// Stand-in for Room's CoroutinesRoom (androidx.room, an AAR): runs a DAO callable off the main thread.
package androidx.room

import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CoroutinesRoom private constructor() {
    companion object {
        /** Room picks the database's query or transaction executor; Dispatchers.IO serves both here (the callables
         *  open their own transactions). */
        @JvmStatic
        suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R =
            withContext(Dispatchers.IO) { callable.call() }
    }
}
