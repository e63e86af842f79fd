/*
 * Declares an empty public class that has no declared fields or methods.
 */
package com.garlafen.dtdc.riderapp.db_helpers.dbEntities;

public class CurrentOrderDataItem_$$ExternalSynthetic0 {}
