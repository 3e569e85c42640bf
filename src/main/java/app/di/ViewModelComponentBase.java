package app.di;

/**
 * A view model's component: the providers of the view models, by class name.
 */
public abstract class ViewModelComponentBase implements n.a.a.c.b.c.ViewModelEntryPoint {
}
