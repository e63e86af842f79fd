/*
 * Builds the invoice filter bottom sheet, with a date range, quick-range chips and status
 * checkboxes. FilterBottomSheet seeds a date-range picker and a list of StatusFilterData from
 * FilterState, then hands them to FilterContent, which lays out the header, date field, picker
 * dialog, chips, status rows and the bottom bar. Picker dates and checkbox ticks stay local until
 * Apply copies them into FilterState and calls onFilterApplied. The chips, however, write straight
 * to FilterState.selectedQuickFilterIndex, where -1 means a custom range and any other value is an
 * index into quickFiltersList that overrides the picker.
 */
package com.garlafen.dtdc.riderapp.ui.compose.invoice

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.root.viewmodel.InvoiceStatus
import com.garlafen.ondemand.core.framework.datetime.DateTime

import io.garlafen.appflow_android.theme.Colors
import io.garlafen.appflow_android.theme.Padding

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Positions here are the values stored in selectedQuickFilterIndex, so reordering changes which
 * range a saved index means. Clear All sets index 0, which is LastMonth.
 */
val quickFiltersList = listOf(
    QuickFilters.LastMonth,
    QuickFilters.LastWeek,
    QuickFilters.Last2Weeks,
    QuickFilters.Last3Weeks,
    QuickFilters.Last4Weeks
)

/**
 * The order of this list is the order of the status checkbox rows.
 */
internal fun invoiceStatuses() = listOf(InvoiceStatus.PROCESSED, InvoiceStatus.PROCESSING, InvoiceStatus.PENDING)

/**
 * Calendar.getInstance and SimpleDateFormat without a locale use the device's default time zone
 * and locale, so the month abbreviation follows the device language.
 */
fun getFormattedDate(timeInMillis: Long): String {
    val selectedCalendar = Calendar.getInstance().apply {
        this.timeInMillis = timeInMillis
    }
    val sdf = SimpleDateFormat("dd MMM yyyy")
    return sdf.format(selectedCalendar.timeInMillis)
}

/**
 * Every way out of the sheet (dismiss, Cancel, Apply and Clear All) sets showFilter to false.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun FilterBottomSheet(filterState: FilterState) {
    val sheetState = rememberModalBottomSheetState()
    // The picker state is remembered, so picker selections survive recomposition. Each day is
    // passed as UTC midnight millis and allowed only if it is not after now, so today stays
    // selectable and tomorrow does not.
    val dateRangePickerState = rememberDateRangePickerState(initialSelectedStartDateMillis = filterState.fromDate.value,
        initialSelectedEndDateMillis = filterState.toDate.value,
        selectableDates = object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long) = utcTimeMillis <= DateTime.currentTimeMillis()
        })

    // This list is not wrapped in remember, so each recomposition of this function rebuilds it
    // from filterState.statusList. Ticks live only in these objects' isChecked until Apply reads
    // them.
    val statusList = invoiceStatuses().map { status ->
        StatusFilterData(status).apply { isChecked.value = status in filterState.statusList.value }
    }
    // Dismissing writes nothing back. On Apply, a chosen quick filter supplies both dates and the
    // picker is ignored; otherwise the picker's dates are used. Statuses are copied before
    // onFilterApplied runs, so the callback sees the new values.
    ModalBottomSheet(onDismissRequest = { filterState.showFilter.value = false },
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        content = {
            FilterContent(
                filterState = filterState,
                onCancelClick = { filterState.showFilter.value = false },
                onApplyClick = {
                    val fromDate = dateRangePickerState.selectedStartDateMillis ?: filterState.fromDate.value
                    val toDate = dateRangePickerState.selectedEndDateMillis ?: filterState.toDate.value
                    val selectedStatuses = statusList.filter { it.isChecked.value }.map { it.status }

                    filterState.selectedQuickFilterIndex.value
                        .takeIf { it != -1 }
                        ?.let { index ->
                            quickFiltersList[index].let { filter ->
                                filterState.fromDate.value = filter.getRange().first!!
                                // getRange is called once per end, and the !! throws if the chosen
                                // QuickFilters returns a null end.
                                filterState.toDate.value = filter.getRange().second!!
                            }
                        }
                        ?: run {
                            // Reached only when the index is -1. Each end falls back to its
                            // current FilterState value, so a user who picked only a start date
                            // keeps the old end date.
                            filterState.fromDate.value = fromDate
                            filterState.toDate.value = toDate
                        }
                    filterState.statusList.value = selectedStatuses
                    filterState.onFilterApplied()
                    filterState.showFilter.value = false
                },
                dateRangePickerState = dateRangePickerState,
                selectedQuickFilterIndex = filterState.selectedQuickFilterIndex,
                statusList = statusList,
                onClearAll = {
                    filterState.statusList.value = InvoiceStatus.entries
                    filterState.fromDate.value = DateTime.currentTimeMillis() - 30 * 24 * 60 * 60 * 1000L
                    filterState.toDate.value = DateTime.currentTimeMillis()
                    filterState.onFilterApplied()
                    filterState.selectedQuickFilterIndex.value = 0
                    filterState.showFilter.value = false
                }
            )
        })
}

/**
 * Receives the picker state and status list from FilterBottomSheet so that the header, dialog and
 * rows all edit the same objects that Apply reads.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@Composable
fun FilterContent(
    filterState: FilterState,
    onCancelClick: () -> Unit = {},
    onApplyClick: () -> Unit = {},
    dateRangePickerState: DateRangePickerState,
    selectedQuickFilterIndex: MutableIntState,
    statusList: List<StatusFilterData>,
    onClearAll: () -> Unit = {}
) {
    // Local to this content; it only controls whether the picker dialog is shown.
    val showDateRange = remember { mutableStateOf(false) }
    Column(
        Modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        FilterHeader(
            onClearAll = onClearAll
        )
        HorizontalDivider()
        Spacer(modifier = Modifier.height(8.dp))
        SelectedDateView(showDateRange, dateRangePickerState, selectedQuickFilterIndex, filterState)
        Spacer(modifier = Modifier.height(8.dp))

        // Dialog opens its own window, so its place in this Column does not affect the layout.
        if (showDateRange.value) {
            DatePickerDialog(
                state = dateRangePickerState,
                closeDialog = { showDateRange.value = false }
            )
        }
        QuickFiltersView(
            selectedQuickFilterIndex,
            statusList
        )

        // APPLY is wired to the secondary slot and CANCEL to the primary one. Each label travels
        // with its own callback.
        ApproveBottomBar(
            secondaryButtonText = "APPLY",
            onSecondaryButtonClick = onApplyClick,
            primaryButtonText = "CANCEL",
            onPrimaryButtonClick = onCancelClick
        )

        // Reserves the navigation bar height even while that bar is hidden, so the buttons stay
        // above it.
        Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBarsIgnoringVisibility))
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DatePickerDialog(
    state: DateRangePickerState,
    closeDialog: () -> Unit
) {
    // The same state object is shared with SelectedDateView, so picks made in the dialog show in
    // the date field as soon as they are made.
    Dialog(onDismissRequest = closeDialog) {
        Card(
            shape = RoundedCornerShape(Padding.paddingSmall_8),
            colors = CardDefaults.cardColors(
                containerColor = Colors.primaryColor
            ),
            elevation = CardDefaults.elevatedCardElevation(
                defaultElevation = Padding.paddingSmall_4,
                pressedElevation = Padding.paddingExtraSmall_1
            ),
            modifier = Modifier.padding(vertical = Padding.paddingMedium_16, horizontal = 8.dp)
        ) {
            // DatePickerContent gets the same close callback as a dismiss.
            DatePickerContent(state, closeDialog)
        }
    }
}

/**
 * The title row, plus the Clear All action that resets and applies in one step.
 */
@Composable
private fun FilterHeader(
    onClearAll: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = "Filter",
            style = TextStyle(
                color = Color(0xFF333333),
                fontSize = 16.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily.SansSerif,
                lineHeight = 14.sp,
            ),
        )
        Text(
            text = "Clear All",
            modifier = Modifier.clickable {
                // Clear All selects every InvoiceStatus entry, sets the range to now minus 30 days
                // (2,592,000,000 ms) up to now, calls onFilterApplied, then sets the quick index
                // to 0. Afterwards the date field shows LastMonth's range, not those exact 30
                // days.
                onClearAll()
            },
            style = TextStyle(
                color = Color(0xFFD61F1F),
                fontSize = 16.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily.SansSerif,
                textAlign = TextAlign.Right,
                lineHeight = 16.sp,
            ),
        )
    }
}

/**
 * Shows the range that Apply would use. Tapping it opens or closes the picker and switches to a
 * custom range.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SelectedDateView(
    showDateRange: MutableState<Boolean>,
    dateRangePickerState: DateRangePickerState,
    selectedQuickFilterIndex: MutableIntState,
    filterState: FilterState
) {
    Text(
        text = "Date Range",
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
        style = TextStyle(
            color = Color(0xFF333333),
            fontSize = 14.sp,
            fontWeight = FontWeight(500),
            fontFamily = FontFamily.SansSerif,
            lineHeight = 14.sp,
        ),
    )

    // Recomputed on every recomposition. When a chip is selected it takes priority over any picker
    // selection, matching the Apply logic.
    val finalFromDate = getFinalFromDate(filterState, dateRangePickerState)
    val finalToDate = getFinalToDate(filterState, dateRangePickerState)
    val fromDateFormatted = finalFromDate.formatDate()
    val toDateFormatted = finalToDate.formatDate()

    // Setting the index to -1 on tap makes the picker dates the source. Without it, a selected
    // chip would keep overriding whatever the user picks.
    TextButton(
        onClick = {
            showDateRange.toggle()
            selectedQuickFilterIndex.intValue = -1
        },
        modifier = Modifier
            .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 12.dp),
        shape = RoundedCornerShape(4.dp),
        contentPadding = PaddingValues(0.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = Color.Gray,
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = fromDateFormatted,
                    style = TextStyle(
                        color = Color(0xFF111111),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily.SansSerif,
                        lineHeight = 14.sp,
                    ),
                )
                // Arrow drawn between the from and to dates.
                Icon(
                    painter = painterResource(id = R.drawable.swapright),
                    modifier = Modifier.padding(horizontal = 8.dp),
                    contentDescription = "Calendar",
                    tint = Color(0xFFCCCCCC)
                )
                Text(
                    text = toDateFormatted,
                    style = TextStyle(
                        color = Color(0xFF111111),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily.SansSerif,
                        lineHeight = 14.sp,
                    ),
                )
            }

            Icon(
                painter = painterResource(id = R.drawable.calendar_svg),
                modifier = Modifier.padding(horizontal = 10.dp),
                contentDescription = "Calendar",
                tint = Color(0xFF333333)
            )
        }
    }
}

/**
 * Follows the same priority as Apply. For example, index 1 returns LastWeek's end; index -1 with
 * no end picked returns filterState.toDate. Any index that is neither -1 nor within
 * quickFiltersList throws.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun getFinalToDate(
    filterState: FilterState,
    state: DateRangePickerState
) = if (filterState.selectedQuickFilterIndex.intValue != -1) {
    quickFiltersList[filterState.selectedQuickFilterIndex.intValue].getRange().second!!
} else {
    state.selectedEndDateMillis ?: filterState.toDate.value
}

/**
 * The start-date twin of getFinalToDate, with the same index rules and the same !! on a null range
 * start.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun getFinalFromDate(
    filterState: FilterState,
    state: DateRangePickerState
) = if (filterState.selectedQuickFilterIndex.intValue != -1) {
    quickFiltersList[filterState.selectedQuickFilterIndex.intValue].getRange().first!!
} else {
    state.selectedStartDateMillis ?: filterState.fromDate.value
}

/**
 * The label is QuickFilters.toString(). A tap writes the index straight into the shared state, so
 * it takes effect before Apply and Cancel does not undo it.
 */
@Composable
fun Chip(
    index: Int,
    selectedFilterIndex: MutableIntState
) {
    val text = quickFiltersList[index].toString()

    // The highlighted colours are used only when this chip's index equals the shared selection, so
    // at most one chip is highlighted.
    val colors = if (selectedFilterIndex.intValue == index) {
        QuickFilterColors(Color(0xFFE6F7FF), Color(0xFF006EC3), Color(0xFF006EC3))
    } else {
        QuickFilterColors(Color.White, Color(0xFFDDDDDD), Color.Black)
    }

    Box(
        modifier = Modifier
            .border(1.dp, colors.borderColor, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .background(colors.bgColor)
            .wrapContentSize()
            .clickable {
                selectedFilterIndex.value = index
            },
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            style = TextStyle(
                color = colors.textColor,
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily.SansSerif,
            )
        )
    }
}

/**
 * A tick changes only statusData.isChecked; FilterState learns of it on Apply.
 */
@Composable
fun StatusRow(statusData: StatusFilterData) {
    // Row to align the checkbox and text
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Checkbox part
        Checkbox(
            checked = statusData.isChecked.value,
            onCheckedChange = { isChecked ->
                statusData.isChecked.value = isChecked
            },
            colors = CheckboxDefaults.colors(checkedColor = Color(0xFF006EC3))
        )

        // Status label
        StatusView(statusData.status)
    }
}

// Flips the boolean state; does nothing on a null receiver
fun MutableState<Boolean>?.toggle() {
    if (this == null) {
        return
    }
    value = !value
}

/**
 * Delegates to DateTime.format. The default pattern matches the one in getFormattedDate.
 */
fun Long.formatDate(pattern: String = "dd MMM yyyy"): String {
    return DateTime.format(this, pattern)
}

/**
 * Chips come first and the status list second; both share state that the caller owns.
 */
@Composable
fun QuickFiltersView(
    selectedFilterIndex: MutableIntState,
    statusList: List<StatusFilterData>
) {
    Column(
        modifier = Modifier
    ) {
        // Three fixed columns, so the five quick filters lay out as a row of three and a row of
        // two.
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(3),
            contentPadding = PaddingValues(16.dp),
            verticalItemSpacing = 8.dp,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Passes positions rather than filter objects; Chip looks the filter up in
            // quickFiltersList.
            items(quickFiltersList.size) { index ->
                Chip(index, selectedFilterIndex)
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "Status",
            modifier = Modifier.padding(horizontal = 24.dp),
            style = TextStyle(
                color = Color(0xFF333333),
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily.SansSerif,
                lineHeight = 14.sp,
            )
        )
        Spacer(modifier = Modifier.height(16.dp))

        StatusFilters(statusList)

        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
private fun StatusFilters(list: List<StatusFilterData>) {
    // Items are addressed by position in the list passed in, which keeps the order set by
    // invoiceStatuses.
    LazyColumn(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 10.dp)) {
        items(list.size) { index ->
            list[index].let {
                StatusRow(it)
            }
        }
    }
}
