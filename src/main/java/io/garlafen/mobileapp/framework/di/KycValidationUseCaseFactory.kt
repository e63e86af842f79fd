/*
 * Gives Koin a definition that builds the KYC validation use case from two resolved dependencies:
 * a document validation repository and a lookup that finds a task model by task identifier.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.appflow.interactor.steps.kyc.KycValidationUseCase
import io.garlafen.mobileapp.interactor.repository.KycDocumentValidationRepository
import io.garlafen.mobileapp.interactor.usecase.FetchTaskModelByTaskIdentifier
import io.garlafen.mobileapp.interactor.usecase.kyc.KycValidationUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KycValidationUseCaseFactory : Function2<Scope, ParametersHolder, KycValidationUseCase> {
	/**
	 * The arguments are resolved left to right, so a missing KycDocumentValidationRepository
	 * throws before FetchTaskModelByTaskIdentifier is looked up; both use the default, unqualified
	 * binding.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): KycValidationUseCase =
		KycValidationUseCaseImpl(scope.get<KycDocumentValidationRepository>(null, null),
			scope.get<FetchTaskModelByTaskIdentifier>(null, null))
}
