/*
 * These are LocalStore keys and fallback defaults for the efficacy threshold and the retry limit.
 */
@file:JvmName("ObjectDetectionViewModelKt")

package io.garlafen.appflow_android.steps.objectDetection

const val EFFICACY_THRESHOLD = "EFFICACY_THRESHOLD"
const val IMAGE_RETRY_COUNT_ON_LOW_EFFICACY = "IMAGE_RETRY_COUNT_ON_LOW_EFFICACY"
const val DEFAULT_EFFICACY_THRESHOLD = 0.85F
const val DEFAULT_RETRY_COUNT_ON_LOW_EFFICACY = 3
