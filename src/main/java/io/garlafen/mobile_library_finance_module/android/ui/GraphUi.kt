/*
 * Draws bar charts with the tehras charts library: a sample chart with fixed data for previews,
 * and a data-driven chart that wraps the plot in a bordered, padded box with an optional caption.
 * Both charts use green bars, the CustomBarDesign bar drawer and a value label drawer placed on
 * the x axis. GraphPreview does nothing except compose MockBarChart.
 */
package io.garlafen.mobile_library_finance_module.android.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.github.tehras.charts.bar.BarChart
import com.github.tehras.charts.bar.BarChartData
import com.github.tehras.charts.bar.BarChartData.Bar
import com.github.tehras.charts.bar.renderer.label.SimpleValueDrawer
import com.github.tehras.charts.bar.renderer.yaxis.SimpleYAxisDrawer
import io.garlafen.mobile_library_finance_module.android.ui.ui.theme.BAR_GRAPH_GREEN
import io.garlafen.mobile_library_finance_module.android.ui.ui.theme.BORDER
import io.garlafen.mobile_library_finance_module.android.ui.ui.theme.GRAPH_LABEL

/**
 * Preview entry point that needs no caller data, because it shows the hardcoded four-bar sample.
 */
@Composable
fun GraphPreview() {
    MockBarChart()
}

@Composable
fun MockBarChart() {
    // No yAxisDrawer is passed here, so the chart uses the library's default for that parameter,
    // unlike BarGraph below.
    BarChart(
        barChartData = BarChartData(
            bars = listOf(
                Bar(
                    label = "Monday",
                    value = 207f,
                    color = BAR_GRAPH_GREEN
                ),
                Bar(
                    label = "Tuesday",
                    value = 63f,
                    color = BAR_GRAPH_GREEN
                ),
                Bar(
                    label = "Wednesday",
                    value = 54f,
                    color = BAR_GRAPH_GREEN
                ),
                Bar(
                    label = "BThursday",
                    value = 12f,
                    color = BAR_GRAPH_GREEN
                ),
            )
        ),
        modifier = Modifier.background(Color.White),
        barDrawer = CustomBarDesign(),
        labelDrawer = SimpleValueDrawer(
            labelTextSize = 12.sp,
            drawLocation = SimpleValueDrawer.DrawLocation.XAxis,
            labelTextColor = GRAPH_LABEL
        ),
    )
}

@Composable
fun BarGraph(
    values: List<Pair<String, Float>>,
    modifier: Modifier = Modifier,
    xAxisLabel: String = "",
) {
    // Returns before composing anything, so an empty list leaves no border, chart or caption on
    // screen rather than an empty frame.
    if (values.isEmpty()) return

    // Each pair becomes one bar in list order, for example ("Mon", 5f) becomes a green bar
    // labelled Mon with height 5.
    val bars = values.map { (label, value) ->
        Bar(
            label = label,
            value = value,
            color = BAR_GRAPH_GREEN
        )
    }

    Box(
        modifier = modifier
            .border(1.dp, BORDER, RectangleShape)
    ) {
        // The bottom padding of 50dp is larger than the other sides so the caption drawn at the
        // bottom of the outer box has room below the chart.
        Box(
            modifier = Modifier
                .padding(20.dp, 20.dp, 20.dp, 50.dp)
                .background(Color.White)
        ) {
            // The y-axis formatter truncates with toInt, so a tick value of 12.7 is shown as 12.
            // Labels here are 9sp, smaller than the 12sp used by the sample chart.
            BarChart(
                barChartData = BarChartData(
                    bars = bars
                ),
                modifier = Modifier.background(Color.White),
                barDrawer = CustomBarDesign(),
                labelDrawer = SimpleValueDrawer(
                    labelTextSize = 9.sp,
                    drawLocation = SimpleValueDrawer.DrawLocation.XAxis,
                    labelTextColor = GRAPH_LABEL
                ),
                yAxisDrawer = SimpleYAxisDrawer(
                    labelTextSize = 9.sp,
                    labelTextColor = GRAPH_LABEL,
                    labelValueFormatter = {
                        it.toInt().toString()
                    }
                )
            )
        }

        // A blank or whitespace-only label, including the empty default, skips the caption
        // entirely.
        if (xAxisLabel.isNotBlank()) {
            // Aligned to the bottom center of the outer Box, so it sits in the padded area under
            // the chart.
            androidx.compose.material3.Text(
                text = xAxisLabel,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(top = 40.dp, bottom = 10.dp),
                fontSize = 11.sp,
                color = GRAPH_LABEL,
                fontStyle = FontStyle.Italic
            )
        }
    }
}
