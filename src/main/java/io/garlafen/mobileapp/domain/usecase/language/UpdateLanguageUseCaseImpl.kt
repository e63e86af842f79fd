/*
 * Stores the given language code under "current_locale", where FetchLanguageUseCaseImpl reads it;
 * a null code writes nothing and returns false.
 */
package io.garlafen.mobileapp.domain.usecase.language

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.language.UpdateLanguageUseCase

class UpdateLanguageUseCaseImpl(private val localStore: LocalStore) :
    UpdateLanguageUseCase {
    override fun invoke(input: UpdateLanguageUseCase.Input): Boolean {
       return if(input.languageCode!=null) {
           localStore.putValue("current_locale", input.languageCode)
           true
       }else false
    }

}
