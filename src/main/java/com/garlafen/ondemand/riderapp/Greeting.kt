/*
 * Builds a hello message that embeds Platform's Android SDK description.
 */
package com.garlafen.ondemand.riderapp

class Greeting {
    fun greeting(): String {
        return "Hello, ${Platform().platform}!"
    }
}
