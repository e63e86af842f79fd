/*
 * Models serializable instruction data and turns its instruction list into a single numbered
 * string with one instruction per line.
 */
package com.garlafen.ondemand.riderapp.framework.network.model.login

import kotlinx.serialization.Serializable

@Serializable
data class OrderInstructions(
    var id: String? = null,
    var title: String? = null,
    var icon: String? = null,
    var instructions: ArrayList<String> = arrayListOf(),
    var background_color:String
){
    fun getInstructionInFormat():String {
        val formattedikst = buildString {
            instructions.forEachIndexed { index, instruction ->
                val number = index + 1
                append("$number. ", instruction, "\n")
            }
        }
        // Drops the trailing newline, so ["Wear mask", "Call"] becomes "1. Wear mask\n2. Call"; an
        // empty list stays an empty string.
        return formattedikst.dropLast(1)
    }
}
