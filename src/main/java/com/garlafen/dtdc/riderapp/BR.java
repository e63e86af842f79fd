package com.garlafen.dtdc.riderapp;

/**
 * Binding field ids; InnerBrLookup maps each value back to its name.
 */
public class BR {
  public static final int _all = 0;

  public static final int backcolor = 1;

  public static final int code = 2;

  public static final int data = 3;

  public static final int graphData = 4;

  public static final int name = 5;

  public static final int title = 6;
}
