/*
 * Builds a Task from an untyped array of exactly 80 values by casting each position to the type
 * the Task constructor expects at that index. As a FunctionN it can serve as the variable-arity
 * mapper that PreAssignedTasksCursorMapper calls, which passes decoded column values in the same
 * positional order. Positions 8, 9, 60 and 61 must already be Int rather than the Long a cursor
 * yields, and 10, 11, 63, 64, 77 and 78 must already be decoded objects or lists.
 */
package io.garlafen.mobileapp.db

import io.garlafen.mobileapp.interactor.model.Location
import io.garlafen.mobileapp.interactor.model.OtpHistory
import io.garlafen.mobileapp.interactor.model.TaskExtraDetails
import kotlin.jvm.functions.FunctionN

internal object OpenTasksTaskFactory : FunctionN<Task> {
  /**
   * Reports how many arguments invoke expects, matching the 80 positions read below.
   */
  override val arity: Int
    get() = 80

  override operator fun invoke(vararg args_: Any?): Task {
    // The length check runs before any cast. With 79 values, args_[79] would otherwise throw an
    // index error. With 81 values, the extra one would be silently ignored.
    if (args_.size != 80) throw IllegalArgumentException("Expected 80 arguments")
    // Only position 0 is cast to a non-null String, so a null there fails the cast while nulls
    // elsewhere pass through. A value of the wrong type throws ClassCastException, but the List
    // casts cannot check their elements because of erasure.
    return Task(
        args_[0] as String,
        args_[1] as Boolean?,
        args_[2] as String?,
        args_[3] as String?,
        args_[4] as String?,
        args_[5] as String?,
        args_[6] as String?,
        args_[7] as String?,
        args_[8] as Int?,
        args_[9] as Int?,
        args_[10] as Location?,
        args_[11] as Location?,
        args_[12] as String?,
        args_[13] as String?,
        args_[14] as String?,
        args_[15] as String?,
        args_[16] as String?,
        args_[17] as String?,
        args_[18] as Boolean?,
        args_[19] as String?,
        args_[20] as String?,
        args_[21] as String?,
        args_[22] as String?,
        args_[23] as String?,
        args_[24] as String?,
        args_[25] as String?,
        args_[26] as String?,
        args_[27] as String?,
        args_[28] as String?,
        args_[29] as String?,
        args_[30] as Boolean?,
        args_[31] as Boolean?,
        args_[32] as String?,
        args_[33] as Double?,
        args_[34] as String?,
        args_[35] as String?,
        args_[36] as Double?,
        args_[37] as String?,
        args_[38] as String?,
        args_[39] as String?,
        args_[40] as String?,
        args_[41] as String?,
        args_[42] as String?,
        args_[43] as String?,
        args_[44] as String?,
        args_[45] as String?,
        args_[46] as String?,
        args_[47] as String?,
        args_[48] as Long?,
        args_[49] as Long?,
        args_[50] as Double?,
        args_[51] as String?,
        args_[52] as String?,
        args_[53] as String?,
        args_[54] as String?,
        args_[55] as Boolean?,
        args_[56] as String?,
        args_[57] as String?,
        args_[58] as String?,
        args_[59] as String?,
        args_[60] as Int?,
        args_[61] as Int?,
        args_[62] as Long?,
        args_[63] as List<OtpHistory>?,
        args_[64] as TaskExtraDetails?,
        args_[65] as String?,
        args_[66] as String?,
        args_[67] as String?,
        args_[68] as String?,
        args_[69] as String?,
        args_[70] as String?,
        args_[71] as String?,
        args_[72] as String?,
        args_[73] as String?,
        args_[74] as String?,
        args_[75] as String?,
        args_[76] as String?,
        args_[77] as List<String>?,
        args_[78] as List<String>?,
        args_[79] as String?
    )
  }
}
