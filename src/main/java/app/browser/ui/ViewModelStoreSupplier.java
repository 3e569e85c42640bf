package app.browser.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy source of a ViewModelStore. Each call invokes the wrapped function, casts the result to
 * ViewModelStoreOwner and returns that owner's store. Because the lookup happens on invoke, not at
 * construction, the owner may still be setting up when this object is created.
 */
public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 supplier;

    @Override
    public ViewModelStore invoke() {
        // A supplier that returns something other than a ViewModelStoreOwner makes this cast throw
        // ClassCastException.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.supplier.invoke();
        ViewModelStore viewModelStore = owner.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreSupplier(Function0 supplier) {
        super(0);
        this.supplier = supplier;
    }
}
