/*
 * Wraps the rider's profile network calls as cold Flows of NetworkResponse, so nothing runs until
 * a collector collects the returned flow. Each method builds a flow that calls emitLoading, makes
 * one request on the IO dispatcher, emits a SUCCESS or FAILURE result and is passed through
 * noRetry. The two upload methods send a local image file to a caller-supplied URL: one through
 * NetworkService with the file as the request body, the other as a direct HTTPS PUT of a
 * re-encoded JPEG. The other methods hand a single NetworkService call to emitResponse.
 */
package com.garlafen.dtdc.riderapp.root.repo

import com.garlafen.dtdc.riderapp.models.BaseResponse
import com.garlafen.dtdc.riderapp.models.ChangePasswordRequest
import com.garlafen.dtdc.riderapp.models.DominoImagesUpdateModel
import com.garlafen.dtdc.riderapp.models.DominoImagetypeModel
import com.garlafen.dtdc.riderapp.models.DominoUpdateDriverDetailsModel
import com.garlafen.dtdc.riderapp.models.ErrorResponse
import com.garlafen.dtdc.riderapp.models.NetworkError
import com.garlafen.dtdc.riderapp.network.NetworkResponse
import com.garlafen.dtdc.riderapp.network.NetworkService
import com.garlafen.dtdc.riderapp.network.emitLoading
import com.garlafen.dtdc.riderapp.network.emitLoadingComplete
import com.garlafen.dtdc.riderapp.network.emitResponse
import com.garlafen.dtdc.riderapp.network.noRetry
import com.garlafen.dtdc.riderapp.utils.ErrorUtil

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log

import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL

import javax.net.ssl.HttpsURLConnection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

class ProfileRepository(val networkService: NetworkService) {

    suspend fun uploadImageRetrofit(localImagePath: String,uploadURL:URL): Flow<NetworkResponse> {
        return noRetry(
            flow {
                try {
                    emitLoading()
                    val imageFile = File(localImagePath)
                    // The file is streamed as the body without being decoded, so the bytes sent
                    // are exactly those on disk.
                    val requestBody = imageFile.asRequestBody("application/octet-stream".toMediaTypeOrNull())
                    val headers = mapOf("Content-Type" to "image/jpeg")
                    val response = networkService.uploadImage(headers, uploadURL.toString(), requestBody)
                    if (response.isSuccessful) {
                        // The success flag is true only for code 200; another 2xx code such as 204
                        // still counts as isSuccessful but carries false.
                        emit(NetworkResponse.SUCCESS(BaseResponse(response.code().toString(),response.code() == 200,null)))
                    } else {
                        emit(NetworkResponse.FAILURE(NetworkError(ErrorResponse(response.code(),"Image upload failed"))))
                    }
                    emitLoadingComplete()
                } catch (e: Exception) {
                    ErrorUtil.reportException(e)
                    emit(NetworkResponse.FAILURE(NetworkError(ErrorResponse(0,"Image upload failed"))))
                    emitLoadingComplete()
                }
            }.flowOn(Dispatchers.IO)
        )
    }

    /**
     * Unlike uploadImageRetrofit, the image is decoded and recompressed at JPEG quality 100, so
     * the uploaded bytes can differ from the file on disk.
     */
    suspend fun uploadImageToS3(
        localImagePath: String,
        uploadURL: URL
    ): Flow<NetworkResponse> {
        return noRetry(
            flow {
                emitLoading()
                var urlConnection: HttpsURLConnection? = null
                try {
                    val url = uploadURL
                    // The cast fails with a ClassCastException for a non-HTTPS URL, which the
                    // catch below turns into a FAILURE.
                    urlConnection = url.openConnection() as HttpsURLConnection
                    urlConnection.doOutput = true
                    urlConnection.requestMethod = "PUT"
                    urlConnection.setRequestProperty("Content-Type", "image/jpeg")
                    val out = urlConnection.outputStream
                    // decodeFile returns null for an unreadable or non-image file, so the next
                    // line throws. That exception lands in the catch and becomes a FAILURE with
                    // code 0.
                    val bitmap = BitmapFactory.decodeFile(localImagePath)
                    Log.d("hello","image height is : ${bitmap.height}")
                    val bos = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                    val bitmapdata: ByteArray = bos.toByteArray()
                    out.write(bitmapdata)
                    out.flush()
                    out.close()
                    // Reading responseCode completes the request and waits for the server's reply;
                    // the flag is true only for 200.
                    emit(NetworkResponse.SUCCESS(BaseResponse(urlConnection.responseCode.toString(),urlConnection.responseCode == HttpsURLConnection.HTTP_OK,null)))

                } catch (e: Exception) {
                    ErrorUtil.reportException(e)
                    emit(NetworkResponse.FAILURE(NetworkError(ErrorResponse(0,"Image upload failed"))))
                } finally {
                    // The connection is released on both success and failure because this runs in
                    // finally.
                    urlConnection?.disconnect()
                }
                // Placed after the try block so the completion signal follows either outcome.
                emitLoadingComplete()
            }.flowOn(Dispatchers.IO)
        )
    }

    fun getUrlForStorage(dominoImageTypeModel: DominoImagetypeModel): Flow<NetworkResponse>{
        return noRetry(
            flow {
                emitLoading()
                emitResponse {
                    networkService.getUrlForStorage(dominoImageTypeModel)
                }
            }.flowOn(
                Dispatchers.IO
            )
        )
    }

    /**
     * Kotlin picks between the two updateProfile overloads by the argument's type. Both call
     * updateRiderDetail.
     */
    fun updateProfile(updateDetail: DominoImagesUpdateModel):Flow<NetworkResponse> {
        return noRetry(
            flow {
                emitLoading()
                emitResponse {
                    networkService.updateRiderDetail(updateDetail)
                }
            }.flowOn(
                Dispatchers.IO
            )
        )
    }

    fun updateProfile(updateDetail: DominoUpdateDriverDetailsModel):Flow<NetworkResponse> {
        return noRetry(
            flow {
                emitLoading()
                emitResponse {
                    networkService.updateRiderDetail(updateDetail)
                }
            }.flowOn(
                Dispatchers.IO
            )
        )
    }

    /**
     * Follows the same pattern as the other emitResponse methods: emitLoading first, then one
     * NetworkService call on the IO dispatcher.
     */
    fun changePassword(changePasswordRequest: ChangePasswordRequest): Flow<NetworkResponse> {
        return noRetry(
            flow {
                emitLoading()
                emitResponse {
                    networkService.changePassword(changePasswordRequest)
                }
            }.flowOn(Dispatchers.IO)
        )
    }
}
