/*
 * Declares a use-case contract typed on a nullable String and a nullable moko StringResource.
 */
package io.garlafen.mobileapp.interactor.usecase.translation

import com.garlafen.ondemand.core.domain.BaseUseCase
import dev.icerock.moko.resources.StringResource

interface GetTranslationUseCase : BaseUseCase<String?, StringResource?>
