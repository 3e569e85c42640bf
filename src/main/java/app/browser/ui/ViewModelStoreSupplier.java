package app.browser.ui;

import l.r.f0;
import l.r.g0;

import p.n.a.a;
import p.n.b.g;
import p.n.b.h;

public final class ViewModelStoreSupplier extends h implements a<f0> {
    public final a supplier;

    @Override
    public f0 b() {
        g0 ownerProducer = (g0) this.supplier.b();
        f0 viewModelStore = ownerProducer.l();
        g.d(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreSupplier(a supplier) {
        super(0);
        this.supplier = supplier;
    }
}
