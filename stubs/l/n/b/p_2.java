// Stand-in for androidx's FragmentActivity and ComponentActivity (AARs) under the short name the Java files use:
// an activity that hosts fragments, owns a lifecycle and a view-model store, and tells context listeners when it
// is created.
package l.n.b;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

import l.r.e0;
import l.r.f0;
import l.r.g0;

public class p_2 extends Activity implements LifecycleOwner, g0 {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final f0 viewModelStore = new f0();
    private final List<l.a.f.b> contextListeners = new ArrayList<>();
    private final c0 fragments = new c0(this, null);

    /** addOnContextAvailableListener */
    public final void p(l.a.f.b listener) { contextListeners.add(listener); }

    /** getSupportFragmentManager */
    public final c0 t() { return fragments; }

    /** getDefaultViewModelProviderFactory */
    public e0.b r() { return new e0.b() { }; }

    @Override
    public Lifecycle getLifecycle() { return lifecycle; }

    @Override
    public f0 l() { return viewModelStore; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        for (l.a.f.b listener : new ArrayList<>(contextListeners)) listener.a(this);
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
        if (!isChangingConfigurations()) viewModelStore.a();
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
