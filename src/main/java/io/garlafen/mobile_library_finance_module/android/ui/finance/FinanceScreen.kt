/*
 * Renders a finance dashboard with Compose. FinanceScreenUi reads state holders from a
 * Koin-provided view model, starts one data load, and shows a loader until either data or an error
 * message arrives. After that it shows the error, an optional performance bar, a two-column grid
 * of finance cards (CardList, then BasicInfoCardLayout) and a list of navigation rows
 * (ScreenList). Each leaf composable returns early and draws nothing when its input is blank or
 * empty, so a partial response just leaves sections out.
 */
package io.garlafen.mobile_library_finance_module.android.ui.finance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.garlafen.finance.interactors.helpers.withCurrency
import com.garlafen.finance.models.network.FinanceData
import com.garlafen.finance.models.ui.BasicUiModel
import com.garlafen.ondemand.riderapp.firebase.FirebaseEventHandler
import com.skydoves.landscapist.glide.GlideImage
import io.garlafen.mobile_library_finance_module.R
import io.garlafen.mobile_library_finance_module.android.ui.ScreenListItemView
import io.garlafen.mobile_library_finance_module.android.ui.ShowError
import io.garlafen.mobile_library_finance_module.android.ui.ShowLoader
import io.garlafen.mobile_library_finance_module.android.ui.TopBar
import io.garlafen.mobile_library_finance_module.android.ui.ui.theme.GREEN_BG
import io.garlafen.mobile_library_finance_module.android.ui.ui.theme.TEXT_BLUE
import org.koin.androidx.compose.koinViewModel
import androidx.compose.material3.Text as Material3Text

/**
 * Draws a card with an optional icon and a label on the left and the value in a coloured box on
 * the right. SpaceBetween on the outer row pushes the two groups to opposite edges.
 */
@Composable
fun PerformanceBar(
    painter: Painter? = null,
    label: String,
    value: String,
    valueBoxBg: Color = GREEN_BG
) {

    // Both label and value must be non-blank or nothing is emitted. For example, label "Score"
    // with value "" draws no card at all.
    if(label.isBlank() || value.isBlank())
        return

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        elevation = 8.dp,
    ) {
        Row (
            modifier = Modifier.padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is left out when no painter is given, so the label sits flush at the
                // start of the row.
                if (painter !== null)
                    Icon(painter = painter,
                        contentDescription = "label_icon",
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .width(20.dp)
                            .height(20.dp)
                    )

                Text(text = label,
                    fontSize = 16.sp,
                    fontFamily = FontFamily.SansSerif,
                )

            }

            // RoundedCornerShape(50) is a percentage, so each corner is rounded by half of the
            // box's shorter side.
            Box(
                modifier = Modifier
                    .background(valueBoxBg)
                    .clip(RoundedCornerShape(50)),
                contentAlignment = Alignment.TopStart,
            ){
                Text(
                    value,
                    modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontFamily = FontFamily.SansSerif,
                )
            }

        }
    }
}

@Composable
fun FinanceScreenUi(
    model: FinanceScreenViewModel = koinViewModel(),
    navController: NavHostController,
    navigateToOnDemandScreen: (String) -> Unit,
    onBackPressed: () -> Unit
){

    // Fires once per visit, not on every recomposition.
    LaunchedEffect(Unit) { FirebaseEventHandler.logScreenLoadEvent("Finance Screen Composable") }

    // remember keeps the same holder objects from the view model across recompositions. Reading
    // .value below makes this composable recompose when they change.
    val financeDataState = remember { model.financeDataState }
    val errorState = remember { model.errorState }

    // The key is the remembered holder, not its value, and the holder stays the same across
    // recompositions. getFinanceData therefore runs when the screen enters composition, not each
    // time the data changes.
    LaunchedEffect(key1 = financeDataState, block = {
        model.getFinanceData()
    })

    val scaffoldState = rememberScaffoldState()

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopBar(stringResource(R.string.finance_screen_toolbar_label)) { onBackPressed() }
        },
        content = { innerPadding ->

            Surface(
                modifier = Modifier.fillMaxSize()
                    .padding(innerPadding)
            ) {

                // The loader shows only while there is no data and no error text. With empty data
                // and an error message, the else branch runs and shows the error plus whatever
                // sections have content.
                if(financeDataState.value.isEmpty() && errorState.value.errorMessage.isBlank()){
                    ShowLoader()
                } else {
                    // ShowError is called on every pass through this branch, including when data
                    // loaded and the error message is blank. It gets the scaffold state and
                    // context it needs to present the error.
                    ShowError(errorState.value, scaffoldState, LocalContext.current)
                    Column(modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start) {
                        // A null or blank score skips the bar here, before PerformanceBar's own
                        // blank check would.
                        model.getPerformanceScores()?.let {
                            if(it.isNotBlank())
                                PerformanceBar(painterResource(R.drawable.graph_icon),"Performance Score",it)
                        }
                        Spacer(Modifier.fillMaxWidth().height(8.dp))
                        // The cards come from financeDataList on the model, not from
                        // financeDataState, which only decides loader versus content above.
                        CardList(model.financeDataList)
                        Spacer(Modifier.fillMaxWidth().height(8.dp))
                        // The nav controller and callback are handed to the model so that the rows
                        // it builds can navigate when tapped.
                        ScreenList(model.getScreenList(navController, navigateToOnDemandScreen))
                    }
                }
            }
        }
    )


}

@Composable
fun ScreenList(list: List<BasicUiModel>) {
    // Returns before building a LazyColumn when there are no rows to show.
    if(list.isEmpty()) return
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
    ) {
        items(list.size) { index ->
            ScreenListItemView(list[index])
        }
    }

}

@Composable
fun CardList(list: List<FinanceData>) {

    if(list.isEmpty())
        return

    // The grid has two fixed columns, so five items fill two rows and leave the second cell of the
    // third row empty.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
    ) {
       items(list.size){ index ->
           BasicInfoCardLayout(item = list[index])
       }
    }

}

@Composable
fun BasicInfoCardLayout(
    item: FinanceData
) {

    // A skipped item still takes its grid slot by index, so the next card keeps the column it
    // would have had.
    if(item.label.isNullOrBlank() || item.value.isNullOrBlank())
        return

    Card(
        modifier = Modifier
            .padding(8.dp),
        elevation = 8.dp,
    ) {

        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ){
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ){
                if(!item.icon_url.isNullOrBlank()){
                    // The non-null assertion relies on the isNullOrBlank check just above. The
                    // image is fitted inside a 30dp square, with the padding taken from that
                    // square.
                    GlideImage(imageModel = item.icon_url!!,
                        modifier = Modifier
                            .width(30.dp)
                            .height(30.dp)
                            .padding(end = 4.dp),
                        contentScale = ContentScale.Fit,
                        contentDescription = "card_label_icon"
                    )
                }
                // The label is asserted non-null because of the early return at the top of this
                // function.
                Material3Text(
                   item.label!!,
                    fontSize = 14.sp,
                )
            }

            // The value goes through withCurrency before display, in larger blue text under the
            // label row.
            Material3Text(text = item.value!!.withCurrency(),
                modifier = Modifier.padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom =0.dp),
                color = TEXT_BLUE,
                fontSize = 24.sp,
            )

        }

    }


}

/**
 * Shows a single card with a sample value and label. No icon_url is given, so the image branch is
 * not drawn.
 */
@Preview
@Composable
fun Preview(){
    BasicInfoCardLayout(item = FinanceData(value = "₹353", label = "Cod Balance"))
}
