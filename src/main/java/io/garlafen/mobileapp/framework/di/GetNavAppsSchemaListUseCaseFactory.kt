/*
 * Builds a GetNavAppsSchemaListUseCase for Koin; both the interface and the implementation come
 * from com.garlafen.ondemand.riderapp packages.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.navigation.GetNavAppsSchemaListUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.navigation.GetNavAppsSchemaListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetNavAppsSchemaListUseCaseFactory :
    Function2<Scope, ParametersHolder, GetNavAppsSchemaListUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetNavAppsSchemaListUseCase {
        // The implementation takes no dependencies, so neither scope nor parameters are consulted
        // here.
        return GetNavAppsSchemaListUseCaseImpl()
    }
}
