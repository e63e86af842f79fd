/*
 * Returns the stored order instructions that the current orders refer to. The full instruction
 * list is decoded from JSON held in the local store under a fixed key. Each order's
 * orderInstructionIds is then matched against those instructions by id. Matches are collected in a
 * set, so an instruction matched several times is returned once.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.orderdetail

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.framework.data.oderdata.OrderData
import com.garlafen.ondemand.riderapp.framework.network.model.login.OrderInstructions
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.FetchOrderInstructionsUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.OrdersFetchUseCase
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class FetchOrderInstructionsUseCaseImpl(
    private val ordersFetchUseCase: OrdersFetchUseCase,
    private val localStore: LocalStore
) : FetchOrderInstructionsUseCase {
    override suspend fun invoke() = getInstructions()

    private suspend fun getInstructions(): List<OrderInstructions> {
        val allInstructionsMap = mutableListOf<OrderInstructions>()
        allInstructionsMap.addAll(getAllInstructions())
        // Despite its name, this holds the matched instructions rather than ids. mutableSetOf
        // keeps insertion order, so the result follows the order of the orders and their ids.
        val ids = mutableSetOf<OrderInstructions>()
        ordersFetchUseCase().forEach {
            if (!it.orderInstructionIds.isNullOrEmpty()) {
                it.orderInstructionIds.forEach { id ->
                    allInstructionsMap.forEach { instruction ->
                        if (instruction.id.equals(id)) {
                            ids.add(instruction)
                        }
                    }
                }
            }
        }
        return ids.toList()
    }

    private fun getAllInstructions(): List<OrderInstructions> {
        // Any exception while reading or decoding the stored value is printed and produces an
        // empty list. In that case getInstructions returns nothing, whatever the orders reference.
        try {
            return Json.decodeFromString<List<OrderInstructions>>(
                ListSerializer(
                    OrderInstructions.serializer()
                ), localStore.getValue("SHARED_PREF_ORDER_INSTRUCTIONS", "")
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return emptyList()
    }

}
