/*
 * Consignment types, each with a lowercase string value; only REVERSE is defined.
 */
package com.garlafen.dtdc.riderapp.models

enum class ConsignmentType(val value: String) {
    REVERSE("reverse"),
}
