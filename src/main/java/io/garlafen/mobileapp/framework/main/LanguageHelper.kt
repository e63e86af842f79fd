/*
 * Bundles three language use cases from Koin: fetching the current language, fetching the list of
 * languages and updating the language.
 */
package io.garlafen.mobileapp.framework.main

import io.garlafen.mobileapp.interactor.usecase.language.FetchLanguageUseCase
import io.garlafen.mobileapp.interactor.usecase.language.FetchListOfLanguageUseCase
import io.garlafen.mobileapp.interactor.usecase.language.UpdateLanguageUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LanguageHelper: KoinComponent {


    /**
     * None resolve at construction; a missing Koin definition surfaces only when the property is
     * first read.
     */
    val fetchLanguageUseCase: FetchLanguageUseCase by inject()
    val fetchListOfLanguageUseCase: FetchListOfLanguageUseCase by inject()
    val updateLanguageUseCase : UpdateLanguageUseCase by inject()

}
