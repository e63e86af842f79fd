/*
 * Supplies Koin with an IsWhatsAppEnabledUseCase whose implementation is constructed with the
 * LocalStore resolved from the requesting scope.
 */
package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.task.whatsapp.IsWhatsAppEnabledUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.whatsapp.IsWhatsAppEnabledUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsWhatsAppEnabledUseCaseFactory : Function2<Scope, ParametersHolder, IsWhatsAppEnabledUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsWhatsAppEnabledUseCase {
        // Koin raises an error at this lookup if no LocalStore definition is reachable, and
        // nothing is returned.
        return IsWhatsAppEnabledUseCaseImpl(
            scope.get<LocalStore>()
        )
    }
}
