/*
 * Passes a target URL and the raw file bytes to NetworkClient and hands back the Ktor
 * HttpResponse, leaving status checks to callers.
 */
package io.garlafen.mobileapp.domain.repository.files

import io.ktor.client.statement.HttpResponse
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.repository.files.UploadFileRepository

class UploadFileRepositoryImpl(private val networkClient: NetworkClient) : UploadFileRepository {
    override suspend fun uploadFile(url: String, bytes: ByteArray): HttpResponse =
        networkClient.uploadFile(url, bytes)
}
