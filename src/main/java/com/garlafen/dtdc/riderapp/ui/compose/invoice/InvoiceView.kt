/*
 * Composables for the invoice list: a clickable card per invoice with its status badge, plus the
 * date-range picker used by the filter dialog. The card formats dates and amounts through Invoice
 * extension functions and maps the raw status with toStatus, whose InvoiceStatus supplies the
 * icon, label and colour that StatusView draws.
 */
package com.garlafen.dtdc.riderapp.ui.compose.invoice

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garlafen.dtdc.riderapp.root.viewmodel.InvoiceStatus
import com.garlafen.dtdc.riderapp.root.viewmodel.toStatus
import com.garlafen.ondemand.riderapp.framework.network.model.invoices.Invoice

/** One invoice of the list: its id, period, amount and status. */
@Composable
fun InvoiceView(invoice: Invoice, onClick: (Invoice) -> Unit) {
    // The whole card is the click target and hands the same Invoice back to the caller.
    Card(
        modifier = Modifier.fillMaxWidth().clickable { onClick(invoice) },
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        Column(Modifier.padding(16.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // A null id shows as empty text rather than "null".
                Text(invoice.invoiceId.orEmpty(), fontWeight = FontWeight.Medium, fontSize = 14.sp)
                StatusView(invoice.status.toStatus())
            }
            Text(invoice.toDisplayDate(), color = Color(0xFF666666), fontSize = 12.sp)
            Text(invoice.toDisplayAmount(), fontWeight = FontWeight.Medium, fontSize = 16.sp)
        }
    }
}

/**
 * Icon and label share the status colour; the label also serves as the icon's content description
 * for accessibility services.
 */
@Composable
fun StatusView(status: InvoiceStatus) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(status.icon), contentDescription = status.value, tint = status.color, modifier = Modifier.size(16.dp))
        Text(status.value, color = status.color, fontSize = 12.sp, modifier = Modifier.padding(start = 4.dp))
    }
}

/** The range picker of the filter, with a button that closes its dialog and keeps the picked range. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerContent(state: DateRangePickerState, closeDialog: () -> Unit) {
    Column(horizontalAlignment = Alignment.End) {
        // Bounded at 480dp so the button below still gets space in the column.
        DateRangePicker(state = state, modifier = Modifier.height(480.dp))
        // OK only calls closeDialog; the picked range already lives in the state passed in.
        TextButton(onClick = closeDialog) { Text("OK") }
    }
}
