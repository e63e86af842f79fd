/*
 * Holds the Compose state for a media capture step, built around an ordered list of capture slots.
 * onAppear reads the current flow step's UI text and config. It pre-fills one slot per supplied
 * photo property, or else creates empty slots for the allowed photos and then for the allowed
 * videos. onItemClick records the selected slot index and sets the preview and camera flags.
 * savePath and removeImageFromSavedList then fill or clear that slot in place, and Next is enabled
 * once the filled slots reach the summed minimum of the enabled media types. onAppear must run
 * before onItemClick, because it sets the userState that the snackbar branch uses.
 */
package io.garlafen.appflow_android.steps.imageCapture

import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.steps.image.ImageCaptureUseCase
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.appflow_android.steps.imageCapture.data.ImageCaptureData
import io.garlafen.appflow_android.steps.imageCapture.data.SourceType
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.mobileapp.domain.model.appconfiguration.ImageCompressionConfig
import io.garlafen.mobileapp.interactor.usecase.pod.FetchImageCompressionUseCase
import java.io.File
import java.util.concurrent.ExecutorService

class ImageCaptureViewModel(
    private val fetchImageCompressionUseCase: FetchImageCompressionUseCase
) : ViewModel() {

    /**
     * Set only in onAppear; reading it earlier throws, which the snackbar branch of onItemClick
     * would do.
     */
    private lateinit var userState: UserState
    /**
     * Index into outputPaths of the slot that savePath and removeImageFromSavedList change;
     * negative values make them do nothing, and out-of-range values are ignored through getOrNull.
     */
    var currentSelectedIndex: Int = 0
    var isTorchOn = mutableStateOf(false)
    var title = mutableStateOf("")
    val isNextEnabled = mutableStateOf(false)
    var maxImageCount: MutableIntState = mutableIntStateOf(1)
    var minImageCount: MutableIntState = mutableIntStateOf(1)
    /**
     * Skip is offered only when no photos are required.
     */
    val showSkip: Boolean get() = minImageCount.intValue == 0

    var maxVideoCount: MutableIntState = mutableIntStateOf(0)
    var minVideoCount: MutableIntState = mutableIntStateOf(0)
    var maxDuration: MutableLongState = mutableLongStateOf(0L)


    /**
     * These two flags are plain fields rather than Compose state, and they decide which counts
     * getTotalCount and getMinTotalCount add up.
     */
    var isPhotoEnabled: Boolean = false
    var isVideoEnabled: Boolean = false


    var executors = mutableStateOf<ExecutorService?>(null)

    val showPreview = mutableStateOf(false)
    val showBlank = mutableStateOf(true)
    val showReview = mutableStateOf(false)
    val showVideoPreview = mutableStateOf(false)
    val showVideoReview = mutableStateOf(false)

    val isShowCamera = mutableStateOf(true)
    val imageUri = mutableStateOf(Uri.EMPTY)
    val videoUri = mutableStateOf(Uri.EMPTY)
    /**
     * Photo slots come first, then video slots; savePath and removeImageFromSavedList mutate the
     * existing entries instead of assigning a new list.
     */
    val outputPaths = mutableStateOf<List<ImageCaptureData>>(emptyList())


    val imageCompressionConfig = mutableStateOf<ImageCompressionConfig?>(null)
    val showImageWithProperties = mutableStateOf(false)
    val photosWithProperties =
        mutableStateOf<List<ImageCaptureUseCase.PhotoProperties>>(emptyList())

    fun onAppear(flowCommunicator: AppFlowViewModel?, userState: UserState) {
        // With a null flowCommunicator both config blocks below are skipped, so the slot list
        // stays as it was and the counts keep their defaults.
        val appFlowStep = flowCommunicator?.appFlowStep?.value as AppFlowStep?
        this.userState = userState

        // Titles
        (appFlowStep?.ui as? ImageCaptureUseCase.Ui)?.apply {
            title.value = text ?: ""
        }

        (appFlowStep?.config as? ImageCaptureUseCase.Config)?.apply {
            isPhotoEnabled = enablePhoto ?: false
            isVideoEnabled = enableVideo ?: false
            maxVideoCount.intValue = videos?.maxVideos?.toInt() ?: 0
            minVideoCount.intValue = videos?.minVideos?.toInt() ?: 0
            // A missing duration falls back to 5.
            maxDuration.longValue = videos?.maxVideoDuration ?: 5L
            // True for any non-null, non-empty list, even one holding only nulls; such a list
            // filters to empty and takes the else branch below.
            showImageWithProperties.value =
                photosWithProperties?.isEmpty() == false

            val propertiesList = photosWithProperties?.filterNotNull()

            // Example: three photo properties give max = min = 3 and three slots, each with a file
            // Uri built from its path, or a null Uri when the path is null.
            if (propertiesList != null && propertiesList.isNotEmpty()) {
                this@ImageCaptureViewModel.photosWithProperties.value = propertiesList
                maxImageCount.intValue = propertiesList.size
                minImageCount.intValue = propertiesList.size

                outputPaths.value = propertiesList.map { properties ->
                    ImageCaptureData(
                        uri = properties.path?.let { Uri.fromFile(File(it)) },
                        path = properties.path
                    )
                }

                // Next turns on only when every pre-filled slot has a Uri; otherwise it is left
                // unchanged rather than set to false.
                val isNext = outputPaths.value.count { it.uri != null } == maxImageCount.intValue
                if (isNext) isNextEnabled.value = true
            } else {
                // Without a photos block, max becomes 0 and min 1.
                maxImageCount.intValue = photos?.maxPhotos?.toInt() ?: 0
                minImageCount.intValue = photos?.minPhotos?.toInt() ?: 1
                // Empty photo slots are appended to whatever outputPaths already holds.
                if (enablePhoto == true) {
                    repeat(maxImageCount.intValue) {
                        outputPaths.value += ImageCaptureData(
                            uri = null,
                            path = null
                        )
                    }
                }
            }
            // Example: 2 photos and 1 video give photo slots at indexes 0 and 1 and the video slot
            // at index 2.
            if (enableVideo == true) {
                repeat(maxVideoCount.intValue) {
                    outputPaths.value += ImageCaptureData(
                        uri = null,
                        mediaType = SourceType.VIDEO,
                        path = null
                    )
                }
            }
        }
        // A null result keeps any earlier compression config.
        val configData = fetchImageCompressionUseCase.invoke()
        configData?.let {
            imageCompressionConfig.value = ImageCompressionConfig(
                it.quality,
                it.height,
                it.width
            )
        }
    }


    /**
     * Refetches the config first, so a null fetch falls back to the value stored by onAppear;
     * returns true only when imageQuality and maxHeight are both non-null.
     */
    fun isValidateCompression(): Boolean {
        val configData = fetchImageCompressionUseCase.invoke()
        configData?.let {
            imageCompressionConfig.value = ImageCompressionConfig(
                it.quality,
                it.height,
                it.width
            )
        }

        if (imageCompressionConfig.value?.imageQuality != null &&
            imageCompressionConfig.value?.maxHeight != null &&
            imageCompressionConfig.value?.maxHeight != null
        ) return true
        else return false


    }

    /**
     * IMAGE and GALLERY both copy imageUri into the selected slot and VIDEO copies videoUri; the
     * stored path is the Uri's path component.
     */
    fun savePath(sourcetype: SourceType) {
        when (sourcetype) {
            SourceType.IMAGE -> {
                if (currentSelectedIndex >= 0) {
                    outputPaths.value.getOrNull(currentSelectedIndex)?.apply {
                        this.uri = imageUri.value
                        this.path = imageUri.value.path
                    }
                }
            }

            SourceType.VIDEO -> {
                if (currentSelectedIndex >= 0) {
                    outputPaths.value.getOrNull(currentSelectedIndex)?.apply {
                        this.uri = videoUri.value
                        this.path = videoUri.value.path
                    }
                }
            }

            SourceType.GALLERY -> {
                if (currentSelectedIndex >= 0) {
                    outputPaths.value.getOrNull(currentSelectedIndex)?.apply {
                        this.uri = imageUri.value
                        this.path = imageUri.value.path
                    }
                }
            }
            else -> {}
        }
        // Example: photos enabled with min 2 and video enabled with min 1 means Next needs 3 slots
        // holding both a Uri and a path.
        this.isNextEnabled.value =
            outputPaths.value.filter { it.path != null && it.uri != null }.size >= getMinTotalCount()

    }

    /**
     * Returns true whatever outputPaths holds.
     */
    fun validateData(): Boolean {
        if (outputPaths.value.isNotEmpty()) {
            (outputPaths.value.size < getTotalCount())
        }
        return true
    }

    /**
     * True while the filled count differs from the total slot capacity; onItemClick uses this to
     * let an empty slot open capture.
     */
    fun isAllowedNextClick(): Boolean {
        return outputPaths.value.filter { it.path != null && it.uri != null }.size != getTotalCount()
    }


    fun removeImageFromSavedList() {
        if (currentSelectedIndex >= 0) {
            outputPaths.value.getOrNull(currentSelectedIndex)?.apply {
                this.uri = null
                this.path = null
            }
        }
        // Recomputed after clearing, so removing a slot can turn Next back off.
        this.isNextEnabled.value =
            outputPaths.value.filter { it.path != null && it.uri != null }.size >= getMinTotalCount()
    }

    val imageCountText: String get() {
        return buildString {
            // Counts slots with a non-empty path, giving text such as "1 / 3".
            val selectedCount = outputPaths.value.count { !it.path.isNullOrEmpty() }
            append("$selectedCount")
            append(" / ")
            append("${getTotalCount()}")
        }
    }

    /**
     * Only enabled media types count, so a disabled type adds zero even if its maximum was set.
     */
    private fun getTotalCount(): Int {
        var count = 0
        if (isPhotoEnabled) {
            count += maxImageCount.intValue
        }
        if (isVideoEnabled) {
            count += maxVideoCount.intValue
        }
        return count
    }

    /**
     * Summed minimum that savePath, removeImageFromSavedList and onResult compare the filled count
     * against.
     */
    private fun getMinTotalCount(): Int {
        var count = 0
        if (isPhotoEnabled) {
            count += minImageCount.intValue
        }
        if (isVideoEnabled) {
            count += minVideoCount.intValue
        }
        return count
    }

    // Handler functions
    fun onItemClick(index: Int) {
        // The index is stored before branching, so even the snackbar case retargets later saves.
        this.currentSelectedIndex = index
        //handle actions
        val uri = outputPaths.value.getOrNull(index)?.uri
        val type = outputPaths.value.getOrNull(index)?.mediaType
        // A filled slot opens its preview: images and gallery items keep the camera flag on and
        // video turns it off.
        if (uri != null) {
            //show preview
            when (type) {
                SourceType.IMAGE -> {
                    showVideoPreview.value = false
                    showVideoReview.value = false
                    showPreview.value = true
                    isShowCamera.value = true
                    imageUri.value = uri
                }

                SourceType.VIDEO -> {
                    showVideoPreview.value = true
                    showVideoReview.value = false
                    showPreview.value = false
                    isShowCamera.value = false
                    videoUri.value = uri
                }

                SourceType.GALLERY -> {
                    showVideoPreview.value = false
                    showVideoReview.value = false
                    showPreview.value = true
                    isShowCamera.value = true
                    imageUri.value = uri
                }
                else -> {}
            }
        } else if (isAllowedNextClick()) {
            // An empty slot hides the blank view and shows the camera for IMAGE or GALLERY slots,
            // or hides it for VIDEO slots.
            showBlank.value = false
            when (type) {
                SourceType.IMAGE -> {
                    showPreview.value = false
                    isShowCamera.value = true
                }

                SourceType.VIDEO -> {
                    showPreview.value = false
                    isShowCamera.value = false
                }

                SourceType.GALLERY -> {
                    showPreview.value = false
                    isShowCamera.value = true
                }
                else -> {}
            }
        } else {
            // Reached when the chosen slot is empty and every slot up to the total capacity is
            // already filled.
            userState.showSnackBar(
                "Maximum image count  ${
                    getTotalCount()
                } multimedia files"
            )
        }
    }

    /**
     * Non-null paths replace every slot. Next is then enabled when the filled count reaches the
     * minimum.
     */
    fun onResult(data: Any?) {
        // Other result types are ignored; a null paths list keeps the current slots, but Next is
        // still recomputed.
        if (data is ImageCaptureUseCase.OutputResult) {
            data.paths?.let { paths ->
                outputPaths.value = paths.map { path ->
                    ImageCaptureData(
                        uri = Uri.fromFile(File(path)),
                        path = path
                    )
                }
            }
            this.isNextEnabled.value =
                outputPaths.value.filter { it.path != null && it.uri != null }.size >= getMinTotalCount()
        }


    }

}
