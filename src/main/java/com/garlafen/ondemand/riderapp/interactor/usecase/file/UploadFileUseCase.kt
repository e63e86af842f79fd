/*
 * Suspending use case contract that takes a tag and raw image bytes and returns a String.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.file

import com.garlafen.ondemand.core.domain.SuspendingUseCase

interface UploadFileUseCase:
    SuspendingUseCase<UploadFileUseCase.Input,String> {

    data class Input(val tag:String,val imageAsBytes:ByteArray)
}
