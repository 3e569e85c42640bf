// Stand-in for Hilt's ViewModelComponentBuilder (an AAR): builds the view-model component for one SavedStateHandle.
package dagger.hilt.android.internal.builders;

public interface ViewModelComponentBuilder {
    ViewModelComponentBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle handle);

    Object build();
}
