package io.garlafen.mobile_library_baseutils.common.base

/**
 * Marker for the screen states a view model posts.
 */
interface ViewState
