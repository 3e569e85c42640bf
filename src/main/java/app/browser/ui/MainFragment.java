package app.browser.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.binding.TabsBinding;
import app.browser.tabs.TabPagerAdapter;
import app.event.SwitchTabEvent;

import com.google.android.material.tabs.TabLayout;
import com.telrania.videodownloader.forfacebook.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Main screen holding the Facebook and Downloads tabs
 */
public final class MainFragment extends BaseFragment {

    public static final MainFragment instance = null;

    /**
     * The tab configuration calls get(position) on this list. A third tab would throw
     * IndexOutOfBoundsException there.
     */
    public static final List<String> tabTitles = kotlin.collections.CollectionsKt.listOf(new String[]{"Facebook", "Downloads"});

    public TabsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // missingId follows each lookup, so the exception names the first absent view.
        int missingId = R.id.pager;
        ViewPager2 pager = (ViewPager2) view.findViewById(R.id.pager);
        if (pager != null) {
            missingId = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
            if (tabLayout != null) {
                binding = new TabsBinding((LinearLayout) view, pager, tabLayout);
                return binding.root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        mCalled = true;
    }

    @Override
    public void onStart() {
        mCalled = true;
        // This is paired with the n(this) call in onStop. Keep the two together when moving either
        // one.
        EventBus.getDefault().register(this);
    }

    /**
     * With sticky = true, an event sent before this fragment subscribes still arrives. After
     * switching tabs, the event is passed to l.
     */
    @Subscribe(sticky = true)
    public final void onSwitchTabEvent(SwitchTabEvent evt) {
        binding.pager.setCurrentItem(evt.tabIndex, true);
        EventBus.getDefault().removeStickyEvent(evt);
    }

    @Override
    public void onStop() {
        mCalled = true;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Disable swiping between the tabs
        binding.pager.setUserInputEnabled(false);
        // The adapter must be set before the attach sequence below. Otherwise the adapter check
        // throws IllegalStateException.
        binding.pager.setAdapter(new TabPagerAdapter(this));

        TabLayout tabLayout = binding.tabLayout;
        ViewPager2 viewPager = binding.pager;
        m.c.a.c.b0.e.b tabConfiguration = new m.c.a.c.b0.e.b() {
            @Override
            public final void a(TabLayout.g tab, int position) {
                tab.a(tabTitles.get(position));
                binding.pager.setCurrentItem(tab.d);
            }
        };

        // attach the tab layout to the view pager
        m.c.a.c.b0.e mediator = new m.c.a.c.b0.e(tabLayout, viewPager, tabConfiguration);
        // A second attach on the same mediator is rejected rather than adding listeners twice.
        if (mediator.e) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        if ((mediator.d = viewPager.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.e = true;
        TabLayout mediatorTabs = mediator.a;
        m.c.a.c.b0.e.c pageCallback = mediator.f = new m.c.a.c.b0.e.c(mediatorTabs);
        mediator.b.mExternalPageChangeCallbacks.mCallbacks.add(pageCallback);
        ViewPager2 mediatorPager = mediator.b;
        m.c.a.c.b0.e.d tabSelectedListener = new m.c.a.c.b0.e.d(mediatorPager, true);
        mediator.g = tabSelectedListener;
        TabLayout selectedTabs = mediator.a;
        // The contains check keeps the selection listener from being added twice.
        if (!selectedTabs.K.contains(tabSelectedListener)) {
            selectedTabs.K.add(tabSelectedListener);
        }
        m.c.a.c.b0.e.a adapterObserver = (m.c.a.c.b0.e.a) (mediator.h = mediator.new a());
        // This is registered only after the attached flag, the page callback and the selection
        // listener are all in place.
        mediator.d.mObservable.registerObserver(adapterObserver);
        mediator.a();
        mediator.a.l(mediator.b.getCurrentItem(), 0.0F, true, true);
    }
}
