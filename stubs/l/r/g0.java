// Stand-in for androidx.lifecycle.ViewModelStoreOwner (an AAR): `l` is getViewModelStore.
package l.r;

public interface g0 {
    f0 l();
}
