/*
 * Lets the rider capture images into a three-column grid and hands their paths back to the caller
 * as a fragment result. The list imgUrls holds an IMAGE_ICON placeholder at index 0 followed by
 * captured paths, and the grid adapter shares that list by reference. Save checks the photo count
 * against the PodUtils limits, drops the placeholder, pops the fragment and publishes the list
 * under REQUEST_KEY as "imageUrls". Skip is shown only when images are not mandatory, and it
 * publishes null.
 */
package com.garlafen.dtdc.riderapp.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.GridLayoutManager
import com.garlafen.dtdc.riderapp.adapters.PodImageAdapter
import com.garlafen.dtdc.riderapp.databinding.FragmentPodBinding
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.ui.dialogs.ImagePreviewDialog
import com.garlafen.dtdc.riderapp.utils.DateFormat
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.dtdc.riderapp.utils.PodUtils
import com.garlafen.dtdc.riderapp.utils.TimeUtil
import io.garlafen.location.LocationModule
import android.net.Uri

class PodFragment: ImagePickerFragment() {

    /**
     * Gives the image picker base class two watermark lines: a timestamp and the cached latitude
     * and longitude.
     */
    override fun getWatermarkData(): List<String> {
        val time = TimeUtil.getTimeInFormatString(DateFormat.yyyyMMddHHmmssSSS)
        val cacheLocation = LocationModule.getCacheLocation(requireContext())
        return listOf(time,"lat ${cacheLocation.latitude} lng ${cacheLocation.longitude}")
    }

    private lateinit var binding: FragmentPodBinding
    private var isImageMandatory: Boolean = false
    /**
     * setupView puts IMAGE_ICON at index 0, so the number of photos is size minus one.
     */
    private val imgUrls = ArrayList<String>()

    private fun setupImagePreview(localUriImage: Uri?) {
        try {
            // A null Uri or path is turned into an exception, so it ends in the same
            // toast-and-report branch as any other failure.
            val path = localUriImage?.path?: run {
                Log.e(tag, "Path of the compressed image saved is null")
                throw Exception("Path of compressed image is null")
            }
            imgUrls.add(path)
            // The adapter shares this list, so only the new last position is announced.
            binding.rvPodImages.adapter?.notifyItemInserted(imgUrls.size - 1)
        } catch (e: Exception) {
            showToast("Some Error occured while saving image , Please Retry !")
            ErrorUtil.reportException(e)
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(isImageMandatory: Boolean): PodFragment {
            val fragment = PodFragment()
            val bundle = Bundle()
            bundle.putBoolean(ARG_IS_IMAGE_MANDATORY, isImageMandatory)
            fragment.arguments = bundle
            return fragment
        }

        const val REQUEST_KEY = "POD_FRAGMENT"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isImageMandatory = it.getBoolean(ARG_IS_IMAGE_MANDATORY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing before setupView adds the placeholder keeps a recreated view from showing old
        // entries or a second icon.
        imgUrls.clear()
        setupView()
        registerClickListener()
    }

    fun setupRecyclerView(){
        // The adapter reads imgUrls directly and gets one callback that previews an image and one
        // that starts a capture.
        val adapter= PodImageAdapter(imgUrls ,{onPreview(it) },{captureImage()})

        val gridLayoutManager = GridLayoutManager(requireContext(),3)
        binding.rvPodImages.layoutManager = gridLayoutManager
        binding.rvPodImages.adapter=adapter
    }

    private fun setupView() {
        binding.tvSkip.visibility = if (isImageMandatory) View.GONE else View.VISIBLE
        imgUrls.add(IMAGE_ICON)
        setupRecyclerView()

    }

    private fun registerClickListener() {
        binding.btnSave.setOnClickListener {
            FirebaseEventHandler.logButtonClickEvent("save")
            saveUrl(imgUrls, false)
        }

        binding.tvSkip.setOnClickListener {
            FirebaseEventHandler.logButtonClickEvent("skip")

            saveUrl(null, true)
        }
    }

    /**
     * Save passes the field itself, so the removal below changes the shared list. Skip passes
     * null, which bypasses both count checks and the removal.
     */
    private fun saveUrl(imgUrls: ArrayList<String>?, isSkipped: Boolean) {
        // Falls back to 1 if PodUtils throws. The +1 allows for the placeholder: with minImages 2,
        // [icon, a] (size 2) is rejected and [icon, a, b] passes.
        val minImages=try { PodUtils.getMinPodImages(requireContext()) }catch (e:Exception){ErrorUtil.reportException(e); 1}
        if(!isSkipped && (imgUrls==null || imgUrls.isNullOrEmpty() || imgUrls!!.size<minImages+1)){
            Toast.makeText(
                requireContext(),
                "Need at least ${minImages} images to proceed",
                Toast.LENGTH_LONG
            ).show()
            return
        }
        // Falls back to 5 if PodUtils throws. With maxImages 5, the icon plus six photos (size 7)
        // exceeds 6 and is rejected.
        val maxImages= try { PodUtils.getMaxPodImages(requireContext()) }catch (e: Exception){
            ErrorUtil.reportException(e)
            5 }
        if(!isSkipped && (imgUrls==null || imgUrls.isNullOrEmpty() || imgUrls!!.size > maxImages+1)){
            Toast.makeText(
                requireContext(),
                "Too many images!, Please reduce the captured images to ${maxImages}",
                Toast.LENGTH_LONG
            ).show()
            return
        }

        // drop the capture icon placeholder at the head of the list
        imgUrls?.removeAt(0)


        closeFragment()
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(
                "imageUrls" to imgUrls
            )
        )
    }

    /**
     * Evaluates to the try expression; an exception from popping the back stack is reported rather
     * than thrown.
     */
    private fun closeFragment()=
        try {
            activity?.supportFragmentManager?.popBackStack()
        }catch (e: Exception){
            ErrorUtil.reportException(e)
        }

    internal fun captureImage() {
        val maxImages= try { PodUtils.getMaxPodImages(requireContext()) }catch (e:Exception){ErrorUtil.reportException(e); 5}
        // With maxImages 5, the icon plus five photos gives size 6, so another capture is refused
        // before the picker opens.
        if(imgUrls.size>= maxImages+1){
            Toast.makeText(
                requireContext(),
                "Cannot click images more than ${maxImages}",
                Toast.LENGTH_LONG
            ).show()
            return

        }
        // The PodUtils gallery flag goes straight to the picker, and the Uri its callback receives
        // is appended through setupImagePreview.
        val restrictGalleryUpload=PodUtils.restrictGalleryUpload(requireContext())

        this.openImagePicker(
            restrictGalleryUpload,
            true
        ) { _, uri, _ ->
            setupImagePreview(uri)
        }
    }

    /**
     * Pops the fragment without publishing any fragment result.
     */
    override fun onBackPressed(): String {
        closeFragment()
        return Unit.toString()
    }

    internal fun onPreview(uri: String) {
        ImagePreviewDialog.newInstance(uri)
            .show(requireActivity().supportFragmentManager, "IMAGE_PREVIEW_DIALOG_TAG")
    }

}
