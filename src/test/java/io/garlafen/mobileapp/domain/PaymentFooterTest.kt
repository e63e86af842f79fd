/*
 * Computes the payment footer for one task through the real use cases. The rule's LocalStore
 * supplies the settings, and the payment repository throws on any call. Each test builds a task
 * with one consignment, may first write a store key, then checks the output's string amounts and
 * visibility flags. The store is cleared each time the rule starts Koin, so keys one test writes
 * do not reach the next.
 */
package io.garlafen.mobileapp.domain

import com.garlafen.ondemand.core.framework.network.BaseResponse
import io.garlafen.mobileapp.domain.model.appconfiguration.payment.PaymentStatusResponse
import io.garlafen.mobileapp.domain.model.appconfiguration.payment.TransactionRequest
import io.garlafen.mobileapp.domain.model.appconfiguration.payment.UPIPaymentRRNRequest
import io.garlafen.mobileapp.domain.usecase.payment.GetTdsSectionListUseCaseImpl
import io.garlafen.mobileapp.domain.usecase.payment.InitializePaymentFooterUseCaseImpl
import io.garlafen.mobileapp.domain.usecase.payment.IsPayBasisByTbbUseCaseImpl
import io.garlafen.mobileapp.domain.usecase.payment.IsSelfPaymentUseCaseImpl
import io.garlafen.mobileapp.domain.usecase.payment.IsShowTdsSectionUseCaseImpl
import io.garlafen.mobileapp.domain.usecase.payment.OnFooterCalculationUseCaseImpl
import io.garlafen.mobileapp.domain.usecase.payment.isBookingTypeLTLUseCaseImpl
import io.garlafen.mobileapp.interactor.model.ConsignmentModel
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.payment.PaymentRepository
import io.garlafen.mobileapp.interactor.usecase.payment.IsPartialCodAllowedUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.payment.OnFooterCalculationUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The COD footer as the payment step computes it: InitializePaymentFooter under OnFooterCalculation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentFooterTest {

    /**
     * The rule is exposed through its getter so JUnit can apply it; it starts Koin before each
     * test and stops it after.
     */
    @get:Rule
    val koin = KoinLocalStoreRule()

    /** The footer reads no payment call; any use of it fails the test. */
    private val noPayments = object : PaymentRepository {
        // error throws IllegalStateException, so any footer path that reached the repository would
        // fail the test.
        override suspend fun v1UPIPaymentStatus(request: TransactionRequest): Boolean? = error("unused")
        override suspend fun paymentStatusRRN(request: UPIPaymentRRNRequest): Boolean? = error("unused")
        override suspend fun generateQrCodeV1(request: TransactionRequest): String? = error("unused")
        override suspend fun paymentCancel(request: TransactionRequest): BaseResponse<PaymentStatusResponse>? = error("unused")
        override suspend fun paymentStatus(request: TransactionRequest): BaseResponse<PaymentStatusResponse> = error("unused")
        override suspend fun paymentGenerated(request: TransactionRequest): BaseResponse<PaymentStatusResponse> = error("unused")
    }

    /**
     * One IsShowTdsSection instance is shared by OnFooterCalculation and GetTdsSectionList.
     * subTotal is the amount already collected, and tds is the chosen rate, if any.
     */
    private fun footer(task: TaskModel, subTotal: String, tds: String? = null): OnFooterCalculationUseCase.Output {
        val store = koin.localStore
        val showTds = IsShowTdsSectionUseCaseImpl(store)
        val useCase = OnFooterCalculationUseCaseImpl(
            InitializePaymentFooterUseCaseImpl(store, IsPayBasisByTbbUseCaseImpl(), isBookingTypeLTLUseCaseImpl(), IsPartialCodAllowedUseCaseImpl(store)),
            IsSelfPaymentUseCaseImpl(store),
            showTds,
            GetTdsSectionListUseCaseImpl(store, showTds),
            noPayments
        )
        // The use case returns a Result; a failure stops the test here before any field is read.
        val result = runBlocking { useCase(OnFooterCalculationUseCase.Input(listOf(task), tds, subTotal)) }
        assertTrue(result.isSuccess)
        return result.getOrNull()!!
    }

    private fun codTask(cod: Double, shipping: Int? = null, payBasis: String? = null, fod: String? = null) = TaskModel(
        task_id = "T1",
        consignments = listOf(ConsignmentModel().apply {
            // Every consignment is COD; shipping, pay basis and FOD amount stay null unless a test
            // passes them.
            is_cod = true; cod_amount = cod; shipping_charges = shipping; pay_basis = payBasis; cod_fod_amount = fod
        })
    )

    @Test
    fun balanceIsTheCodPlusChargesLessWhatWasCollected() {
        val out = footer(codTask(500.0, shipping = 20), subTotal = "100")

        // The net total is 500 COD plus 20 shipping, giving 520.0; the balance is 520 less the 100
        // collected, giving 420.0.
        assertEquals("520.0", out.paymentNetTotal)
        assertEquals("420.0", out.paymentBalance)
        assertTrue(out.isShippingChargeVisible)
        assertEquals("20.0", out.shippingChargeAmount)
        assertFalse(out.paymentCompleted!!)
    }

    @Test
    fun fullyCollectedAmountCompletesThePayment() {
        val out = footer(codTask(500.0), subTotal = "500")
        // Collecting the full 500 leaves a balance of 0.0 and marks the payment completed.
        assertEquals("0.0", out.paymentBalance)
        assertTrue(out.paymentCompleted!!)
    }

    @Test
    fun toBeBilledPayBasisAddsTheFodAmount() {
        val out = footer(codTask(100.0, payBasis = "TBB", fod = "50"), subTotal = "0")
        assertTrue(out.isFodAmountVisible)
        // Pay basis TBB adds the 50 FOD to the 100 COD, giving 150.0.
        assertEquals("150.0", out.paymentNetTotal)
    }

    @Test
    fun selfPaymentCollectsOnlyWhatWasEntered() {
        koin.localStore.putValue("payment_is_self", true)
        val out = footer(codTask(500.0), subTotal = "100")
        // With payment_is_self set, the net total is the entered subtotal, passed through
        // unformatted as "100". The balance is still 500 less 100, giving 400.0.
        assertEquals("100", out.paymentNetTotal)
        assertEquals("400.0", out.paymentBalance)
    }

    @Test
    fun vatWithoutACodConsignmentShowsNoCodAmount() {
        koin.localStore.putValue("SHOW_VAT_CHARGE", true)
        val task = TaskModel(task_id = "T1", consignments = listOf(ConsignmentModel().apply { is_cod = false; vat_charge = "18" }))
        val out = footer(task, subTotal = "0")
        assertTrue(out.isVatChargeVisible)
        // A non-COD consignment with VAT shown leaves codAmount null.
        assertEquals(null, out.codAmount)
    }

    @Test
    fun selectedTdsRateIsDeductedFromTheTotal() {
        // The LTL config lists 2.0 as the only TDS rate, and that list comes back as tdsList.
        koin.localStore.putValue("ltl_delivery_config", """{"tds_percentage":[2.0]}""")
        val out = footer(codTask(1000.0), subTotal = "0", tds = "2.0")
        assertEquals("20.0", out.tdsAmount)
        // Two percent of 1000 is 20.0, which is deducted to give 980.0.
        assertEquals("980.0", out.paymentNetTotal)
        assertEquals(listOf("2.0"), out.tdsList)
    }

    @Test
    fun codWithoutVatShowsTheCodAmount() {
        val out = footer(codTask(500.0), subTotal = "0")
        assertTrue(out.isCodAmountVisible)
        // With no VAT setting, the COD amount is shown in its formatted form, 500.0.
        assertEquals("500.0", out.codAmount)
    }
}
