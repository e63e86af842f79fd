/*
 * Builds "Hello, <platform name>!" from the platform resolved once at construction.
 */
package io.garlafen.mobileapp

class Greeting {
    private val platform: Platform = getPlatform()

    fun greet(): String {
        return "Hello, ${platform.name}!"
    }
}
