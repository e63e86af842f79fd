/*
 * Chooses which concrete serializer decodes a SingleChoiceReasonUseCase.Input from the JSON
 * content itself, because Input is an interface with no fixed class. It reads the object's "type"
 * string: "undelivery_reason" or a missing key both go to UndeliveryReson, and any other value
 * throws.
 */
package io.garlafen.appflow.interactor.steps.singleChoiceSelection

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object InputReasonSerializer :
    JsonContentPolymorphicSerializer<SingleChoiceReasonUseCase.Input>(
        SingleChoiceReasonUseCase.Input::class
    ) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<SingleChoiceReasonUseCase.Input> {
        println("selectDeserializer ${element.jsonObject["type"]?.jsonPrimitive?.content}")
        // jsonObject throws if the element is not a JSON object, and jsonPrimitive throws if
        // "type" is not a primitive, so such input fails before the match.
        return when (element.jsonObject["type"]?.jsonPrimitive?.content) {
            "undelivery_reason" -> UndeliveryReson.serializer()
            null -> UndeliveryReson.serializer()
            else -> throw IllegalArgumentException("InputReasonSerializer converter not found for ${element.jsonObject["type"]?.jsonPrimitive?.content}. Please add it in SingleChoiceReasonUseCase.kt file")
        }
    }
}
