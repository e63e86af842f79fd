/*
 * Wraps the JDK degree-to-radian conversion in an instance method callers can hold.
 */
package com.garlafen.ondemand.core.framework.platform

class Math {

    fun toRadians(degree: Double): Double {
        return java.lang.Math.toRadians(degree)
    }
}
