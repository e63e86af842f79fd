package com.garlafen.dtdc.riderapp;

/**
 * This class is just to trigger data binding generation.
 */
public class DataBindingTriggerClass {
}
