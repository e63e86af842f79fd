/*
 * Contract for a suspending use case that takes a Context and an image Uri and yields a Uri
 * result.
 */
package com.garlafen.dtdc.riderapp.usecase.image

import android.content.Context
import android.net.Uri

import com.garlafen.dtdc.riderapp.usecase.UseCaseResult
import com.garlafen.dtdc.riderapp.usecase.base.SuspendingUseCase

interface ImageCompressionUseCase : SuspendingUseCase<ImageCompressionUseCase.Input, UseCaseResult<Uri>> {

    data class Input(
        val context: Context,
        val uri: Uri,
    )

}
