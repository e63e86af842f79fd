/*
 * Wraps a moko StringResource in a StringDesc, so the text is looked up later against a Context.
 */
package io.garlafen.mobileapp.language

import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.Resource
import dev.icerock.moko.resources.desc.StringDesc

fun stringResource(stringResource: StringResource): StringDesc {
    return StringDesc.Resource(stringResource)
}
