/*
 * Supplies the SDK's install step by launching an install activity and suspending until that
 * activity reports an outcome. The listener handed to the activity shares a channel with
 * install(): the listener sends the result, and install() waits for it.
 */
package io.weldaria.sdk

import android.content.Context
import io.weldaria.sdk.install.GoogleInstallActivity
import io.weldaria.sdk.install.InstallListener
import io.weldaria.sdk.utils.UIConfiguration
import io.weldaria.sdk.utils.enums.AuthenticationData
import io.weldaria.sdk.utils.enums.DevApi
import io.weldaria.sdk.utils.enums.NetworkConfiguration
import io.weldaria.sdk_internal.WeldaRiaLogicBase
import io.weldaria.sdk_internal.data.DataEnvironments
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.first
import java.util.Locale

internal class WeldaRiaLogic(
    private val context: Context,
    private val authenticationData: AuthenticationData,
    private val locale: Locale,
    private val dataEnvironment: DataEnvironments,
    private val uiConfiguration: UIConfiguration,
    private val loadingUi: Boolean,
    private val networkConfiguration: NetworkConfiguration,
    private val devApi: DevApi,
    ) : WeldaRiaLogicBase(
        context,
        authenticationData,
        locale,
        dataEnvironment,
        uiConfiguration,
        loadingUi,
        networkConfiguration,
        devApi,
        ) {


    override suspend fun install(): Boolean {

        // This is a rendezvous channel with no buffer, so the send in onInstallCompleted suspends
        // until install() receives the value.
        val isInstalled = Channel<Boolean>()
        GoogleInstallActivity.startActivity(context, uiConfiguration, object : InstallListener {

            // this@WeldaRiaLogic is required; a plain locale here would refer to this property
            // itself.
            override val locale: Locale
                get() = this@WeldaRiaLogic.locale

            override suspend fun onInstallCompleted(isSuccess: Boolean) = isInstalled.send(isSuccess)

            // The install is required only when isPackageExist() reports the package as absent.
            override val isMustInstall: Boolean
                get() = !isPackageExist()

            override val paymentPluginName: String
                get() = paymentPlugin
        })
        // Suspends the caller until the listener sends one result, and returns that result.
        return isInstalled.receiveAsFlow().first()
    }
}
