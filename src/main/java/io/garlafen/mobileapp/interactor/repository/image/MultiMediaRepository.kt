/*
 * Declares suspending operations that save image or video entries under a task id, read them back
 * as MultiMediaTransaction rows or a count, delete them by transaction id, and set their signed
 * URL afterwards.
 */
package io.garlafen.mobileapp.interactor.repository.image

import io.garlafen.mobileapp.db.MultiMediaTransaction

interface MultiMediaRepository {
    suspend fun saveImageWithTaskTransactionId(
        taskId: String,
        imagePaths: String,
        mediaCount: Int,
        flowType: String,
        signedUrl: String?,
    )

    suspend fun saveVideoWithTaskTransactionId(
        taskId: String,
        imagePaths: String,
        mediaCount: Int,
        flowType: String,
        signedUrl: String?,
    )

    suspend fun fetchImageByTransactionId(taskTransactionId: String): List<MultiMediaTransaction>

    suspend fun removeByTxId(transactionId: String)

    suspend fun fetchMediaCount(taskTransactionId: String): Int


    suspend fun fetchAllMediaTransaction(): List<MultiMediaTransaction>

    /**
     * The signed URL must be non-null here, while both save methods accept null.
     */
    suspend fun updateMediaSignedUrlByTaskIdAndMediaFlowType(
        taskId: String,
        mediaFlowType: String,
        signedUrl: String,
    )
}
