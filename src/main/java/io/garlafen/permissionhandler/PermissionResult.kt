package io.garlafen.permissionhandler

/**
 * Permission names split by grant result, plus the request-type success flag.
 */
data class PermissionResult(val grantedPermission: Array<String>, val deniedPermission: Array<String>, val status: Boolean)
