// Stand-in for kotlinx.coroutines.android.HandlerDispatcher (internal there) under the short name the code uses.
package j.a.y1

import kotlinx.coroutines.CoroutineDispatcher

abstract class b : CoroutineDispatcher()
