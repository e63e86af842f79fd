/*
 * Caches reason lists from the app configuration as JSON strings in UserSharedPref and reads them
 * back as Reason lists, filtered by order kind. The getters only return entries after
 * cacheReasonsConfig has stored something. Each getter parses the stored JSON into GenericIdName
 * items again on every call and maps each kept item to Reason(id, name). A blank or absent stored
 * string gives an empty list.
 */
package com.garlafen.dtdc.riderapp.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref
import com.garlafen.dtdc.riderapp.models.AppConfigurationData
import com.garlafen.dtdc.riderapp.models.ConsignmentType
import com.garlafen.dtdc.riderapp.models.GenericIdName
import com.garlafen.dtdc.riderapp.models.Reason
import org.json.JSONArray
import org.json.JSONException

object ReasonsUtil {

    /**
     * Key for the undelivered-reason JSON, written by cacheReasonsConfig and read by both the
     * forward and reverse undelivered getters.
     */
    private const val SHARED_PREF_UNDELIVERED_REASONS = "SHARED_PREF_UNDELIVERED_REASONS"
    private const val SHARED_PREF_PICKUP_FAILURE_REASONS = "SHARED_PREF_PICKUP_FAILURE_REASONS"

    @JvmStatic
    @Throws(JSONException::class)
    fun cacheReasonsConfig(appConfigurationData: AppConfigurationData, context: Context) {
        val userSharedPref = UserSharedPref(context)
        val gson = Gson()
        // A null or empty list skips the write, so whatever JSON was cached before stays in place
        // rather than being cleared.
        appConfigurationData.failure_reason_list.let {
            if(!it.isNullOrEmpty()){
                // Gson turns the list into a JSON array string, and the JSONArray constructor
                // throws JSONException if that text is not a valid array, which is why the method
                // declares that exception.
                userSharedPref.putValue(SHARED_PREF_UNDELIVERED_REASONS, JSONArray(gson.toJson(it)).toString())
            }
        }
        appConfigurationData.pickupFailureReasons.let {
            if(!it.isNullOrEmpty()){
                userSharedPref.putValue(SHARED_PREF_PICKUP_FAILURE_REASONS, JSONArray(gson.toJson(it)).toString())
            }
        }
    }

    fun getForwardOrderUndeliveredReasons(context: Context): List<Reason> {
        val userSharedPref = UserSharedPref((context))
        val cachedReasonsStr = userSharedPref.getValue(SHARED_PREF_UNDELIVERED_REASONS, "")
        // getValue defaults to an empty string, so a missing key lands here and yields an empty
        // list.
        if (cachedReasonsStr.isBlank()) {
            return emptyList()
        }
        val idNameList: List<GenericIdName>? = Gson().fromJson(cachedReasonsStr, object : TypeToken<ArrayList<GenericIdName?>?>() {}.type)
        val reasonList = mutableListOf<Reason>()
        // Keeps items where isNdr() holds and isReverse() does not; the reverse getter below keeps
        // the isReverse() ones instead, so the two results do not overlap.
        idNameList?.filter { it.isNdr() && !it.isReverse() }?.forEach {
            reasonList.add(Reason(it.id, it.name))
        }
        return reasonList
    }

    fun getReverseOrderUndeliveredReasons(context: Context): List<Reason> {
        val userSharedPref = UserSharedPref((context))
        val cachedReasonsStr = userSharedPref.getValue(SHARED_PREF_UNDELIVERED_REASONS, "")
        if (cachedReasonsStr.isBlank()) {
            return emptyList()
        }
        val idNameList: List<GenericIdName>? = Gson().fromJson(cachedReasonsStr, object : TypeToken<ArrayList<GenericIdName?>?>() {}.type)
        val reasonList = mutableListOf<Reason>()
        idNameList?.filter { it.isNdr() && it.isReverse() }?.forEach {
            reasonList.add(Reason(it.id, it.name))
        }
        return reasonList
    }

    /**
     * These are read from their own cache key,
     * separate from the normal undelivered reasons
     */
    fun getRtoUndeliveredReasons(context: Context): List<Reason> {
        val userSharedPref = UserSharedPref((context))
        val cachedReasonsStr = userSharedPref.getValue("SHARED_PREF_RTO_UNDELIVERED_REASONS", "")
        if (cachedReasonsStr.isBlank()) {
            return emptyList()
        }
        val idNameList: List<GenericIdName> = Gson().fromJson(cachedReasonsStr, object : TypeToken<ArrayList<GenericIdName?>?>() {}.type)
        val reasonList = mutableListOf<Reason>()
        idNameList.forEach {
            reasonList.add(Reason(it.id, it.name))
        }
        return reasonList
    }

    fun getPickupFailedReasonsForReverseOrder(context: Context): List<Reason> {
        val userSharedPref = UserSharedPref((context))
        val cachedReasonsStr = userSharedPref.getValue(SHARED_PREF_PICKUP_FAILURE_REASONS, "")
        if (cachedReasonsStr.isBlank()) {
            return emptyList()
        }
        val idNameList: List<GenericIdName> = Gson().fromJson(cachedReasonsStr, object : TypeToken<ArrayList<GenericIdName?>?>() {}.type)
        val reasonList = mutableListOf<Reason>()
        // An item is kept only if all three checks pass: isNpr(), isReverse(), and a type equal to
        // ConsignmentType.REVERSE.value. Failing any one drops it.
        idNameList.filter { it.isNpr() && it.isReverse() && it.type == ConsignmentType.REVERSE.value }.forEach {
            reasonList.add(Reason(it.id, it.name))
        }
        return reasonList
    }
}
