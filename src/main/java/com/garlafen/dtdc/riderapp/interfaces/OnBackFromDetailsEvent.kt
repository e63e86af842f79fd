/*
 * Empty class with no members, so an instance carries no data, only its type.
 */
package com.garlafen.dtdc.riderapp.interfaces

class OnBackFromDetailsEvent
