/*
 * Writes or edits a post with text, an optional photo, mention suggestions and a link preview, and
 * sends it as a multipart request. setupViews fills the author header, and from the arguments the
 * text and the existing photo, then watches the text to search mentioned members and refresh the
 * preview. Photos come from the camera or the library and both paths end in imageFile, after a
 * camera-permission check that resumes through onRequestPermissionsResult with code 106 or 107.
 * onStatusClick reads imageFile, imageRemoved and topicId to choose between the presenter's create
 * and edit calls, and showResult sets the refresh flag and goes back.
 */
package engage.daftarkhwan.ui.components.upload;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.response.topic.TopicResponse;
import engage.daftarkhwan.data.response.userslist.UsersListResponse;
import engage.daftarkhwan.databinding.CreatePostBaseBinding;
import engage.daftarkhwan.databinding.ToolBarBinding;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.adapters.UsersArrayAdapter;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.util.AppPreferences;
import engage.daftarkhwan.util.AppUtils;
import engage.daftarkhwan.util.DateUtils;
import engage.daftarkhwan.util.ImageSaver;
import engage.daftarkhwan.util.PhotoOptions;

import id.zelory.compressor.Compressor;

import io.github.ponnamkarthik.richlinkpreview.ViewListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Writes a new post, or edits my post when opened with its "topic_id", "topic_image",
 * "topic_description" and "topic_tags". A post has text and an optional photo; "@" followed by
 * letters suggests members to mention. Once saved, the board reloads when it shows again.
 */
public class EditPostFragment extends BaseFragment implements PhotoOptions, UploadContract.UploadView {

    private View rootView;
    private CreatePostBaseBinding binding;
    private ToolBarBinding toolbarBinding;
    private HomeActivity activity;
    private UploadPresenter presenter;
    /**
     * Login preferences, set in setupViews; read later for the user id and written in showResult.
     */
    private AppPreferences prefs;
    /**
     * The post being edited and its photo; both null while writing a new post.
     */
    private String topicId, topicImage;
    /**
     * The photo to attach: the camera writes it, or a photo picked from the library is saved to it.
     */
    private File imageFile;
    /**
     * Set when the photo of the post being edited was taken off.
     */
    private boolean imageRemoved;
    /**
     * The link the preview shows, kept so that a preview loads again only when the first link
     * changes; null while the text has no link.
     */
    private String previewUrl;

    private void setupViews() {
        binding.setCallbacks(this);
        prefs = AppPreferences.getLoginPrefs();
        // The author header shows the stored first and last names separated by a space.
        binding.nameTextView.setText(String.format("%1$s %2$s", prefs.getString("userFirstName"), prefs.getString("userLastName")));
        if (!TextUtils.isEmpty(prefs.getString("userPhotoUrl"))) {
            Picasso.get().load(prefs.getString("userPhotoUrl")).into(binding.postProfilePic);
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            topicId = arguments.getString("topic_id");
            topicImage = arguments.getString("topic_image");
            String description = arguments.getString("topic_description");
            // Stored text is escaped, so it is unescaped to show real line breaks and quotes; a
            // missing description leaves the box empty.
            binding.descriptionEditText.setText(description == null ? "" : StringEscapeUtils.unescapeJava(description));
        }
        // This layout being visible is what onStatusClick later takes to mean a photo is attached.
        if (!TextUtils.isEmpty(topicImage)) {
            binding.removeImageLayout.setVisibility(View.VISIBLE);
            Glide.with(this).load(topicImage).into(binding.postImage);
        }
        // Previews a link already present in the edited text before the watcher is added.
        showLinkPreview(binding.descriptionEditText.getText().toString());

        binding.descriptionEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Members are looked up as soon as a letter follows the "@".
                String mention = binding.descriptionEditText.getMention();
                // A null or empty mention closes any open suggestion list instead of searching.
                if (!TextUtils.isEmpty(mention)) {
                    presenter.searchUsers(mention);
                } else {
                    binding.descriptionEditText.dismissDropDown();
                }
                // Runs on every edit, but showLinkPreview returns early while the first link stays
                // the same.
                showLinkPreview(s.toString());
            }
        });
    }

    /**
     * Previews the first link of the text; a new preview loads only when that link changes.
     */
    private void showLinkPreview(String text) {
        List<String> urls = AppUtils.extractUrls(text);
        // Only the first URL counts: with two links in the text, editing the second one changes
        // nothing.
        String url = urls.isEmpty() ? null : urls.get(0);
        // TextUtils.equals treats two nulls as equal, so text with no link, and no link shown
        // before, returns here without touching the view.
        if (TextUtils.equals(url, previewUrl)) {
            return;
        }
        previewUrl = url;
        binding.richLinkView.setVisibility(url == null ? View.GONE : View.VISIBLE);
        if (url != null) {
            binding.richLinkView.setDefaultClickListener(false);
            // Both outcomes of the preview load are ignored here.
            binding.richLinkView.setLink(url, new ViewListener() {
                @Override
                public void onSuccess(boolean status) {
                }

                @Override
                public void onError(Exception e) {
                }
            });
        }
    }

    /**
     * The user names mentioned in the text, joined by commas.
     */
    private String mentionedNames(String text) {
        List<String> names = new ArrayList<>();
        // Splits on runs of whitespace; leading whitespace yields an empty first token, which the
        // length check skips.
        for (String word : text.split("\\s+")) {
            // A word counts when it starts with "@" and has at least one more character: "@design"
            // and "@ops" qualify, a lone "@" does not. Each kept word goes through
            // AppUtils.removeAtSign, and the results are joined with commas and no spaces.
            if (word.length() > 1 && word.startsWith("@")) {
                names.add(AppUtils.removeAtSign(word));
            }
        }
        return TextUtils.join(",", names);
    }

    private RequestBody part(String value) {
        // Every text field of the request goes up as a multipart/form-data body built from its
        // string.
        return RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }

    private File newImageFile() {
        // Saved in the app's external pictures folder, named "ENGIMG_POST_" plus the current time
        // as yyyyMMddHHmmss plus ".png".
        return new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "ENGIMG_POST_" + DateUtils.formatDate(new Date(), "yyyyMMddHHmmss") + ".png");
    }

    /**
     * Asks for the camera first when it is not granted yet; requestCode then says what follows.
     */
    private boolean cameraPermitted(int requestCode) {
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Returns false after asking; the request code comes back in onRequestPermissionsResult,
        // which then runs the action that was asked for.
        requestPermissions(new String[]{Manifest.permission.CAMERA}, requestCode);
        return false;
    }

    private void showPhotoOptions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogTheme);
        builder.setTitle(getString(R.string.add_photo));
        // Items are matched by their text, so the PHOTO_OPTIONS labels must read exactly "Take
        // photo" and "Choose from library"; any other item just closes the dialog.
        builder.setItems(PHOTO_OPTIONS, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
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
        File file = newImageFile();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority must match a FileProvider declared for the app; with EXTRA_OUTPUT the
        // camera app writes the full photo into this file, and onActivityResult reads the file
        // rather than the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), "engage.daftarkhwan.provider", file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // imageFile is set only when some app can take the picture; otherwise the tap does nothing
        // and any earlier photo stays.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            imageFile = file;
            // Request code 0 marks a camera capture in onActivityResult.
            startActivityForResult(intent, 0);
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept, so the typed text and the chosen photo survive a later createView on
        // this instance.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_post, container, false);
            rootView = binding.getRoot();
            setupViews();
        }
        return rootView;
    }

    @Override
    protected void initViews() {
        presenter = new UploadPresenter();
        presenter.attachView(this);
        setPresenter(presenter);
    }

    @Override
    protected void loadData() {
        activity = (HomeActivity) getActivity();
        toolbarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        activity.setSupportActionBar(toolbarBinding.toolbar);
        activity.showToolbar(toolbarBinding.toolbar, false);
        // topicId is set in setupViews, so the title reads "Edit Post" only when createView has
        // already run.
        toolbarBinding.toolbarTitleTextView.setText(topicId == null ? "Create Post" : "Edit Post");
        toolbarBinding.toolbarLeftImageView.setImageResource(R.drawable.ic_arrow_back_black_24px);
        toolbarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.hideKeyboard(getActivity());
                activity.onBackPressed();
            }
        });
        toolbarBinding.notificationImageView.setVisibility(View.INVISIBLE);
        toolbarBinding.walletImageView.setVisibility(View.INVISIBLE);
    }

    /**
     * Saves the post. A new post sends its text, the mentioned user names, my user id and the photo
     * if any. An edit sends the post's id instead of mine, and its update type says what became of
     * the photo: "new_image" (the file sent replaces it), "remove_image" or "text" (kept).
     */
    public void onStatusClick() {
        String description = binding.descriptionEditText.getText().toString().trim();
        // Nothing to save without text or a photo.
        if (TextUtils.isEmpty(description) && binding.removeImageLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        activity.hideKeyboard(getActivity());
        MultipartBody.Part image = null;
        try {
            if (imageFile != null) {
                // Compressor writes a smaller copy, and that copy is what is sent under the form
                // field "image".
                File compressed = new Compressor(getActivity()).compressToFile(imageFile);
                image = MultipartBody.Part.createFormData("image", compressed.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), compressed));
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A failed compression sends nothing, although the keyboard has already been hidden.
            return;
        }
        // Line breaks and quotes travel escaped; the board unescapes them again.
        RequestBody text = part(StringEscapeUtils.escapeJava(description));
        // Mentions are read from the trimmed, unescaped text.
        RequestBody tags = part(mentionedNames(description));
        if (topicId == null) {
            presenter.createPost(image, text, tags, part(prefs.getString("userId")));
        } else {
            // A new photo wins over a removal. Editing a post with a photo: remove it and pick
            // another gives "new_image", remove it only gives "remove_image", leave it alone gives
            // "text".
            String updateType = image != null ? "new_image" : imageRemoved ? "remove_image" : "text";
            presenter.editPost(image, text, tags, part(topicId), part(updateType));
        }
    }

    public void onAddLayoutClick() {
        // The library choice is behind the camera permission too, because the same dialog also
        // offers the camera.
        if (cameraPermitted(106)) {
            showPhotoOptions();
        }
    }

    public void onCameraButtonClick() {
        if (cameraPermitted(107)) {
            takePhoto();
        }
    }

    /**
     * Takes the photo off the post.
     */
    public void onImageOptionsClick() {
        imageFile = null;
        // Only an edited post's existing photo counts as removed; clearing a photo just picked for
        // a new post only drops imageFile.
        imageRemoved = !TextUtils.isEmpty(topicImage);
        binding.removeImageLayout.setVisibility(View.GONE);
        binding.postImage.setImageDrawable(null);
    }

    @Override
    public void showUsers(UsersListResponse response) {
        // Suggestions show only while the word at the cursor is still a mention.
        if (response.getUsers() != null && !response.getUsers().isEmpty() && binding.descriptionEditText.getMention() != null) {
            binding.descriptionEditText.setAdapter(new UsersArrayAdapter(getActivity(), response.getUsers()));
            binding.descriptionEditText.showDropDown();
        }
    }

    @Override
    public void showResult(TopicResponse response) {
        // The flag is stored in the login preferences under "refresh_stream" before leaving the
        // screen.
        prefs.putBoolean("refresh_stream", true);
        activity.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results and request codes other than 0 (camera) and 1 (library) are ignored.
        if (resultCode != Activity.RESULT_OK || (requestCode != 0 && requestCode != 1)) {
            return;
        }
        try {
            if (requestCode == 1) {
                // A picked photo is saved to a file first, so it is sent like one the camera wrote.
                imageFile = newImageFile();
                // The picker returns a content URI; its image is decoded and saved into the new
                // file at quality 90.
                ImageSaver.saveBitmapToFile(BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(data.getData())), imageFile, 90);
            }
            // For a camera result the camera app has already written imageFile, so only the
            // preview is shown here.
            binding.removeImageLayout.setVisibility(View.VISIBLE);
            Glide.with(this).load(imageFile).into(binding.postImage);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 106 && requestCode != 107) {
            return;
        }
        // An empty grantResults array counts as a refusal and shows the toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 106) {
                showPhotoOptions();
            } else {
                takePhoto();
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.app_camera_permission), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is still null when initViews never ran, so it is checked before release.
        if (presenter != null) {
            presenter.dispose();
        }
    }
}
