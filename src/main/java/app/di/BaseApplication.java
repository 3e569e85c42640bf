/*
 * Owns the application component. The manager creates AppComponent from its supplier on first
 * request and returns that same instance afterwards, and onCreate injects the App before the
 * superclass runs.
 */
package app.di;

import androidx.multidex.MultiDexApplication;

import com.telrania.videodownloader.App;

import app.download.listener.AppModule;
import app.download.listener.DatabaseModule;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends MultiDexApplication implements GeneratedComponentManager {
	public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
		@Override
		public Object get() {
			// Fresh modules each time, with this application giving the context module its
			// Application.
			return new AppComponent(new AppModule(), new ApplicationContextModule(BaseApplication.this), new DatabaseModule(), null);
		}
	});

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

	@Override
	public void onCreate() {
    ((AppInjector) generatedComponent()).injectApp((App) this);
		super.onCreate();
	}
}
