/*
 * Rewrites a task's first consignment reference number by swapping its first character for a code
 * looked up in a JSON map held in LocalStore. If there is no map or no match, the number comes
 * back unchanged.
 */
package io.garlafen.mobileapp.domain.usecase.task

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.usecase.task.GetDialInCnNumberUseCase

import kotlinx.serialization.json.Json

class GetDialInCnNumberUseCaseImpl(private val localStore: LocalStore) :
    GetDialInCnNumberUseCase {
    override fun invoke(input: TaskModel): String? {
        var cnNumber = input.first_consignment_reference_number
        try {
            var subcode: String
            val dialCodeMapping = localStore.getValue("DIAL_IN_CN_MAPPING", "")
            if (dialCodeMapping.isEmpty()) {
                return cnNumber
            }
            val mappingList: Map<String, String> =
                Json.decodeFromString(dialCodeMapping)
            // With the map {"A":"12"} and the number "A345", first is "A" and last is "345", which
            // gives "12345".
            val first: String? = cnNumber?.substring(0, 1)
            val last: String? = cnNumber?.substring(1)
            if (mappingList.containsKey(first)) {
                subcode = mappingList[first]!!
                cnNumber = subcode + last
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return cnNumber
    }
}
