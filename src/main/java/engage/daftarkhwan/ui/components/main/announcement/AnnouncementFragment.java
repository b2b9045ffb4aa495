/*
 * Shows one announcement passed in through the fragment arguments, with a back-only toolbar in the
 * host activity. createView inflates the layout on its first call and fills it through
 * bindAnnouncement; later calls return the same rootView. initViews creates and attaches a
 * presenter that loads nothing for this screen. loadData builds the toolbar and requires the host
 * activity to be a HomeActivity, since it casts to it.
 */
package engage.daftarkhwan.ui.components.main.announcement;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import engage.daftarkhwan.R;
import engage.daftarkhwan.databinding.ToolBarBinding;
import engage.daftarkhwan.databinding.AnnouncementItemBindingBase;
import engage.daftarkhwan.dto.announcement.Announcement;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.util.DateUtils;
import engage.daftarkhwan.util.PhotoOptions;

public class AnnouncementFragment extends BaseFragment implements PhotoOptions, AnnouncementContract {

    private AnnouncementPresenter presenter;
    private View rootView;
    private Bundle arguments;
    private AnnouncementItemBindingBase binding;
    private ToolBarBinding toolbarBinding;
    private HomeActivity activity;

    private Announcement announcement;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflation and binding happen only while rootView is unset, so the text and picture
        // filled in below are kept across repeated createView calls.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater,
                    R.layout.fragment_announ, container, false);
            rootView = binding.getRoot();

            bindAnnouncement();
        }
        return rootView;
    }

    private void bindAnnouncement() {
        binding.setAnnouncement(this);
        // Lets a long description scroll inside its own text view.
        binding.announDesc.setMovementMethod(new ScrollingMovementMethod());
        arguments = getArguments();
        if(arguments != null){
            // When arguments exist, the "announcement" entry must hold a parcelable, because the
            // lines below call its getters without a null check.
            announcement = arguments.getParcelable("announcement");

            // Html.fromHtml turns markup in the title and description into styled text instead of
            // showing raw tags.
            binding.announTitle.setText(Html.fromHtml(announcement.getTitle()));
            binding.announDesc.setText(Html.fromHtml(announcement.getDescription()));
            // The server timestamp is parsed with the first pattern and shown as clock time only,
            // e.g. a time part of 14:05:00 becomes "02:05 PM".
            binding.createdTime.setText(DateUtils.reformatDate("yyyy-MM-dd HH:mm:ss", announcement.getCreatedAt(), "hh:mm a"));
            // Produces "Name ( Designation )", with the spaces inside the parentheses.
            binding.createdPersonName.setText(String.format("%1$s ( %2$s )", announcement.getCreatedPersonName(), announcement.getCreatedPersonDesignation()));
            // Picasso fetches the creator's picture in the background and puts it into the image
            // view when it arrives.
            Picasso.get().load(announcement.getCreatedPersonPic()).into(binding.createdPersonPic);

        }
    }

    @Override
    protected void initViews() {

        presenter = new AnnouncementPresenter();
        presenter.attachView(this);
        setPresenter(presenter);
    }

    @Override
    protected void loadData() {

        activity = (HomeActivity)getActivity();
        // The toolbar layout is inflated with no parent and handed to the activity, which installs
        // it as its support action bar.
        toolbarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        activity.setSupportActionBar(toolbarBinding.toolbar);
        activity.showToolbar(toolbarBinding.toolbar, false);
        toolbarBinding.toolbarTitleTextView.setText(R.string.announ);
        toolbarBinding.toolbarLeftImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_back_black_24px));
        toolbarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before popping back, so it doesn't stay open over the
                // previous screen.
                activity.hideKeyboard(getActivity());
                activity.onBackPressed();
            }
        });
        // INVISIBLE hides the wallet and notification icons but keeps their space in the toolbar
        // layout.
        toolbarBinding.walletImageView.setVisibility(View.INVISIBLE);
        toolbarBinding.notificationImageView.setVisibility(View.INVISIBLE);
    }
}
