/*
 * Shows a two-tab pager whose pages come from TabPagerAdapter, with titles from a fixed list and
 * swiping turned off. Tabs change only by tapping or through a SwitchTabEvent from the event bus.
 * The view is bound in onCreateView and wired in onViewCreated. The bus subscription lasts from
 * onStart to onStop, so tab switches are only handled while the fragment is started. The tab
 * layout is linked to the pager by running the TabLayoutMediator attach steps directly on its
 * fields.
 */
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
import com.google.android.material.tabs.TabLayoutMediator;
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
     * Indexed by tab position, so position 0 is Facebook and 1 is Downloads. An adapter with more
     * items would make get throw IndexOutOfBoundsException.
     */
    public static final List<String> tabTitles = kotlin.collections.CollectionsKt.listOf(new String[]{"Facebook", "Downloads"});

    public TabsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // missingId follows the lookup in progress, so the exception names the first view the
        // layout lacks.
        int missingId = R.id.pager;
        ViewPager2 pager = view.findViewById(R.id.pager);
        if (pager != null) {
            missingId = R.id.tab_layout;
            TabLayout tabLayout = view.findViewById(R.id.tab_layout);
            if (tabLayout != null) {
                // The root view must be a LinearLayout, or this cast fails.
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
        // This is paired with the unregister(this) call in onStop. Keep the two together when moving
        // either one.
        EventBus.getDefault().register(this);
    }

    /**
     * With sticky = true, an event sent before this fragment subscribes still arrives. After
     * switching tabs, the event is removed from the bus.
     */
    @Subscribe(sticky = true)
    public final void onSwitchTabEvent(SwitchTabEvent evt) {
        // binding is already set here because onStart follows onViewCreated. The true flag makes
        // the pager scroll smoothly to the tab.
        binding.pager.setCurrentItem(evt.tabIndex, true);
        // Without this removal, the same sticky event would be sent again at the next register in
        // onStart, and the pager would jump back to this tab.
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
        // The adapter must be in place before the mediator steps below, which read it and throw if
        // it is null.
        binding.pager.setAdapter(new TabPagerAdapter(this));

        TabLayout tabLayout = binding.tabLayout;
        ViewPager2 viewPager = binding.pager;
        TabLayoutMediator.TabConfigurationStrategy tabConfiguration = new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public final void onConfigureTab(TabLayout.Tab tab, int position) {
                // Runs once per adapter item while the tabs are populated.
                tab.setText(tabTitles.get(position));
                binding.pager.setCurrentItem(tab.position);
            }
        };

        // attach the tab layout to the view pager
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, tabConfiguration);
        // Mirrors TabLayoutMediator.attach. A second attach of the same mediator is rejected.
        if (mediator.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        // Stores the pager's adapter on the mediator. The check fails if setAdapter has not run
        // yet.
        if ((mediator.adapter = viewPager.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.attached = true;
        // The page callback moves the tab indicator as the pager changes page.
        TabLayoutMediator.TabLayoutOnPageChangeCallback pageCallback = mediator.onPageChangeCallback = new TabLayoutMediator.TabLayoutOnPageChangeCallback(mediator.tabLayout);
        mediator.viewPager.mExternalPageChangeCallbacks.mCallbacks.add(pageCallback);
        // Selecting a tab moves the pager to that page. The true argument requests a smooth
        // scroll.
        TabLayoutMediator.ViewPagerOnTabSelectedListener tabSelectedListener = new TabLayoutMediator.ViewPagerOnTabSelectedListener(mediator.viewPager, true);
        mediator.onTabSelectedListener = tabSelectedListener;
        TabLayout selectedTabs = mediator.tabLayout;
        // Added only if absent, so the listener fires once per selection.
        if (!selectedTabs.selectedListeners.contains(tabSelectedListener)) {
            selectedTabs.selectedListeners.add(tabSelectedListener);
        }
        // The observer rebuilds the tabs whenever the adapter reports data changes.
        TabLayoutMediator.PagerAdapterObserver adapterObserver = (TabLayoutMediator.PagerAdapterObserver) (mediator.pagerAdapterObserver = mediator.new PagerAdapterObserver());
        mediator.adapter.mObservable.registerObserver(adapterObserver);
        // Creates one tab per adapter item, calling onConfigureTab for each.
        mediator.populateTabsFromPagerAdapter();
        // Puts the indicator on the pager's current page, with a zero offset.
        mediator.tabLayout.setScrollPosition(mediator.viewPager.getCurrentItem(), 0.0F, true, true);
    }
}
