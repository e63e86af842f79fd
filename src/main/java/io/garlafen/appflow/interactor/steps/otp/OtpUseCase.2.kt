package io.garlafen.appflow.interactor.steps.otp

/**
 * 20 * 1000 = 20,000, a 20-second freeze when read as milliseconds.
 */
const val DEFAULT_OTP_RESEND_FREEZE_SECONDS = 20 * 1000L
