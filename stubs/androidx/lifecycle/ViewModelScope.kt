// Stand-in for androidx.lifecycle's viewModelScope (lifecycle-viewmodel-ktx, an AAR): a main-thread scope
// cancelled when the view model is cleared.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

private const val JOB_KEY = "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY"

val ViewModel.viewModelScope: CoroutineScope
    get() = getTag(JOB_KEY) ?: setTagIfAbsent(JOB_KEY, CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate))

private class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) : Closeable, CoroutineScope {
    override fun close() = coroutineContext.cancel()
}
