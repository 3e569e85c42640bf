// Stand-in for Hilt's ActivityRetainedComponentBuilder (an AAR).
package dagger.hilt.android.internal.builders;

public interface ActivityRetainedComponentBuilder {
    Object build();
}
