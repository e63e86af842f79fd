/*
 * Holds the minimum and maximum photo counts that MediaConfig carries.
 */
package io.garlafen.appflow.interactor.steps.QcCheckList

data class Photos(
    val max_photos: Int,
    val min_photos: Int
)
