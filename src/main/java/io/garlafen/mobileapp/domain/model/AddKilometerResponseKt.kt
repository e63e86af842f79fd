/*
 * Flattens a BaseResponse envelope into a standalone AddKilometerResponse.
 */
@file:JvmName("AddKilometerResponseKt")

package io.garlafen.mobileapp.domain.model

import com.garlafen.ondemand.core.framework.network.BaseResponse

/**
 * If data is null, this returns an instance with both fields null, not null itself.
 */
fun BaseResponse<AddKilometerResponse>.mapBaseToAddKMReadingResponse() =
    AddKilometerResponse(
        this@mapBaseToAddKMReadingResponse.data?.imageSignedUrl,
        this@mapBaseToAddKMReadingResponse.data?.transactioId
    )
