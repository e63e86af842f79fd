/*
 * Builds the list of consignments still awaiting quality check from the first page of consolidated
 * tasks. Only tasks in CREATED status are used, and within them only consignments whose QC flag is
 * not true. Each consignment becomes one QCData that carries its task location name and all of its
 * reference image URLs.
 */
package io.garlafen.mobileapp.domain.usecase.qualitycheck

import io.garlafen.appflow.interactor.steps.qualitycheck.FetchQCDataUseCase
import io.garlafen.appflow.models.QCData
import io.garlafen.mobileapp.domain.const_.TaskStatus
import io.garlafen.mobileapp.interactor.usecase.task.FetchConsolidateTaskUseCase

class FetchQCDataUseCaseImpl(
    private val fetchConsolidateTaskUseCase: FetchConsolidateTaskUseCase
) : FetchQCDataUseCase {

    override suspend fun invoke(): FetchQCDataUseCase.Output {
        // Requests page 0 only; no further pages are fetched here.
        val result = fetchConsolidateTaskUseCase.invoke(
            FetchConsolidateTaskUseCase.Input(
                page = 0L,
            )
        )
        result.getOrNull()?.let { tasks ->
            val createdTasks = tasks.filter {
                it.task_status == TaskStatus.CREATED.statusVal
            }
            val qcList = arrayListOf<QCData>()
            createdTasks.forEach { task ->
                task.consignments?.filter {
                    // A null qc_status counts as pending, the same as false; only an explicit true
                    // skips the consignment.
                    it.qc_status == null || it.qc_status == false
                }?.forEach { consignment ->
                    val refUrls = arrayListOf<String>().apply {
                        consignment.reference_image_url?.let {
                            add(it)
                        }
                        consignment.pieces_detail?.forEach {
                            it.reference_image_url?.let {
                                add(it)
                            }
                        }
                    }
                    // referenceImage keeps only the consignment URL and may be null, while
                    // referenceImageList also holds the piece images.
                    qcList += QCData(
                        referenceNumber = consignment.reference_number,
                        name = task.location?.name,
                        referenceImage = consignment.reference_image_url,
                        referenceImageList = refUrls
                    )
                }
            }
            return FetchQCDataUseCase.Output(qcList)
        }
        // A failed or null fetch gives an empty list, so callers cannot tell it apart from having
        // no pending consignments.
        return FetchQCDataUseCase.Output(emptyList())
    }
}
