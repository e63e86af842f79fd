/*
 * Lets Room keep a Consignment as text. It writes through RiderUtils.objectToString and reads
 * through RiderUtils.convertStringToObj, with a Guava TypeToken giving the target type.
 */
package com.garlafen.dtdc.riderapp.db_helpers

import androidx.room.TypeConverter
import com.google.common.reflect.TypeToken
import com.garlafen.dtdc.riderapp.models.Consignment
import com.garlafen.dtdc.riderapp.utils.RiderUtils

class OrderHistoryConsignmentConverter {
    @TypeConverter
    fun fromConsignmentTOString(consignment: Consignment): String {
        return RiderUtils.objectToString(consignment)
    }

    @TypeConverter
    fun fromStringToConsignment(str: String): Consignment {
        return RiderUtils.convertStringToObj(str, object : TypeToken<Consignment>() {}.type)
    }
}
