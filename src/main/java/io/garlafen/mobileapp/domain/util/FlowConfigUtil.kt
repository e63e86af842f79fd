/*
 * Chooses an app flow name for a task from the stored login org id. Some orgs get fixed flow
 * names, and others use the task's config hash, or a built-in default when the task or its hash is
 * null.
 */
package io.garlafen.mobileapp.domain.util

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.model.TaskModel

class FlowConfigUtil(
        private val localStore: LocalStore
) {

    fun getAppFlow( task: TaskModel?): String {
        val orgId = localStore.getValue("USER_LOGIN_ORG_ID", "")
        val appFlow = when (orgId) {

            "flikart", "flipkarthl" -> {
                if (task?.is_cod == true)
                    "delivered_with_cod"
                else
                    "delivered_without_cod"
            }

            "heineken" -> {
                // Only delivery or job tasks get the fixed config; other tasks fall back to the
                // hash.
                if (task?.isDelivery() == true || task?.isJob() == true)
                    "heineken_delivery_config"
                else task?.config_hash ?: "1295561743434515689"
            }

            "1" , "dtdc"-> {
                "on_demand_pieces"
            }

            else -> task?.config_hash
                    ?: "1295561743434515689"
        }
        return appFlow
    }

}
