package com.garlafen.dtdc.riderapp.root.viewmodel

import androidx.lifecycle.viewModelScope
import com.garlafen.dtdc.riderapp.models.PieceDetails
import com.garlafen.dtdc.riderapp.root.repo.PieceReviewRepository
import com.garlafen.dtdc.riderapp.utils.SingleEventMutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PieceReviewViewModel(private val pieceReviewRepository: PieceReviewRepository) :
    BaseViewModel() {

    /**
     * The first value is the piece list and the second is the COD amount. Edited values take
     * priority over original ones.
     */
    val pieceDetails: SingleEventMutableLiveData<Pair<List<PieceDetails>?, Double?>> =
        SingleEventMutableLiveData()

    fun fetchPieceDetails(refNumber: String) {
        // The repository reads run on IO, and postValue delivers the result to observers on the
        // main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val editedPieceDetails = pieceReviewRepository.getEditedPieceDetails(refNumber)

            // If piece details aren't edited, fall back to the original data
            if (editedPieceDetails != null) {

                // the edited piece details come as a stored entity,
                // hence they are converted to Pair<A, B> here.
                val pair = Pair(editedPieceDetails.piecesDetail, editedPieceDetails.codAmount)

                pieceDetails.postValue(pair)
            }

            // the original piece details already come as a Pair<List<>, Double>
            // hence no need to convert them
            else {
                val originalPieceDetails = pieceReviewRepository.getOriginalPieceDetails(refNumber)
                pieceDetails.postValue(originalPieceDetails)
            }
        }
    }
}
