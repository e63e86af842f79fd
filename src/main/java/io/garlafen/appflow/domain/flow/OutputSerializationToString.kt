/*
 * Adapts OutputSerialization to a (value) -> CharSequence function, the shape that joinToString
 * takes as its transform.
 */
package io.garlafen.appflow.domain.flow

import io.garlafen.appflow.interactor.steps.OutputSerialization

internal object OutputSerializationToString : (OutputSerialization) -> CharSequence {
    override fun invoke(it: OutputSerialization): CharSequence {
        return it.convertToString()
    }

}
