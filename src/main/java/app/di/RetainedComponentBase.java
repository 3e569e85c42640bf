package app.di;

/**
 * One activity's retained component: its lifecycle and the builder of its activity component.
 */
public abstract class RetainedComponentBase implements n.a.a.c.c.a.ActivityEntryPoint {
    public abstract n.a.a.a b();

    @Override
    public abstract n.a.a.c.a.a a();
}
