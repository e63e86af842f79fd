/*
 * Declares an empty public class with no fields or methods.
 */
package com.garlafen.dtdc.riderapp.models;

public class CashSettlementData_$$ExternalSynthetic0 {
}
