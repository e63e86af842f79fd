/*
 * Sealed request kinds from which handlePermissionResult derives status: all granted, required
 * ones granted, or always success.
 */
package io.garlafen.permissionhandler

sealed class PermissionRequestType {

    data class AllRequired(val requiredPermission: Array<String>): PermissionRequestType()

    data class OptionalRequired(val requiredPermission: Array<String>, val optionalPermission: Array<String>): PermissionRequestType()

    data class NormalRequired(val permission: Array<String>): PermissionRequestType()
}
