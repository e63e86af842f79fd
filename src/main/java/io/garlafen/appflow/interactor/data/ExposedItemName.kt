/*
 * Contract for types that expose one string name through a read-only property.
 */
package io.garlafen.appflow.interactor.data

interface ExposedItemName {
    val exposedItemName: String
}
