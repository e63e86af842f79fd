package io.garlafen.mobileapp.framework.network

import com.garlafen.ondemand.core.framework.network.BaseResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.garlafen.mobileapp.domain.model.FirebaseTokenRequest
import io.garlafen.mobileapp.domain.model.LoginRequest
import io.garlafen.mobileapp.domain.model.LoginResponse
import io.garlafen.mobileapp.domain.model.OtpLoginRequest
import io.garlafen.mobileapp.domain.model.OtpLoginResponse
import io.garlafen.mobileapp.framework.network.mapper.mapOrgResponseToOrgOutput
import io.garlafen.mobileapp.framework.network.model.OrganisationResponse
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.data.OrganizationLoginResponse
import io.garlafen.mobileapp.interactor.model.org.FetchBaseUrlResponse

class NetworkClientImpl(
    private val client: HttpClient,
) : NetworkClient {

    override suspend fun getOrgDetails(
        orgName: String,
        isCalledFromFallback: Boolean,
    ): OrganizationLoginResponse {
        // parameter() sends the Boolean as its text, true or false.
        val query = mapOf("is_called_from_fallback" to isCalledFromFallback)
        // The organisation is named in this header, not in the path or query.
        val headers = mapOf("organisation-pretty-name" to orgName)
        val builder = HttpRequestBuilder()
        builder.url("RiderApp/orgdetails")
        headers.forEach { (key, value) -> builder.header(key, value) }
        query.forEach { (key, value) -> builder.parameter(key, value) }
        builder.method = HttpMethod.Get
        val response =
            HttpStatement(builder, client).execute().call.body<BaseResponse<OrganisationResponse>>()
        return mapOrgResponseToOrgOutput(response)
    }

    override suspend fun fetchBaseUrlByOrgUseCase(orgName: String): BaseResponse<FetchBaseUrlResponse?> {
        val headerParams = mapOf("organisation-pretty-name" to orgName)
        val builder = HttpRequestBuilder()
        // Absolute URL, unlike the relative RiderApp paths used by the other calls in this class.
        builder.url("https://deployments.example/deployment-urls/v1/fetch")
        headerParams.forEach { (key, value) -> builder.header(key, value) }
        builder.method = HttpMethod.Get
        val response =
            HttpStatement(builder, client).execute().call.body<BaseResponse<FetchBaseUrlResponse?>>()
        // The whole envelope is returned and its data may be null, so callers must check it
        // themselves.
        return response
    }

    override suspend fun login(loginRequest: LoginRequest?): LoginResponse {
        val builder = HttpRequestBuilder()
        builder.url("RiderApp/login")
        builder.setBody(loginRequest)
        builder.method = HttpMethod.Post
        val response =
            HttpStatement(builder, client).execute().call.body<BaseResponse<LoginResponse>>()
        // Only the data field is returned; the rest of the BaseResponse envelope is dropped here.
        return response.data
    }

    override suspend fun fcmToken(firebaseTokenRequest: FirebaseTokenRequest?): Any {
        val builder = HttpRequestBuilder()
        builder.url("RiderApp/fcm/updatetoken")
        builder.setBody(firebaseTokenRequest)
        builder.method = HttpMethod.Post
        // Decoded as Any, so callers get no typed result.
        val response = HttpStatement(builder, client).execute().call.body<Any>()
        return response
    }

    override suspend fun loginOtpGenerate(otpLoginRequest: OtpLoginRequest?): OtpLoginResponse {
        val builder = HttpRequestBuilder()
        builder.url("RiderApp/getondutyotp")
        builder.setBody(otpLoginRequest)
        builder.method = HttpMethod.Post
        // Decoded straight into OtpLoginResponse, without the BaseResponse envelope the other
        // RiderApp calls use.
        val response = HttpStatement(builder, client).execute().call.body<OtpLoginResponse>()
        return response
    }
}
