/*
 * Bundle key under which PieceDetailShowFragment stores its piece-detail array.
 */
package com.garlafen.dtdc.riderapp.ui.fragments

internal const val ARG_PIECE_DETAILS = "ARG_PIECE_DETAILS"
