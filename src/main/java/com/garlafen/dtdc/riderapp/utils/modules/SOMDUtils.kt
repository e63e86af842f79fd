/*
 * Caches six child-order flags from the app configuration into UserSharedPref and reads each back
 * as a Boolean. It also provides one combined check that decides whether an order is treated as a
 * child order here. cacheSOMDKeys writes all six keys on every call, and every reader builds its
 * own UserSharedPref from the Context it receives. Readers accept a null Context and then return
 * false. Every flag also defaults to false when not cached, so all checks report false before
 * caching.
 */
package com.garlafen.dtdc.riderapp.utils.modules

import android.content.Context
import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref
import com.garlafen.dtdc.riderapp.models.AppConfigurationData
import com.garlafen.dtdc.riderapp.models.CurrentOrder

object SOMDUtils {
    private const val SHARED_PREF_SEPARATE_CHILD_CNS = "SEPARATE_CHILD_CNS"
    private const val SHARED_PREF_SHOW_DELIVERED_IN_CHILD_ORDER = "SHOW_DELIVERED_IN_CHILD_ORDER"
    private const val SHARED_PREF_SHOW_PAYMENT_OPTION_IN_CHILD_ORDER =
        "SHOW_PAYMENT_OPTION_IN_CHILD_ORDER"
    private const val SHARED_PREF_SHOW_CONTACT_DETAILS_IN_CHILD_ORDER =
        "SHOW_CONTACT_DETAILS_IN_CHILD_ORDER"
    private const val SHARED_PREF_SHOW_ADDRESS_DETAILS_IN_CHILD_ORDER =
        "SHOW_ADDRESS_DETAILS_IN_CHILD_ORDER"
    private const val SHARED_PREF_CALL_VALIDATION_API_FOR_PARENT_ORDER =
        "CALL_VALIDATION_API_FOR_PARENT_ORDER"

    /**
     * Returns true only when the separate-child-CNs flag is on, the order's isChild is true (null
     * counts as not a child), and the show-delivered-in-child-order flag is off. Example: separate
     * on, isChild true, show-delivered on gives false. The same inputs with show-delivered off
     * give true. Any null argument gives false.
     */
    @JvmStatic
    fun isSOMDChildOrder(context: Context?, currentOrder: CurrentOrder?): Boolean {
        if (context == null || currentOrder == null) return false
        if (isSeparateChildCns(context)) {
            if (currentOrder.isChild == true) {
                if (!isShowDeliveredInChildOrder(context)) {
                    return true
                }
                return false
            }
        }
        return false
    }

    @JvmStatic
    fun cacheSOMDKeys(context: Context, config: AppConfigurationData) {
        // Every key is overwritten on each call, so a later config fully replaces the flags cached
        // by an earlier one.
        val pref = UserSharedPref(context)
        pref.putValue(SHARED_PREF_SEPARATE_CHILD_CNS, config.isSeparateChildCns)
        pref.putValue(SHARED_PREF_SHOW_DELIVERED_IN_CHILD_ORDER, config.isShowDeliveredInChildOrder)
        pref.putValue(
            SHARED_PREF_SHOW_PAYMENT_OPTION_IN_CHILD_ORDER,
            config.isShowPaymentOptionInChildOrder
        )
        pref.putValue(
            SHARED_PREF_SHOW_CONTACT_DETAILS_IN_CHILD_ORDER,
            config.isShowContactDetailsInChildOrder
        )
        pref.putValue(
            SHARED_PREF_SHOW_ADDRESS_DETAILS_IN_CHILD_ORDER,
            config.isShowAddressDetailsInChildOrder
        )
        pref.putValue(
            SHARED_PREF_CALL_VALIDATION_API_FOR_PARENT_ORDER,
            config.isCallValidationApiForParentOrder
        )
    }

    @JvmStatic
    fun isSeparateChildCns(context: Context?): Boolean {
        // A null context reads as false, the same result as an uncached flag.
        if (context == null) return false
        return UserSharedPref(context).getValue(SHARED_PREF_SEPARATE_CHILD_CNS, false)
    }

    @JvmStatic
    fun isShowDeliveredInChildOrder(context: Context?): Boolean {
        if (context == null) return false
        return UserSharedPref(context).getValue(SHARED_PREF_SHOW_DELIVERED_IN_CHILD_ORDER, false)
    }

    @JvmStatic
    fun isShowPaymentOptionInChildOrder(context: Context?): Boolean {
        if (context == null) return false
        return UserSharedPref(context).getValue(
            SHARED_PREF_SHOW_PAYMENT_OPTION_IN_CHILD_ORDER,
            false
        )
    }

    @JvmStatic
    fun isShowContactDetailsInChildOrder(context: Context?): Boolean {
        if (context == null) return false
        return UserSharedPref(context).getValue(
            SHARED_PREF_SHOW_CONTACT_DETAILS_IN_CHILD_ORDER,
            false
        )
    }

    @JvmStatic
    fun isShowAddressDetailsInChildOrder(context: Context?): Boolean {
        if (context == null) return false
        return UserSharedPref(context).getValue(
            SHARED_PREF_SHOW_ADDRESS_DETAILS_IN_CHILD_ORDER,
            false
        )
    }

    /**
     * Reads the value cached from config.isCallValidationApiForParentOrder. Returns false for a
     * null context or when nothing has been cached.
     */
    @JvmStatic
    fun isCallValidationApiForParentOrder(context: Context?): Boolean {
        if (context == null) return false
        return UserSharedPref(context).getValue(
            SHARED_PREF_CALL_VALIDATION_API_FOR_PARENT_ORDER,
            false
        )
    }
}
