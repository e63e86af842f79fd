/*
 * Koin definition function that assembles QuestionSummaryUseCaseImpl from six dependencies:
 * child-flow execution, QC checklist submission, image upload, piece QC status updates, rider
 * state events and the AppFlowDao. ChildFlowExecutor is the same interface that
 * CnListUseCaseDefinition requests.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.db.dao.AppFlowDao
import io.garlafen.appflow.domain.steps.qcChecklist.QuestionSummaryUseCaseImpl
import io.garlafen.appflow.interactor.flow.ChildFlowExecutor
import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionSummaryUseCase
import io.garlafen.appflow.interactor.steps.QcCheckList.SubmitQcCheckListUseCase
import io.garlafen.appflow.interactor.steps.image.UploadAppFlowImageUseCase
import io.garlafen.appflow.interactor.steps.ondemand.EmitRiderStateEventUseCase
import io.garlafen.appflow.interactor.steps.qualitycheck.UpdatePieceQCStatusUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QuestionSummaryUseCaseDefinition : (Scope, ParametersHolder) -> QuestionSummaryUseCase {

    /**
     * All six are resolved from the given scope when invoked, so each needs its own registered
     * definition, and a missing one makes resolution fail. params goes unused.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): QuestionSummaryUseCase =
        QuestionSummaryUseCaseImpl(
            childFlowExecutor = scope.get<ChildFlowExecutor>(),
            submitQcCheckListUseCase = scope.get<SubmitQcCheckListUseCase>(),
            uploadAppFlowImageUseCase = scope.get<UploadAppFlowImageUseCase>(),
            updatePieceQCStatusUseCase = scope.get<UpdatePieceQCStatusUseCase>(),
            emitRiderStateEventUseCase = scope.get<EmitRiderStateEventUseCase>(),
            appFlowDao = scope.get<AppFlowDao>()
        )
}
