/*
 * Holds a task's service name and its tag background and text colors.
 */
package io.garlafen.mobileapp.interactor.model.availabletasks

data class ServiceType(
    val name: String? = null,
    val tagBgColor: String? = null,
    val tagTextColor: String? = null,
)
