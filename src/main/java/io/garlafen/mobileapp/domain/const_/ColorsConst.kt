/*
 * Hex colour strings in #RRGGBB form; several names share one value, such as the COD and green
 * address-type tags.
 */
package io.garlafen.mobileapp.domain.const_

const val color_primary = "#065492"
const val color_accent = "#ff4081"

const val color_pickup_tag = "#8A78FC"
const val color_delivery_tag = "#FE955A"
const val color_is_cod_tag = "#41bb3a"
const val color_green_address_type_tag = "#41bb3a"
const val color_purple_address_type_tag = "#800080"

const val color_icon_color = "#065492"
