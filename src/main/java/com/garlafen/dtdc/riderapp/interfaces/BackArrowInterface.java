/*
 * Callback passing one boolean that turns the back-arrow state on or off.
 */
package com.garlafen.dtdc.riderapp.interfaces;

public interface BackArrowInterface {
    void backArrowEnabled(boolean isEnable);
}
