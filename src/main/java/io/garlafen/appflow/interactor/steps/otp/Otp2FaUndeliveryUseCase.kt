/*
 * Adds no members to Otp2FaUseCase; it only gives the Undelivery variant its own type.
 */
package io.garlafen.appflow.interactor.steps.otp

interface Otp2FaUndeliveryUseCase : Otp2FaUseCase
