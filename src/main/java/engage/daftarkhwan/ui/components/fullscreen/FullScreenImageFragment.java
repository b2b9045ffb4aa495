/*
 * Shows one image full screen. The URL comes from the "full_screen_image" argument and Picasso
 * loads it into the image view. A close button goes back through the home activity. The toolbar is
 * installed as the action bar and then hidden, so only the image and the close button are seen.
 * The presenter only holds the application context.
 */
package engage.daftarkhwan.ui.components.fullscreen;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import engage.daftarkhwan.R;
import engage.daftarkhwan.databinding.ToolBarBinding;
import engage.daftarkhwan.databinding.ImageViewerBaseBinding;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.util.PhotoOptions;

public class FullScreenImageFragment extends BaseFragment implements PhotoOptions, FullScreenContract {

    /**
     * Holds the inflated root so the binding is built and setUpImage runs only once per instance.
     */
    private View rootView;
    private ImageViewerBaseBinding binding;
    private ToolBarBinding toolbarBinding;
    private FullScreenPresenter presenter;
    private HomeActivity homeActivity;
    private Bundle arguments;
    private String imageUrl;

    private void setUpImage() {
        arguments = getArguments();
        if (arguments != null) {
            // Without arguments no image is loaded, but the close button is still wired.
            imageUrl = arguments.getString("full_screen_image");
            Picasso.get().load(imageUrl).into(binding.fullScreenView);
        }
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // homeActivity is assigned in loadData, so this tap relies on that having run.
                homeActivity.onBackPressed();
            }
        });
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_full_screen_image, container, false);
            rootView = binding.getRoot();

            setUpImage();
        }
        return rootView;
    }

    @Override
    protected void initViews() {
        presenter = new FullScreenPresenter();
        presenter.attachView(this);
        setPresenter(presenter);
    }

    @Override
    protected void loadData() {
        homeActivity = (HomeActivity) getActivity();
        toolbarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        homeActivity.setSupportActionBar(toolbarBinding.toolbar);
        homeActivity.showToolbar(toolbarBinding.toolbar, true);
        // The toolbar is installed like on other screens and then hidden for this one.
        toolbarBinding.toolbar.setVisibility(View.GONE);
    }

}
