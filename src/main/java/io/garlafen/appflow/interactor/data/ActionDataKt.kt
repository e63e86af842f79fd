/*
 * Parses nullable JSON strings into action settings, nested precondition lists and postconditions
 * through the shared JsonHelper.json, replacing absent input with an empty document first.
 */
@file:JvmName("ActionDataKt")

package io.garlafen.appflow.interactor.data

import com.garlafen.ondemand.core.framework.util.JsonHelper
import kotlinx.serialization.builtins.ListSerializer

fun String?.toActionData(): ActionData {
    return JsonHelper.json.decodeFromString(ActionData.serializer(), this ?: "{}")
}

fun String?.toPreConditionExpression(): List<List<ResultExpression>> {
    // Null, empty or the literal text "null" all become "[]", so the result is an empty list
    // rather than a decode error.
    val saneJson = if (this.isNullOrEmpty() || this.equals("null", ignoreCase = true)) "[]" else this
    return JsonHelper.json.decodeFromString(
        ListSerializer(ListSerializer(ResultExpression.serializer())),
        saneJson
    )
}

fun String?.toPostCondition(): List<PostCondition> {
    val saneJson = if (this.isNullOrEmpty() || this.equals("null", ignoreCase = true)) "[]" else this
    return JsonHelper.json.decodeFromString(
        ListSerializer(PostCondition.serializer()),
        saneJson
    )
}
