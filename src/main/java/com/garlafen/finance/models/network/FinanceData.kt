/*
 * Serializable labelled value with an icon URL; absent JSON fields decode as empty strings.
 */
package com.garlafen.finance.models.network

import kotlinx.serialization.Serializable

@Serializable
data class FinanceData(val id: String? = "", val value: String? = "", val label: String? = "", val icon_url: String? = "")
