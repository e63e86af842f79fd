/*
 * Builds the app flow config list for the logged-in organisation. It starts with the shared
 * configs, then reads the org id from LocalStore and appends the one org-specific set chosen for
 * it. The result is a new mutable list with the shared entries first.
 */
package io.garlafen.appflow.domain.mockFlowConfigs

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.appflow.interactor.data.AppFlowData
import io.garlafen.appflow.interactor.mockFlowConfigs.GetAppFlowConfig

class GetAppFlowConfigImpl(
    private val localStore: LocalStore,
    private val genericAppFlowConfig: GenericAppFlowConfig = GenericAppFlowConfig(),
    private val heinekenAppFlowConfig: HeinekenAppFlowConfig = HeinekenAppFlowConfig(),
    private val flipkartAppFlowConfig: FlipkartAppFlowConfig = FlipkartAppFlowConfig(),
    private val sbtAppFlowConfig: SbtAppFlowConfig = SbtAppFlowConfig(),
    private val flowardAppFlowConfig: FlowardAppFlowConfig = FlowardAppFlowConfig()
) : GetAppFlowConfig {

    override fun invoke(): List<AppFlowData> {

        val mutableList = mutableListOf<AppFlowData>()

        // consider generic app flow config
        mutableList.addAll(genericAppFlowConfig())

        val orgId = localStore.getValue("USER_LOGIN_ORG_ID", "")
        println("GetAppFlowConfig > orgId is $orgId")

        // Selection is by exact string match. Three listed ids and every other value, including
        // the empty default returned when no org id is stored, map to the same config object as
        // the else branch, so an unknown org id falls back instead of failing.
        val selectedConfig: List<AppFlowData> = when (orgId) {
            "heineken" -> heinekenAppFlowConfig()
            "sbt" -> sbtAppFlowConfig()
            "flipkarthlautomation3" -> flipkartAppFlowConfig()
            "flipkarthl" -> flipkartAppFlowConfig()
            "flipkart" -> flipkartAppFlowConfig()
            else -> flipkartAppFlowConfig() // flipkart config as fallback
        }

        mutableList.addAll(selectedConfig)

        return mutableList
    }
}
