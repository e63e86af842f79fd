package io.garlafen.mobileapp.framework.di

import io.garlafen.appflow.interactor.steps.QcCheckList.SubmitQcCheckListUseCase
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.SubmitQcCheckListUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SubmitQcCheckListUseCaseFactory : Function2<Scope, ParametersHolder, SubmitQcCheckListUseCase> {
    /**
     * Ignores p2, so parameters passed at resolution are dropped; a missing TaskRepository
     * definition makes scope.get throw.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): SubmitQcCheckListUseCase =
            SubmitQcCheckListUseCaseImpl(
                    scope.get<TaskRepository>(),
            )
}
