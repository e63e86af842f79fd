/*
 * Holds signature step state: the stored path list, a title from the flow's current step, a
 * next-button flag and a replaceable bitmap producer.
 */
package io.garlafen.appflow_android.steps.signature

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import io.garlafen.appflow.interactor.steps.signature.SignatureUseCase
import io.garlafen.appflow_android.appflow.AppFlowViewModel

class SignatureViewModel : ViewModel() {

    /**
     * Returns null until replaced; SaveSignatureAction skips completion on null.
     */
    var signatureBitMap: () -> Bitmap? = {null}
    val enableNextButton = mutableStateOf(false)

    val title = mutableStateOf("")

    private val _path = mutableStateOf(mutableListOf<SignaturePathState>())
    val path: MutableState<MutableList<SignaturePathState>> = _path

    fun setPathState(value: SignaturePathState) {
        _path.value.add(value)
    }
    fun clearPathState() {
        // Assigns a fresh list, so the state value changes and readers see it.
        _path.value = mutableListOf()
    }

    fun onAppear(flowCommunicator: AppFlowViewModel?) {

        // Title changes only when the step's ui is SignatureUseCase.Ui; a null title becomes "".
        if (flowCommunicator?.appFlowStep?.value?.ui is SignatureUseCase.Ui && flowCommunicator != null) {
            title.value = (flowCommunicator.appFlowStep.value?.ui as SignatureUseCase.Ui).title ?: ""
        }

    }

}
