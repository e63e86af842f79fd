/*
 * Carries a count and transaction banners, decoded from JSON and passed between Android components
 * as a Parcelable.
 */
package io.weldaria.sdk.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Banners come from the JSON key "transactions" and default to an empty list when that key is
 * absent; count is stored separately and is not derived from the list size.
 */
@Parcelize
@Serializable
data class TransactionBannerList(
    val count: Int,

    @SerialName("transactions")
    val transactionBanners: List<TransactionBanner> = emptyList()
) : Parcelable
