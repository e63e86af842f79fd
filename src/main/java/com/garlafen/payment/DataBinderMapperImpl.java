/*
 * Resolves this module's data-binding layouts: given a layout resource id and its inflated root
 * view, it checks the root's tag and builds the matching binding class. INTERNAL_LAYOUT_ID_LOOKUP
 * turns resource ids into small local constants for the switch. InnerLayoutIdLookup maps tags back
 * to resource ids, and InnerBrLookup maps variable ids to names. collectDependencies adds the
 * mappers of two other modules so their layouts are resolved as well.
 */
package com.garlafen.payment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlafen.payment.databinding.FragmentItemListDialogListDialogBindingImpl;
import com.garlafen.payment.databinding.FragmentWeldariaBindingImpl;
import com.garlafen.payment.databinding.FragmentPaymentListBindingImpl;
import com.garlafen.payment.databinding.FragmentSmsLinkPaymentBindingImpl;
import com.garlafen.payment.databinding.InputItemBindingImpl;
import com.garlafen.payment.databinding.PaymentItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means the layout does not belong to this module.
   */
  private static final int LAYOUT_FRAGMENTITEMLISTDIALOGLISTDIALOG = 1;

  private static final int LAYOUT_FRAGMENTNEARPAY = 2;

  private static final int LAYOUT_FRAGMENTPAYMENTLIST = 3;

  private static final int LAYOUT_FRAGMENTSMSLINKPAYMENT = 4;

  private static final int LAYOUT_INPUTITEM = 5;

  private static final int LAYOUT_PAYMENTITEM = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_list_dialog_list_dialog, LAYOUT_FRAGMENTITEMLISTDIALOGLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weldaria, LAYOUT_FRAGMENTNEARPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_list, LAYOUT_FRAGMENTPAYMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sms_link_payment, LAYOUT_FRAGMENTSMSLINKPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.input_item, LAYOUT_INPUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_item, LAYOUT_PAYMENTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.payment_item maps to 6 and reaches the LAYOUT_PAYMENTITEM case; a layout
    // from another module maps to 0, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root is expected to carry a tag of the form "layout/<name>_0"; a root without a tag
      // cannot be matched to a binding and is rejected.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTITEMLISTDIALOGLISTDIALOG: {
          // Each case requires the exact tag for its layout, so a view inflated from a different
          // layout throws instead of being bound to the wrong class.
          if ("layout/fragment_item_list_dialog_list_dialog_0".equals(tag)) {
            return new FragmentItemListDialogListDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_list_dialog_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEARPAY: {
          if ("layout/fragment_weldaria_0".equals(tag)) {
            return new FragmentWeldariaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weldaria is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTLIST: {
          if ("layout/fragment_payment_list_0".equals(tag)) {
            return new FragmentPaymentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMSLINKPAYMENT: {
          if ("layout/fragment_sms_link_payment_0".equals(tag)) {
            return new FragmentSmsLinkPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sms_link_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_INPUTITEM: {
          if ("layout/input_item_0".equals(tag)) {
            return new InputItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for input_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTITEM: {
          if ("layout/payment_item_0".equals(tag)) {
            return new PaymentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload is for roots made of several views; whenever a layout of this module matches,
    // it only checks the first view's tag, so every path here returns null or throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag yields 0, the same not-found value the lookups above use.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Unknown ids give null, because SparseArray.get returns null for missing keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Both dependency mappers are consulted as well, so bindings declared in those modules can be
    // created through this mapper's chain.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.garlafen.mobile_library_baseutils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable names by id; id 0, "_all", is the data-binding id that stands for every property at
   * once.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "item");
      sKeys.put(3, "transactionData");
      sKeys.put(4, "transactionInfo");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Each key here must equal the tag string tested in getDataBinder for the same layout, or
   * getLayoutId and getDataBinder would disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/fragment_item_list_dialog_list_dialog_0", com.garlafen.payment.R.layout.fragment_item_list_dialog_list_dialog);
      sKeys.put("layout/fragment_weldaria_0", com.garlafen.payment.R.layout.fragment_weldaria);
      sKeys.put("layout/fragment_payment_list_0", com.garlafen.payment.R.layout.fragment_payment_list);
      sKeys.put("layout/fragment_sms_link_payment_0", com.garlafen.payment.R.layout.fragment_sms_link_payment);
      sKeys.put("layout/input_item_0", com.garlafen.payment.R.layout.input_item);
      sKeys.put("layout/payment_item_0", com.garlafen.payment.R.layout.payment_item);
    }
  }
}
