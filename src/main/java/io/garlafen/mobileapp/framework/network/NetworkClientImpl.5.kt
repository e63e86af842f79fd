package io.garlafen.mobileapp.framework.network

import com.garlafen.ondemand.core.framework.network.BaseResponse
import com.garlafen.ondemand.core.framework.network.ErrorData
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.garlafen.mobileapp.domain.model.AddKilometerResponse
import io.garlafen.mobileapp.domain.model.ChangePasswordRequest
import io.garlafen.mobileapp.domain.model.HubRestrictionResponse
import io.garlafen.mobileapp.domain.model.KmRequestBody
import io.garlafen.mobileapp.domain.model.OtpLoginRequest
import io.garlafen.mobileapp.domain.model.OtpLoginResponse
import io.garlafen.mobileapp.domain.model.mapBaseToAddKMReadingResponse
import io.garlafen.mobileapp.domain.model.otp.VerifyOtpRequest
import io.garlafen.mobileapp.interactor.NetworkClient

// Ktor-backed implementation of NetworkClient: each call sends a request to
// the backend and reads back a typed response.
class NetworkClientImpl(private val client: HttpClient) : NetworkClient {

    override suspend fun addKilometerReading(addKilometerRequest: KmRequestBody?): AddKilometerResponse {
        // Unlike the other calls, this reply is decoded as a BaseResponse envelope and then mapped
        // to the domain type.
        return client.post("RiderApp/addKMReading") {
            setBody(addKilometerRequest)
        }.body<BaseResponse<AddKilometerResponse>>().mapBaseToAddKMReadingResponse()
    }

    override suspend fun changePassword(changePasswordRequest: ChangePasswordRequest?): Any {
        return client.post("RiderApp/changePassword") {
            setBody(changePasswordRequest)
        }.body()
    }

    /**
     * The reply is decoded straight into OtpLoginResponse, with no BaseResponse unwrapping.
     */
    override suspend fun generateOtpForPhoneNumber(otpRequest: OtpLoginRequest?): OtpLoginResponse {
        return client.post("RiderApp/getondutyotp") {
            setBody(otpRequest)
        }.body()
    }

    override suspend fun validateOtpForPhoneNumber(verify: VerifyOtpRequest?): Any {
        return client.post("RiderApp/updatephoneusingotp") {
            setBody(verify)
        }.body()
    }

    // workerId is not sent with the request.
    override suspend fun checkForUpdate(workerId: String): BaseResponse<ErrorData.AppUpdate> {
        return client.get("RiderApp/checkForceUpdate").body()
    }

    override suspend fun fetchRestrictedConsignments(
        scannedReferenceNumbers: List<String>
    ): BaseResponse<HubRestrictionResponse?> {
        return client.get("RiderApp/consignments/hubRestriction") {
            // The list is passed as one value, so Ktor sends its toString() as a single query
            // parameter. For example, ["A1", "B2"] goes out as referenceNumberArray=[A1, B2],
            // URL-encoded, not as repeated keys.
            parameter("referenceNumberArray", scannedReferenceNumbers)
        }.body()
    }
}
