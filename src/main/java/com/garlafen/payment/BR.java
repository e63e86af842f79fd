package com.garlafen.payment;

/**
 * Binding variable ids of the payment layouts; DataBinderMapperImpl's InnerBrLookup maps each
 * value back to its name.
 */
public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int item = 2;

  public static final int transactionData = 3;

  public static final int transactionInfo = 4;

  public static final int viewModel = 5;
}
