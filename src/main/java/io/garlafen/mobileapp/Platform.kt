/*
 * Contract for a platform description exposing one read-only display name.
 */
package io.garlafen.mobileapp

interface Platform {
    val name: String
}
