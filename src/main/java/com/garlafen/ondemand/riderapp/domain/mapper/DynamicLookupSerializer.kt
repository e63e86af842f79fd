/*
 * Serializes any value by choosing a serializer from its runtime class when it is written, not
 * from a static type. `serialize` asks the encoder's serializers module first, then the class's
 * generated serializer. A class with neither makes the lookup throw. Decoding always fails.
 */
package com.garlafen.ondemand.riderapp.domain.mapper

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

@ExperimentalSerializationApi
@OptIn(InternalSerializationApi::class)
class DynamicLookupSerializer : KSerializer<Any> {

    /**
     * The descriptor is taken from a contextual serializer for Any, so it names no concrete type;
     * each value's real shape is decided in serialize.
     */
    override val descriptor: SerialDescriptor =
        ContextualSerializer(Any::class, null, emptyArray()).descriptor

    override fun serialize(encoder: Encoder, value: Any) {
        // Prefer a contextual serializer from the module, fall back to the class's own serializer
        val actualSerializer = encoder.serializersModule.getContextual(value::class) ?: value::class.serializer()
        // The cast is needed because the lookups return a serializer of an unknown subtype. It
        // holds because the serializer was found for the value's own class.
        @Suppress("UNCHECKED_CAST")
        encoder.encodeSerializableValue(actualSerializer as KSerializer<Any>, value)
    }

    override fun deserialize(decoder: Decoder): Any {
        // error throws IllegalStateException, so any attempt to decode through this serializer
        // fails.
        error("Unsupported")
    }
}
