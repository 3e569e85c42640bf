/*
 * Shows the download-info layout and sets up a DownloadInfoViewModel kept in this fragment's own
 * view model store. onViewCreated does no work.
 */
package app.browser.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;

import com.telrania.videodownloader.forfacebook.R;
import com.telrania.videodownloader.viewmodels.DownloadInfoViewModel;

public final class DownloadInfoFragment extends BaseFragment {

    /**
     * Kotlin Lazy: the view model is only built the first time its value is read. It is not built
     * when the fragment is constructed.
     */
    public final kotlin.Lazy viewModel;

    public DownloadInfoFragment() {
        // the view model is scoped to this fragment's own view model store
        kotlin.jvm.functions.Function0<Fragment> ownerProducer = () -> this;
        // Passing null as the factory producer makes the lazy fall back to the fragment's default
        // view model factory.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DownloadInfoViewModel.class),
                () -> ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore(), null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_download_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }
}
