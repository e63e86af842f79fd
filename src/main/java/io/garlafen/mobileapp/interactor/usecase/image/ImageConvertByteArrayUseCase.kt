/*
 * Declares a suspending use-case contract whose type arguments are a String and a nullable
 * ByteArray.
 */
package io.garlafen.mobileapp.interactor.usecase.image

import com.garlafen.ondemand.core.domain.SuspendingUseCase

interface ImageConvertByteArrayUseCase : SuspendingUseCase<String, ByteArray?>
