package com.garlafen.dtdc.riderapp.usecase.appflow

import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.CurrentOrderDataItem
import com.garlafen.dtdc.riderapp.db_helpers.dbEntities.PartialOrderDetailItem
import io.garlafen.appflow.db.migrations.OrderDBO
import io.garlafen.appflow.db.migrations.PieceDBO
import io.garlafen.appflow.interactor.flow.PreprocessorUseCase
import io.garlafen.appflow.interactor.preprocessor.SetCurrentOrderDataUseCase
import io.garlafen.appflow.interactor.preprocessor.SetPieceDataUseCase

class PreprocessorUseCaseImpl(
    private val appDatabase: AppDatabase,
    private val setCurrentOrderDataUseCase: SetCurrentOrderDataUseCase,
    private val setPieceDataUseCase: SetPieceDataUseCase,
) : PreprocessorUseCase {

    override suspend fun invoke() {
        // The flow is the delivered swipe's, so its order is the one at the customer's gate: orders delivered or not
        // delivered earlier in the trip stay stored before it. When there is none, the partial-detail lookup still
        // runs, and no order is written.
        val currentOrderItem = appDatabase.currentOrderDAO().getCurrentOrdersByStatus(arrayOf("reachedgate", "rto_reachedgate")).firstOrNull()
        val partialOrderData =
            appDatabase.partialOrderDetailDao()
                .getPartialOrderDetail(currentOrderItem?.referenceNumber.orEmpty())
        insertOrder(currentOrderItem)
        insertPieces(currentOrderItem, partialOrderData)
    }

    private fun insertOrder(currentOrderItem: CurrentOrderDataItem?) {
        currentOrderItem?.let {
            OrderDBO(
                id = it.consignmentId.toString(),
                reference_number = it.referenceNumber,
                order_number = it.orderNumber,
                cod_amount = it.codAmount,
                final_amount_for_payment = it.finalAmountForPayment,
                cod_collection_mode = it.paymentDetails?.firstOrNull()?.codCollectionMode,
            ).let { order ->
                setCurrentOrderDataUseCase.invoke(order)
            }
        }
    }

    private fun insertPieces(
        currentOrderItem: CurrentOrderDataItem?,
        partialOrderData: PartialOrderDetailItem? = null
    ) {
        // prefer non-empty partial order pieces, otherwise use the current order's pieces
        (partialOrderData?.piecesDetail?.takeIf { it.isNotEmpty() }
            ?: currentOrderItem?.pieceDetails)?.map {
            // quantity and updated_quantity start equal. A missing or non-numeric quantity becomes 0,
            // e.g. "3" gives 3 and "abc" gives 0. id, locked and otp_verification take the
            // table's defaults on insert.
            PieceDBO(
                id = 0,
                order_reference_number = currentOrderItem?.referenceNumber,
                cod_amount = it.codAmount,
                menu_description = it.menuDescription,
                reference_number = it.pieceReferenceNumber,
                quantity = it.quantity?.toLongOrNull() ?: 0,
                updated_quantity = it.quantity?.toLongOrNull() ?: 0,
                qc_required = it.hasOpenBox,
                qc_status = it.qcStatus,
                pack_reference_number = it.packReferenceNumber,
                locked = null,
                otp_verification = null,
            )
        }?.let {
            // Only reached when a piece list was found. An empty pieceDetails list is still passed
            // on.
            setPieceDataUseCase.invoke(it)
        }
    }
}
