/*
 * Binds the fragment_domino_way_for_store layout, whose RelativeLayout root is also exposed as
 * rlParentStoreFrag. inflate builds the tree and passes the root to bind, which collects thirteen
 * child views by id in a fixed order. Four of those ids are read from
 * in.garlafen.riderapp.ondemand.generic.R and the rest from the app's R, but every lookup searches
 * the same root. The first lookup that returns null ends bind with a NullPointerException naming
 * that id.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ncorti.slidetoact.SlideToActView;
import com.garlafen.dtdc.riderapp.R;

/**
 * All fields are final and filled once by the private constructor from bind's lookups.
 */
public final class FragmentDominoWayForStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final CheckBox cbLastOrder;

  @NonNull
  public final ImageView ivMapNavigation;

  @NonNull
  public final LinearLayout llEtr;

  @NonNull
  public final LinearLayout llRetry;

  /**
   * Same object as the private rootView and getRoot(). bind casts the root once for this field and
   * once for the constructor's first argument.
   */
  @NonNull
  public final RelativeLayout rlParentStoreFrag;

  /**
   * SlideToActView from the com.ncorti.slidetoact library. It is stored as found, with no listener
   * set here.
   */
  @NonNull
  public final SlideToActView slideAct;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvEtrTime;

  @NonNull
  public final TextView tvFoodItems;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvTimerText;

  /**
   * Only bind calls this constructor, which stores each argument unchanged; rootView and
   * rlParentStoreFrag receive the same root.
   */
  private FragmentDominoWayForStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRetry, @NonNull CheckBox cbLastOrder, @NonNull ImageView ivMapNavigation,
      @NonNull LinearLayout llEtr, @NonNull LinearLayout llRetry,
      @NonNull RelativeLayout rlParentStoreFrag, @NonNull SlideToActView slideAct,
      @NonNull TextView tvCustomerName, @NonNull TextView tvEtrTime, @NonNull TextView tvFoodItems,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvRetry, @NonNull TextView tvStoreAddress,
      @NonNull TextView tvTimerText) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.cbLastOrder = cbLastOrder;
    this.ivMapNavigation = ivMapNavigation;
    this.llEtr = llEtr;
    this.llRetry = llRetry;
    this.rlParentStoreFrag = rlParentStoreFrag;
    this.slideAct = slideAct;
    this.tvCustomerName = tvCustomerName;
    this.tvEtrTime = tvEtrTime;
    this.tvFoodItems = tvFoodItems;
    this.tvOrderNumber = tvOrderNumber;
    this.tvRetry = tvRetry;
    this.tvStoreAddress = tvStoreAddress;
    this.tvTimerText = tvTimerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentDominoWayForStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is fixed at false, and addView does the attach afterwards when asked. parent must
   * be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentDominoWayForStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_domino_way_for_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id holds the latest id tried, whichever R class it came from, so a null result leaves the
   * missing view's id for the message. Example: if cb_last_order is missing, btnRetry has passed,
   * id is R.id.cb_last_order from the app's R, and the remaining eleven lookups are skipped.
   */
  @NonNull
  public static FragmentDominoWayForStoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // This id comes from in.garlafen.riderapp.ondemand.generic.R rather than the app's R. The
      // lookup finds the view only if the layout's id resolves to that same value.
      id = in.garlafen.riderapp.ondemand.generic.R.id.btnRetry;
      Button btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.cb_last_order;
      CheckBox cbLastOrder = rootView.findViewById(id);
      if (cbLastOrder == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.iv_map_navigation;
      ImageView ivMapNavigation = rootView.findViewById(id);
      if (ivMapNavigation == null) {
        break missingId;
      }

      id = R.id.ll_etr;
      LinearLayout llEtr = rootView.findViewById(id);
      if (llEtr == null) {
        break missingId;
      }

      // llRetry and tvRetry take camelCase ids from the app's R, while btnRetry's id comes from
      // the generic R, so the three retry views resolve through two R classes.
      id = R.id.llRetry;
      LinearLayout llRetry = rootView.findViewById(id);
      if (llRetry == null) {
        break missingId;
      }

      // Cast partway through. A root that is not a RelativeLayout throws ClassCastException here,
      // after the first five lookups have passed.
      RelativeLayout rlParentStoreFrag = (RelativeLayout) rootView;

      id = R.id.slide_act;
      SlideToActView slideAct = rootView.findViewById(id);
      if (slideAct == null) {
        break missingId;
      }

      // tv_customer_name and tv_food_items, like iv_map_navigation above, are also read from the
      // generic R. A mismatch for any of them stops bind at that id.
      id = in.garlafen.riderapp.ondemand.generic.R.id.tv_customer_name;
      TextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_etr_time;
      TextView tvEtrTime = rootView.findViewById(id);
      if (tvEtrTime == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.tv_food_items;
      TextView tvFoodItems = rootView.findViewById(id);
      if (tvFoodItems == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      TextView tvStoreAddress = rootView.findViewById(id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_timer_text;
      TextView tvTimerText = rootView.findViewById(id);
      if (tvTimerText == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor's first argument; this is the same
      // object already held in rlParentStoreFrag.
      return new FragmentDominoWayForStoreBinding((RelativeLayout) rootView, btnRetry, cbLastOrder,
          ivMapNavigation, llEtr, llRetry, rlParentStoreFrag, slideAct, tvCustomerName, tvEtrTime,
          tvFoodItems, tvOrderNumber, tvRetry, tvStoreAddress, tvTimerText);
    }
    // id may hold a value from either R class, and getResourceName looks it up through the root's
    // resources in both cases.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
