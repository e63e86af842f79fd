/*
 * Declares a suspending upload of raw bytes to a given URL that returns no value.
 */
package com.garlafen.ondemand.riderapp.interactor.repository

interface UploadFileRepository {
    suspend fun uploadFile(
        url: String,
        bytes: ByteArray
    )
}
