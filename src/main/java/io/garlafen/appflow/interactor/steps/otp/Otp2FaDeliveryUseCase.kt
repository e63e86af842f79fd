/*
 * Adds no members to Otp2FaUseCase; it only gives the Delivery variant its own type.
 */
package io.garlafen.appflow.interactor.steps.otp

interface Otp2FaDeliveryUseCase : Otp2FaUseCase
