package io.garlafen.mobileapp.framework.network

import com.garlafen.ondemand.core.framework.network.BaseResponse
import com.garlafen.ondemand.riderapp.framework.network.model.file.ImageTypeModel
import com.garlafen.ondemand.riderapp.framework.network.model.file.UploadDocumentsData

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.model.BridgeCallRequestBody
import io.garlafen.mobileapp.interactor.model.LogCallRequestBody
import io.garlafen.mobileapp.interactor.model.ManifestDetails
import io.garlafen.mobileapp.interactor.model.verifyUndeliveredReason.VerifyUndeliveredReasonRequestBody

class NetworkClientImpl(private val client: HttpClient) : NetworkClient {

    override suspend fun uploadFile(uploadUrl: String, bytes: ByteArray): HttpResponse? {
        // The bytes go by PUT to the given URL with a JPEG content type, whatever their real
        // format. The status is not checked here, so callers must inspect the returned response.
        return client.request(uploadUrl) {
            contentType(ContentType.Image.JPEG)
            setBody(bytes)
            method = HttpMethod.Put
        }
    }

    override suspend fun getUrlForStorage(model: ImageTypeModel?): BaseResponse<UploadDocumentsData>? {
        return client.post("RiderApp/uploadDocuments") {
            setBody(model)
        }.body<BaseResponse<UploadDocumentsData>>()
    }


    /**
     * The reply is read as Any?, so no response shape is enforced for this call or logCall.
     */
    override suspend fun requestBridgeCall(body: BridgeCallRequestBody?): Any? {
        return client.post("RiderApp/requestBridgeCall") {
            setBody(body)
        }.body<Any?>()
    }

    override suspend fun logCall(body: LogCallRequestBody?): Any? {
        return client.post("RiderApp/consignments/callLogs/add") {
            setBody(body)
        }.body<Any?>()
    }

    override suspend fun verifyUndeliveredReason(body: VerifyUndeliveredReasonRequestBody?): BaseResponse<String?>? {
        return client.post("RiderApp/verifyUndeliveredReason") {
            setBody(body)
        }.body<BaseResponse<String?>?>()
    }

    /**
     * workerId is sent as a query parameter rather than a body, and unlike the other calls the
     * result type is non-null.
     */
    override suspend fun fetchFDMDetails(workerId: String): BaseResponse<ManifestDetails?> {
        return client.get("RiderApp/getFDMDetails"){
            parameter("workerId",workerId)
        }.body<BaseResponse<ManifestDetails?>>()
    }
}
