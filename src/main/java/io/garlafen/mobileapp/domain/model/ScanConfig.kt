package io.garlafen.mobileapp.domain.model

import kotlinx.serialization.Serializable

/**
 * The strings a scan step accepts and those already scanned, stored as JSON under
 * "SHARED_PREF_TEMP_SCAN_STRING_LIST"; "{}" decodes to an empty config.
 */
@Serializable
data class ScanConfig(
    val ignoreCase: Boolean = false,
    val stringList: Set<String> = emptySet(),
    val alreadyScanList: Set<String> = emptySet()
)
