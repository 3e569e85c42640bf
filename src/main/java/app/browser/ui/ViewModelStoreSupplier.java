package app.browser.ui;

import l.r.f0;
import l.r.g0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda<f0> implements Function0<f0> {
    public final Function0 supplier;

    @Override
    public f0 invoke() {
        g0 ownerProducer = (g0) this.supplier.invoke();
        f0 viewModelStore = ownerProducer.l();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreSupplier(Function0 supplier) {
        super(0);
        this.supplier = supplier;
    }
}
