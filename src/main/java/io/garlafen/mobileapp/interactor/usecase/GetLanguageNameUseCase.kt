/*
 * A use case that maps one String input to one String output.
 */
package io.garlafen.mobileapp.interactor.usecase

import com.garlafen.ondemand.core.domain.BaseUseCase

interface GetLanguageNameUseCase:BaseUseCase<String,String>{
}
