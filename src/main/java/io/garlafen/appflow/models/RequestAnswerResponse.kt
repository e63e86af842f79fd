/*
 * Models a serialized answer reply: a required list of answer strings plus a nullable list of
 * media.
 */
package io.garlafen.appflow.models

import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionUseCase
import kotlinx.serialization.Serializable

@Serializable
data class RequestAnswerResponse(val answer: List<String>, val media: List<QuestionUseCase.Media>?)
