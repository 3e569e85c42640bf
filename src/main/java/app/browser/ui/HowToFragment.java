/*
 * Shows a help screen made of two slide images and a done button. The button pops this screen off
 * the back stack. onCreateView binds the views by hand and fails fast if the layout lacks one.
 * onViewCreated then loads both slide drawables with Glide and wires the button, so it relies on
 * binding being set.
 */
package app.browser.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import app.binding.HowToLayoutBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.telrania.videodownloader.forfacebook.R;

public final class HowToFragment extends BaseFragment {

    public HowToLayoutBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.how_to_layout, container, false);
        // missingId always names the view being looked up next. If a lookup returns null, the
        // throw below reports that view, for example slide2_image when only the first two lookups
        // succeed.
        int missingId = R.id.howto_done;
        ExtendedFloatingActionButton doneButton = view.findViewById(R.id.howto_done);
        if (doneButton != null) {
            missingId = R.id.slide1_image;
            ImageView slide1Image = view.findViewById(R.id.slide1_image);
            if (slide1Image != null) {
                missingId = R.id.slide2_image;
                ImageView slide2Image = view.findViewById(R.id.slide2_image);
                if (slide2Image != null) {
                    // The root view must be a FrameLayout, or this cast throws ClassCastException.
                    binding = new HowToLayoutBinding((FrameLayout) view, doneButton, slide1Image, slide2Image);
                    return binding.root;
                }
            }
        }
        // Only reached when one of the three lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Both slides use DiskCacheStrategy.ALL but skip the memory cache. Decoded images can come
        // from disk, but Glide does not keep them in memory between loads.
        BaseRequestOptions slide1Request = Glide.with(this).load(R.drawable.slide1);
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
        ((RequestBuilder) slide1Request.diskCacheStrategy(cacheStrategy)).skipMemoryCache(true).into(binding.slide1Image);

        ((RequestBuilder) Glide.with(this)
                .load(R.drawable.slide2).diskCacheStrategy(cacheStrategy)).skipMemoryCache(true).into(binding.slide2Image);

        // pops this screen off the back stack
        binding.howtoDone.setOnClickListener(v -> {
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            // This is the action popBackStack() enqueues. A null name, id -1 and flags 0 pop only
            // the top entry. Passing false for allowing state loss makes the call throw if the
            // activity state was already saved.
            fragmentManager.enqueueAction(fragmentManager.new PopBackStackState(null, -1, 0), false);
        });
    }
}
