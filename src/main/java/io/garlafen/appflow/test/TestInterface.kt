/*
 * Single-method functional interface taking a string and a suspending callback, so callers can
 * supply it as a lambda.
 */
package io.garlafen.appflow.test

fun interface TestInterface {
    fun test(string: String, work : suspend (String) -> Unit)
}
