package app.di;

/**
 * The application's component: injects App and builds the activity-retained components that activities start
 * from.
 */
public abstract class ComponentBase implements AppInjector, n.a.a.c.c.a.RetainedEntryPoint {
    @Override
    public abstract n.a.a.c.a.b a();
}
