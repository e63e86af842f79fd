/*
 * Describes how a QC question is answered: checkboxes or radio buttons with their options, or free
 * text with a placeholder.
 */
package io.garlafen.appflow_android.steps.qcChecklist

import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionUseCase

sealed class AnswerType {
  data class CheckBoxAnswer(val checkboxOptions: List<QuestionUseCase.OptionsData>) : AnswerType()

  data class RadioButtonAnswer(val radioButtonOptions: List<QuestionUseCase.OptionsData>) :
    AnswerType()

  data class FreeTextAnswer(val placeholder: String) : AnswerType()
}
