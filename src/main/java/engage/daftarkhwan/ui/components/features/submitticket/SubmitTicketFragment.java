/*
 * Lets the user describe a problem and send it as a multipart ticket, with an optional photo taken
 * by the camera or picked from the gallery. The category and sub-category come in through the
 * fragment arguments read in setupView, and SubmitTicketPresenter does the upload and answers
 * through showTicketResult. For a photo, requestCameraPermission checks or asks for permission,
 * showImageSourceDialog offers the sources, and the camera or picker answer arrives in
 * onActivityResult, which stores imagePath and shows the preview. submitTicket then reads
 * imagePath and clearImage resets it, while homeActivity, set in loadData, is used by the submit,
 * clear and result paths.
 */
package engage.daftarkhwan.ui.components.features.submitticket;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import engage.daftarkhwan.R;
import engage.daftarkhwan.model.response.ticket.TicketResponse;
import engage.daftarkhwan.databinding.ToolBarBinding;
import engage.daftarkhwan.databinding.FragmentSubmitTicketBinding;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.util.AppPreferences;
import engage.daftarkhwan.util.AppUtils;
import engage.daftarkhwan.util.DateUtils;
import engage.daftarkhwan.util.PhotoOptions;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringEscapeUtils;

/*****************************************************************
 * Screen for describing a problem and submitting a ticket with an optional photo.
 *
 *********************************************************************/
public class SubmitTicketFragment extends BaseFragment implements PhotoOptions, SubmitTicketContract.SubmitTicketView {

    /**
     * imagePath holds the file path of the attached photo. An empty or null value means no image
     * part is sent. capturePath is the file the camera is asked to write, attached only once the
     * camera answers OK.
     */
    private String imagePath, capturePath, ticketDescription, categoryId, categoryName, subCategoryId, subCategoryName;
    /**
     * Set once in setupView from the CAMERA permission check; requestCameraPermission reads it to
     * choose between asking for permission and showing the photo dialog.
     */
    private boolean cameraPermitted;
    /**
     * imageDir is the Pictures subfolder that capture files go into; imageFile holds the
     * compressed copy that submitTicket makes for the upload.
     */
    private File imageDir, imageFile;
    private FragmentSubmitTicketBinding binding;
    private ToolBarBinding toolbarBinding;
    private View rootView;
    private Bundle arguments;
    /**
     * Set in loadData by casting the host activity, so the host has to be a HomeActivity.
     */
    private HomeActivity homeActivity;
    private SubmitTicketPresenter presenter;
    /**
     * Bound to the looper of the thread that creates the fragment; a message with what equal to
     * 25, posted by the photo dialog, runs dispatchTakePicture from the queue instead of inside
     * the dialog's click callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 25) {
                dispatchTakePicture();
            }
        }
    };

    /**
     * Reads the path of an image picked from the library and shows its preview.
     */
    private void loadImagePathFromIntent(Intent data) {
        // Any failure, such as a null intent, a null cursor or a missing column, is caught and
        // only printed, leaving imagePath and the preview as they were.
        try {
            Uri uri = data.getData();
            // Asks the media store for the file-system path column of the picked item;
            // managedQuery ties the cursor to the activity's lifecycle.
            String[] projection = {MediaStore.Images.Media.DATA};
            @SuppressWarnings("deprecation") Cursor cursor = getActivity().managedQuery(uri, projection, null, null, null);

            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // Only the first row is read, since the picked URI names a single image.
            cursor.moveToFirst();

            imagePath = cursor.getString(column_index);
            showImagePreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets up the image folder, the camera permission state and the category texts.
     */
    private void setupView() {

        binding.setPresenter(this);
        // Resizes the layout around the keyboard and shows the keyboard on entry, so the
        // description field stays in view while typing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        cameraPermitted = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        imageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "The_Hack_Engage_App");


        // These keys match the ones TicketCategoryFragment puts in its bundle; without arguments
        // all four fields stay null.
        arguments = getArguments();

        if (arguments != null) {
            categoryId = arguments.getString("ticket_category_id");
            categoryName = arguments.getString("ticket_category_name");

            subCategoryId = arguments.getString("ticket_sub_category_id");
            subCategoryName = arguments.getString("ticket_sub_category_name");
        }

        // For a category named Internet the title reads Had Trouble with Internet?.
        binding.titleTextView.setText(String.format("Had Trouble with %1$s?", categoryName));
        binding.subCategoryTextView.setText(subCategoryName);

        // A failed mkdirs only shows a message; setup carries on and createImageUri tries mkdirs
        // again later.
        if (!imageDir.exists() && !imageDir.mkdirs()) {
            showSnackbar("failed to create directory");
        }

        // The sub-category row shows only when a sub-category id came in, so a null or empty id
        // hides it.
        binding.subCategoryLayout.setVisibility(TextUtils.isEmpty(subCategoryId) ? View.GONE : View.VISIBLE);

    }

    /**
     * Checks if external storage is mounted.
     */
    private boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Shows a dialog to take a photo or choose one from the library.
     */
    private void showImageSourceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogTheme);
        builder.setTitle(getResources().getString(R.string.add_photo));
        // Options are matched by their label text in PHOTO_OPTIONS, so those labels must equal the
        // strings tested here; a label that matches none does nothing.
        builder.setItems(PHOTO_OPTIONS, (dialog, item) -> {
            if (PHOTO_OPTIONS[item].equals("Take photo")) {
                handler.sendMessage(handler.obtainMessage(25));
            } else if (PHOTO_OPTIONS[item].equals("Choose from library")) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                // Request code 1 routes the picked image to loadImagePathFromIntent in
                // onActivityResult.
                startActivityForResult(Intent.createChooser(intent, getString(R.string.sel_file)),
                        1);
            } else if (PHOTO_OPTIONS[item].equals("Cancel")) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void showImagePreview() {
        binding.uploadImageView.setVisibility(View.GONE);
        binding.imagePreviewLayout.setVisibility(View.VISIBLE);
        // Only the file name is shown, for example photo.png for a path ending in
        // /Pictures/photo.png; imagePath must be non-null here.
        binding.imageNameTextView.setText(new File(imagePath).getName());
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and set up only on the first call; later calls return the cached
        // rootView, so setupView does not run again.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_submit_ticket, container, false);
            rootView = binding.getRoot();
            setupView();
        }

        return rootView;
    }

    @Override
    protected void initViews() {
        // Creates and attaches the presenter that submitTicket and onDestroy call, so this must
        // run before either of them.
        presenter = new SubmitTicketPresenter();
        presenter.attachView(this);
        setPresenter(presenter);
    }

    @Override
    public void showTicketResult(TicketResponse response) {

        AppUtils.showToast(getActivity(), response.getMessage());

        // Only the exact message Ticket Success clears the form and leaves the screen; any other
        // message is shown as a toast and keeps the user's input for another try.
        if (response.getMessage().equals("Ticket Success")) {
            binding.descriptionEditText.setText("");
            binding.imagePreviewLayout.setVisibility(View.GONE);

            homeActivity.onBackPressed();
        }
    }

    @Override
    protected void loadData() {
        homeActivity = (HomeActivity) getActivity();

        // The toolbar is inflated without a parent and handed to HomeActivity as its action bar.
        toolbarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        homeActivity.setSupportActionBar(toolbarBinding.toolbar);
        homeActivity.showToolbar(toolbarBinding.toolbar, false);


        // The title is cleared and the notification and wallet icons hidden; INVISIBLE keeps their
        // space in the layout.
        toolbarBinding.toolbarTitleTextView.setText("");
        toolbarBinding.toolbarLeftImageView.setImageResource(R.drawable.ic_arrow_back_black_24px);
        toolbarBinding.notificationImageView.setVisibility(View.INVISIBLE);
        toolbarBinding.walletImageView.setVisibility(View.INVISIBLE);

        toolbarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeActivity.hideKeyboard(getActivity());
                homeActivity.onBackPressed();
            }
        });
    }

    /**
     * Asks for the camera and storage permissions, or shows the photo dialog if the camera is already permitted.
     */
    public void requestCameraPermission() {
        // Uses the permission state recorded in setupView; the answer to this request arrives
        // under code 106 in onRequestPermissionsResult.
        if (!cameraPermitted) {
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    106);
        } else {
            showImageSourceDialog();
        }
    }

    /**
     * Starts the camera app to capture a photo into a new file.
     */
    public void dispatchTakePicture() {
        // Without mounted storage there is no file for the camera to write into.
        if (!isExternalStorageMounted()) {
            showSnackbar("storage is not available for the photo");
            return;
        }
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Before Android N the raw file URI goes to the camera; from N on, a file URI passed to
        // another app throws FileUriExposedException, so the file is shared through the
        // FileProvider whose authority is the package name plus .provider. Both branches call
        // createImageUri, which sets capturePath.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, createImageUri());
        } else {
            File file = new File(createImageUri().getPath());
            Uri photoURI = FileProvider.getUriForFile(getActivity(), getContext().getPackageName() + ".provider", file);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        }

        // Lets the camera app read the URI passed in the intent.
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        //for checking whether the activity is capable of running.
        if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Request code 0 routes the result to the capture branch of onActivityResult; if no
            // camera app resolves, nothing starts and no message is shown.
            startActivityForResult(cameraIntent, 0);
        }
    }

    /**
     * Sets capturePath to a new capture file as a side effect, creating imageDir if it is missing,
     * and returns null when external storage is not mounted. The name is "ENGIMG_TICKET_" plus a
     * 14-digit yyyyMMddHHmmss stamp plus ".png", so two captures within the same second get the
     * same name.
     */
    public Uri createImageUri() {
        if (!isExternalStorageMounted())
            return null;

        imageDir.mkdirs();
        capturePath = imageDir.getPath() + File.separator +
                "ENGIMG_TICKET_" + DateUtils.formatDate(new Date(), "yyyyMMddHHmmss") + ".png";

        return Uri.fromFile(new File(capturePath));
    }

    /**
     * Sends the ticket with its description, categories and the optional compressed image.
     */
    public void submitTicket() {
        // The text is read at submit time, and an empty description is still sent.
        ticketDescription = binding.descriptionEditText.getText().toString();

        homeActivity.hideKeyboard(getActivity());

        // Each text value goes as its own multipart part; the description is Java-escaped first,
        // so a line break becomes a backslash followed by n and a double quote becomes a backslash
        // followed by the quote.
        RequestBody desc_part = RequestBody.create(MediaType.parse("multipart/form-data"), StringEscapeUtils.escapeJava(ticketDescription));
        // User and work location ids come from the stored login preferences.
        RequestBody user_id = RequestBody.create(MediaType.parse("multipart/form-data"), AppPreferences.getLoginPrefs().getString("userId"));
        RequestBody workLocationId = RequestBody.create(MediaType.parse("multipart/form-data"), AppPreferences.getLoginPrefs().getString("workLocationId"));
        RequestBody category_id = RequestBody.create(MediaType.parse("multipart/form-data"), categoryId);
        // A missing sub-category is sent as an empty string rather than left out.
        RequestBody sub_category_id = RequestBody.create(MediaType.parse("multipart/form-data"), subCategoryId == null ? "" : subCategoryId);

        // An empty imagePath, whether never set or reset by clearImage, sends the ticket with a
        // null image part.
        if (!TextUtils.isEmpty(imagePath)) {
            try {
                //Getting the compressed image file
                imageFile = new Compressor(getActivity()).compressToFile(new File(imagePath));
                RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
                MultipartBody.Part body = MultipartBody.Part.createFormData("image", imageFile.getName(), reqFile);

                presenter.submitTicket(body, user_id, workLocationId, category_id, sub_category_id, desc_part);
            } catch (IOException e) {
                e.printStackTrace();
                showSnackbar("failed to read the image");
            }
        } else {
            presenter.submitTicket(null, user_id, workLocationId, category_id, sub_category_id, desc_part);
        }
    }

    /**
     * Removes the attached image.
     */
    public void clearImage() {
        homeActivity.hideKeyboard(getActivity());
        // An empty string makes submitTicket skip the image part; capturePath and the files on
        // disk are left alone.
        imagePath = "";
        binding.imagePreviewLayout.setVisibility(View.GONE);
        binding.uploadImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the preview of a captured or picked image.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK, such as a cancelled camera or picker, leave imagePath and the
        // preview unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Code 0 is the camera request from dispatchTakePicture, code 1 the library pick
                // from showImageSourceDialog.
                case 0:
                    // createImageUri set capturePath before the camera started.
                    imagePath = capturePath;
                    showImagePreview();
                    break;
                case 1:
                    loadImagePathFromIntent(data);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hands cleanup to the presenter, which holds the request observers it registered with
        // addDisposable.
        presenter.dispose();
    }

    /**
     * Shows the photo dialog once the camera permission is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 106) {
            // Only the first result decides, and it belongs to CAMERA as the first entry of the
            // request array; the storage results are not checked, and a denial shows the camera
            // permission toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showImageSourceDialog();
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.app_camera_permission),
                        Toast.LENGTH_LONG).show();
            }
        }
    }
}
