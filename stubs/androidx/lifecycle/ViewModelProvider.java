// Stand-in for androidx.lifecycle.ViewModelProvider (an AAR): gets a view model of a class from a store, making it
// with the factory the first time.
package androidx.lifecycle;

public class ViewModelProvider {
    private final ViewModelStore store;
    private final Factory factory;

    public interface Factory {
        default <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                return modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }

    public ViewModelProvider(ViewModelStore store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    public ViewModelProvider(ViewModelStoreOwner owner, Factory factory) { this(owner.getViewModelStore(), factory); }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        // A local or anonymous class has a null canonical name, which here gives a key ending in
        // null; AndroidX throws IllegalArgumentException instead.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
        ViewModel viewModel = store.get(key);
        if (modelClass.isInstance(viewModel)) return modelClass.cast(viewModel);
        T created = factory.create(modelClass);
        store.put(key, created);
        return created;
    }
}
