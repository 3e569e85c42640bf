/*
 * Creates main-thread Handlers whose messages can be asynchronous, so work posted through them is
 * not held back by sync barriers. When possible, the main dispatcher is built from one of these.
 */
package kotlinx.coroutines.android

import android.os.Build
import android.os.Handler
import android.os.Looper

/**
 * Any exception while building the handler leaves this null instead of failing file
 * initialisation.
 */
private val mainDispatcher: HandlerDispatcher? = runCatching {
	asHandler(Looper.getMainLooper(), true).asCoroutineDispatcher(null)
}.getOrNull()

// Builds an async Handler where possible, falling back to a plain one when the hidden constructor is missing
fun asHandler(looper: Looper, async: Boolean): Handler {
	return if (async) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			// On API 28 and later the factory method is found by reflection. If it is missing,
			// NoSuchMethodException is not caught here and leaves this function, which
			// mainDispatcher's runCatching turns into null.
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
