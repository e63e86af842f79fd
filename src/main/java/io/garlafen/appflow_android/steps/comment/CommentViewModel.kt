/*
 * Keeps the comment step's observable state. onAppear fills the title and hint from the flow's
 * current step, onResult sets the comment, and the next button is shown only for a non-empty
 * comment.
 */
package io.garlafen.appflow_android.steps.comment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import io.garlafen.appflow.interactor.steps.comment.CommentUseCase
import io.garlafen.appflow_android.appflow.AppFlowViewModel

class CommentViewModel : ViewModel() {
    val comment: MutableState<String> = mutableStateOf("")
    val isNextButtonVisible: MutableState<Boolean> = mutableStateOf(false)
    val title: MutableState<String> = mutableStateOf("")
    val hintText: MutableState<String> = mutableStateOf("")

    fun onAppear(flowCommunicator: AppFlowViewModel?) {
        // Any null on this chain, or a value that is not CommentUseCase.Ui, leaves the state
        // unchanged; a null title or hint becomes an empty string.
        when (val data = flowCommunicator?.appFlowStep?.value?.ui) {
            is CommentUseCase.Ui -> {
                title.value = data.title ?: ""
                hintText.value = data.hintText ?: ""
            }
        }
    }

    fun onResult(data: Any?) {
        when (data) {
            is CommentUseCase.Output -> {
                // A null comment is ignored, so visibility is recomputed only when text arrives;
                // for example, "" hides the button and "a" shows it.
                data.comment?.let {
                    comment.value = it
                    onNextButtonEnabled()
                }
            }
        }
    }

    fun onNextButtonEnabled() {
        isNextButtonVisible.value = comment.value.isNotEmpty()
    }
}
