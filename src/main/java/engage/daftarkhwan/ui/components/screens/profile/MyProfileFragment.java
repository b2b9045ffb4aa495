/*
 * Shows the signed-in member's own profile and lets them change the photo or open the editors for
 * interests and skills. createView builds the layout once and fills the details straight away from
 * what sign-in stored in preferences. loadData sets up the toolbar and asks ProfilePresenter for
 * the server profile; showProfile then replaces the details, hides the shimmer placeholders and
 * fills the interest and skill chips. A photo change runs from the permission check to the options
 * dialog, then to the camera or the library, then to onActivityResult, which compresses the file
 * and uploads it. showPicture stores and shows the new address. The profile, website and linkedin
 * fields are set by showProfile and read by the click handlers.
 */
package engage.daftarkhwan.ui.components.screens.profile;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.squareup.picasso.Picasso;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.user.UserProfile;
import engage.daftarkhwan.data.response.profile.UserProfileResponse;
import engage.daftarkhwan.data.response.profilepic.ProfilePicResponse;
import engage.daftarkhwan.databinding.ToolBarBinding;
import engage.daftarkhwan.databinding.UserProfileBindingBase;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.adapters.InterestAdapter;
import engage.daftarkhwan.ui.components.adapters.SkillAdapter;
import engage.daftarkhwan.ui.components.fragments.updateinterests.UpdateInterestsFragment;
import engage.daftarkhwan.ui.components.fragments.updateskills.UpdateSkillsFragment;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.util.AppPreferences;
import engage.daftarkhwan.util.AppUtils;
import engage.daftarkhwan.util.DateUtils;
import engage.daftarkhwan.util.ImageSaver;
import engage.daftarkhwan.util.PhotoOptions;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * My own profile: details, interests and skills. The photo can be changed here, and the two edit
 * icons open the screens that update the interests and the skills.
 */
public class MyProfileFragment extends BaseFragment implements PhotoOptions, ProfileContract.PictureView {

    private View rootView;
    private UserProfileBindingBase binding;
    private ToolBarBinding toolbarBinding;
    private HomeActivity activity;
    private ProfilePresenter presenter;
    private AppPreferences prefs;
    private InterestAdapter interestAdapter;
    private SkillAdapter skillAdapter;
    /**
     * Null until the server's profile arrives; the edit icons wait for it.
     */
    private UserProfileResponse profile;
    /**
     * Filled from preferences first, then replaced by the server values in showProfile; the share
     * text and the two link buttons read them.
     */
    private String website, linkedin;
    /**
     * The photo to send: the camera writes it, or a photo picked from the library is saved to it.
     */
    private File imageFile;

    private void setupViews() {
        binding.setViewModel(this);
        prefs = AppPreferences.getLoginPrefs();
        // What sign-in saved shows at once; the profile from the server replaces it.
        website = prefs.getString("website");
        linkedin = prefs.getString("linkedin");
        showDetails(prefs.getString("userFirstName"), prefs.getString("userLastName"), prefs.getString("userDesignation"),
                prefs.getString("userWorkingCompany"), prefs.getString("aboutUser"), prefs.getString("userPhotoUrl"));

        // Both adapters start with no items, and showProfile fills them.
        interestAdapter = new InterestAdapter(new ArrayList<>());
        skillAdapter = new SkillAdapter(new ArrayList<>());
        setUpChips(binding.interestRecyclerView, interestAdapter);
        setUpChips(binding.skillRecyclerView, skillAdapter);
        // The placeholders keep animating until showProfile stops and hides them.
        binding.interestShimmerView.startShimmerAnimation();
        binding.skillShimmerView.startShimmerAnimation();
    }

    private void setUpChips(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        // Chips flow across rows and scroll with the page.
        recyclerView.setLayoutManager(ChipsLayoutManager.newBuilder(getActivity())
                .setOrientation(1)
                .build());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    private void showDetails(String firstName, String lastName, String designation, String company, String about, String photoUrl) {
        // String.format prints a null part as the word null, so a missing last name shows as
        // "first null".
        binding.userNameTextView.setText(String.format("%1$s %2$s", firstName, lastName));
        binding.userDesignationTextView.setText(designation);
        binding.userCompanyTextView.setText(company);
        // The website comes from the field rather than a parameter, so callers set the field
        // before calling here, as setupViews and showProfile both do.
        binding.userCompanyWebsiteurlTextView.setText(website);
        binding.aboutUserTextView.setText(about);
        // With no address the current image stays, so a photo shown earlier is not cleared.
        if (!TextUtils.isEmpty(photoUrl)) {
            Picasso.get().load(photoUrl).into(binding.profileImageView);
        }
    }

    /**
     * Opens an editor with a copy of the chosen items under key. The profile reloads when this
     * screen shows again.
     */
    private void openEditor(BaseFragment editor, String key, List<? extends Parcelable> items) {
        if (profile == null) {
            return;
        }
        // putParcelableArrayList needs an ArrayList, so the items are copied into a new one; a
        // null list becomes an empty one. The editor gets its own list, but the items in it are
        // the same objects.
        ArrayList<Parcelable> chosen = new ArrayList<>();
        if (items != null) {
            chosen.addAll(items);
        }
        Bundle args = new Bundle();
        args.putParcelableArrayList(key, chosen);
        openFragment(editor, true, args);
    }

    private void openLink(String link) {
        // A missing or malformed address opens nothing.
        if (!TextUtils.isEmpty(link) && AppUtils.isValidUrl(link)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }

    /**
     * The file lives in the app's external Pictures folder and is named from the current time down
     * to the second, so it is ENGIMG_PROFILE_ followed by fourteen digits and .png. Two photos
     * taken in the same second share a name.
     */
    private File newImageFile() {
        return new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "ENGIMG_PROFILE_" + DateUtils.formatDate(new Date(), "yyyyMMddHHmmss") + ".png");
    }

    private void showPhotoOptions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogTheme);
        builder.setTitle(getString(R.string.add_photo));
        builder.setItems(PHOTO_OPTIONS, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The options are matched by their text; any entry that matches neither label only
                // closes the dialog.
                if (PHOTO_OPTIONS[item].equals("Take photo")) {
                    takePhoto();
                } else if (PHOTO_OPTIONS[item].equals("Choose from library")) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    // Request code 1 marks a library pick in onActivityResult.
                    startActivityForResult(Intent.createChooser(intent, getString(R.string.sel_file)), 1);
                } else {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    private void takePhoto() {
        // The file is chosen before the camera starts, so onActivityResult knows where the picture
        // was written.
        imageFile = newImageFile();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // FileProvider.getUriForFile throws IllegalArgumentException unless the authority names a
        // provider that covers this folder.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), "engage.daftarkhwan.provider", imageFile));
        // Lets the camera app write into the app's file through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // If no app can take the picture, nothing starts.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Request code 0 marks a camera capture in onActivityResult.
            startActivityForResult(intent, 0);
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_profile, container, false);
            rootView = binding.getRoot();
            setupViews();
        }
        return rootView;
    }

    @Override
    protected void initViews() {
        presenter = new ProfilePresenter();
        presenter.attachView(this);
        setPresenter(presenter);
    }

    @Override
    protected void loadData() {
        // The cast throws ClassCastException if the host is not a HomeActivity.
        activity = (HomeActivity) getActivity();
        // A new toolbar is inflated and handed to the activity each time this runs, so the title,
        // back arrow and hidden icons are set again on every return.
        toolbarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        activity.setSupportActionBar(toolbarBinding.toolbar);
        activity.showToolbar(toolbarBinding.toolbar, false);
        toolbarBinding.toolbarTitleTextView.setText("My Profile");
        toolbarBinding.toolbarLeftImageView.setImageResource(R.drawable.ic_arrow_back_black_24px);
        toolbarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        toolbarBinding.notificationImageView.setVisibility(View.INVISIBLE);
        toolbarBinding.walletImageView.setVisibility(View.INVISIBLE);

        // Reloaded on every return, so interests and skills saved meanwhile show.
        presenter.loadProfile(prefs.getString("userName"));
    }

    @Override
    public void showProfile(UserProfileResponse response) {
        // The response is kept even when it carries no user info, so the edit icons work once any
        // answer has arrived.
        profile = response;
        UserProfile user = response.getUserInfo();
        if (user != null) {
            website = user.getWebsite();
            linkedin = user.getLinkedinUrl();
            showDetails(user.getFirstName(), user.getLastName(), user.getDesignation(), user.getCompanyName(),
                    user.getAbout(), user.getProfilePic());
        }
        binding.interestShimmerView.stopShimmerAnimation();
        binding.interestShimmerView.setVisibility(View.GONE);
        binding.skillShimmerView.stopShimmerAnimation();
        binding.skillShimmerView.setVisibility(View.GONE);
        // Null lists from the server become empty ones, so the chips clear instead of keeping old
        // items.
        interestAdapter.setItems(response.getInterests() != null ? response.getInterests() : new ArrayList<>());
        skillAdapter.setItems(response.getSkills() != null ? response.getSkills() : new ArrayList<>());
    }

    @Override
    public void showPicture(ProfilePicResponse response) {
        // The new address is kept for the other screens that show my photo.
        if (!TextUtils.isEmpty(response.getProfilePic())) {
            prefs.putString("userPhotoUrl", response.getProfilePic());
            Picasso.get().load(response.getProfilePic()).into(binding.profileImageView);
        }
    }

    public void onPhotoClick() {
        // Only the camera permission is checked, even though the library is also offered.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Request code 106 is answered in onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 106);
        } else {
            showPhotoOptions();
        }
    }

    /**
     * The edit icon of the interests.
     */
    public void onEditInterestClick() {
        // Before the profile arrives this passes null, and openEditor returns without opening
        // anything.
        openEditor(new UpdateInterestsFragment(), "interests", profile == null ? null : profile.getInterests());
    }

    /**
     * The edit icon of the skills.
     */
    public void onEditSkillClick() {
        openEditor(new UpdateSkillsFragment(), "skills", profile == null ? null : profile.getSkills());
    }

    public void onShareClick() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The text is the name line, then the designation and company on one line, then the
        // website. A null website is written as the word null.
        share.putExtra(Intent.EXTRA_TEXT, String.format("%1$s\n%2$s, %3$s\n%4$s", binding.userNameTextView.getText(),
                binding.userDesignationTextView.getText(), binding.userCompanyTextView.getText(), website));
        // A null title lets the system chooser use its default title.
        startActivity(Intent.createChooser(share, null));
    }

    /**
     * Opens my website.
     */
    public void onWebsiteClick() {
        openLink(website);
    }

    /**
     * Opens my LinkedIn page.
     */
    public void onLinkedinClick() {
        openLink(linkedin);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and any request code other than 0 or 1 are ignored.
        if (resultCode != Activity.RESULT_OK || (requestCode != 0 && requestCode != 1)) {
            return;
        }
        try {
            // For a camera result, imageFile already points to the file takePhoto chose.
            if (requestCode == 1) {
                // A picked photo is saved to a file first, so it is sent like one the camera wrote.
                imageFile = newImageFile();
                // The picked image is decoded from its content URI and written to the new file at
                // quality 90.
                ImageSaver.saveBitmapToFile(BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(data.getData())), imageFile, 90);
            }
            // The compressed copy, not imageFile itself, is what gets uploaded.
            File compressed = new Compressor(getActivity()).compressToFile(imageFile);
            // The user id travels as its own multipart part next to the image part named "image".
            RequestBody userId = RequestBody.create(MediaType.parse("multipart/form-data"), prefs.getString("userId"));
            RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressed);
            presenter.uploadPicture(MultipartBody.Part.createFormData("image", compressed.getName(), reqFile), userId);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 106) {
            // An empty result, which can happen when the request is interrupted, counts as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showPhotoOptions();
            } else {
                Toast.makeText(getActivity(), getString(R.string.app_camera_permission), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded so that onDestroy does not fail if initViews never created the presenter.
        if (presenter != null) {
            presenter.dispose();
        }
    }
}
