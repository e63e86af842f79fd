/*
 * Page size shared by DRS task paging limits and offsets.
 */
package io.garlafen.mobileapp.domain.usecase.task

internal const val OFFSET_COUNT = 10
