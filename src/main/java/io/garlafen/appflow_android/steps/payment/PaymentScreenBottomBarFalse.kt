/*
 * Stateless function object that always returns false; one shared instance serves every caller.
 */
package io.garlafen.appflow_android.steps.payment

internal object PaymentScreenBottomBarFalse : Function0<Boolean> {
    override fun invoke(): Boolean {
        return false
    }
}
