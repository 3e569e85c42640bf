// Stand-in for kotlinx.coroutines.android.HandlerContext (internal there) under the short name the code uses: a
// dispatcher that runs blocks on a Handler, at once when already on its thread and invokeImmediately is set.
package j.a.y1

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext

class a(private val handler: Handler, private val name: String?, private val invokeImmediately: Boolean) : b() {
    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun toString(): String = name ?: handler.toString()
}
