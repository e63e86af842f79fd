package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.usecase.task.whatsapp.GetWhatsAppTemplateUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.whatsapp.GetWhatsAppTemplateUseCase
import io.garlafen.mobileapp.interactor.usecase.task.whatsapp.ValidatePhoneNumberForWhatsAppUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetWhatsAppTemplateUseCaseFactory :
    Function2<Scope, ParametersHolder, GetWhatsAppTemplateUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetWhatsAppTemplateUseCase {
        // The third argument is the type ValidatePhoneNumberForWhatsAppUseCaseFactory builds; the lookups run in
        // argument order and resolution stops at the first missing definition.
        return GetWhatsAppTemplateUseCaseImpl(
            scope.get<LocalStore>(),
            scope.get<TaskRepository>(),
            scope.get<ValidatePhoneNumberForWhatsAppUseCase>(),
        )
    }
}
