/*
 * Serves the rider profile screens: uploading images, updating profile details and changing the
 * password through the repository. Image upload takes two steps: the uploadImage overloads turn a
 * bitmap or Uri into a local file path and then request a signed storage URL for an image type.
 * The path and URL are published together as an UploadImagePathModel, which is the exact input
 * uploadImageToS3 takes to send the file. The other calls post each successful repository result
 * to their own LiveData, and the driver-details update also caches the submitted fields in local
 * storage.
 */
package com.garlafen.dtdc.riderapp.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref
import com.garlafen.dtdc.riderapp.models.BaseResponse
import com.garlafen.dtdc.riderapp.models.ChangePasswordRequest
import com.garlafen.dtdc.riderapp.models.DominoImagesUpdateModel
import com.garlafen.dtdc.riderapp.models.DominoImagetypeModel
import com.garlafen.dtdc.riderapp.models.DominoUpdateDriverDetailsModel
import com.garlafen.dtdc.riderapp.models.UploadDocumentsData
import com.garlafen.dtdc.riderapp.models.UploadImagePathModel
import com.garlafen.dtdc.riderapp.root.repo.ProfileRepository
import com.garlafen.dtdc.riderapp.root.viewmodel.BaseViewModel
import com.garlafen.dtdc.riderapp.utils.extensions.PathUtil
import com.garlafen.dtdc.riderapp.utils.image.ImageUtility

import java.io.ByteArrayOutputStream
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ProfileViewModel(
    private val profileRepository: ProfileRepository,
    private val localStore: UserSharedPref
) : BaseViewModel() {

    /**
     * Holds the latest signed-URL response. It is null until the first link request succeeds and
     * is then replaced by each later one.
     */
    private val _uploadImageUrl = MutableStateFlow<BaseResponse<UploadDocumentsData>?>(null)
    val uploadImageUrl: StateFlow<BaseResponse<UploadDocumentsData>?> = _uploadImageUrl

    val uploadImageListener = SingleEventMutableLiveData<BaseResponse<Any>>()
    /**
     * Each value pairs a local file path with its signed upload URL, which is the argument
     * uploadImageToS3 expects.
     */
    val uploadImageURLListener = SingleEventMutableLiveData<UploadImagePathModel>()

    private val _profileImageUpdate = MutableLiveData<BaseResponse<Any>>()
    val profileImageUpdateListener: LiveData<BaseResponse<Any>> = _profileImageUpdate
    private val _profileDlUpdate = MutableLiveData<BaseResponse<Any>>()
    val profileDlUpdateListener: LiveData<BaseResponse<Any>> = _profileDlUpdate
    private val _profileUpdate = MutableLiveData<BaseResponse<Any>>()
    val profileUpdateListener: LiveData<BaseResponse<Any>> = _profileUpdate
    private val _changePassword = MutableLiveData<BaseResponse<Any>>()
    val changePasswordListener: LiveData<BaseResponse<Any>> = _changePassword

    suspend fun getS3UploadLink(filePath: String, imageType: String) {
        val dominoImagetypeModel = DominoImagetypeModel(imageType)

        // Only the success lambda is given, so nothing is posted or emitted here unless the
        // repository reports success. The cast assumes the payload is a
        // BaseResponse<UploadDocumentsData>.
        profileRepository.getUrlForStorage(dominoImagetypeModel).handleNetworkResponse { success ->
            val result: BaseResponse<UploadDocumentsData> =
                success.result as BaseResponse<UploadDocumentsData>

            val url = (success.result as BaseResponse<UploadDocumentsData>).data

            val imagePath = UploadImagePathModel(filePath, URL(url?.signedUrl))

            // The path-and-URL pair is posted before the raw response is emitted on the state
            // flow.
            uploadImageURLListener.postSingleValue(imagePath)
            _uploadImageUrl.emit(success.result as BaseResponse<UploadDocumentsData>)
        }
    }

    fun uploadImageToS3(path: UploadImagePathModel) {
        // This runs on the IO dispatcher, so results are delivered with postSingleValue rather
        // than being set directly.
        CoroutineScope(Dispatchers.IO).launch {
            val result = profileRepository.uploadImageRetrofit(path.localPath, path.uploadUrl)
            result.handleNetworkResponse { success ->
                uploadImageListener.postSingleValue(success.result as BaseResponse<Any>)
            }
        }
    }


    fun uploadImage(
        context: Context,
        inImage: Bitmap,
        imageType: String,
        imagePath: String? = null
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // Without a given path, the bitmap is first saved to a new local file
            val imagePathUnWrapped = imagePath ?: run {
                // The JPEG quality comes from local storage and falls back to 85 when no value is
                // stored.
                val quality = localStore.getValue("poc_image_quality", 85)
                val uri = ImageUtility.generateNewImageUri(context)
                RiderUtils.saveBitmapToFile(inImage, uri.path, quality)
                uri.path.toString()
            }
            getS3UploadLink(imagePathUnWrapped, imageType)
        }
    }

    /**
     * Walks backward from the end of the path to the last '/' and keeps only the characters before
     * the first dot it meets. Any later dots are dropped and ".jpg" is always appended. For
     * example, "/a/pic.v2.png" gives "picv2.jpg". A null path, or one with no dot, gives ".jpg".
     */
    private fun parseImageName(path: String?): String {
        var imageName = ""
        var isExtensionFound = false
        if (path != null) {
            // The lower bound works out to 0, so index 0 is included.
            for (index in path.length - 1 downTo -1 + 1) {
                val char = path[index]
                if (char == '/') {
                    break
                }
                if (char == '.') {
                    isExtensionFound = true
                    continue
                }
                if (isExtensionFound) {
                    imageName = char + imageName
                }
            }
        }
        imageName += ".jpg"
        return imageName
    }

    /**
     * Unlike the bitmap overload, this writes no file and uses the path resolved from the Uri
     * directly.
     */
    fun uploadImage(context: Context, uri: Uri, imageType: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val path = PathUtil.getPath(context, uri) ?: return@launch

            // A null path from PathUtil ends the launched coroutine without requesting a link.
            getS3UploadLink(path, imageType)
        }
    }

    private suspend fun getImageUri(context: Context, inImage: Bitmap): Uri? {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // Stores the bitmap in MediaStore under the title "Title" and gets back its content URI as
        // a string, which is then parsed.
        val path = MediaStore.Images.Media.insertImage(
            context.contentResolver,
            inImage,
            "Title",
            null
        )
        return Uri.parse(path)
    }


    /**
     * Overload resolution picks this variant for DominoImagesUpdateModel, and its result goes to
     * the image-update LiveData. viewModelScope cancels the request when the ViewModel is cleared.
     */
    fun updateRiderDetail(
        dominoProfileUpdateModel: DominoImagesUpdateModel,
    ) {

        viewModelScope.launch {
            val result =
                profileRepository.updateProfile(dominoProfileUpdateModel)

            result.handleNetworkResponse {
                _profileImageUpdate.postValue(it.result as BaseResponse<Any>)
            }
        }
    }


    fun changePassword(
        changePasswordRequest: ChangePasswordRequest,
    ) {

        viewModelScope.launch {
            val result =
                profileRepository.changePassword(changePasswordRequest)

            // Only a successful response reaches changePasswordListener.
            result.handleNetworkResponse {
                _changePassword.postValue(it.result as BaseResponse<Any>)
            }
        }
    }


    fun updateRiderDetail(
        dominoProfileUpdateModel: DominoUpdateDriverDetailsModel,
    ) {

        viewModelScope.launch {
            val result =
                profileRepository.updateProfile(dominoProfileUpdateModel)

            // On success the submitted emergency phone, address and worker phone are written to
            // local storage after the result is posted, so the cached values match what the server
            // accepted. On failure the cache is left unchanged.
            result.handleNetworkResponse {
                _profileUpdate.postValue(it.result as BaseResponse<Any>)

                localStore.putValue(
                    "SHARED_PREF_WORKER_EMERGENCY_CONTACT",
                    dominoProfileUpdateModel.emergencyPhone
                )

                localStore.putValue(
                    "SHARED_PREF_RIDER_ADDRESS",
                    dominoProfileUpdateModel.address
                )
                localStore.putValue("shared_pref_phone", dominoProfileUpdateModel.workerPhone)
            }
        }
    }

    /**
     * Each read goes to local storage again and returns an empty string when the key is absent;
     * the two getters below behave the same way.
     */
    val riderCode: String
        get() = localStore.getValue("RIDER_CODE", "")

    val cachedMerchantName: String
        get() = localStore.getValue("SHARED_PREF_WORKER_MERCHANT_NAME", "")

    val cachedLicenseNo: String
        get() = localStore.getValue("SHARED_PREF_WORKER_MERCHANT_LICENCE", "")

}
