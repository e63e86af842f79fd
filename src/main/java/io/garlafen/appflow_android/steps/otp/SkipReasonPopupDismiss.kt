/*
 * Dismiss callback that hides the skip-reason popup by setting its state to false.
 */
package io.garlafen.appflow_android.steps.otp

private class SkipReasonPopupDismiss(private val viewModel: OtpViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showSkipReasonPopup.value = false
    }
}
