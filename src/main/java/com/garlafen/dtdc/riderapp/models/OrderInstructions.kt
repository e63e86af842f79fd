/*
 * Holds one titled block of order instructions, mapped from JSON by Gson, with an icon and a
 * background colour.
 */
package com.garlafen.dtdc.riderapp.models

import com.google.gson.annotations.SerializedName

data class OrderInstructions(
    @SerializedName("id") var id:String? = null,
    @SerializedName("title") var title:String? = null,
    @SerializedName("icon") var icon : String? = null,

    @SerializedName("instructions") var instructions : ArrayList<String> = arrayListOf(),

    @SerializedName("background_color") var backgroundColor: String
){
    /**
     * Numbers the lines from 1 and ends each one with a newline. For example, ["Call", "Sign"]
     * gives "1. Call\n2. Sign\n", and an empty list gives "".
     */
    fun getInstructionInFormat():String{
        val sb = StringBuilder()
        var index = 1;
        for (it in instructions){
            sb.append("$index. ")
            sb.append(it)
            sb.append("\n")
            index++
        }
        return sb.toString()
    }
}
