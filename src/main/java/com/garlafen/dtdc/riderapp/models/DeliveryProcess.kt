/*
 * Pairs a step name with its input value; either one may be null.
 */
package com.garlafen.dtdc.riderapp.models

data class DeliveryProcess(val name: String?, val input: String?)
