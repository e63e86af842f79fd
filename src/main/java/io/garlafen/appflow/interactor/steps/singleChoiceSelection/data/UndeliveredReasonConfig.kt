/*
 * Holds the list of undelivery reasons offered for selection.
 */
package io.garlafen.appflow.interactor.steps.singleChoiceSelection.data

import io.garlafen.appflow.interactor.steps.singleChoiceSelection.UndeliveryReson

data class UndeliveredReasonConfig(
    val reasons: List<UndeliveryReson>
)
