/*
 * Shows and edits the rider profile: read-only details and address, licence expiry date and
 * licence image come from shared preferences, along with the profile photo and a password-change
 * dialog. Choosing an image first asks the server for a storage URL, and the reply arrives over
 * EventBus tagged by image type. The picker result then shows the bitmap, records a proof carrying
 * the current signed and unsigned URLs, and writes the bitmaps to files. A SaveDetailEvent
 * attaches file paths to the proofs, queues upload rows in the database and sends the update.
 * Success stores the new values in preferences; failure restores the snapshot taken in
 * setRiderInfo. EventBus registration spans onCreateView to onDestroyView.
 */
package com.garlafen.dtdc.riderapp.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.RiderApplication;
import com.garlafen.dtdc.riderapp.dagger.DBModule;
import com.garlafen.dtdc.riderapp.dagger.DaggerDBComponent;
import com.garlafen.dtdc.riderapp.databinding.FragmentDominoProfileBinding;
import com.garlafen.dtdc.riderapp.db_helpers.DBInterface;
import com.garlafen.dtdc.riderapp.dialog.ProfileIdCardDialog;
import com.garlafen.dtdc.riderapp.events.BackPressEvent;
import com.garlafen.dtdc.riderapp.events.RetrofitErrorEvent;
import com.garlafen.dtdc.riderapp.events.RetrofitSuccessEvent;
import com.garlafen.dtdc.riderapp.events.SaveDetailEvent;
import com.garlafen.dtdc.riderapp.events.UpdateProfileEvent;
import com.garlafen.dtdc.riderapp.interfaces.DrawerLockerInterface;
import com.garlafen.dtdc.riderapp.models.ChangePasswordRequest;
import com.garlafen.dtdc.riderapp.models.ChangePasswordResponse;
import com.garlafen.dtdc.riderapp.models.DominoImagetypeModel;
import com.garlafen.dtdc.riderapp.models.DominoProfileUpdateModel;
import com.garlafen.dtdc.riderapp.models.DominoProofModel;
import com.garlafen.dtdc.riderapp.models.DominoStorageUrlResponse;
import com.garlafen.dtdc.riderapp.models.TaskListResponse;
import com.garlafen.dtdc.riderapp.network.HeaderGenerator;
import com.garlafen.dtdc.riderapp.network.RetrofitNetworkCalls;
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity;
import com.garlafen.dtdc.riderapp.ui.activities.RiderActivity;
import com.garlafen.dtdc.riderapp.utils.ErrorUtil;
import com.garlafen.dtdc.riderapp.utils.ProfileViewModel;
import com.garlafen.dtdc.riderapp.utils.RiderUtils;
import com.garlafen.dtdc.riderapp.utils.extensions.ViewExtKt;
import com.garlafen.dtdc.riderapp.utils.image.ImageUtility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

import kotlin.Lazy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.koin.android.compat.ViewModelCompat;

import retrofit2.Response;

/**
 * Acts as its own DatePickerDialog listener so the chosen expiry date comes back through
 * onDateSet; several calls cast the host activity to DominoMainLandingActivity, so it must be
 * hosted there.
 */
public class DominoProfileFragment extends RiderFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 2;
    private static final int REQUEST_GALLERY = 3;
    /**
     * Used as the request code when the camera permission is requested in checkPermission.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;
    private static final int LICENSE_IMAGE_PICKER_REQUEST = 1;

    /**
     * Seeded with today's date in onCreateView and used as the date picker's starting date;
     * onDateSet does not update them, so the picker always reopens on today.
     */
    private int year, month, day;
    private Context context;
    private Calendar calendar;
    /**
     * Set to true when a storage-URL request fails and reset at the start of each image pick;
     * while true, onActivityResult shows an error instead of applying the picked image.
     */
    private boolean isGetUrlError = false;
    /**
     * Latest decoded images; after every successful picker result both are written to new files,
     * whichever one changed.
     */
    private Bitmap profileBitmap, dlBitmap;
    private RiderActivity activity;
    /**
     * Proofs to send with the profile update, at most one per image type as maintained by
     * updateProofList; recreated empty in onCreateView, so picks made in an earlier view are
     * dropped.
     */
    private ArrayList<DominoProofModel> proofArrayList;
    /**
     * Snapshot of the stored profile taken in setRiderInfo; setOldRiderInfo puts these back when
     * an update fails. The image paths default to an empty string, which means no stored image.
     */
    private String oldAddress, oldExpiryDate, oldProfileImagePath, oldDLPath;
    /**
     * Each image is saved twice: the plain URIs are written to preferences after a successful
     * update, and the local ones become the proof image paths that are queued for upload.
     */
    private Uri uriProfileImage = null, uriDl = null, localUriDl = null, localUriProfileImage = null;
    /**
     * Filled by a successful storage-URL reply and copied into the proof list on the next picker
     * result, so a URL reply must arrive before the matching pick result is processed.
     */
    private String currentImageType, currentSignedUrl, currentUnsignedUrl;
    /**
     * Holds the trimmed first password entry; the async task only sends a request when it is
     * non-empty.
     */
    private String changedPass = "";

    private FragmentDominoProfileBinding binding;
    /**
     * Injected by Dagger in onCreateView, but only when the host activity is known;
     * onUpdateProfileEvent writes upload rows through it.
     */
    @Inject
    DBInterface dbInterface;

    /**
     * Resolved through Koin on the first getValue call, which happens in setMerchantDetails.
     */
    private final Lazy<ProfileViewModel> profileViewModel =
            ViewModelCompat.viewModel(getLazyObject(this), ProfileViewModel.class);

    /**
     * Creates the fragment with an empty arguments bundle; it takes no parameters.
     */
    public static DominoProfileFragment newInstance() {
        Bundle bundle = new Bundle();
        DominoProfileFragment fragment = new DominoProfileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns true below API 23, where runtime permissions do not apply, or when the camera is
     * already granted. Otherwise it starts a permission request, with an explanation dialog first
     * when the system asks for one, and returns false, so the caller must retry after the user
     * answers. The context must be an Activity because of the casts.
     */
    private static boolean checkPermission(final Context context) {
        int currentAPIVersion = Build.VERSION.SDK_INT;
        if (currentAPIVersion >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.CAMERA)) {
                    final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                    alertDialogBuilder.setCancelable(true);
                    alertDialogBuilder.setTitle("Permission necessary");
                    alertDialogBuilder.setMessage("Camera permission is necessary");
                    // Only the positive button triggers the request; cancelling the dialog leaves
                    // the permission unrequested.
                    alertDialogBuilder.setPositiveButton(android.R.string.yes, (dialog, which) -> ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE));
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                } else {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                }
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation is done outside the try so that root is always available to return even if
        // later setup throws.
        binding = FragmentDominoProfileBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        try {
            context = getContext();
            // The activity field is set in onAttach only for a RiderActivity host; without it the
            // title, save button and Dagger injection are skipped.
            if (activity != null) {
                ((DominoMainLandingActivity) activity).showSaveDetailButton(true);
                ((DominoMainLandingActivity) activity).setTitle(activity.getResources().getString(R.string.profile_label));
                // This injection fills dbInterface; if it is skipped, the later database insert
                // throws inside its own catch.
                DaggerDBComponent.builder().dBModule(new DBModule(activity.getApplicationContext())).build().inject(this);
            }

            // Listeners are wired before the stored profile is loaded; setRiderInfo also captures
            // the old values used for rollback.
            setClickListener();
            setRiderInfo();
            Log.e("Profile fragment", "onviewcreated view called");
            ((DrawerLockerInterface) activity).setDrawerEnabled(true);
            // EventBus throws if the same subscriber is registered twice, and the view can be
            // recreated while the fragment instance survives, so registration is checked first.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            proofArrayList = new ArrayList<>();


            // The same Calendar instance later serves as the date picker's minimum, so an expiry
            // date before the moment this view was created cannot be picked.
            calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);

            // The ID card entry is hidden unless the SHOW_RIDER_ID_CARD flag is stored as true.
            boolean showIdCreation = RiderUtils.getSharedPrefs(context).getBoolean(
                            "SHOW_RIDER_ID_CARD",
                            false);
            binding.tvIdCard.setVisibility(showIdCreation ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Unregistering here stops the event handlers from touching the binding after the view is
     * gone.
     */
    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * Wires every tap on the screen; the upload-disabled preference is checked at tap time, not
     * here, so changing it takes effect without rebuilding the view.
     */
    public void setClickListener() {
        binding.tvIdCard.setOnClickListener(
                view ->
                        new ProfileIdCardDialog(context).show());

        // The licence image and its edit row both route through onEditDrivingLicenseClick, so the
        // upload-disabled check covers both.
        binding.ivDrivingLicense.setOnClickListener(view -> {
            onEditDrivingLicenseClick();
        });

        binding.llEditDrivLicense.setOnClickListener(view -> {
            onEditDrivingLicenseClick();
        });

        binding.llEditExpiryDate.setOnClickListener(view -> {
            // The fragment itself receives the chosen date in onDateSet.
            DatePickerDialog datePickerDialog = new DatePickerDialog(context, DominoProfileFragment.this, year, month, day);
            datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
            datePickerDialog.show();
        });

        // Builds a fresh password dialog on each tap; its change button validates locally and
        // never dismisses the dialog itself.
        binding.btnChangePass.setOnClickListener(view -> {
            final AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(context);
            // Uses the activity's inflater, so the context must be a DominoMainLandingActivity.
            LayoutInflater inflaterd = ((DominoMainLandingActivity) context).getLayoutInflater();
            View alertLayoutd = inflaterd.inflate(R.layout.dialog_fragment_change_pass, null);
            TextInputEditText et_pass = alertLayoutd.findViewById(R.id.chang_et_pass);
            TextInputEditText et_pass_confirm = alertLayoutd.findViewById(R.id.chang_et_pass_confirm);
            Button btn_change_pass = alertLayoutd.findViewById(R.id.chang_btn_change_pass);
            // An empty first field is flagged before the confirmation is checked, and a mismatch
            // clears the confirmation. For example, "abc" and "abd" clear the second field with an
            // error, and only two equal non-empty entries start the request.
            btn_change_pass.setOnClickListener(view12 -> {
                String Spass = et_pass.getText().toString().trim();
                String Spass_confirm = et_pass_confirm.getText().toString().trim();

                // Assigned before validation, so it always reflects the latest attempt; the
                // validation below ensures the task only runs with a non-empty, confirmed value.
                changedPass = Spass;

                if (Spass.equals("")) {
                    et_pass.setError("Enter a password");
                } else if (Spass_confirm.equals("")) {
                    et_pass_confirm.setError("Confirm the password");
                } else {
                    if (Spass.equals(Spass_confirm)) {
                        // The task checks connectivity off the main thread and then sends the
                        // request; the reply comes back tagged CHANGE_PASSWORD_TAG.
                        new changePasswordAsync().execute();

                    } else {
                        et_pass_confirm.setText("");
                        et_pass_confirm.setError("Wrong Password");
                    }
                }
            });
            alertDialogBuilder2.setCancelable(true);
            alertDialogBuilder2.setView(alertLayoutd);
            AlertDialog dialog = alertDialogBuilder2.create();
            dialog.show();
        });

        // The profile photo is blocked by the same upload-disabled preference as the licence, with
        // its own message.
        binding.ivProfileImage.setOnClickListener(view -> {
            if (RiderUtils.getSharedPrefs(context).getBoolean(
                            "SHARED_PREF_DISABLE_FILE_UPLOAD", false)) {
                RiderUtils.showSnackbar(binding.rootView, getResources()
                                .getString(R.string.retrict_image_upload),
                        Snackbar.LENGTH_LONG);
            } else {
                clickProfilePic();
            }
        });
    }

    /**
     * When uploads are disabled, a snackbar is shown and no storage URL is requested.
     */
    private void onEditDrivingLicenseClick() {
        if (RiderUtils.getSharedPrefs(context).getBoolean(
                        "SHARED_PREF_DISABLE_FILE_UPLOAD", false)) {
            RiderUtils.showSnackbar(
                    binding.rootView,
                    getResources()
                            .getString(R.string.retrict_licencse_upload),
                    Snackbar.LENGTH_LONG);
        } else {
            clickDriversLicence();
        }
    }

    /**
     * Requests the storage URL and opens the source dialog in the same call; the URL reply comes
     * back through EventBus while the user is choosing.
     */
    private void clickProfilePic() {
        // Clearing the flag ensures a failure from an earlier request does not reject this pick.
        isGetUrlError = false;
        Log.d("jwebiwne", "uowem");
        // The tag routes the reply to the profile-image branch of onRetrofitSuccessEvent, which
        // records the type as worker_image.
        getTheUrlForStorage("worker_image", "GET_URL_FOR_PROFILE_IMAGE");
        selectProfilePic();

    }

    /**
     * Same sequence as the profile photo, but it opens the image chooser directly;
     * ACTION_GET_CONTENT needs no camera permission, so none is checked.
     */
    private void clickDriversLicence() {
        isGetUrlError = false;
        getTheUrlForStorage("driving_licence", "GET_URL_FOR_DRIV_LICENCE");
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select an Image"), LICENSE_IMAGE_PICKER_REQUEST);
    }

    /**
     * Both this method and onRetrofitSuccessEvent subscribe to RetrofitSuccessEvent, so both run
     * for every success; this one acts only on the password-change reply.
     */
    @Subscribe
    public void onRetrofitSuccess(RetrofitSuccessEvent event) {

        try {
            Response response = event.getResponse();
            String tag = event.getTag();

            if (!tag.equalsIgnoreCase("CHANGE_PASSWORD_TAG")) return;
            if ("CHANGE_PASSWORD_TAG".equals(tag)) {
                // The body is cast to ChangePasswordResponse. A status of "OK" in any letter case
                // counts as success, and any other status, including null, shows the
                // could-not-connect message. A null body throws and falls into the catch below.
                ChangePasswordResponse data = (ChangePasswordResponse) response.body();
                if (data.getStatus() != null && data.getStatus().equalsIgnoreCase("OK")) {
                    RiderUtils.removeSimpleProgressDialog();
                    RiderUtils.showSnackbar(binding.rootView, getResources()
                            .getString(R.string.password_change_success), Snackbar.LENGTH_LONG);
                } else {
                    RiderUtils.removeSimpleProgressDialog();
                    RiderUtils.showSnackbar(binding.rootView, getResources()
                            .getString(R.string.could_not_connect), Snackbar.LENGTH_LONG);
                }
            }
        } catch (Exception e) {
            // Any failure still dismisses the progress dialog so the screen is not left blocked.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            RiderUtils.removeSimpleProgressDialog();
            RiderUtils.showSnackbar(binding.rootView, "error", Snackbar.LENGTH_LONG);
        }
    }

    /**
     * Offers camera, gallery or removal, with indexes 0 to 2 matching the items array. The camera
     * permission is required before the dialog opens at all, even for the gallery and removal
     * options.
     */
    private void selectProfilePic() {
        final CharSequence[] items = {"Take Photo", "Choose from Gallery", "Remove Photo"};
        boolean permissionResult = checkPermission(context);

        // When permission is not yet granted, no dialog appears, but the storage-URL request from
        // clickProfilePic has already been sent.
        if (!permissionResult) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Update Profile Pic");

        builder.setItems(items, (dialog, item) -> {
            switch (item) {
                case 0:
                    if (permissionResult) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        if (getActivity() != null) {
                            // The camera result comes back under REQUEST_CAMERA, and the bitmap is
                            // taken from the intent extras.
                            startActivityForResult(intent, REQUEST_CAMERA);
                        }
                    }
                    // the camera option leaves the dialog to close by itself
                    return;
                case 1:
                    Intent i = new Intent();
                    i.setType("image/*");
                    i.setAction(Intent.ACTION_GET_CONTENT);
                    if (getActivity() != null) {
                        startActivityForResult(Intent.createChooser(i, "Select an Image"), REQUEST_GALLERY);
                    }
                    // The view is reset to the default image immediately; a successful gallery
                    // result replaces it, while a cancelled pick leaves the default showing.
                    binding.ivProfileImage.setImageResource(R.drawable.default_profile_image);
                    break;
                case 2:
                    // Removal only changes what the ImageView shows; profileBitmap, the proof list
                    // and stored preferences are left as they are.
                    binding.ivProfileImage.setImageResource(R.drawable.default_profile_image);
                    break;
                default:
                    break;
            }
            dialog.dismiss();
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("sifbiweuf", "1");
        if (resultCode == Activity.RESULT_OK) {
            try {
                switch (requestCode) {
                    case LICENSE_IMAGE_PICKER_REQUEST:
                        if (isGetUrlError) {
                            RiderUtils.showSnackbar(binding.rootView, activity.getResources().getString(R.string.generic_error_msg), Snackbar.LENGTH_LONG);
                        } else {
                            Uri uri = data.getData();
                            try {
                                // Reads the full-size image from the returned content URI; an
                                // unreadable URI is logged and the image is not applied.
                                dlBitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
                                binding.ivDrivingLicense.setImageBitmap(dlBitmap);
                                updateProofList();
                            } catch (IOException e) {
                                e.printStackTrace();
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        }
                        break;
                    case REQUEST_GALLERY:
                        if (isGetUrlError) {
                            RiderUtils.showSnackbar(binding.rootView, activity.getResources().getString(R.string.generic_error_msg), Snackbar.LENGTH_LONG);
                        } else {
                            Uri imageUri = data.getData();
                            try {
                                profileBitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), imageUri);
                                binding.ivProfileImage.setImageBitmap(profileBitmap);
                                updateProofList();
                            } catch (IOException e) {
                                e.printStackTrace();
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        }
                        break;
                    case REQUEST_CAMERA:
                        if (isGetUrlError) {
                            RiderUtils.showSnackbar(binding.rootView, activity.getResources().getString(R.string.generic_error_msg), Snackbar.LENGTH_LONG);
                        } else {
                            try {
                                // Without EXTRA_OUTPUT, ACTION_IMAGE_CAPTURE returns only a small
                                // thumbnail bitmap under the "data" extra, so this is what gets
                                // shown and saved.
                                profileBitmap = (Bitmap) data.getExtras().get("data");
                                binding.ivProfileImage.setImageBitmap(profileBitmap);
                                updateProofList();
                            } catch (Exception e) {
                                e.printStackTrace();
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        }
                        break;
                    default:
                        break;
                }

                // The JPEG quality comes from preferences and defaults to 85 when none is stored.
                int quality = RiderUtils.getSharedPrefs(activity).getInt("poc_image_quality", 85);

                //save the profile bitmap to file
                uriProfileImage = ImageUtility.generateNewImageUri(context);
                // Two independent files hold the same image: uriProfileImage is persisted after a
                // successful update, and localUriProfileImage is attached to the proof for upload.
                // If any step throws, the remaining saves are skipped and the exception is
                // recorded.
                localUriProfileImage = ImageUtility.generateNewImageUri(context);
                RiderUtils.saveBitmapToFile(profileBitmap, uriProfileImage.getPath(), quality);
                RiderUtils.saveBitmapToFile(profileBitmap, localUriProfileImage.getPath(), quality);

                //save the dl bitmap to file
                uriDl = ImageUtility.generateNewImageUri(context);
                // The licence image follows the same pattern: uriDl goes to preferences and
                // localUriDl goes to the upload proof.
                localUriDl = ImageUtility.generateNewImageUri(context);
                RiderUtils.saveBitmapToFile(dlBitmap, uriDl.getPath(), quality);
                RiderUtils.saveBitmapToFile(dlBitmap, localUriDl.getPath(), quality);
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Updates the URLs on the entry whose type matches currentImageType, ignoring case, or appends
     * a new entry when none matches. For example, picking the photo twice leaves one worker_image
     * entry with the newest URLs, and then picking a licence adds a second entry.
     */
    private void updateProofList() {
        try {
            if (proofArrayList == null || proofArrayList.size() <= 0) {
                addAProofModel();
            } else {
                boolean isAdded = false;
                for (int i = 0; i < proofArrayList.size(); i++) {
                    DominoProofModel proofModel = proofArrayList.get(i);
                    // Entries with a null type never match, so a null current type always appends
                    // a new entry.
                    if (proofModel.getType() != null && proofModel.getType().equalsIgnoreCase(currentImageType)) {
                        Log.d("Updating images", currentImageType);
                        proofModel.setSignedUrl(currentSignedUrl);
                        proofModel.setUnsignedUrl(currentUnsignedUrl);
                        proofArrayList.set(i, proofModel);
                        isAdded = true;
                    }
                }
                if (!isAdded) {
                    addAProofModel();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The new entry takes the type and URLs from the last successful storage-URL reply; the image
     * path is filled in later by updateTheUserDetail.
     */
    private void addAProofModel() {
        DominoProofModel proofModel = new DominoProofModel();
        proofModel.setType(currentImageType);
        proofModel.setSignedUrl(currentSignedUrl);
        proofModel.setUnsignedUrl(currentUnsignedUrl);
        proofArrayList.add(proofModel);
    }

    //Hit the update rider api
    private void updateTheUserDetail() {
        // Runs when the save button's event arrives. It builds the request from the form and proof
        // list, queues upload rows and sends the update; the reply is handled under the
        // UPDATE_PROFILE_DETAIL tag.
        try {
            DominoProfileUpdateModel profileUpdateModel = new DominoProfileUpdateModel();

            // The address is sent exactly as typed, without trimming.
            profileUpdateModel.setAddress(binding.etAddress.getText().toString());

            //Setting the bitmap paths
            if (proofArrayList != null && proofArrayList.size() > 0) {
                // Each licence proof gets the expiry date text and the local licence path, and
                // every other entry, including one with a null type, gets the local profile path.
                // The expiry date therefore reaches the server only inside a licence proof.
                for (DominoProofModel dominoProofModel : proofArrayList) {
                    if (dominoProofModel.getType() != null && dominoProofModel.getType().equalsIgnoreCase("driving_licence")) {
                        dominoProofModel.setExpiry_date(binding.tvExpiryDate.getText().toString());
                        dominoProofModel.setImagePath(localUriDl.getPath());
                    } else {
                        dominoProofModel.setImagePath(localUriProfileImage.getPath());
                    }
                }
            }

            profileUpdateModel.setProofs(proofArrayList);

            // Upload rows are queued before the network call, so they are stored whatever the
            // server later answers.
            onUpdateProfileEvent(new UpdateProfileEvent(proofArrayList));

            RetrofitNetworkCalls.makeRetrofitCall(context, RiderApplication.riderService.updateRiderDetail(HeaderGenerator.createHeaderMap(context), profileUpdateModel), "UPDATE_PROFILE_DETAIL");
            // The dialog shown here is removed by whichever handler receives the reply or error.
            RiderUtils.showSimpleProgressDialog(activity);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The image type goes in the request body with a null second field, and the tag decides which
     * branch of onRetrofitSuccessEvent or onRetrofitError handles the reply.
     */
    private void getTheUrlForStorage(String imageType, String tag) {
        DominoImagetypeModel imagetypeModel = new DominoImagetypeModel(imageType, null);
        RetrofitNetworkCalls.makeRetrofitCall(context, RiderApplication.riderService.getUrlForStorage(HeaderGenerator.createHeaderMap(context), imagetypeModel), tag);
    }

    /**
     * Handles the profile update and both storage-URL replies. The progress dialog is dismissed
     * for every success event, before the visibility check, so a reply that arrives while the
     * fragment is hidden clears the dialog but changes nothing else.
     */
    @Subscribe
    public void onRetrofitSuccessEvent(RetrofitSuccessEvent event) {
        try {
            Response response = event.getResponse();
            String tag = event.getTag();
            RiderUtils.removeSimpleProgressDialog();
            if (!isVisible()) return;
            switch (tag) {
                case "UPDATE_PROFILE_DETAIL":
                    if (response.isSuccessful()) {
                        TaskListResponse taskListResponse = (TaskListResponse) response.body();
                        // An "OK" status in any letter case saves the address and expiry text to
                        // preferences, plus the file path of each image type present in the proof
                        // list, so an image that was not re-picked keeps its earlier stored path.
                        if (taskListResponse != null && taskListResponse.getStatus().equalsIgnoreCase("OK")) {
                            triggerDataSyncEvent();
                            RiderUtils.getSharedPrefEditor(context)
                                    .putString("SHARED_PREF_RIDER_ADDRESS",
                                            binding.etAddress.getText().toString()).apply();
                            RiderUtils.getSharedPrefEditor(context)
                                    .putString("SHARED_PREF_DL_EXPIRY_DATE",
                                            binding.tvExpiryDate.getText().toString()).apply();

                            for (DominoProofModel dominoProofModel : proofArrayList) {
                                if (dominoProofModel.getType() != null && dominoProofModel.getType().equalsIgnoreCase("driving_licence")) {
                                    if (uriDl != null) {
                                        // The plain URI is stored, not the local one queued for
                                        // upload; it is the path setRiderInfo decodes the next
                                        // time the screen opens.
                                        RiderUtils.getSharedPrefEditor(activity)
                                                .putString("shared_pref_dl_image", uriDl.getPath()).apply();
                                    }
                                } else if (dominoProofModel.getType() != null && dominoProofModel.getType().equalsIgnoreCase("worker_image")) {
                                    if (uriProfileImage != null) {
                                        RiderUtils.getSharedPrefEditor(activity)
                                                .putString("shared_pref_profile_image", uriProfileImage.getPath()).apply();
                                    }
                                }
                            }

                            RiderUtils.showSnackbar(binding.rootView, activity.getResources().getString(R.string.profile_update_success_msg), Snackbar.LENGTH_LONG);
                        } else {
                            // A non-OK status rolls the form back to the snapshot so the screen
                            // matches what is stored.
                            setOldRiderInfo();
                            RiderUtils.showSnackbar(binding.rootView, activity.getResources().getString(R.string.generic_error_msg), Snackbar.LENGTH_LONG);
                        }
                    } else {
                        setOldRiderInfo();
                        // The error body is read as a string and turned into a message by
                        // RiderUtils.getErrorMessage.
                        RiderUtils.showSnackbar(binding.rootView, RiderUtils.getErrorMessage(response.errorBody().string()), Snackbar.LENGTH_LONG);
                    }
                    break;
                case "GET_URL_FOR_DRIV_LICENCE":
                    if (response.isSuccessful()) {
                        DominoStorageUrlResponse urlResponse = (DominoStorageUrlResponse) response.body();
                        if (urlResponse != null && urlResponse.isSuccess()) {
                            // These values stay in place for the next picker result, which copies
                            // them into the proof list through updateProofList.
                            currentImageType = "driving_licence";
                            currentSignedUrl = urlResponse.getData().getSignedUrl();
                            currentUnsignedUrl = urlResponse.getData().getUnsignedUrl();
                        } else {
                            // Flagging the failure makes onActivityResult reject the image the
                            // user is about to pick.
                            isGetUrlError = true;
                            RiderUtils.showSnackbar(binding.rootView, activity.getResources().getString(R.string.generic_error_msg), Snackbar.LENGTH_LONG);
                        }
                    } else {
                        isGetUrlError = true;
                        RiderUtils.showSnackbar(binding.rootView, RiderUtils.getErrorMessage(response.errorBody().string()), Snackbar.LENGTH_LONG);
                    }
                    break;
                case "GET_URL_FOR_PROFILE_IMAGE":
                    if (response.isSuccessful()) {
                        DominoStorageUrlResponse urlResponse = (DominoStorageUrlResponse) response.body();
                        if (urlResponse != null && urlResponse.isSuccess()) {
                            currentImageType = "worker_image";
                            currentSignedUrl = urlResponse.getData().getSignedUrl();
                            currentUnsignedUrl = urlResponse.getData().getUnsignedUrl();
                        } else {
                            isGetUrlError = true;
                            RiderUtils.showSnackbar(binding.rootView, activity.getResources().getString(R.string.generic_error_msg), Snackbar.LENGTH_LONG);
                        }
                    } else {
                        isGetUrlError = true;
                        RiderUtils.showSnackbar(binding.rootView, RiderUtils.getErrorMessage(response.errorBody().string()), Snackbar.LENGTH_LONG);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            RiderUtils.removeSimpleProgressDialog();
            RiderUtils.showSnackbar(binding.rootView, activity.getResources().getString(R.string.generic_error_msg), Snackbar.LENGTH_LONG);
        }
    }

    /**
     * Restores the address, expiry date and both images from the snapshot taken in setRiderInfo.
     * Each image has its own try, so a failure with one still lets the other be restored.
     */
    private void setOldRiderInfo() {
        try {

            if (oldAddress != null) {
                binding.etAddress.setText(oldAddress);
            }
            if (oldExpiryDate != null) {
                binding.tvExpiryDate.setText(oldExpiryDate);
            }

            try {
                // An empty stored path means no image was saved, so the default drawable is shown.
                // Otherwise the path is decoded as a local file first, and Glide loads it when
                // decoding returns null.
                if (!oldProfileImagePath.equals("")) {
                    profileBitmap = BitmapFactory.decodeFile(oldProfileImagePath);
                    if (profileBitmap != null) {
                        binding.ivProfileImage.setImageBitmap(profileBitmap);
                    } else {
                        Glide.with(getContext()).load(oldProfileImagePath).into(binding.ivProfileImage);
                    }
                } else {
                    binding.ivProfileImage.setImageResource(R.drawable.default_profile_image);
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            try {
                if (!oldDLPath.equals("")) {
                    dlBitmap = BitmapFactory.decodeFile(oldDLPath);
                    if (dlBitmap != null) {
                        binding.ivDrivingLicense.setImageBitmap(dlBitmap);
                    } else {
                        Glide.with(getContext()).load(oldDLPath).into(binding.ivDrivingLicense);
                    }
                } else {
                    binding.ivDrivingLicense.setImageResource(R.drawable.default_driving_licence_image);
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Handles failed calls for the four tags used here and ignores all others. The progress dialog
     * is dismissed only for these tags, and a password-change error does nothing more than that.
     */
    @Subscribe
    public void onRetrofitError(RetrofitErrorEvent event) {
        try {
            com.garlafen.dtdc.riderapp.models.Error apiError = event.getApiError();
            String tag = event.getTag();
            if (!tag.equalsIgnoreCase("UPDATE_PROFILE_DETAIL")
                    && !tag.equalsIgnoreCase("GET_URL_FOR_DRIV_LICENCE")
                    && !tag.equalsIgnoreCase("GET_URL_FOR_PROFILE_IMAGE")
                    && !tag.equalsIgnoreCase("CHANGE_PASSWORD_TAG")) return;
            RiderUtils.removeSimpleProgressDialog();
            //show the error
            switch (tag) {
                case "UPDATE_PROFILE_DETAIL":
                    // A failed update rolls the form back before the message is shown.
                    setOldRiderInfo();

                    // The server message is shown only when it is non-blank and does not contain
                    // the service host text; otherwise the generic message is used.
                    if (apiError.getMessage() != null && !apiError.getMessage()
                            .trim()
                            .equals("") && !apiError
                            .getMessage()
                            .contains("api.rider.example")) {
                        RiderUtils.showSnackbar(binding.rootView, apiError.getMessage(), Snackbar.LENGTH_LONG);
                    } else {
                        RiderUtils.showSnackbar(binding.rootView, activity.getResources().getString(R.string.generic_error_msg),
                                Snackbar.LENGTH_LONG);
                    }
                    break;
                case "GET_URL_FOR_DRIV_LICENCE":
                case "GET_URL_FOR_PROFILE_IMAGE":
                    // Here the message is shown whenever it is non-empty, with no blank or
                    // host-text check.
                    if (apiError.getMessage() != null && !apiError.getMessage().equals("")) {
                        RiderUtils.showSnackbar(binding.rootView, apiError.getMessage(), Snackbar.LENGTH_LONG);
                    } else
                        RiderUtils.showSnackbar(binding.rootView, activity.getResources().getString(R.string.generic_error_msg), Snackbar.LENGTH_LONG);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            RiderUtils.removeSimpleProgressDialog();
            RiderUtils.showSnackbar(binding.rootView, activity.getResources().getString(R.string.generic_error_msg), Snackbar.LENGTH_LONG);
        }
    }

    /**
     * Fills the form from shared preferences and captures the values setOldRiderInfo restores.
     * Gender defaults to "Male" and every other field defaults to empty.
     */
    private void setRiderInfo() {
        try {
            binding.tvEmployeeName.setText(RiderUtils.getSharedPrefs(activity).getString("RIDER_NAME", ""));
            binding.tvStoreId.setText(RiderUtils.getSharedPrefs(activity).getString("HUB_CODE", ""));
            binding.tvEmployeeId.setText(RiderUtils.getSharedPrefs(activity).getString("RIDER_CODE", ""));
            binding.tvGender.setText(RiderUtils.getSharedPrefs(activity).getString("SHARED_PREF_RIDER_GENDER", "Male"));

            Log.e("phone-num", RiderUtils.getSharedPrefs(activity).getString("shared_pref_phone", ""));
            binding.tvContactNumber.setText(RiderUtils.getSharedPrefs(activity).getString("shared_pref_phone", ""));
            binding.etAddress.setText(RiderUtils.getSharedPrefs(activity).getString("SHARED_PREF_RIDER_ADDRESS", ""));
            binding.tvExpiryDate.setText(RiderUtils.getSharedPrefs(activity).getString("SHARED_PREF_DL_EXPIRY_DATE", ""));

            String profileImagePath = RiderUtils.getSharedPrefs(activity).getString("shared_pref_profile_image", "");
            String dlImagePath = RiderUtils.getSharedPrefs(activity).getString("shared_pref_dl_image", "");

            // The snapshot is read from the same keys as the fields above, so rollback returns to
            // what was shown when the view opened.
            oldAddress = RiderUtils.getSharedPrefs(activity).getString("SHARED_PREF_RIDER_ADDRESS", "");
            oldExpiryDate = RiderUtils.getSharedPrefs(activity).getString("SHARED_PREF_DL_EXPIRY_DATE", "");

            oldProfileImagePath = profileImagePath;
            oldDLPath = dlImagePath;

            // Merchant rows are set up before the images, so an image failure cannot leave them
            // unset.
            setMerchantDetails();

            try {
                if (!profileImagePath.equals("")) {
                    // A stored path is first decoded as a local file; if that returns null, Glide
                    // loads it instead, and only that path hides the progress bar.
                    profileBitmap = BitmapFactory.decodeFile(profileImagePath);
                    if (profileBitmap != null) {
                        binding.ivProfileImage.setImageBitmap(profileBitmap);
                    } else {
                        // Both callbacks return false so Glide still handles the result itself,
                        // setting the image or its failure display, after the progress bar is
                        // hidden.
                        Glide.with(activity).load(profileImagePath).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                binding.profileProgressBar.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                binding.profileProgressBar.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(binding.ivProfileImage);
                    }
                } else {
                    binding.ivProfileImage.setImageResource(R.drawable.default_profile_image);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e1);
            }

            try {
                if (!dlImagePath.equals("")) {
                    dlBitmap = BitmapFactory.decodeFile(dlImagePath);
                    if (dlBitmap != null) {
                        binding.ivDrivingLicense.setImageBitmap(dlBitmap);
                    } else {
                        // The licence image uses the same local-decode-then-Glide fallback as the
                        // profile photo, with its own progress bar.
                        Glide.with(activity).load(dlImagePath).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                binding.dlProgressBar.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                binding.dlProgressBar.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(binding.ivDrivingLicense);
                    }
                } else {
                    binding.ivDrivingLicense.setImageResource(R.drawable.default_driving_licence_image);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Each merchant row is shown only when its cached value is non-empty, and the divider is
     * hidden only when both are empty. For example, a name with no licence number shows the name
     * row and the divider but hides the licence row.
     */
    private void setMerchantDetails() {
        try {
            ProfileViewModel profileVM = profileViewModel.getValue();
            String merchantName = profileVM.getCachedMerchantName();
            String merchantLicenceNo = profileVM.getCachedLicenseNo();
            boolean isNameNullOrEmpty = TextUtils.isEmpty(merchantName);
            ViewExtKt.visible(binding.incMerchantName.getRoot(), !isNameNullOrEmpty);
            boolean isLicenceNoNullOrEmpty = TextUtils.isEmpty(merchantLicenceNo);
            ViewExtKt.visible(binding.incMerchantLicense.getRoot(), !isLicenceNoNullOrEmpty);
            boolean isBothNullOrEmpty = isLicenceNoNullOrEmpty && isNameNullOrEmpty;
            ViewExtKt.visible(binding.dividerMerchant, !isBothNullOrEmpty);
            if (!isNameNullOrEmpty) {
                TextView itemTitle = binding.incMerchantName.tvProfileItemLabel;
                TextView itemValue = binding.incMerchantName.tvProfileItemValue;
                itemTitle.setText(getString(R.string.merchant_name));
                itemValue.setText(merchantName);
            }
            if (!isLicenceNoNullOrEmpty) {
                TextView itemTitle = binding.incMerchantLicense.tvProfileItemLabel;
                TextView itemValue = binding.incMerchantLicense.tvProfileItemValue;
                itemTitle.setText(getString(R.string.FSSAI_license_number));
                itemValue.setText(merchantLicenceNo);
            }

        } catch (Exception e) {
            // Failures here go through ErrorUtil rather than Crashlytics directly, and the rest of
            // the screen is unaffected.
            ErrorUtil.reportException(e);
        }
    }

    /**
     * Shows a progress dialog, checks connectivity on a background thread, then sends the
     * password-change request from the main thread. Each step does nothing once the activity is
     * gone or finishing.
     */
    private class changePasswordAsync extends AsyncTask<Void, Void, Void> {
        private boolean isOnline = false;

        @Override
        protected void onPreExecute() {
            try {
                if (getActivity() == null || getActivity().isFinishing()) return;
                super.onPreExecute();
                RiderUtils.showSimpleProgressDialog(getActivity());
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                if (getActivity() == null || getActivity().isFinishing()) return null;
                if (RiderUtils.isNetworkConnected(getActivity())) {
                    // This flag is the only result passed from the background step to
                    // onPostExecute.
                    isOnline = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            try {
                if (getActivity() == null || getActivity().isFinishing()) return;
                super.onPostExecute(v);
                // Sending needs both a connection and a non-empty password; the reply is handled
                // by onRetrofitSuccess or onRetrofitError under CHANGE_PASSWORD_TAG.
                if (isOnline && !changedPass.equals("")) {
                    ChangePasswordRequest request = new ChangePasswordRequest();
                    request.setNew_password(changedPass);
                    RetrofitNetworkCalls.makeRetrofitCall(
                            getActivity(),
                            RiderApplication.riderService.changePassword(
                                    HeaderGenerator.createHeaderMap(activity),
                                    request),
                            "CHANGE_PASSWORD_TAG");
                } else {
                    // Without a connection, the dialog is dismissed here because no reply will
                    // arrive to dismiss it.
                    RiderUtils.showToast(activity, getString(R.string.no_internet), Toast.LENGTH_SHORT);
                    RiderUtils.removeSimpleProgressDialog();
                }
            } catch (Exception e) {
                RiderUtils.removeSimpleProgressDialog();
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Keeps the first RiderActivity it is attached to and never replaces it; a host of any other
     * type leaves the field null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (context instanceof RiderActivity) {
                if (activity == null) {
                    activity = (RiderActivity) context;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The activity's save button posts this event. It is only received between onCreateView and
     * onDestroyView, while the fragment is registered.
     */
    @Subscribe
    public void onSaveDetail(SaveDetailEvent event) {
        Log.e("save-button", "clicked");
        updateTheUserDetail();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The month is zero-based, hence the +1, and no part is zero-padded. For example,
        // dayOfMonth 5 and month 2 give "5-3-" followed by the year.
        binding.tvExpiryDate.setText(dayOfMonth + "-" + (month + 1) + "-" + year);
    }

    /**
     * When visible, this posts BackPressEvent, hides the save button, removes the fragment and
     * returns its label string; when hidden, it does nothing and returns an empty string.
     */
    @Override
    public String onBackPressed() {
        if (this.isVisible()) {
            EventBus.getDefault().post(new BackPressEvent());
            ((DominoMainLandingActivity) activity).showSaveDetailButton(false);
            if (getActivity() != null)
                removeSelf(activity,
                        DominoProfileFragment.this);
            return activity.getResources().getString(R.string.domino_profile_fragment);
        } else {
            return "";
        }
    }

    /**
     * Called directly from updateTheUserDetail rather than through EventBus. It inserts one upload
     * row per proof that has both a non-empty image path and a non-empty signed URL, keyed to the
     * logged-in rider id, which defaults to empty; proofs missing either value are skipped.
     */
    private void onUpdateProfileEvent(UpdateProfileEvent updateProfileEvent) {
        try {
            Log.e("onUpdateProfile", "event");
            String userLoginRiderId = RiderUtils.getSharedPrefs(context).getString("USER_LOGIN_RIDER_ID", "");
            if (updateProfileEvent.getWorkerProofs() != null && updateProfileEvent.getWorkerProofs().size() > 0) {
                for (DominoProofModel proofModel : updateProfileEvent.getWorkerProofs()) {
                    if (proofModel.getImagePath() != null && !proofModel.getImagePath().equals("")) {
                        if (proofModel.getSignedUrl() != null && !proofModel.getSignedUrl().equals("")) {
                            dbInterface.insertPODTransaction(proofModel.getImagePath(), proofModel.getSignedUrl(), proofModel.getType(), userLoginRiderId);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void triggerDataSyncEvent() {
    }
}
