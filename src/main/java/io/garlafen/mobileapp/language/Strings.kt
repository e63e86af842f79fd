/*
 * Resolves moko string resources to final text through an Android Context, and formats them with
 * arguments when any are given.
 */
package io.garlafen.mobileapp.language

import android.content.Context

import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.Resource
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.format

class Strings(private val context: Context) {
    fun get(id: StringResource, args: List<Any>): String {
        // With an empty list, the plain resource is used. Otherwise the arguments are spread as
        // varargs into format.
        return if (args.isEmpty()) {
            StringDesc.Resource(id).toString(context)
        } else {
            id.format(*args.toTypedArray()).toString(context)
        }
    }
}
