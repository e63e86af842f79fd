package io.garlafen.appflow.interactor.steps.QcCheckList

/**
 * A null list gives null. Entries whose checklist string is null are dropped, not kept as nulls.
 */
fun List<QuestionSummaryUseCase.Output>?.checkListData(): List<String>? {
    return this?.mapNotNull {
        it.getCheckListDataString()
    }
}
