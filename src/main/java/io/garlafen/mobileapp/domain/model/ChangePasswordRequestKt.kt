/*
 * Reduces a base response to a Boolean that is true only when status matches "ok" ignoring case,
 * so "OK" also counts as success.
 */
@file:JvmName("ChangePasswordRequestKt")

package io.garlafen.mobileapp.domain.model

import com.garlafen.ondemand.core.framework.network.BaseResponse

fun BaseResponse<Any>.mapBaseToChangePasswordResponse() =
    status.equals("ok", true)
