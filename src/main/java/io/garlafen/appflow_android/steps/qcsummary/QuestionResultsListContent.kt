/*
 * Fills a lazy list with one leading item from lambda_2, then one QuestionResultItemView row per
 * question result, in list order; an empty result list gives only the leading item.
 */
package io.garlafen.appflow_android.steps.qcsummary

import androidx.compose.foundation.lazy.LazyListScope

class QuestionResultsListContent(private val questionResults: List<QCSummaryViewModel.QuestionResult>) :
    (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(content = ComposableSingletonsQualityCheckSummaryScreenKt.lambda_2)
        lazyListScope.items(questionResults.size) { index ->
            QuestionResultItemView(questionResults[index])
        }
    }
}
