/*
 * Holds fifty-one composable lambdas that are each built once, when the object is first read, and
 * then reused on every read, so callers always get the same instance rather than a new lambda per
 * composition. Each value wraps a block in a ComposableLambda with a fixed Int key and tracking
 * turned off, then exposes it under a plain function type. Function2<Composer, Int, Unit> values
 * take only the Composer and the Int change flags that every composable call carries. Function3
 * values also take a NavBackStackEntry first. No value reads another, so none depends on the order
 * in which they are created.
 */
package io.garlafen.appflow_android.navigator

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry

// Each ComposableLambda implements every FunctionN arity, so it is cast to the arity the navigation graph expects.
@Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")
object `ComposableSingletons$AppFlowNavControllerKt` {
    /**
     * The first argument is the group key Compose uses to place this lambda's content in the
     * composition. Leave it as it is, because a different key makes Compose treat the content as a
     * new group and drop any state remembered inside it. Passing false turns off recompose-scope
     * tracking, which only matters for lambdas whose block is later replaced, and none of these
     * vals is ever reassigned. Because of erasure, the cast checks only the raw Function2
     * interface and not its type arguments.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-308569244, false,
        `ComposableSingletons$AppFlowNavControllerKt$1`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    /**
     * Callers invoke it as (entry, composer, flags), in the order fixed by the cast type, and the
     * NavBackStackEntry is passed through to the wrapped block. If the block expects other
     * parameter types, the failure shows up when the lambda is invoked, not at this cast.
     */
    internal val lambda_2: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(-304013835, false,
        `ComposableSingletons$AppFlowNavControllerKt$12`.INSTANCE
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>

    /**
     * Each block is read from its class's INSTANCE field, so building these values wraps existing
     * objects and creates no new block per use.
     */
    internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(1140602203, false,
        `ComposableSingletons$AppFlowNavControllerKt$23`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    /**
     * The numeric suffix on each block's class name does not follow the lambda number; here
     * lambda_4 uses suffix 34. Match a lambda to its block by the name written on its own line.
     */
    internal val lambda_4: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(1223382956, false,
        `ComposableSingletons$AppFlowNavControllerKt$34`.INSTANCE
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(-1010880932, false,
        `ComposableSingletons$AppFlowNavControllerKt$45`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal val lambda_6: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(-928100179, false,
        `ComposableSingletons$AppFlowNavControllerKt$48`.INSTANCE
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>

    /**
     * Odd-numbered values from lambda_1 to lambda_37 all have the Function2 shape, so a caller
     * needing a plain content lambda in this range can rely on that pattern.
     */
    internal val lambda_7: Function2<Composer, Int, Unit> = composableLambdaInstance(1132603229, false,
        `ComposableSingletons$AppFlowNavControllerKt$49`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    /**
     * Even-numbered values from lambda_2 to lambda_38 all have the Function3 shape and need a
     * NavBackStackEntry when invoked.
     */
    internal val lambda_8: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(1215383982, false,
        `ComposableSingletons$AppFlowNavControllerKt$50`.INSTANCE
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_9: Function2<Composer, Int, Unit> = composableLambdaInstance(-1018879906, false,
        `ComposableSingletons$AppFlowNavControllerKt$51`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    /**
     * lambda_10 uses the block with suffix 2, while lambda_2 uses suffix 12. Swapping these names
     * by mistake would attach the wrong content to a destination.
     */
    internal val lambda_10: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(-936099153, false,
        `ComposableSingletons$AppFlowNavControllerKt$2`.INSTANCE
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_11: Function2<Composer, Int, Unit> = composableLambdaInstance(1124604255, false,
        `ComposableSingletons$AppFlowNavControllerKt$3`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal val lambda_12: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(1207385008, false,
        `ComposableSingletons$AppFlowNavControllerKt$4`.INSTANCE
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_13: Function2<Composer, Int, Unit> = composableLambdaInstance(-1026878880, false,
        `ComposableSingletons$AppFlowNavControllerKt$5`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal val lambda_14: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(-944098127, false,
        `ComposableSingletons$AppFlowNavControllerKt$6`.INSTANCE
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_15: Function2<Composer, Int, Unit> = composableLambdaInstance(1116605281, false,
        `ComposableSingletons$AppFlowNavControllerKt$7`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal val lambda_16: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(1199386034, false,
        `ComposableSingletons$AppFlowNavControllerKt$8`.INSTANCE
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_17: Function2<Composer, Int, Unit> = composableLambdaInstance(-1034877854, false,
        `ComposableSingletons$AppFlowNavControllerKt$9`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal val lambda_18: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(-952097101, false,
        `ComposableSingletons$AppFlowNavControllerKt$10`.INSTANCE
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>

    /**
     * lambda_19's block has suffix 11, but lambda_20 skips suffix 12 (taken by lambda_2) and uses
     * suffix 13.
     */
    internal val lambda_19: Function2<Composer, Int, Unit> = composableLambdaInstance(1108606307, false,
        `ComposableSingletons$AppFlowNavControllerKt$11`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal val lambda_20: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(1191387060, false,
        `ComposableSingletons$AppFlowNavControllerKt$13`.INSTANCE
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>

    /**
     * The keys stop following the earlier spacing from here on, so keys cannot be worked out from
     * a neighbour. Copy them exactly as written when editing.
     */
    internal val lambda_21: Function2<Composer, Int, Unit> = composableLambdaInstance(-1135451877, false,
        `ComposableSingletons$AppFlowNavControllerKt$14`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal val lambda_22: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(1430751466, false,
        `ComposableSingletons$AppFlowNavControllerKt$15`.INSTANCE
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_23: Function2<Composer, Int, Unit> = composableLambdaInstance(1008032284, false,
        `ComposableSingletons$AppFlowNavControllerKt$16`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal val lambda_24: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(-720731669, false,
        `ComposableSingletons$AppFlowNavControllerKt$17`.INSTANCE
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_25: Function2<Composer, Int, Unit> = composableLambdaInstance(-1143450851, false,
        `ComposableSingletons$AppFlowNavControllerKt$18`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal val lambda_26: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(1422752492, false,
        `ComposableSingletons$AppFlowNavControllerKt$19`.INSTANCE
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_27: Function2<Composer, Int, Unit> = composableLambdaInstance(1000033310, false,
        `ComposableSingletons$AppFlowNavControllerKt$20`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal val lambda_28: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(-728730643, false,
        `ComposableSingletons$AppFlowNavControllerKt$21`.INSTANCE
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_29: Function2<Composer, Int, Unit> = composableLambdaInstance(-1151449825, false,
        `ComposableSingletons$AppFlowNavControllerKt$22`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    /**
     * lambda_30 skips suffix 23 (taken by lambda_3) and uses suffix 24.
     */
    internal val lambda_30: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(1414753518, false,
        `ComposableSingletons$AppFlowNavControllerKt$24`.INSTANCE
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_31: Function2<Composer, Int, Unit> = composableLambdaInstance(992034336, false,
        `ComposableSingletons$AppFlowNavControllerKt$25`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal val lambda_32: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(-736729617, false,
        `ComposableSingletons$AppFlowNavControllerKt$26`.INSTANCE
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_33: Function2<Composer, Int, Unit> = composableLambdaInstance(-1159448799, false,
        `ComposableSingletons$AppFlowNavControllerKt$27`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal val lambda_34: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(1406754544, false,
        `ComposableSingletons$AppFlowNavControllerKt$28`.INSTANCE
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_35: Function2<Composer, Int, Unit> = composableLambdaInstance(984035362, false,
        `ComposableSingletons$AppFlowNavControllerKt$29`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal val lambda_36: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(-744728591, false,
        `ComposableSingletons$AppFlowNavControllerKt$30`.INSTANCE
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_37: Function2<Composer, Int, Unit> = composableLambdaInstance(-1167447773, false,
        `ComposableSingletons$AppFlowNavControllerKt$31`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    /**
     * lambda_38 is the last value before the alternation breaks, because the next value keeps the
     * Function3 shape.
     */
    internal val lambda_38: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(1398755570, false,
        `ComposableSingletons$AppFlowNavControllerKt$32`.INSTANCE
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>

    /**
     * lambda_39 is a second Function3 in a row. Callers must go by the declared type here, not by
     * whether the number is odd or even.
     */
    internal val lambda_39: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(-752727565, false,
        `ComposableSingletons$AppFlowNavControllerKt$33`.INSTANCE
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>

    /**
     * From lambda_40 on, the pattern is reversed: even numbers are Function2 and odd numbers are
     * Function3. lambda_40 skips suffix 34 (taken by lambda_4) and uses suffix 35.
     */
    internal val lambda_40: Function2<Composer, Int, Unit> = composableLambdaInstance(888047674, false,
        `ComposableSingletons$AppFlowNavControllerKt$35`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal val lambda_41: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(-840716279, false,
        `ComposableSingletons$AppFlowNavControllerKt$36`.INSTANCE
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_42: Function2<Composer, Int, Unit> = composableLambdaInstance(-1263435461, false,
        `ComposableSingletons$AppFlowNavControllerKt$37`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal val lambda_43: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(1302767882, false,
        `ComposableSingletons$AppFlowNavControllerKt$38`.INSTANCE
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>

    /**
     * Although the keys differ, lambda_44 wraps its own block, suffix 39. Sharing a block between
     * two values would make both render the same content.
     */
    internal val lambda_44: Function2<Composer, Int, Unit> = composableLambdaInstance(880048700, false,
        `ComposableSingletons$AppFlowNavControllerKt$39`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal val lambda_45: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(-848715253, false,
        `ComposableSingletons$AppFlowNavControllerKt$40`.INSTANCE
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_46: Function2<Composer, Int, Unit> = composableLambdaInstance(-1271434435, false,
        `ComposableSingletons$AppFlowNavControllerKt$41`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal val lambda_47: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(1294768908, false,
        `ComposableSingletons$AppFlowNavControllerKt$42`.INSTANCE
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>

    /**
     * lambda_48 is the second-to-last Function2. Counting the declared types gives twenty-five
     * Function2 values and twenty-six Function3 values in total.
     */
    internal val lambda_48: Function2<Composer, Int, Unit> = composableLambdaInstance(872049726, false,
        `ComposableSingletons$AppFlowNavControllerKt$43`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal val lambda_49: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(-856714227, false,
        `ComposableSingletons$AppFlowNavControllerKt$44`.INSTANCE
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>

    /**
     * lambda_50 skips suffixes 44 and 45 (taken by lambda_49 and lambda_5) and uses suffix 46. It
     * is the last value with the Function2 shape.
     */
    internal val lambda_50: Function2<Composer, Int, Unit> = composableLambdaInstance(16748418, false,
        `ComposableSingletons$AppFlowNavControllerKt$46`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    /**
     * lambda_51 is the last value, a Function3 using suffix 47. Adding a value means choosing a
     * new name, key and block, and casting it to the shape its caller invokes.
     */
    internal val lambda_51: Function3<NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(1820603729, false,
        `ComposableSingletons$AppFlowNavControllerKt$47`.INSTANCE
    ) as Function3<NavBackStackEntry, Composer, Int, Unit>
}
