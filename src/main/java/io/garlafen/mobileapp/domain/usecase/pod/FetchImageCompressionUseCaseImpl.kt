/*
 * Reads the attempt-proof compression settings as JSON from LocalStore and returns only the image
 * limits: maximum height, maximum width and quality. The video section is decoded but never used
 * in the output.
 */
package io.garlafen.mobileapp.domain.usecase.pod

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.model.appconfiguration.AttemptProofCompression
import io.garlafen.mobileapp.interactor.usecase.pod.FetchImageCompressionUseCase
import kotlinx.serialization.json.Json

class FetchImageCompressionUseCaseImpl(
    private val localStore: LocalStore
) : FetchImageCompressionUseCase {
    override fun invoke(): FetchImageCompressionUseCase.Output {
        // The JSON literal is passed to LocalStore as the default for "attempt_proof_compression",
        // giving 1000 by 1000 and quality 85 for images. Malformed stored JSON makes
        // kotlinx.serialization throw here rather than return nulls.
        val attemptProofCompression = Json.decodeFromString<AttemptProofCompression>(
            localStore.getValue(
                "attempt_proof_compression",
                """{
                          "imageCompressionConfig": {
                            "max_height": 1000,
                            "max_width": 1000,
                            "image_quality": 85
                          },
                          "videoCompressionConfig": {
                            "max_height": 1920,
                            "max_width": 1080,
                            "max_file_size": 10000000,
                            "max_duration": 5000,
                            "bit_rate": 1000000
                          }
                        }"""
            )
        )

        // Any field is null when the decoded config has no image section or lacks that value.
        return FetchImageCompressionUseCase.Output(
            height = attemptProofCompression?.imageCompressionConfig?.maxHeight,
            width = attemptProofCompression?.imageCompressionConfig?.maxWidth,
            quality = attemptProofCompression?.imageCompressionConfig?.imageQuality
        )
    }
}
