package com.garlafen.dtdc.riderapp.dialog

/**
 * Interface for Entering Mobile & Emergency Number & Update Address.
 */
interface OnEditListener {

    /**
     * EditProfileCardDialog always passes non-null strings, even though two parameters are
     * nullable.
     */
    fun onEditSuccess(phoneNumber: String?, emergencyNumber: String, address: String?)

}
