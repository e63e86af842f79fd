package io.garlafen.mobileapp.interactor.repository.files

import io.ktor.client.statement.HttpResponse

/**
 * This interface contains functions for uploading files.
 *
 */
interface UploadFileRepository {
    /**
     * Returns the raw Ktor HttpResponse, so callers must check its status themselves.
     */
    suspend fun uploadFile(url: String, bytes: ByteArray): HttpResponse
}
