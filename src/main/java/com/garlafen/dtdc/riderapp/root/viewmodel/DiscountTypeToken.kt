/*
 * Gson type token that captures the Discount type for deserialization.
 */
package com.garlafen.dtdc.riderapp.root.viewmodel

import com.google.gson.reflect.TypeToken
import com.garlafen.dtdc.riderapp.models.Discount

class DiscountTypeToken : TypeToken<Discount>()
