// Stand-in for androidx.fragment's viewModels() (fragment-ktx, an AAR): a lazy view model in the fragment's own
// store, made by its default factory.
package androidx.fragment.app

import androidx.lifecycle.ViewModel

inline fun <reified VM : ViewModel> Fragment.viewModels(): Lazy<VM> =
    l.h.b.e.r(this, VM::class, { l() }, null)
