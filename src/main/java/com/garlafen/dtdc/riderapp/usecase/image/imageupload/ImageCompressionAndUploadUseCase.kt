/*
 * Declares a suspending use case that maps an Input of context, image Uri and image-type model to
 * a UseCaseResult holding a String.
 */
package com.garlafen.dtdc.riderapp.usecase.image.imageupload

import android.content.Context
import android.net.Uri

import com.garlafen.dtdc.riderapp.models.DominoImagetypeModel
import com.garlafen.dtdc.riderapp.usecase.UseCaseResult
import com.garlafen.dtdc.riderapp.usecase.base.SuspendingUseCase

interface ImageCompressionAndUploadUseCase : SuspendingUseCase<ImageCompressionAndUploadUseCase.Input, UseCaseResult<String>> {
    data class Input(val context: Context, val uri: Uri, val imageTypeModel: DominoImagetypeModel)
}
