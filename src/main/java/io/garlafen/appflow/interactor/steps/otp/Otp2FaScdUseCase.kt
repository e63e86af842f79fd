/*
 * Adds no members to Otp2FaUseCase; it only gives the Scd variant its own type.
 */
package io.garlafen.appflow.interactor.steps.otp

interface Otp2FaScdUseCase : Otp2FaUseCase
