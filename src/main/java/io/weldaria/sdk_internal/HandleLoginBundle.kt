/*
 * Forwards a login result Bundle and its four suspend callbacks, in the same order, to
 * handleLoginResponse, adding no logic of its own.
 */
package io.weldaria.sdk_internal

import android.os.Bundle
import io.weldaria.sdk.utils.enums.StatusCheckError

internal suspend fun handleLoginBundle(
    bundle: Bundle,
    onSuccessLoginReturnUuid: suspend (tid: String) -> Unit,
    onInvalidStatus: suspend (List<StatusCheckError>) -> Unit,
    onError: suspend (String) -> Unit,
    onPluginUpdateRequired: suspend () -> Unit
) {
    handleLoginResponse(bundle, onSuccessLoginReturnUuid, onInvalidStatus, onError, onPluginUpdateRequired)
}
