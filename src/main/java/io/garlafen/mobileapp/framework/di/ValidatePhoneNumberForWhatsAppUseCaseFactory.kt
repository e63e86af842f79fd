package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.whatsapp.ValidatePhoneNumberForWhatsAppUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.whatsapp.ValidatePhoneNumberForWhatsAppUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ValidatePhoneNumberForWhatsAppUseCaseFactory :
    Function2<Scope, ParametersHolder, ValidatePhoneNumberForWhatsAppUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ValidatePhoneNumberForWhatsAppUseCase {
        // Has no dependencies, so GetWhatsAppTemplateUseCaseFactory can request this type without pulling in
        // any further definitions through it.
        return ValidatePhoneNumberForWhatsAppUseCaseImpl()
    }
}
