package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.listeners.RefundListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reports an unsupported SDK version on the main dispatcher. */
internal suspend fun reportUnsupportedVersionOnMain(listener: RefundListener) =
    withContext(Dispatchers.Main) {
        // The listener callback runs on the main dispatcher, and the caller resumes after it
        // returns.
        reportUnsupportedVersion(listener)
    }
