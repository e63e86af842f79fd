/*
 * Shows a rider's profile, bank and merchant details from shared preferences, and lets the rider
 * replace the driving licence image and edit contact details. loadProfileDetails fills the views
 * and sets click listeners, then registerListener attaches observers to ProfileViewModel. Contact
 * edits go from EditProfileCardDialog to onEditSuccess, which sends them to updateRiderDetail.
 * When profileUpdateListener fires, the held values are written back to preferences and views. A
 * licence image picked by camera or gallery goes to uploadImage; the fragment passes each
 * uploadImageURLListener emission to uploadImageToS3, and on each uploadImageListener emission
 * stores the URL, reloads the image and later submits the proof.
 */
package com.garlafen.dtdc.riderapp.ui.fragments.additionalDetailsFragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.databinding.FragmentDetailsDriverBinding
import com.garlafen.dtdc.riderapp.dialog.EditProfileCardDialog
import com.garlafen.dtdc.riderapp.dialog.OnEditListener
import com.garlafen.dtdc.riderapp.models.BaseResponse
import com.garlafen.dtdc.riderapp.models.DominoImagesUpdateModel
import com.garlafen.dtdc.riderapp.models.DominoProofModel
import com.garlafen.dtdc.riderapp.models.DominoUpdateDriverDetailsModel
import com.garlafen.dtdc.riderapp.models.UploadDocumentsData
import com.garlafen.dtdc.riderapp.models.UploadImagePathModel
import com.garlafen.dtdc.riderapp.root.viewmodel.BaseViewModel
import com.garlafen.dtdc.riderapp.ui.fragments.RiderFragment
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.dtdc.riderapp.utils.ProfileViewModel
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.garlafen.dtdc.riderapp.utils.extensions.visible
import com.garlafen.dtdc.riderapp.utils.permissions.PermissionUtil

import java.io.IOException
import java.util.ArrayList

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements click, edit and permission callbacks so it can pass itself as the listener to its
 * views, to EditProfileCardDialog and to PermissionUtil.
 */
class DetailsFragment : RiderFragment(), OnClickListener, OnEditListener,
    PermissionUtil.OnPermissionListener {

    private lateinit var binding: FragmentDetailsDriverBinding

    /**
     * Holds the latest licence bitmap picked by camera or gallery; it is only written in this
     * class.
     */
    private var dlBitmap: Bitmap? = null

    /**
     * The two request codes tell onActivityResult which picker returned, so they must differ.
     */
    private val LICENSE_IMAGE_PICKER_REQUEST = 1
    private val LICENSE_CAMERA_PICKER_REQUEST = 4

    /**
     * These hold the values from onEditSuccess until profileUpdateListener fires. They start
     * empty, so an update that arrives before any edit writes empty strings.
     */
    private var updatedEmergencyPhone: String = ""
    private var updatedAddress: String = ""
    private var updatedMobilePhone: String = ""

    /**
     * Koin's viewModel delegate scopes the model to this fragment, and getBaseViewModel hands the
     * same instance to RiderFragment.
     */
    private val profileViewModel: ProfileViewModel by viewModel()
    override fun getBaseViewModel(): BaseViewModel = profileViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = FragmentDetailsDriverBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views must be filled and click listeners set before the observers run, because the
        // observers overwrite the same text views.
        loadProfileDetails()
        registerListener()
    }

    private fun registerListener() {
        // handleImageResponse runs only when isUpdateHandled returns true for this observer
        // object, which is passed in so the check can identify it.
        profileViewModel.uploadImageListener.singleObserver(viewLifecycleOwner, object : Observer<BaseResponse<Any>> {
            override fun onChanged(t: BaseResponse<Any>) {
                if(!profileViewModel.uploadImageListener.isUpdateHandled(this)) return

                handleImageResponse()
            }
        })

        // Each emission shows a toast; the emitted value is ignored.
        profileViewModel.profileDlUpdateListener.observe(viewLifecycleOwner) {
            Toast.makeText(context, requireContext().getString(R.string.dl_upload_success), Toast.LENGTH_SHORT).show()
        }

        // Writes the three edited values under the same keys loadProfileDetails reads, so a later
        // visit shows them, then updates the visible text directly.
        profileViewModel.profileUpdateListener.observe(viewLifecycleOwner) {
            Toast.makeText(context, requireContext().getString(R.string.rider_details_updated_success), Toast.LENGTH_SHORT).show()
                RiderUtils.getSharedPrefEditor(context).putString("SHARED_PREF_WORKER_EMERGENCY_CONTACT",updatedEmergencyPhone).apply()
                RiderUtils.getSharedPrefEditor(context).putString("SHARED_PREF_RIDER_ADDRESS",updatedAddress).apply()
                RiderUtils.getSharedPrefEditor(context).putString("shared_pref_phone",updatedMobilePhone).apply()
            binding.apply {
                tvMobileNumberIDCard.text = updatedMobilePhone
                tvEmergency.text = updatedEmergencyPhone
                tvAddress.text = updatedAddress
            }

        }

        // Each path model that passes the isUpdateHandled check goes straight to uploadImageToS3.
        profileViewModel.uploadImageURLListener.singleObserver(viewLifecycleOwner, object : Observer<UploadImagePathModel> {
            override fun onChanged(t: UploadImagePathModel) {
                if(!profileViewModel.uploadImageURLListener.isUpdateHandled(this)) return

                profileViewModel.uploadImageToS3(t)
            }
        })
    }

    /**
     * Every preference read falls back to "--" when its key is missing, so a field with no cached
     * value shows "--".
     */
    private fun loadProfileDetails() {
        val hubCode =
            RiderUtils.getSharedPrefs(context)
                .getString("HUB_CODE", "--")
        val bloodGroup =
            RiderUtils.getSharedPrefs(context)
                .getString("SHARED_PREF_WORKER_BLOOD_GROUP", "--")
        val dateOfJoining =
            RiderUtils.getSharedPrefs(context)
                .getString("SHARED_PREF_WORKER_DATE_OF_JOINING", "--")
        // The value stored under the PAN card key is shown in tvPanCard.
        val licenseNumber =
            RiderUtils.getSharedPrefs(context)
                .getString("SHARED_PREF_WORKER_PAN_CARD", "--")
        val emergencyPhone =
            RiderUtils.getSharedPrefs(context)
                .getString("SHARED_PREF_WORKER_EMERGENCY_CONTACT", "--")
        val bloodAddress =
            RiderUtils.getSharedPrefs(activity)
                .getString("SHARED_PREF_RIDER_ADDRESS", "--")
        val mobilePhone = RiderUtils.getSharedPrefs(context)
            .getString("shared_pref_phone", "--")
        binding.tvHubNameIDCard.text = hubCode
        binding.tvBloodGroup.text = bloodGroup
        binding.tvPanCard.text = licenseNumber
        binding.tvMobileNumberIDCard.text = mobilePhone
        binding.tvEmergency.text = emergencyPhone
        binding.tvAddress.text = bloodAddress
        // The joining date is reformatted to a pattern like "05 Jan 2023" by convertTZDate.
        binding.tvDOJCard.text = RiderUtils.convertTZDate(dateOfJoining, "dd MMM yyyy")
        // Click listeners are set only here, so onClick only ever sees these two views.
        loadBankDetails()
        setMerchantDetails()
        binding.ivLicenseEdit.setOnClickListener(this)
        binding.ivEditBasicDetails.setOnClickListener(this)
    }

    /**
     * The merchant block is visible if either value is non-empty, and each row is hidden on its
     * own. Example: a name "X" and a null licence show the block and the name row but hide the
     * licence row. Any exception is reported instead of being thrown.
     */
    private fun setMerchantDetails() {
        try {
            val merchantName = profileViewModel.cachedMerchantName
            val merchantLicense = profileViewModel.cachedLicenseNo
            val isMerchantNameAvailable = !merchantName.isNullOrEmpty()
            val isMerchantLicenseAvailable = !merchantLicense.isNullOrEmpty()
            val visible = isMerchantLicenseAvailable || isMerchantNameAvailable
            binding.llMerchantDetails.visible(visible)

            binding.incMerchantName.root.visible(isMerchantNameAvailable)
            binding.incMerchantLicense.root.visible(isMerchantLicenseAvailable)

            if(isMerchantNameAvailable) {
                binding.incMerchantName.tvDetailItemValue.text = merchantName
                binding.incMerchantName.tvDetailItemLabel.text = getString(R.string.merchant_name)
            }

            if(isMerchantLicenseAvailable) {
                binding.incMerchantLicense.tvDetailItemValue.text = merchantLicense
                binding.incMerchantLicense.tvDetailItemLabel.text = getString(R.string.FSSAI_license_number)
            }

        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
    }

    /**
     * The bank section is hidden only when all four keys are missing, that is, all equal "--"
     * ignoring case. If only one is present, the section shows all four, with "--" for the rest.
     */
    private fun loadBankDetails() {
        val account_holder_name =
            RiderUtils.getSharedPrefs(context)
                .getString("SHARED_PREF_BANK_ACCOUNT_HOLDER_NAME", "--")
        val account_number =
            RiderUtils.getSharedPrefs(context)
                .getString("SHARED_PREF_BANK_ACCOUNT_NUMBER", "--")
        val bank_name_branch =
            RiderUtils.getSharedPrefs(context).getString("SHARED_PREF_BANK_NAME_BRANCH", "--")
        val account_ifsc =
            RiderUtils.getSharedPrefs(context).getString("SHARED_PREF_BANK_IFSC", "--")
        // The licence image defaults to an empty string, not "--". Glide then shows the dl
        // drawable as placeholder while loading and as the error image if the load fails.
        val account_dl_pic = RiderUtils.getSharedPrefs(context).getString("shared_pref_dl_image","")
        if(account_holder_name.equals("--", ignoreCase = true) && account_number.equals("--", ignoreCase = true) &&
            bank_name_branch.equals("--", ignoreCase = true) && account_ifsc.equals("--", ignoreCase = true)){
            binding.llBankDetails.visibility = View.GONE
        }else{
            binding.llBankDetails.visibility = View.VISIBLE
            binding.tvAccountNumber.text = account_number
            binding.tvIfsc.text = account_ifsc
            binding.tvAcHolderName.text = account_holder_name
            binding.tvBankName.text = bank_name_branch
        }

        Glide.with(requireContext())
            .load(account_dl_pic)
            .placeholder(R.drawable.dl)
            .error(R.drawable.dl).into(binding.ivDrivingLicense)
    }

    /**
     * Dispatches by comparing the clicked view with the two views registered in
     * loadProfileDetails.
     */
    override fun onClick(v: View) {
        if (v === binding.ivLicenseEdit) {
            onDrivingLicenseClick()
        } else if(v == binding.ivEditBasicDetails){
            openEditCard()
        }
    }

    /**
     * When the preference flag is true, a toast is shown and nothing is uploaded; a missing flag
     * counts as false and allows the upload.
     */
    private fun onDrivingLicenseClick() {
        if (RiderUtils.getSharedPrefs(context)
                .getBoolean("SHARED_PREF_DISABLE_FILE_UPLOAD", false)
        ) {
            RiderUtils.showToast(requireContext(),
                resources.getString(R.string.retrict_licencse_upload),
                Toast.LENGTH_SHORT
            )
        } else {
            selectDriverLicencePic()
        }
    }

    /**
     * Without camera permission, it only requests it. PermissionUtil then calls
     * onPermissionGranted, which comes back here and shows the dialog.
     */
    private fun selectDriverLicencePic() {
        if (!PermissionUtil(requireContext()).isCameraPermission())
            PermissionUtil(requireContext()).requestCameraPermission(this)
        else {

            val options = arrayOf<CharSequence>(
                getString(R.string.take_photo),
                getString(R.string.option_gallery)
            )

            val selectImage =
                AlertDialog.Builder(requireContext())
            selectImage.setTitle(getString(R.string.update_driving_pic))

            selectImage.setItems(
                options
            ) { _, item ->
                when (item) {
                    0 -> {
                        takePhoto()
                    }
                    1 -> {
                        selectImageFromGallery()
                    }
                }
            }
            selectImage.show()
        }
    }

    private fun takePhoto() {
        // ACTION_IMAGE_CAPTURE without EXTRA_OUTPUT returns a small thumbnail bitmap in the result
        // extras under "data", which onActivityResult reads.
        val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(camera, LICENSE_CAMERA_PICKER_REQUEST)
    }

    private fun selectImageFromGallery() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        // The chooser limits picks to image MIME types; the picked content Uri comes back in
        // data.data.
        startActivityForResult(Intent.createChooser(intent, "Select an Image"), LICENSE_IMAGE_PICKER_REQUEST)
    }

    @Deprecated("remove it")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, such as a cancel, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            try {
                if (requestCode == LICENSE_CAMERA_PICKER_REQUEST) {
                    if (data == null) {
                        Log.d("TAG", ">>>> error in upload image")
                        return
                    }
                    try {
                        // A missing extras bundle or a value that is not a Bitmap throws here and
                        // is caught below, so nothing is uploaded.
                        val bm = data.extras!!["data"] as Bitmap
                        dlBitmap = bm
                        // The safe-call operator skips the preview when the view or that id is
                        // absent, but the upload still runs.
                        view?.findViewById<ImageView>(R.id.ivWorkerImage)?.setImageBitmap(bm)
                        // Both branches tag the upload "driving_licence", the same type
                        // updateTheUserDetail later puts in the proof.
                        profileViewModel.uploadImage(requireContext(), bm, "driving_licence")
                    } catch (e: Exception) {
                        try {
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(e)
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(e1)
                        }
                    }

                } else if (requestCode == LICENSE_IMAGE_PICKER_REQUEST) {
                    // A null result Intent throws here and is caught by the outer handler and
                    // reported to Crashlytics.
                    val uri = data!!.data
                    try {
                        // The picked Uri is decoded through the content resolver; an IOException
                        // is reported and no upload starts.
                        val bitmap = MediaStore.Images.Media.getBitmap(
                            this.requireActivity().contentResolver,
                            uri
                        )
                        dlBitmap = bitmap
                        view?.findViewById<ImageView>(R.id.ivWorkerImage)?.setImageBitmap(bitmap)
                        profileViewModel.uploadImage(requireContext(), bitmap!!, "driving_licence")

                    } catch (e: IOException) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Stores the upload's unsignedUrl under the key loadBankDetails reads, then reloads the image
     * from that key. If the URL is null, putString removes the key, so the read returns "" and
     * Glide falls back to the dl drawable.
     */
    private fun handleImageResponse() {
        RiderUtils.getSharedPrefEditor(context).putString("shared_pref_dl_image",
            (profileViewModel.uploadImageUrl.value as BaseResponse<UploadDocumentsData>?)?.data?.unsignedUrl
        ).apply()
        Glide.with(requireContext())
            .load(RiderUtils.getSharedPrefs(context).getString("shared_pref_dl_image",""))
            .placeholder(R.drawable.dl)
            .error(R.drawable.dl).into(binding.ivDrivingLicense)
        // The proof update is sent only after the URL has been stored and the image refreshed.
        updateTheUserDetail()
    }

    private fun openEditCard() {
        // The fragment passes itself as OnEditListener, so the dialog reports the entered values
        // through onEditSuccess.
        val dialog = EditProfileCardDialog(requireContext(), this)
        dialog.show()
    }

    /**
     * The values are kept before the request so profileUpdateListener can write them. Null phone
     * and address become "" locally, but the payload gets the phone number as passed, which may be
     * null.
     */
    override fun onEditSuccess(phoneNumber: String?, emergencyNumber: String, address: String?) {
            updatedAddress = address.orEmpty()
            updatedEmergencyPhone = emergencyNumber
            updatedMobilePhone = phoneNumber.orEmpty()
        val payload = DominoUpdateDriverDetailsModel(
            emergencyNumber,
            phoneNumber,
            address.orEmpty()
        )
        profileViewModel.updateRiderDetail(payload)
    }

    private fun updateTheUserDetail() {
        // Runs 1500 ms later on the main thread. It reads uploadImageUrl when it runs, not when it
        // is scheduled.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                try {
                    // Builds a one-item proof list typed "driving_licence" with both signed and
                    // unsigned URLs; missing data leaves the URLs null, and any exception is
                    // reported.
                    val proofArray: ArrayList<DominoProofModel> = ArrayList()
                    val proofModel =
                        DominoProofModel()
                    proofModel.type = "driving_licence"
                    proofModel.signedUrl =
                        (profileViewModel.uploadImageUrl.value as BaseResponse<UploadDocumentsData>?)?.data?.signedUrl
                    proofModel.unsignedUrl =
                        (profileViewModel.uploadImageUrl.value as BaseResponse<UploadDocumentsData>?)?.data?.unsignedUrl
                    proofArray.add(proofModel)
                    val updateAllImage =
                        DominoImagesUpdateModel(proofArray)
                    profileViewModel.updateRiderDetail(updateAllImage)
                } catch (e: Exception) {
                    ErrorUtil.reportException(e)
                }
            }, 1500)
    }

    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
        // Returns to selectDriverLicencePic, which now finds the permission and shows the camera
        // or gallery dialog.
        selectDriverLicencePic()
    }

    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
        // Denial only shows a toast; the rider must tap edit again to be asked once more.
        Toast.makeText(requireContext(), "Permission Required to proceed", Toast.LENGTH_SHORT).show()
    }
}
