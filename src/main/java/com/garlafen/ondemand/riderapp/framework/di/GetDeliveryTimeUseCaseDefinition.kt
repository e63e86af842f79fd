/*
 * Koin definition that builds GetDeliveryTimeUseCaseImpl from the scope's unnamed LocalStore
 * binding and ignores any definition parameters.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.orderdetail.GetDeliveryTimeUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.GetDeliveryTimeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetDeliveryTimeUseCaseDefinition : Function2<Scope, ParametersHolder, GetDeliveryTimeUseCase> {
    /**
     * The declared return type is the interface, so callers of invoke see only
     * GetDeliveryTimeUseCase and not the implementation class.
     */
    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): GetDeliveryTimeUseCase {
        return GetDeliveryTimeUseCaseImpl(
                scope.get(LocalStore::class,null,null)
        );
    }
}
