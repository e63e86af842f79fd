/*
 * Wraps the repository's invoice-list call in a UseCaseResult. The input dates and statuses become
 * a filtered request, and any exception is logged and turned into an error result. A successful
 * reply with no invoices is also reported as a failure. A separate top-level helper builds random
 * sample invoices.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.invoices

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.BaseResponse
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.framework.network.snackError
import com.garlafen.ondemand.riderapp.framework.network.model.invoices.FilterData
import com.garlafen.ondemand.riderapp.framework.network.model.invoices.Invoice
import com.garlafen.ondemand.riderapp.framework.network.model.invoices.InvoiceListRequest
import com.garlafen.ondemand.riderapp.framework.network.model.invoices.InvoiceListResponse
import com.garlafen.ondemand.riderapp.interactor.repository.InvoicesRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.invoices.FetchInvoiceListUseCase
import java.util.ArrayList
import kotlin.random.Random

class FetchInvoiceListUseCaseImpl(
    private val invoicesRepository: InvoicesRepository
) : FetchInvoiceListUseCase {

    override suspend fun invoke(input: FetchInvoiceListUseCase.Input): UseCaseResult<List<Invoice>> {

        // The from and to dates and the statuses pass straight into the filter; nothing here
        // validates them or fills in defaults.
        val request = InvoiceListRequest(FilterData(input.fromDate, input.toDate, input.statuses))
        val result: UseCaseResult<BaseResponse<InvoiceListResponse?>> = try {
            val response = invoicesRepository.getInvoiceList(request)
            UseCaseResult.success(response)
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            // extractError turns the exception into a failed UseCaseResult, so the code below
            // handles thrown errors and normal replies through one result value instead of
            // rethrowing.
            extractError(e)
        }

        return if (result.isSuccess) {
            // A null anywhere along the chain (result, data, invoiceData or the list itself)
            // collapses to an empty list.
            val invoices = result.orNull?.data?.invoiceData?.invoices.orEmpty()
            // An empty list, including one that came from a null chain, becomes a failure with a
            // snackError message rather than a successful empty result.
            if (invoices.isNotEmpty()) UseCaseResult.success(
                invoices
            ) else UseCaseResult.failure(snackError("No invoices found"))
        } else {
            // The error data produced by extractError is preferred, with a generic message as the
            // fallback when none is attached.
            UseCaseResult.failure(result.errorData ?: snackError("Error fetching invoices"))
        }
    }
}

const val IS_MOCK = false

/**
 * Builds count invoices with sequential zero-padded IDs, for example i = 7 gives "INV0007"; a
 * count of zero or less yields an empty list because 1..count is then empty.
 */
fun generateMockInvoices(count: Int): List<Invoice> {
    val statuses = listOf("processed", "processing", "pending")
    val invoices = ArrayList<Invoice>()
    // Epoch seconds; each of the two timestamp arguments below subtracts a random offset in [0,
    // 2,592,000), up to 30 days back, and is passed as a string.
    val nowSeconds = DateTime.currentTimeMillis() / 1000
    for (i in 1..count) {
        // The status is drawn at random from the three values, and the last argument is a random
        // integer from 100 to 999 passed as a string.
        invoices.add(
            Invoice(
                "INV" + i.toString().padStart(4, '0'),
                (nowSeconds - Random.nextLong(
                    0,
                    86400L * 30
                )).toString(),
                (nowSeconds - Random.nextLong(
                    0,
                    86400L * 30
                )).toString(),
                statuses.random(),
                Random.nextInt(100, 1000).toString()
            )
        )
    }
    return invoices
}
