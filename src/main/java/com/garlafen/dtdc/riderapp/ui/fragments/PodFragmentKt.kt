/*
 * Argument key for PodFragment and the marker for its capture placeholder.
 */
package com.garlafen.dtdc.riderapp.ui.fragments

internal const val ARG_IS_IMAGE_MANDATORY = "ARG_IS_IMAGE_MANDATORY"

const val IMAGE_ICON: String = "IMAGE_ICON"
