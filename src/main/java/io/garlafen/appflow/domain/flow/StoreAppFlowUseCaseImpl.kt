/*
 * Replaces the stored app flow configs. An empty list returns Output(false) and changes nothing.
 * Otherwise the rows for the given config hashes are removed, the input is inserted, and each
 * hash's online configs are passed to the save use case, with null sent as an empty list. It then
 * returns Output(true).
 */
package io.garlafen.appflow.domain.flow

import io.garlafen.appflow.db.dao.AppFlowDao
import io.garlafen.appflow.interactor.data.AppFlowData
import io.garlafen.appflow.interactor.flow.SaveAppFlowOnlineConfigUseCase
import io.garlafen.appflow.interactor.flow.StoreAppFlowUseCase

class StoreAppFlowUseCaseImpl(
    private val dao: AppFlowDao,
    private val saveAppFlowOnlineConfigUseCase: SaveAppFlowOnlineConfigUseCase,
) : StoreAppFlowUseCase {
    override suspend fun invoke(input: List<AppFlowData>): StoreAppFlowUseCase.Output {
        println("input is $input")
        if (input.isEmpty()) {
            return StoreAppFlowUseCase.Output(false)
        } else {
            val configHashList = input.map { it.config_hash }
            dao.removeConfigs(configHashList)
            dao.insertAppFlowConfig(input)
            // An empty list here makes the save use case drop that hash from its stored map.
            saveAppFlowOnlineConfigUseCase.invoke(
                SaveAppFlowOnlineConfigUseCase.Input(
                    onlineConfigList = input.associate { it.config_hash to (it.online_configs ?: emptyList()) }
                )
            )
            return StoreAppFlowUseCase.Output(true)
        }
    }
}
