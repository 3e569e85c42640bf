/*
 * Called when the application is created, to fill App's injected fields from the application
 * component.
 */
package app.di;

import com.telrania.videodownloader.App;

/**
 * What BaseApplication.onCreate asks of the application's component: fill in the App's fields.
 */
public interface AppInjector {
    void injectApp(App app);
}
