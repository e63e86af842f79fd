/*
 * Converts the image at a local path into bytes through ImageUtils, printing the path and the
 * array reference. A null result is returned to the caller unchanged.
 */
package io.garlafen.mobileapp.domain.usecase.image

import com.garlafen.ondemand.core.framework.image.ImageUtils

import io.garlafen.mobileapp.interactor.usecase.image.ImageConvertByteArrayUseCase

class ImageConvertByteArrayUseCaseImpl : ImageConvertByteArrayUseCase {
    override suspend operator fun invoke(input: String): ByteArray? {
        println("Media convert into byte array $input")
        val bytes = ImageUtils.convertImageToByteArray(input)
        println("Media byte array bytes: $bytes file path: $input")
        return bytes
    }
}
