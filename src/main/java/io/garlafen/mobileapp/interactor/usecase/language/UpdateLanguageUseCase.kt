/*
 * BaseUseCase contract taking a nullable language code in Input and returning a Boolean.
 */
package io.garlafen.mobileapp.interactor.usecase.language

import com.garlafen.ondemand.core.domain.BaseUseCase

interface UpdateLanguageUseCase : BaseUseCase<UpdateLanguageUseCase.Input, Boolean> {
    data class Input(
        val languageCode: String?
    )
}
