/*
 * Turns image paths into upload URLs and hands them to the S3 upload helper. getImageUrls asks the
 * network for a signed URL for each local path, while uploadImages takes URLs the caller already
 * has. Both save each path and URL pair to the database before calling uploadImageToS3 with that
 * same database.
 */
package com.garlafen.dtdc.riderapp.root.repo

import androidx.core.os.bundleOf

import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.UploadImageDataItem
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.models.DominoImagetypeModel
import com.garlafen.dtdc.riderapp.network.NetworkService
import com.garlafen.dtdc.riderapp.utils.modules.RiderStateImageUploadUtils

class UploadImageRepository(val appDatabase: AppDatabase, val networkService: NetworkService) {

    suspend fun getImageUrls(imagePathList: List<String>, imageType: String, action: String? = null): ArrayList<String> {
        val imageUrls = ArrayList<String>()
        // Empty input returns before the upload call, so no upload is triggered.
        if (imagePathList.isEmpty()) {
            return imageUrls
        }

        imagePathList.forEach { img ->
            if (img.isNotEmpty()) {
                // Any path containing "http" anywhere is treated as already remote: it is neither
                // saved nor sent for a signed URL.
                if (img.contains("http")) {
                    imageUrls.add(img)
                } else {
                    FirebaseEventHandler.logImageUploadEvent(
                            "upload_url",
                            img,
                            bundleOf("image_type" to imageType)
                    )
                    val imageTypeModel = DominoImagetypeModel(imageType, action)
                    val imageResponse = RiderStateImageUploadUtils.getImageUrl(networkService, imageTypeModel)
                    val signedUrl = imageResponse?.data?.signedUrl
                    if (!signedUrl.isNullOrEmpty()) {
                        saveImageDataItemToDb(img, signedUrl)
                        imageUrls.add(signedUrl)
                    }
                }
            } else {
                imageUrls.add("")
            }
        }

        // This runs after the loop even when nothing new was saved.
        RiderStateImageUploadUtils.uploadImageToS3(appDatabase, networkService)
        return imageUrls
    }

    /**
     * Pairs the lists by index, so imageUrls must be at least as long as imagePathList. Empty URLs
     * are skipped.
     */
    suspend fun uploadImages(imagePathList: List<String>, imageUrls: List<String>) {
        for (i in imagePathList.indices) {
            if (imageUrls[i].isNotEmpty()) {
                saveImageDataItemToDb(imagePathList[i], imageUrls[i])
            }
        }
        RiderStateImageUploadUtils.uploadImageToS3(appDatabase, networkService)
    }

    private suspend fun saveImageDataItemToDb(img: String, signedUrl: String) {
        appDatabase.uploadImageDao().insertUploadedImageData(UploadImageDataItem(imgPath = img, imgURL = signedUrl))
    }

}
