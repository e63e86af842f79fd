/*
 * Asks Play services' AdvertisingIdClient for the device advertising ID and maps the answer to a
 * FetchAdsIdUseCase.Output. Success needs ad tracking not limited and a non-blank id that differs
 * from LIMITED_ADS_ID. Any other answer becomes LimitedAccess, and any thrown exception becomes
 * Error.
 */
package io.garlafen.permissionhandler.usecase.adsid

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import io.garlafen.permissionhandler.model.AdsIdState
import java.io.IOException

private const val LIMITED_ADS_ID = "00000000-0000-0000-0000-000000000000"

@Suppress("TooGenericExceptionCaught", "SwallowedException")
internal class FetchAdsIdUseCaseImpl(private val context: Context) : FetchAdsIdUseCase {
    override suspend fun invoke(): FetchAdsIdUseCase.Output = try {
        val adInfo: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(context)
        if (!adInfo.isLimitAdTrackingEnabled && !adInfo.id.isNullOrBlank() && adInfo.id != LIMITED_ADS_ID) {
            FetchAdsIdUseCase.Output(true, AdsIdState.Success(adInfo.id!!))
        } else {
            FetchAdsIdUseCase.Output(false, AdsIdState.LimitedAccess)
        }
    } catch (e: Exception) {
        // IOException and the two Play-services exceptions set checkGooglePlayServices to true;
        // any other exception still yields Error, with the flag false.
        val gmsMissing = e is IOException ||
            e is GooglePlayServicesNotAvailableException ||
            e is GooglePlayServicesRepairableException
        FetchAdsIdUseCase.Output(false, AdsIdState.Error(gmsMissing, e.message ?: ""))
    }
}
