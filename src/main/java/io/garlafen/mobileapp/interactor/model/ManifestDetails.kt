/*
 * Holds manifest details as a list of items, each giving a manifest number and its consignment
 * strings.
 */
package io.garlafen.mobileapp.interactor.model

import kotlinx.serialization.Serializable

@Serializable
data class ManifestDetails(
    var manifestDetails: List<Item>? = emptyList()
) {
    /**
     * Defaults fill in keys missing from the input, but an explicit JSON null still decodes to
     * null.
     */
    @Serializable
    data class Item(
        var consignments: List<String>? = emptyList(),
        var manifestNumber: String? = ""
    )
}
