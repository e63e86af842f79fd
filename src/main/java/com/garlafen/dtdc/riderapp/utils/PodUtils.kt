/*
 * Caches proof-of-delivery settings in UserSharedPref and reads them back: whether gallery upload
 * is restricted, and the minimum and maximum image counts. Each call builds a fresh
 * UserSharedPref. Until cacheConfigs has stored values, the getters return false, 1 and 5.
 */
package com.garlafen.dtdc.riderapp.utils

import android.content.Context

import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref
import com.garlafen.dtdc.riderapp.models.PodConfig

import kotlin.jvm.JvmStatic

object PodUtils {
    private const val SHARED_PREF_RESTRICT_POD_GALLERY_UPLOAD = "SHARED_PREF_RESTRICT_POD_GALLERY_UPLOAD"
    private const val SHARED_PREF_MIN_POD_IMAGES = "SHARED_PREF_MIN_POD_IMAGES"
    private const val SHARED_PREF_MAX_POD_IMAGES = "SHARED_PREF_MAX_POD_IMAGES"
    /**
     * Fallbacks returned by getMinPodImages and getMaxPodImages when no value is cached.
     */
    const val DEFAULT_MIN_POD_IMAGES = 1
    const val DEFAULT_MAX_POD_IMAGES = 5

    @JvmStatic
    fun cacheConfigs(context: Context, podConfig: PodConfig) {
        // Any exception while saving is reported through ErrorUtil and not rethrown, so callers
        // never see the failure.
        try {
            val localStore = UserSharedPref(context)
            localStore.apply {
                putValue(SHARED_PREF_RESTRICT_POD_GALLERY_UPLOAD, podConfig.restrictGalleryUpload)
                putValue(SHARED_PREF_MIN_POD_IMAGES, podConfig.minImages)
                putValue(SHARED_PREF_MAX_POD_IMAGES, podConfig.maxImages)
            }
        } catch (e: Exception) {
            ErrorUtil.reportException(e)
        }
    }

    @JvmStatic
    fun restrictGalleryUpload(context: Context) = UserSharedPref(context).getValue(
        SHARED_PREF_RESTRICT_POD_GALLERY_UPLOAD, false
    )

    @JvmStatic
    fun getMinPodImages(context: Context) = UserSharedPref(context).getValue(
        SHARED_PREF_MIN_POD_IMAGES, DEFAULT_MIN_POD_IMAGES
    )

    @JvmStatic
    fun getMaxPodImages(context: Context) = UserSharedPref(context).getValue(
        SHARED_PREF_MAX_POD_IMAGES, DEFAULT_MAX_POD_IMAGES
    )
}
