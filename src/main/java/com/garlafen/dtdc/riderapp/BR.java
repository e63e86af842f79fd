/*
 * Holds the integer ids by which data binding names bindable variables and properties, such as
 * viewModel or position, in setVariable and change-notification calls. The ids are not contiguous,
 * and _all, 0, is the id the library uses to signal that every property changed. InnerBrLookup in
 * DataBinderMapperImpl maps these ids back to their names.
 */
package com.garlafen.dtdc.riderapp;

public class BR {
  public static final int _all = 0;

  public static final int accuracy = 1;

  public static final int backcolor = 1;

  public static final int bag = 10;

  public static final int code = 2;

  public static final int data = 3;

  public static final int deliveryStateData = 15;

  public static final int dominoEventModel = 16;

  public static final int graphData = 4;

  public static final int headingList = 19;

  public static final int imageUri = 20;

  public static final int isAddIcon = 24;

  public static final int isLastItem = 25;

  public static final int label = 27;

  public static final int lat = 28;

  public static final int lng = 29;

  public static final int locationOutdated = 30;

  public static final int locationPermissionGranted = 31;

  public static final int manualEntryEnabled = 32;

  public static final int name = 5;

  public static final int onDelete = 37;

  public static final int onView = 39;

  public static final int pieceDetail = 43;

  public static final int position = 44;

  public static final int scanAsset = 47;

  public static final int scanClick = 48;

  public static final int scanEnabled = 49;

  public static final int time = 60;

  public static final int title = 6;

  public static final int value = 65;

  public static final int viewModel = 66;
}
