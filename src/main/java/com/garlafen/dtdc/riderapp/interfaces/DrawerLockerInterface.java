/*
 * Callback passing one boolean that enables or disables the drawer.
 */
package com.garlafen.dtdc.riderapp.interfaces;

public interface DrawerLockerInterface {
    void setDrawerEnabled(boolean enabled);
}
