// Stand-in for androidx.fragment's viewModels() and createViewModelLazy (fragment-ktx, an AAR): a lazy view model
// in the fragment's own store, made by its default factory.
package androidx.fragment.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

inline fun <reified VM : ViewModel> Fragment.viewModels(): Lazy<VM> =
    createViewModelLazy(VM::class, { viewModelStore }, null)

/** A lazy view model of the class, from the store the producer gives, made by the factory the producer gives
 *  (the fragment's default factory when it is null). */
fun <VM : ViewModel> Fragment.createViewModelLazy(viewModelClass: KClass<VM>, storeProducer: () -> Any?, factoryProducer: (() -> Any?)?): Lazy<VM> {
    val fragment = this
    return object : Lazy<VM> {
        private var cached: VM? = null

        override val value: VM
            get() {
                if (cached == null) {
                    val factory = if (factoryProducer != null)
                        factoryProducer() as ViewModelProvider.Factory? else fragment.getDefaultViewModelProviderFactory()
                    // The producers' results are cast here, while fragment-ktx types them as
                    // ViewModelStore and ViewModelProvider.Factory, so a wrong type surfaces only
                    // at this point.
                    cached = ViewModelProvider(storeProducer() as ViewModelStore?, factory).get(viewModelClass.java)
                }
                return cached!!
            }

        override fun isInitialized(): Boolean = cached != null
    }
}
