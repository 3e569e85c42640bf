// Stand-in for androidx.lifecycle.ViewModelStoreOwner (an AAR).
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
