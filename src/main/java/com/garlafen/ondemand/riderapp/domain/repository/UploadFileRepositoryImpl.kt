/*
 * Uploads raw bytes to the given URL by delegating to NetworkClient.uploadFile. Any result from
 * the client is discarded, and exceptions reach the caller.
 */
package com.garlafen.ondemand.riderapp.domain.repository

import com.garlafen.ondemand.riderapp.interactor.NetworkClient
import com.garlafen.ondemand.riderapp.interactor.repository.UploadFileRepository

class UploadFileRepositoryImpl(private val networkClient: NetworkClient) : UploadFileRepository {
    override suspend fun uploadFile(url: String, bytes: ByteArray) {
        networkClient.uploadFile(url, bytes)
    }


}
