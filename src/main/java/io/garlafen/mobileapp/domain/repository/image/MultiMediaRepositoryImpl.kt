/*
 * Stores and reads captured image and video records in the local database's multiMediaDao, keyed
 * by task transaction id. Each save stamps its row with a fresh uuid and the current time. Reads,
 * counts, signed-URL updates and removal all go straight through the same dao with no caching.
 */
package io.garlafen.mobileapp.domain.repository.image

import com.garlafen.ondemand.core.framework.datetime.DateTime

import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.db.MultiMediaTransaction
import io.garlafen.mobileapp.framework.uuid.Uuid
import io.garlafen.mobileapp.interactor.repository.image.MultiMediaRepository

class MultiMediaRepositoryImpl(private val uuid: Uuid,
                               private val localStorage: Database) : MultiMediaRepository {
    override suspend fun fetchImageByTransactionId(taskTransactionId: String): List<MultiMediaTransaction> {
        return localStorage.multiMediaDao.fetchImageWithTaskTransactionId(taskTransactionId)
    }

    override suspend fun fetchAllMediaTransaction(): List<MultiMediaTransaction> {
        return localStorage.multiMediaDao.fetchAllImageTransactions()
    }

    override suspend fun fetchMediaCount(taskTransactionId:String): Int {
        // Counts the rows for the id rather than adding up their mediaCount values, and an empty
        // or null result gives 0.
        return localStorage.multiMediaDao.fetchImageWithTaskTransactionId(taskTransactionId)?.size?:0
    }

    override suspend fun updateMediaSignedUrlByTaskIdAndMediaFlowType(taskId:String,mediaFlowType:String,signedUrl:String) {
        localStorage.multiMediaDao.updateSignedUrlByForeignIdAndFlowType(taskId,mediaFlowType,signedUrl)
    }

    override suspend fun saveImageWithTaskTransactionId(taskId:String, imagePaths:String, mediaCount:Int,flowType:String,signedUrl:String?) {
        // Each save gets a new uuid, so saving the same paths twice adds two rows, and a null
        // signedUrl is stored as an empty string.
        localStorage.multiMediaDao.insertImageWithTaskTransactionId(uuid.generateUuid(), DateTime.currentTimeMillis().toString(),flowType,taskId, imagePaths,"IMAGE","CAMERA",mediaCount,signedUrl ?: "")
    }

    override suspend fun saveVideoWithTaskTransactionId(taskId:String, imagePaths:String, mediaCount:Int,flowType:String,signedUrl:String?) {
        // This is the same insert as the image save except for the "VIDEO" type value, and both
        // record "CAMERA" as the source.
        localStorage.multiMediaDao.insertImageWithTaskTransactionId(uuid.generateUuid(), DateTime.currentTimeMillis().toString(),flowType, taskId, imagePaths,"VIDEO","CAMERA",mediaCount,signedUrl ?: "")
    }

    override suspend fun removeByTxId(transactionId: String) {
        localStorage.multiMediaDao.removeByTransactionId(transactionId)
    }
}
