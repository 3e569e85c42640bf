/*
 * Holds the app's object graph, where each getter builds one shared instance the first time it is
 * asked and pulls its own dependencies through other getters. For example, the first getRepository
 * call creates the database, then the DAO, then the repository. The nested builders and components
 * form a chain: retained, then activity or view model, then fragment. Every inner component
 * reaches back to the enclosing AppComponent for its dependencies, so all of them share the same
 * singletons. injectApp installs the worker factory on the App. ViewModels are created through
 * keyed providers whose keys must match the set built in ActivityCImpl.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telrania.videodownloader.App;
import com.telrania.videodownloader.database.FDatabase;
import com.telrania.videodownloader.ui.activities.DownloadInfoActivity;
import com.telrania.videodownloader.viewmodels.DownloadInfoViewModel;
import com.telrania.videodownloader.viewmodels.DownloadListViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import app.download.dao.DownloadDao;
import app.download.repository.DownloadInfoDao;
import app.download.repository.DownloadInfoRepository;
import app.extractor.NetworkUtils;
import app.extractor.PageFetcher;
import app.extractor.UserPrefs;
import app.extractor.WebkitCookieManagerProxy;
import app.extractor.html.DecoderConfig;
import app.download.listener.AppModule;
import app.download.listener.DatabaseModule;
import app.download.listener.DatabaseModule_ProvideDatabaseFactory;
import com.telrania.videodownloader.ui.activities.MainActivityNew;
import app.browser.ui.ActivityFragment;
import app.browser.ui.BaseFragment;
import app.browser.ui.BrowserFragment;

import okhttp3.OkHttpClient;

/**
 * Application-level dependency graph. Singletons start out as a sentinel and are
 * created on first use with double-checked locking.
 */
public final class AppComponent extends ComponentBase {
  /**
   * Passed to the static provideApplication factory to obtain the Application used by most
   * getters.
   */
  public final ApplicationContextModule applicationContext;

  /**
   * Only null-checked before each provision, while the objects themselves are constructed directly
   * inside the getters.
   */
  public final AppModule appModule;

  /**
   * Passed to the database provide factory and null-checked before the DAO and repository are
   * built.
   */
  public final DatabaseModule databaseModule;

  /**
   * Each field below holds a MemoizedSentinel until its getter stores the built object, and that
   * sentinel instance also serves as the field's lock.
   */
  public volatile Object cookieManager = new MemoizedSentinel();

  /**
   * The shared OkHttpClient, read only by getPageFetcher.
   */
  public volatile Object httpClient = new MemoizedSentinel();

  public volatile Object decoderConfig = new MemoizedSentinel();

  public volatile Object analytics = new MemoizedSentinel();

  public volatile Object preferences = new MemoizedSentinel();

  public volatile Object preferenceHelper = new MemoizedSentinel();

  public volatile Object networkUtils = new MemoizedSentinel();

  public volatile Object database = new MemoizedSentinel();

  /**
   * Obtained from the database, so this field is filled only after the database field.
   */
  public volatile Object dao = new MemoizedSentinel();

  public volatile Object repository = new MemoizedSentinel();

  public volatile Object unusedCache = new MemoizedSentinel();

  public volatile Object crashlytics = new MemoizedSentinel();

  public volatile Object workManager = new MemoizedSentinel();

  /**
   * Cached by injectApp without locking. Its id of 0 makes SwitchingProvider build the older
   * worker factory.
   */
  public volatile Provider<Object> downloadWorkerOldProvider;

  public volatile Provider<Object> downloadWorkerProvider;

  /**
   * Only stores the three modules, so no dependency exists until its getter is first called.
   */
  public AppComponent(
      AppModule appModule,
      ApplicationContextModule applicationContextModule,
      DatabaseModule databaseModule, DownloadWorkerOldFactory marker) {
    this.appModule = appModule;
    this.applicationContext = applicationContextModule;
    this.databaseModule = databaseModule;
  }

  /**
   * Builds a map from worker class name to provider and wraps it in a HiltWorkerFactory stored on
   * the App. Repeated calls reuse the cached providers but build a new map and factory each time.
   */
  @Override
  public void injectApp(App app) {

    // The capacity of 2 matches the two worker entries put below.
    MapBuilder builder = MapBuilder.newMapBuilder(2);

    Provider switchingProvider = downloadWorkerOldProvider;
    if (switchingProvider == null) {
      switchingProvider = new SwitchingProvider<>(0);
      this.downloadWorkerOldProvider = switchingProvider;
    }
    // The key must be the worker's fully qualified class name, because HiltWorkerFactory looks up
    // providers by the worker class name it is given.
    builder.put("com.telrania.videodownloader.work.DownloadWorkerOld", switchingProvider);

    Provider switchingProvider2 = downloadWorkerProvider;
    if (switchingProvider2 == null) {
      // An id of 1 maps to DownloadWorkerFactory in SwitchingProvider.get().
      switchingProvider2 = new SwitchingProvider<>(1);
      this.downloadWorkerProvider = switchingProvider2;
    }
    builder.put("com.telrania.videodownloader.work.DownloadWorker", switchingProvider2);

    Map workerFactories = builder.build();

    app.workerFactory = new HiltWorkerFactory(workerFactories);
  }

  /**
   * Each call returns a fresh builder, so every retained component gets its own lifecycle holder.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(null);
  }

  /**
   * Resolves FirebaseAnalytics from the Application once. getPreferenceHelper calls this, so
   * building UserPrefs also sets up analytics.
   */
  public final FirebaseAnalytics getAnalytics() {
    Object obj = this.analytics;
    if (obj instanceof MemoizedSentinel) {
      // Locks on the sentinel itself. Once the field is replaced, later callers fail the first
      // instanceof test and never take the lock.
      synchronized (obj) {
        // Re-reads inside the lock, because another thread may have stored the instance while this
        // one waited.
        obj = this.analytics;
        if (obj instanceof MemoizedSentinel) {
          AppModule module = appModule;
          Application app = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContext);
          Objects.requireNonNull(module);
          Intrinsics.checkNotNullParameter(app, "app");
          obj = FirebaseAnalytics.getInstance(app);
          Intrinsics.checkNotNullExpressionValue(obj, "FirebaseAnalytics.getInstance(app)");
          // Dagger's reentrancy check throws if a nested call already stored a different instance
          // in this field during construction.
          DoubleCheck.reentrantCheck(this.analytics, obj);
          this.analytics = obj;
        }
      }
    }
    return (FirebaseAnalytics) obj;
  }

  /**
   * Wraps the shared DownloadDao in a DownloadInfoRepository and returns it as a DownloadInfoDao.
   * The first call goes through getDao, which in turn calls getDatabase.
   */
  public final DownloadInfoDao getRepository() {
    Object obj = this.repository;
    if (obj instanceof MemoizedSentinel) {
      synchronized (obj) {
        obj = this.repository;
        if (obj instanceof MemoizedSentinel) {
          DatabaseModule module = databaseModule;
          // The nested getter locks its own field's sentinel while this one is held, so locks are
          // taken in the order repository, dao, database.
          DownloadDao dao = getDao();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNullParameter(dao, "dao");
          obj = new DownloadInfoRepository(dao);
          DoubleCheck.reentrantCheck(this.repository, obj);
          this.repository = obj;
        }
      }
    }
    return (DownloadInfoDao) obj;
  }

  /**
   * Only the OkHttpClient is cached here. Each call wraps that shared client in a new PageFetcher,
   * so every caller gets its own fetcher.
   */
  public final PageFetcher getPageFetcher() {
    AppModule fetcherModule = appModule;
    Object obj = this.httpClient;
    if (obj instanceof MemoizedSentinel) {
      synchronized (obj) {
        obj = this.httpClient;
        if (obj instanceof MemoizedSentinel) {
          AppModule clientModule = appModule;
          WebkitCookieManagerProxy proxy = getCookieManager();
          Objects.requireNonNull(clientModule);
          Intrinsics.checkNotNullParameter(proxy, "cookieManager");
          // The client is built from a default OkHttpClient.Builder.
          OkHttpClient httpClient = new OkHttpClient(new OkHttpClient.Builder());
          DoubleCheck.reentrantCheck(this.httpClient, httpClient);
          this.httpClient = httpClient;
          obj = httpClient;
        }
      }
    }
    OkHttpClient client = (OkHttpClient) obj;
    // These checks run on every call, outside the lock, after the client is known to exist.
    Objects.requireNonNull(fetcherModule);
    Intrinsics.checkNotNullParameter(client, "httpClient");
    return new PageFetcher(client);
  }

  /**
   * Built once from the Application's Resources and shared by every caller.
   */
  public final DecoderConfig getDecoderConfig() {
    Object obj = this.decoderConfig;
    if (obj instanceof MemoizedSentinel) {
      synchronized (obj) {
        obj = this.decoderConfig;
        if (obj instanceof MemoizedSentinel) {
          AppModule module = appModule;
          Application app = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContext);
          Objects.requireNonNull(module);
          Intrinsics.checkNotNullParameter(app, "app");
          obj = new DecoderConfig(app.getResources());
          DoubleCheck.reentrantCheck(this.decoderConfig, obj);
          this.decoderConfig = obj;
        }
      }
    }
    return (DecoderConfig) obj;
  }

  /**
   * Builds UserPrefs from the Application, FirebaseAnalytics and the shared SharedPreferences. The
   * constructor takes analytics before preferences, which is the reverse of the order they are
   * fetched.
   */
  public final UserPrefs getPreferenceHelper() {
    Object obj = this.preferenceHelper;
    if (obj instanceof MemoizedSentinel) {
      synchronized (obj) {
        obj = this.preferenceHelper;
        if (obj instanceof MemoizedSentinel) {
          AppModule module = appModule;
          Application app = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContext);
          // Nested getters take their own field locks while this one is held, always in the order
          // preferenceHelper, then preferences, then analytics.
          SharedPreferences sharedPreferences = getPreferences();
          FirebaseAnalytics fa = getAnalytics();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNullParameter(app, "app");
          Intrinsics.checkNotNullParameter(sharedPreferences, "pref");
          Intrinsics.checkNotNullParameter(fa, "fa");
          obj = new UserPrefs(app, fa, sharedPreferences);
          DoubleCheck.reentrantCheck(this.preferenceHelper, obj);
          this.preferenceHelper = obj;
        }
      }
    }
    return (UserPrefs) obj;
  }

  /**
   * Creates the WebKit cookie proxy with no arguments, once per component.
   */
  public final WebkitCookieManagerProxy getCookieManager() {
    Object obj = this.cookieManager;
    if (obj instanceof MemoizedSentinel) {
      synchronized (obj) {
        obj = this.cookieManager;
        if (obj instanceof MemoizedSentinel) {
          AppModule module = appModule;
          Objects.requireNonNull(module);
          obj = new WebkitCookieManagerProxy();
          DoubleCheck.reentrantCheck(this.cookieManager, obj);
          this.cookieManager = obj;
        }
      }
    }
    return (WebkitCookieManagerProxy) obj;
  }

  /**
   * Delegates to the DatabaseModule provide factory with the Application. It is first reached
   * through getDao.
   */
  public final FDatabase getDatabase() {
    Object obj = this.database;
    if (obj instanceof MemoizedSentinel) {
      synchronized (obj) {
        obj = this.database;
        if (obj instanceof MemoizedSentinel) {
          obj = DatabaseModule_ProvideDatabaseFactory.provideDatabase(databaseModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContext));
          DoubleCheck.reentrantCheck(this.database, obj);
          this.database = obj;
        }
      }
    }
    return (FDatabase) obj;
  }

  /**
   * Depends on getPreferenceHelper, so a first call can build UserPrefs, SharedPreferences and
   * FirebaseAnalytics, nested in that order.
   */
  public final NetworkUtils getNetworkUtils() {
    Object obj = this.networkUtils;
    if (obj instanceof MemoizedSentinel) {
      synchronized (obj) {
        obj = this.networkUtils;
        if (obj instanceof MemoizedSentinel) {
          AppModule module = appModule;
          Application app = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContext);
          UserPrefs prefs = getPreferenceHelper();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNullParameter(app, "app");
          Intrinsics.checkNotNullParameter(prefs, "pref");
          obj = new NetworkUtils(app, prefs);
          DoubleCheck.reentrantCheck(this.networkUtils, obj);
          this.networkUtils = obj;
        }
      }
    }
    return (NetworkUtils) obj;
  }

  public final SharedPreferences getPreferences() {
    Object obj = this.preferences;
    if (obj instanceof MemoizedSentinel) {
      synchronized (obj) {
        obj = this.preferences;
        if (obj instanceof MemoizedSentinel) {
          AppModule module = appModule;
          Application app = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContext);
          Objects.requireNonNull(module);
          Intrinsics.checkNotNullParameter(app, "app");
          // Uses MODE_PRIVATE and the file named after the package plus "_preferences". For
          // package a.b, that is a.b_preferences, the same file the default shared preferences
          // use.
          obj = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
          Intrinsics.checkNotNullExpressionValue(obj, "PreferenceManager.getDefaultSharedPreferences(app)");
          DoubleCheck.reentrantCheck(this.preferences, obj);
          this.preferences = obj;
        }
      }
    }
    return (SharedPreferences) obj;
  }

  /**
   * Static and takes the component explicitly, unlike most getters. The inner components call it
   * as AppComponent.getCrashlytics(AppComponent.this).
   */
  public static FirebaseCrashlytics getCrashlytics(AppComponent component) {
    Object obj = component.crashlytics;
    if (obj instanceof MemoizedSentinel) {
      synchronized (obj) {
        obj = component.crashlytics;
        if (obj instanceof MemoizedSentinel) {
          AppModule module = component.appModule;
          Objects.requireNonNull(module);
          // FirebaseApp.getInstance throws if the default Firebase app has not been initialised,
          // and checkNotDeleted rejects an app that has been deleted.
          FirebaseApp firebaseApp = FirebaseApp.getInstance();
          firebaseApp.checkNotDeleted();
          // If this lookup returns null, the next line throws a NullPointerException before the
          // field is written.
          FirebaseCrashlytics crashReporter = firebaseApp.componentRuntime.get(FirebaseCrashlytics.class);
          Objects.requireNonNull(crashReporter, "FirebaseCrashlytics component is not present.");
          Intrinsics.checkNotNullExpressionValue(crashReporter, "FirebaseCrashlytics.getInstance()");
          DoubleCheck.reentrantCheck(component.crashlytics, crashReporter);
          component.crashlytics = crashReporter;
          obj = crashReporter;
        }
      }
    }
    return (FirebaseCrashlytics) obj;
  }

  /**
   * Takes the download DAO from the shared FDatabase. A null DAO throws before assignment, leaving
   * the sentinel in place so the next call tries again.
   */
  public final DownloadDao getDao() {
    Object obj = this.dao;
    if (obj instanceof MemoizedSentinel) {
      synchronized (obj) {
        obj = this.dao;
        if (obj instanceof MemoizedSentinel) {
          DatabaseModule module = databaseModule;
          FDatabase db = getDatabase();
          Objects.requireNonNull(module);
          Intrinsics.checkNotNullParameter(db, "db");
          obj = db.getDownloadItemDao();
          Objects.requireNonNull(obj, "Cannot return null from a non-@Nullable @Provides method");
          DoubleCheck.reentrantCheck(this.dao, obj);
          this.dao = obj;
        }
      }
    }
    return (DownloadDao) obj;
  }

  /**
   * Caches WorkManagerImpl.getInstance for the Application in this component, so both ViewModels
   * receive the same WorkManager.
   */
  public static WorkManager getWorkManager(AppComponent component) {
    Object obj = component.workManager;
    if (obj instanceof MemoizedSentinel) {
      synchronized (obj) {
        obj = component.workManager;
        if (obj instanceof MemoizedSentinel) {
          AppModule module = component.appModule;
          Application app = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContext);
          Objects.requireNonNull(module);
          Intrinsics.checkNotNullParameter(app, "app");
          obj = WorkManagerImpl.getInstance(app);
          Intrinsics.checkNotNullExpressionValue(obj, "WorkManager.getInstance(app)");
          DoubleCheck.reentrantCheck(component.workManager, obj);
          component.workManager = obj;
        }
      }
    }
    return (WorkManager) obj;
  }

  /**
   * One provider class serves both worker factories. The id fixed at construction picks which
   * factory get() builds, and each get() returns a new factory bound to this component.
   */
  public final class SwitchingProvider<T> implements Provider<T> {

    public final int id;

    public SwitchingProvider(int id) {
      this.id = id;
    }

    @Override
    public T get() {
      switch (this.id) {
        case 0:
          AppComponent s = AppComponent.this;
          Objects.requireNonNull(s);
          return (T) new DownloadWorkerOldFactory(s);
        case 1:
          AppComponent s2 = AppComponent.this;
          Objects.requireNonNull(s2);
          return (T) new DownloadWorkerFactory(s2);
        default:
          // injectApp creates only ids 0 and 1, so any other id means a provider was built
          // incorrectly.
          throw new AssertionError(this.id);
      }
    }
  }

  /**
   * Each build() creates a new retained component, independent of any earlier one.
   */
  public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {

    public ActivityRetainedCBuilder(DownloadWorkerOldFactory marker) {
    }

    @Override
    public Object build() {
      return new ActivityRetainedCImpl(null);
    }
  }

  /**
   * The component retained across configuration changes. It owns one lifecycle object and hands
   * out activity builders, and its inner classes still reach AppComponent's singletons.
   */
  public final class ActivityRetainedCImpl extends RetainedComponentBase {

    /**
     * Scoped to this retained component, unlike the AppComponent fields above.
     */
    public volatile Object activityRetainedLifecycle = new MemoizedSentinel();

    public ActivityRetainedCImpl(DownloadWorkerOldFactory marker) {
    }

    /**
     * Uses the same sentinel-lock pattern as the outer getters, so every call on one retained
     * component returns the same lifecycle object.
     */
    @Override
    public ActivityRetainedLifecycle b() {
      Object obj = this.activityRetainedLifecycle;
      if (obj instanceof MemoizedSentinel) {
        synchronized (obj) {
          obj = this.activityRetainedLifecycle;
          if (obj instanceof MemoizedSentinel) {
            obj = new ActivityRetainedComponentManager.Lifecycle();
            DoubleCheck.reentrantCheck(this.activityRetainedLifecycle, obj);
            this.activityRetainedLifecycle = obj;
          }
        }
      }
      return (ActivityRetainedLifecycle) obj;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(null);
    }

    /**
     * Activity-level component. The Activity passed in is not stored, and each injection reads
     * directly from AppComponent.
     */
    public final class ActivityCImpl extends ActivityComponentBase {

      public ActivityCImpl(Activity activity) {
      }

      /**
       * Produces the factory that decides which ViewModels this graph creates. Class names in keys
       * are created through a new ViewModelCBuilder, and the two extra factory sets are left
       * empty.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.this.applicationContext);
        ArrayList list = new ArrayList<>(2);
        list.add("com.telrania.videodownloader.viewmodels.DownloadInfoViewModel");
        list.add("com.telrania.videodownloader.viewmodels.DownloadListViewModel");
        // The list always holds two names, so the unmodifiable HashSet branch runs. These keys
        // must match the keys returned by ViewModelCImpl.getHiltViewModelMap().
        Set keys = list.isEmpty() ? Collections.emptySet()
            : list.size() == 1 ? Collections.singleton(list.get(0))
            : Collections.unmodifiableSet(new HashSet<>(list));
        ViewModelCBuilder viewModelBuilder = new ViewModelCBuilder(null);
        Set<ViewModelProvider.Factory> activityFactories = Collections.emptySet();
        Set<ViewModelProvider.Factory> fragmentFactories = Collections.emptySet();
        return new DefaultViewModelFactories.InternalFactoryFactory(application, keys, viewModelBuilder, activityFactories, fragmentFactories);
      }

      /**
       * Sets mPref to the component's single UserPrefs. The first injected activity triggers its
       * construction.
       */
      @Override
      public void injectMainActivity(MainActivityNew activity) {
        activity.mPref = AppComponent.this.getPreferenceHelper();
      }

      /**
       * No fields are set for this activity.
       */
      @Override
      public void injectDownloadInfoActivity(DownloadInfoActivity activity) {
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder(null);
      }

      /**
       * Holds the fragment given to fragment() until build() passes it to a new FragmentCImpl.
       */
      public final class FragmentCBuilder implements FragmentComponentBuilder {
        public Fragment fragment;

        public FragmentCBuilder(DownloadWorkerOldFactory marker) {
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          this.fragment = fragment;
          return this;
        }

        @Override
        public Object build() {
          return new FragmentCImpl(fragment);
        }
      }

      /**
       * Fragment-level injections, all resolved against the enclosing AppComponent.
       */
      public final class FragmentCImpl extends FragmentComponentBase {

        public FragmentCImpl(Fragment fragment) {
        }

        @Override
        public void injectActivityFragment(ActivityFragment fragment) {
          fragment.prefs = AppComponent.this.getPreferenceHelper();
        }

        @Override
        public void injectBaseFragment(BaseFragment fragment) {
          AppComponent.this.getPreferenceHelper();
        }

        @Override
        public void injectBrowserFragment(BrowserFragment fragment) {
          AppComponent.this.getPreferenceHelper();
          // Stores the shared Crashlytics instance on the fragment. getCrashlytics throws if
          // Firebase has not been initialised.
          fragment.crashLytics = AppComponent.getCrashlytics(AppComponent.this);
        }

        /**
         * Delegates to the enclosing activity component, so fragments resolve the same two
         * ViewModel keys as their activity.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          return ActivityCImpl.this.getHiltInternalFactoryFactory();
        }
      }
    }

    /**
     * One instance per ViewModel request made through ViewModelCBuilder. The SavedStateHandle is
     * not kept, since neither ViewModel constructor below takes one.
     */
    public final class ViewModelCImpl extends ViewModelComponentBase {

      /**
       * Providers are cached per ViewModelCImpl, but getHiltViewModelMap() builds a fresh map on every call.
       */
      public volatile Provider<DownloadInfoViewModel> infoViewModelProvider;

      public volatile Provider<DownloadListViewModel> listViewModelProvider;

      public ViewModelCImpl(SavedStateHandle handle) {
      }

      /**
       * Returns the providers keyed by ViewModel class name. They are cached in this component's
       * fields without locking.
       */
      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        MapBuilder builder = MapBuilder.newMapBuilder(2);
        Provider switchingProvider = this.infoViewModelProvider;
        if (switchingProvider == null) {
          // An id of 0 makes get() build DownloadInfoViewModel, and an id of 1 builds
          // DownloadListViewModel.
          switchingProvider = new SwitchingProvider<>(0);
          infoViewModelProvider = switchingProvider;
        }
        builder.put("com.telrania.videodownloader.viewmodels.DownloadInfoViewModel", switchingProvider);
        Provider switchingProvider2 = this.listViewModelProvider;
        if (switchingProvider2 == null) {
          switchingProvider2 = new SwitchingProvider<>(1);
          listViewModelProvider = switchingProvider2;
        }
        builder.put("com.telrania.videodownloader.viewmodels.DownloadListViewModel", switchingProvider2);
        return builder.build();
      }

      /**
       * Each get() constructs a new ViewModel instance from AppComponent dependencies.
       */
      public final class SwitchingProvider<T> implements Provider<T> {

        public final int id;

        public SwitchingProvider(int id) {
          this.id = id;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
          switch (this.id) {
            case 0:
              // Every dependency is a component singleton except getPageFetcher, which gives each
              // ViewModel its own PageFetcher. Arguments follow the constructor's parameter order.
              return (T) new DownloadInfoViewModel(
                AppComponent.this.getPreferenceHelper(),
                AppComponent.getWorkManager(AppComponent.this),
                AppComponent.this.getPageFetcher(),
                AppComponent.this.getDecoderConfig(),
                AppComponent.getCrashlytics(AppComponent.this),
                AppComponent.this.getAnalytics(), AppComponent.this.getRepository());
            // Needs only the shared WorkManager and the shared repository.
            case 1:
              return (T) new DownloadListViewModel(
                AppComponent.getWorkManager(AppComponent.this), AppComponent.this.getRepository());
            default:
              // Only ids 0 and 1 are created by getHiltViewModelMap() above.
              throw new AssertionError(this.id);
          }
        }
      }
    }

    /**
     * Records the handle set through savedStateHandle() and passes it to a new ViewModelCImpl on
     * build(). Each getHiltInternalFactoryFactory call creates a fresh builder.
     */
    public final class ViewModelCBuilder implements ViewModelComponentBuilder {
      public SavedStateHandle savedStateHandle;

      public ViewModelCBuilder(DownloadWorkerOldFactory marker) {
      }

      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
      }

      @Override
      public Object build() {
        return new ViewModelCImpl(savedStateHandle);
      }
    }

    /**
     * Called as activity(...) then build(). An activity that was never set stays null and is
     * passed on as null, which ActivityCImpl ignores.
     */
    public final class ActivityCBuilder implements ActivityComponentBuilder {
      public Activity activity;

      public ActivityCBuilder(DownloadWorkerOldFactory marker) {
      }

      @Override
      public ActivityCBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
      }

      @Override
      public Object build() {
        return new ActivityCImpl(activity);
      }
    }
  }

}
