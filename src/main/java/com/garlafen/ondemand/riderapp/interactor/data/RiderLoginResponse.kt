/*
 * Declares a class with no properties, constructor parameters or methods.
 */
package com.garlafen.ondemand.riderapp.interactor.data

class RiderLoginResponse
