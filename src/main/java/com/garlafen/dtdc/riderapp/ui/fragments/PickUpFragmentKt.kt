package com.garlafen.dtdc.riderapp.ui.fragments

/**
 * File-private constant, so only code in this file can refer to it.
 */
private const val DIALOG_FRAGMENT_CODE: Int = 8239
