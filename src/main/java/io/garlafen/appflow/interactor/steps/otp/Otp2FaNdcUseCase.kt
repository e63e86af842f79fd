/*
 * Adds no members to Otp2FaUseCase; it only gives the Ndc variant its own type.
 */
package io.garlafen.appflow.interactor.steps.otp

interface Otp2FaNdcUseCase: Otp2FaUseCase
