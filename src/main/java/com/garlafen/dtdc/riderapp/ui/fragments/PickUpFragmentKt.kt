package com.garlafen.dtdc.riderapp.ui.fragments

/**
 * Request code PickUpFragment gives the suspicious-event dialog; onActivityResult matches it.
 */
internal const val DIALOG_FRAGMENT_CODE: Int = 8239
