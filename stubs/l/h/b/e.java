// Stand-in for androidx.fragment's createViewModelLazy (an AAR) under the short name the Java files use.
package l.h.b;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import l.r.f0;

public final class e {
    private e() { }

    /** A lazy view model of the class, from the store the producer gives, made by the factory the producer gives
     *  (the fragment's default factory when it is null). */
    public static <VM extends ViewModel> kotlin.Lazy<VM> r(Fragment fragment, KClass<VM> viewModelClass, kotlin.jvm.functions.Function0 storeProducer, kotlin.jvm.functions.Function0 factoryProducer) {
        return new kotlin.Lazy<VM>() {
            private VM value;

            @Override
            public VM getValue() {
                if (value == null) {
                    ViewModelProvider.Factory factory = factoryProducer != null
                            ? (ViewModelProvider.Factory) factoryProducer.invoke() : fragment.getDefaultViewModelProviderFactory();
                    value = new ViewModelProvider((f0) storeProducer.invoke(), factory).get(JvmClassMappingKt.getJavaClass(viewModelClass));
                }
                return value;
            }

            @Override
            public boolean isInitialized() { return value != null; }
        };
    }
}
