// Stand-in for Hilt's ActivityComponentBuilder (an AAR): builds the activity component for one Activity.
package dagger.hilt.android.internal.builders;

public interface ActivityComponentBuilder {
    ActivityComponentBuilder activity(android.app.Activity activity);

    Object build();
}
