package com.garlafen.ondemand.riderapp.framework.platform

internal class Math {

    fun toRadians(degree: Double): Double {
        // Fully qualified because this class's own name shadows java.lang.Math here.
        return java.lang.Math.toRadians(degree)
    }
}
