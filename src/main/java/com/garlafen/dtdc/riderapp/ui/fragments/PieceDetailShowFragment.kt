/*
 * Shows a read-only list of piece details in a RecyclerView. newInstance packs the list into the
 * arguments bundle as a parcelable array, onCreate turns it back into a list, and onCreateView
 * hands that list to a ShowPieceDetailAdapter. A back press pops the activity's fragment back
 * stack.
 */
package com.garlafen.dtdc.riderapp.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.adapters.ShowPieceDetailAdapter
import com.garlafen.dtdc.riderapp.databinding.FragmentPieceDetailShowBinding
import com.garlafen.dtdc.riderapp.models.PieceDetails
import com.garlafen.dtdc.riderapp.utils.ErrorUtil

class PieceDetailShowFragment : RiderFragment() {

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param pieceDetails The details of all the pieces.
         * @return A new instance of fragment PieceDetailShowFragment.
         */
        @JvmStatic
        fun newInstance(pieceDetails: List<PieceDetails>): PieceDetailShowFragment {
            return PieceDetailShowFragment().apply {
                arguments = Bundle().apply {
                    try {
                        // If building or storing the array throws, the error is reported and the
                        // fragment is still returned, with no piece details in its arguments.
                        putParcelableArray(ARG_PIECE_DETAILS, pieceDetails.toTypedArray())
                    } catch (e: Exception) {
                        ErrorUtil.reportException(e)
                    }
                }
            }
        }
    }

    /**
     * Null until onCreate reads the arguments; while it is null, the view is built with no adapter
     * attached.
     */
    private var pieceDetails: List<PieceDetails>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            pieceDetails = it.getParcelableArray(ARG_PIECE_DETAILS)?.toList() as List<PieceDetails>
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated through DataBindingUtil and then cast to the layout's generated binding class.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            R.layout.fragment_piece_detail_show,
            container,
            false
        ) as FragmentPieceDetailShowBinding
        pieceDetails?.let {
            binding.rvPieceDetails.adapter = ShowPieceDetailAdapter(it)
        }
        return binding.root
    }

    /**
     * Returns the string form of Unit, which is "kotlin.Unit".
     */
    override fun onBackPressed(): String {
        closeThisFragment()
        return Unit.toString()
    }

    private fun closeThisFragment() {
        activity?.supportFragmentManager?.popBackStack()
    }
}
