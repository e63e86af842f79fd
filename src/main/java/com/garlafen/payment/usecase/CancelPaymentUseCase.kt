package com.garlafen.payment.usecase

import com.garlafen.payment.qrCode.model.TransactionRequest
import com.garlafen.payment.qrCode.repository.QRCodePaymentRepositoryImpl
import io.garlafen.mobile_library_baseutils.common.network.NetworkResponse
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Cancels a created payment on the server; the reply comes as the repository's NetworkResponse flow.
 */
class CancelPaymentUseCase : KoinComponent {
    private val repository: QRCodePaymentRepositoryImpl by inject()

    suspend operator fun invoke(request: TransactionRequest): Flow<NetworkResponse> =
        repository.qrCodePaymentCancel(request)
}
