/*
 * Gates the Next button of an object detection step on efficacy results and a retry limit. The
 * threshold and limit start from LocalStore values at construction and are replaced by the step
 * config in onAppear, which also sets the title and stores userState. onAppear must run before the
 * other calls because userState is lateinit. Callers show loading before a capture, and each
 * onResponseGenerated call clears it.
 */
package io.garlafen.appflow_android.steps.objectDetection

import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.garlafen.ondemand.core.framework.network.DisplayType
import com.garlafen.ondemand.core.framework.network.ErrorData
import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.appflow.interactor.steps.objectDetection.ObjectDetectionUseCase
import io.garlafen.appflow_android.appflow.AppFlowViewModel
import io.garlafen.common_ui_and_utils_android.models.UserState
import io.garlafen.objectDetection.util.ObjectDetectionProcessingData

class ObjectDetectionViewModel(localStore: LocalStore) : ViewModel() {

    val title = mutableStateOf("Object Detection")
    var captureBitmap: Uri? = null
    /**
     * The stored value is cast to Number so that Int, Float or Double values all convert; a
     * non-numeric value throws ClassCastException.
     */
    var efficacyTrashHold = (localStore.getValue(EFFICACY_THRESHOLD, DEFAULT_EFFICACY_THRESHOLD) as Number).toFloat()
    private var maxRetries = (localStore.getValue(IMAGE_RETRY_COUNT_ON_LOW_EFFICACY, DEFAULT_RETRY_COUNT_ON_LOW_EFFICACY) as Number).toInt()
    /**
     * The count starts at 1: with maxRetries 3, the first two results are evaluated, and the third
     * call enables Next without looking at its result.
     */
    private val currentRetryCount: MutableIntState = mutableIntStateOf(1)
    val isNextButtonEnabled : MutableState<Boolean> = mutableStateOf(false)
    var efficacyValue: Float = 0f
    var efficacyRateFlag: Boolean? = false
    lateinit var userState: UserState

    fun onAppear(flowCommunicator: AppFlowViewModel?, userState: UserState) {
        this.userState = userState
        flowCommunicator?.appFlowStep?.value?.ui?.let { appUi ->
            if (appUi is ObjectDetectionUseCase.Ui) {
                title.value = appUi.text ?: "Object Detection"
            }
        }

        flowCommunicator?.appFlowStep?.value?.config?.let { stepConfig ->
            if( stepConfig is ObjectDetectionUseCase.Config){
                maxRetries = stepConfig.maxRetryCount
                efficacyTrashHold = stepConfig.efficacyThreshold
            }
        }
    }

    fun onDisAppear(){

    }

    fun onResponseGenerated(result: Result<ObjectDetectionProcessingData?>){
        // The limit is checked before the result, so once it is reached every result is ignored.
        if(currentRetryCount.intValue >= maxRetries){
            isNextButtonEnabled.value = true
            userState.showLoading(false)
            return
        }

        val efficacyData = result.getOrNull()
        // A failed or null result leaves the efficacy fields unchanged but still counts as an
        // attempt.
        if(result.isSuccess && efficacyData != null){
            // A low rate leaves the Next button as it was; nothing here sets it back to false.
            if (!efficacyData.efficacyRateFlag) {
                showError("Efficacy rate is low [${efficacyData.efficacyRate}], please try again.")
            } else {
                isNextButtonEnabled.value = true
            }
            efficacyValue = efficacyData.efficacyRate
            efficacyRateFlag = efficacyData.efficacyRateFlag
        }
        currentRetryCount.intValue += 1
        userState.showLoading(false)
    }

    private fun showError(error: String) {
        userState.showError(
            error = ErrorData.GeneralError(
                isVisible = true,
                displayType = DisplayType.SnackBar(error, 1000)
            )
        )
    }

    fun showLoading() {
        userState.showLoading(true)
    }
}
