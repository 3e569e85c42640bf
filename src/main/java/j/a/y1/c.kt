@file:JvmName("c")

package j.a.y1

import android.os.Build
import android.os.Handler
import android.os.Looper

/**
 * Any exception while building the handler leaves this null instead of failing file
 * initialisation.
 */
private val mainDispatcher: b? = runCatching {
	a(a(Looper.getMainLooper(), true), null, false)
}.getOrNull()

// Builds an async Handler where possible, falling back to a plain one when the hidden constructor is missing
fun a(looper: Looper, async: Boolean): Handler {
	return if (async) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
			method.invoke(null, looper) as Handler
		} else {
			try {
				val ctor = Handler::class.java.getDeclaredConstructor(
						Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE
				)
				// The third argument, true, requests asynchronous messages.
				ctor.newInstance(looper, null, true)
			} catch (e: NoSuchMethodException) {
				Handler(looper)
			}

		}
	} else {
		Handler(looper)
	}
}
