/*
 * Lists exactly three store types: APPLICATION, USER and ORGANIZATION.
 */
package com.garlafen.ondemand.core.interactor

enum class LocalStoreType {
    APPLICATION, USER, ORGANIZATION
}
