// Stand-in for Room's coroutine helper (CoroutinesRoom, androidx.room, an AAR): runs a DAO callable off the main thread.
package l.y

import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class b private constructor() {
    companion object {
        /** Room picks the database's query or transaction executor; Dispatchers.IO serves both here (the callables
         *  open their own transactions). */
        @JvmStatic
        suspend fun <R> a(db: i, inTransaction: Boolean, callable: Callable<R>): R =
            withContext(Dispatchers.IO) { callable.call() }
    }
}
