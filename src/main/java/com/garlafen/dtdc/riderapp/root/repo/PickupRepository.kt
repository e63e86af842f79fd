/*
 * Extends OrderRepository with pickup work: fetching a storage URL from the network service,
 * PUTting a local image file as JPEG to a given HTTPS URL, and deleting or checking current orders
 * in the local database. Both network methods build cold flows that call emitLoading first, then
 * apply noRetry and flowOn(Dispatchers.IO), so the blocking work runs on IO threads only when a
 * collector subscribes. The database methods call the DAO directly on the caller's thread.
 */
package com.garlafen.dtdc.riderapp.root.repo

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log

import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.models.BaseResponse
import com.garlafen.dtdc.riderapp.models.DominoImagetypeModel
import com.garlafen.dtdc.riderapp.models.ErrorResponse
import com.garlafen.dtdc.riderapp.models.NetworkError
import com.garlafen.dtdc.riderapp.network.NetworkResponse
import com.garlafen.dtdc.riderapp.network.NetworkService
import com.garlafen.dtdc.riderapp.network.emitLoading
import com.garlafen.dtdc.riderapp.network.emitLoadingComplete
import com.garlafen.dtdc.riderapp.network.emitResponse
import com.garlafen.dtdc.riderapp.network.noRetry
import com.garlafen.dtdc.riderapp.utils.ErrorUtil

import java.io.ByteArrayOutputStream
import java.net.URL

import javax.net.ssl.HttpsURLConnection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PickupRepository(
    val networkService: NetworkService,
    val appDatabase: AppDatabase
) : OrderRepository(networkService, appDatabase) {

    fun getUrlForStorage(dominoImageTypeModel: DominoImagetypeModel): Flow<NetworkResponse> {
        val basicFlow = flow<NetworkResponse> {
            emitLoading()

            emitResponse {
                networkService.getUrlForStorage(dominoImageTypeModel)
            }
        }

        // flowOn moves the flow body and noRetry onto IO threads; the collector keeps its own
        // dispatcher.
        return basicFlow.noRetry().flowOn(Dispatchers.IO)
    }

    /**
     * Nothing is uploaded until the returned flow is collected. A SUCCESS carries the HTTP status
     * as a string with its flag true only for 200, so a 201 still arrives as SUCCESS with the flag
     * false. Any exception arrives as FAILURE with code 0.
     */
    suspend fun uploadImageToS3(
        localImagePath: String,
        uploadURL: URL,
    ): Flow<NetworkResponse> {
        val flowS = flow<NetworkResponse> {
            emitLoading()
            var connection: HttpsURLConnection? = null
            try {
                connection = uploadURL.openConnection() as HttpsURLConnection;

                connection.doOutput = true
                connection.requestMethod = "PUT"
                connection.setRequestProperty("Content-Type", "image/jpeg")

                val outputStream = connection.outputStream

                // The file is decoded and re-encoded at quality 100 into memory, then written in
                // one piece. If the file can't be decoded, decodeFile returns null, and the height
                // read below throws into the catch.
                val bitmap = BitmapFactory.decodeFile(localImagePath)
                Log.d("hello","image height is : "+bitmap.height);
                val bos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                val bitmapData = bos.toByteArray()
                outputStream.write(bitmapData)
                outputStream.flush()
                outputStream.close()

                // Reading responseCode completes the request and waits for the server's reply.
                val response = BaseResponse<String?>(
                    connection.responseCode.toString(), connection.responseCode == 200, null,
                )

                emit(
                    NetworkResponse.SUCCESS(response)
                )
            } catch (e: Exception) {
                ErrorUtil.reportException(e)

                emit(
                    NetworkResponse.FAILURE(
                        NetworkError(
                            ErrorResponse(
                                0,
                                "Image upload failed"
                            )
                        )
                    )
                )
            } finally {
                // Runs on both the success and the failure path, before emitLoadingComplete, which
                // is called in either case.
                connection?.disconnect()
            }
            emitLoadingComplete()
        }

        return flowS.noRetry().flowOn(Dispatchers.IO)
    }

    fun deleteOrder(orderNumber: String?) {
      // A null order number leaves the database untouched.
      if (orderNumber == null) return
      appDatabase.currentOrderDAO().deleteOrderWithOrderNumber(orderNumber)
    }

    fun noOrderPresent(): Boolean {
        // True only when the current-orders table returns no rows.
        return appDatabase.currentOrderDAO().getCurrentOrders().size == 0
    }
}
