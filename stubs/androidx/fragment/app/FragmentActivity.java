// Stand-in for androidx's FragmentActivity and ComponentActivity (AARs): an activity that hosts fragments, owns a
// lifecycle and a view-model store, and tells context listeners when it is created.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.ArrayList;
import java.util.List;

public class FragmentActivity extends Activity implements LifecycleOwner, ViewModelStoreOwner {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private final List<OnContextAvailableListener> contextListeners = new ArrayList<>();
    private final FragmentManager fragments = new FragmentManager(this, null);

    public final void addOnContextAvailableListener(OnContextAvailableListener listener) { contextListeners.add(listener); }

    public final FragmentManager getSupportFragmentManager() { return fragments; }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return new ViewModelProvider.Factory() { }; }

    @Override
    public Lifecycle getLifecycle() { return lifecycle; }

    @Override
    public ViewModelStore getViewModelStore() { return viewModelStore; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        for (OnContextAvailableListener listener : new ArrayList<>(contextListeners)) listener.onContextAvailable(this);
        // savedInstanceState restores no fragments here, unlike FragmentActivity, which recreates
        // its fragments from the saved state.
        super.onCreate(savedInstanceState);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        fragments.dispatchState(2);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        fragments.dispatchState(3);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.dispatchState(4);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.dispatchState(5);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        fragments.dispatchState(4);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        fragments.dispatchState(3);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.dispatchState(0);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // A store kept through a configuration change is not handed to the recreated activity
        // here. ComponentActivity passes it on through onRetainNonConfigurationInstance.
        if (!isChangingConfigurations()) viewModelStore.clear();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean show = super.onCreateOptionsMenu(menu);
        return fragments.dispatchCreateOptionsMenu(menu, getMenuInflater()) | show;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item) || fragments.dispatchOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (!fragments.popBackStackImmediate()) super.onBackPressed();
    }
}
