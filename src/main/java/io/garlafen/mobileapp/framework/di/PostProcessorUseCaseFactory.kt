/*
 * Builds PostProcessorUseCaseImpl for Koin with eight dependencies, the most of any factory here,
 * all resolved from the requesting scope. The dependencies cover transactions, attempt proof
 * mapping, consignments, task models, task request upload data and
 * IsMultiplePodConfigEnabledUseCase. If CreateAttemptProofMappingUseCase is registered through
 * CreateAttemptProofMappingUseCaseFactory, resolving it also looks up
 * FetchTaskModelByTaskIdentifier, so that type is requested twice during one resolution.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.postProccessor.PostProcessorUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.repository.consignment.FetchConsignmentsByTaskIdUseCase
import io.garlafen.mobileapp.interactor.repository.consignment.InsertConsignmentsByTaskIdUseCase
import io.garlafen.mobileapp.interactor.usecase.FetchTaskModelByTaskIdentifier
import io.garlafen.mobileapp.interactor.usecase.pod.CreateAttemptProofMappingUseCase
import io.garlafen.mobileapp.interactor.usecase.pod.IsMultiplePodConfigEnabledUseCase
import io.garlafen.mobileapp.interactor.usecase.postProcessor.PostProcessorUseCase
import io.garlafen.mobileapp.interactor.usecase.task.upload.FetchTaskRequestUploadByTaskIdDataUseCase
import io.garlafen.mobileapp.interactor.usecase.task.upload.InsertAndUpdateTaskRequestUploadDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PostProcessorUseCaseFactory :
    Function2<Scope, ParametersHolder, PostProcessorUseCase> {
    /**
     * Consignments and task request upload data each get both a fetch and an insert use case, and
     * all of them are handed to the Impl by position. The params argument is never read. A failed
     * lookup for any of the eight makes Koin throw before the Impl exists.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PostProcessorUseCase =
        PostProcessorUseCaseImpl(
            scope.get<TransactionRepository>(),
            scope.get<CreateAttemptProofMappingUseCase>(),
            scope.get<FetchConsignmentsByTaskIdUseCase>(),
            scope.get<FetchTaskModelByTaskIdentifier>(),
            scope.get<FetchTaskRequestUploadByTaskIdDataUseCase>(),
            scope.get<InsertAndUpdateTaskRequestUploadDataUseCase>(),
            scope.get<InsertConsignmentsByTaskIdUseCase>(),
            scope.get<IsMultiplePodConfigEnabledUseCase>()
        )
}
