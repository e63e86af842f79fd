package com.garlafen.dtdc.riderapp.ui

import android.provider.Settings
import android.view.View
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.garlafen.dtdc.riderapp.ui.fragments.InvoiceFragment
import com.garlafen.dtdc.riderapp.utils.NavigationMenuUtil
import com.rajat.pdfviewer.PdfRendererView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

// The drawer's Invoices lists the rider's invoices of the last month; a pending one opens with its PDF and is
// approved; the filter narrows the list by status and by period.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class InvoiceTest {
    private lateinit var session: RiderSession
    private lateinit var screen: View

    @Before
    fun setUp() {
        session = RiderSession()
        // The device's animations are off. The approval screen's loading spinner turns until the PDF is shown, and
        // Robolectric answers each frame's vsync at once, so an endless animation would hold the main looper for good.
        Settings.Global.putFloat(session.app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // The landing screen opens as the login ends; the invoices entry comes once the shared core has saved the settings.
        screen = (session.openLanding().openFromDrawer(NavigationMenuUtil.NAV_INVOICE) as InvoiceFragment).requireView()
        waitFor("the invoices of the last month", clockMs = 20) { row("INV-01") != null && row("INV-02") != null }
    }

    @After
    fun tearDown() = session.close()

    @Test
    fun aPendingInvoiceOpensWithItsPdfAndIsApproved() {
        val day = { offset: Long -> SimpleDateFormat("dd MMM yyyy").format(Date.from(LocalDate.now().plusDays(offset).atStartOfDay(ZoneId.systemDefault()).toInstant())) }
        assertEquals(listOf("INV-01", "Pending", "${day(-14)} - ${day(-8)}"), row("INV-01")!!.take(3))
        click("INV-01")
        // PdfRendererView downloads the PDF from the URL the server gives, then reads it (its page count is set then);
        // nodes() lays the screen out, as a draw would.
        waitFor("the invoice's one-page PDF shown", clockMs = 20) { nodes().isNotEmpty() &&
            allViews(screen).filterIsInstance<PdfRendererView>().any { runCatching { it.totalPageCount }.getOrNull() == 1 } }
        click("APPROVE")
        waitFor("the list again", clockMs = 20) { row("INV-01")?.get(1) == "Processing" }
        assertEquals("Invoice approved successfully", ShadowToast.getTextOfLatestToast())
        assertEquals("Processing", session.server("payout/invoice/fetch").getAsJsonObject("data").getAsJsonObject("invoiceData")
            .getAsJsonArray("invoices").map { it.asJsonObject }.single { it["invoiceId"].asString == "INV-01" }["status"].asString)
    }

    @Test
    fun theFilterNarrowsTheListByStatusAndPeriod() {
        // Without processed invoices INV-02 goes.
        click("Filter")
        waitFor("the status boxes", clockMs = 20) { checkbox("Processed") != null }
        checkbox("Processed")!!.config[SemanticsActions.OnClick].action!!.invoke()
        click("APPLY")
        waitFor("the unprocessed invoices", clockMs = 20) { row("INV-02") == null && row("INV-01") != null }
        assertTrue(node("Filter (1)") != null)

        // The last week holds neither (INV-01 ended 8 days ago).
        click("Filter (1)")
        click("Last week")
        click("APPLY")
        waitFor("no invoices", clockMs = 20) { row("INV-01") == null && text("No invoices for these filters") }
        assertTrue(node("Filter (2)") != null)
    }

    /** The Compose nodes of the screen and of the dialogs shown over it (the filter sheet). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(): List<SemanticsNode> {
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }
        val views = listOf(screen) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        return views.flatMap { v -> allViews(v).filterIsInstance<ViewRootForTest>() }.flatMap { root ->
            // Robolectric draws nothing, and Compose lays out what changed when it draws: the test lays it out.
            root.measureAndLayoutForTest()
            walk(root.semanticsOwner.rootSemanticsNode)
        }
    }

    private val SemanticsNode.texts get() = config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty()

    /** The clickable node whose (merged) texts hold [text]. */
    private fun node(text: String) = nodes().firstOrNull { SemanticsActions.OnClick in it.config && text in it.texts }

    private fun text(text: String) = nodes().any { text in it.texts }

    private fun click(text: String) = waitForValue("'$text' shown", clockMs = 20) { node(text) }.config[SemanticsActions.OnClick].action!!.invoke()

    /** The texts of the invoice row of [id]: id, status, period, amount. */
    private fun row(id: String) = node(id)?.texts

    /** The status filter's box in the row labelled [status]. */
    private fun checkbox(status: String): SemanticsNode? = nodes().firstNotNullOfOrNull { parent ->
        val row = parent.children
        val label = row.indexOfFirst { status in it.texts }
        row.take(label.coerceAtLeast(0)).lastOrNull { SemanticsProperties.ToggleableState in it.config }
    }
}
