package io.garlafen.mobileapp.framework.platform

/*
source -> Java
label -> Math Library
framework -> Java Framework on native platform
description -> used to calculating in terms of radians
*/

class Math {
    /**
     * Input is degrees; 180.0 returns π, about 3.14159.
     */
    fun toRadians(value: Double): Double  =
        java.lang.Math.toRadians(value)
}
