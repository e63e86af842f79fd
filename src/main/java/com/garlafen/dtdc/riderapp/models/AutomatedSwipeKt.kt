/*
 * JvmName lets Java callers reach this constant through the class AutomatedSwipeKt.
 */
@file:JvmName("AutomatedSwipeKt")

package com.garlafen.dtdc.riderapp.models

const val BACK_TO_STORE = "BACK_TO_STORE"
