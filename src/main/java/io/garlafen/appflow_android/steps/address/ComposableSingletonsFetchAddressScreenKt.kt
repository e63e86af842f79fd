/*
 * Builds three composable lambdas once, each with composableLambdaInstance and the key its body
 * also passes to traceEventStart. Because they are vals in an object, every caller gets the same
 * instance on each composition. The first two take only the composer and change bits; the third
 * also takes PaddingValues.
 */
package io.garlafen.appflow_android.steps.address

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/** Cached composable lambdas for the app bar, action buttons and content slots of the address screen. */
@Suppress("ComplexMethod", "ComplexCondition", "ComplexRedundantLet", "UNCHECKED_CAST")
object `ComposableSingletons$FetchAddressScreenKt` {
    /**
     * The false argument builds this lambda untracked.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -6907472,
        false,
        ComposableSingletonsFetchAddressScreenKt1,
    ) as Function2<Composer, Int, Unit>
    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -989900849,
        false,
        ComposableSingletonsFetchAddressScreenKt2,
    ) as Function2<Composer, Int, Unit>
    /**
     * It is typed Function3 because its body takes the PaddingValues and hands them to Content.
     */
    internal val lambda_3: Function3<PaddingValues, Composer, Int, Unit> = composableLambdaInstance(
        948961349,
        false,
        ComposableSingletonsFetchAddressScreenKt3,
    ) as Function3<PaddingValues, Composer, Int, Unit>
}
