/*
 * Binds the order-list layout and gives callers typed references to its start-bike controls, a
 * scroll container, an order RecyclerView, status text views and several containers. The inflate
 * overloads build the layout and pass its root to bind. bind looks up each child by id, and the
 * first one that is absent aborts with an exception naming it. The root RelativeLayout is exposed
 * twice, through getRoot and through rlParent, and both refer to the same object.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ncorti.slidetoact.SlideToActView;
import com.garlafen.dtdc.riderapp.R;

public final class FragmentDominoOrderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btStartBike;

  @NonNull
  public final LinearLayout llAssignedOrder;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llSafetyInstructions;

  @NonNull
  public final LinearLayout llStartBike;

  @NonNull
  public final ImageView loadingGif;

  @NonNull
  public final NestedScrollView nsvParent;

  @NonNull
  public final RecyclerView orderListRecyclerVie;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final SlideToActView slideActStartBike;

  @NonNull
  public final TextView tvCheckout;

  @NonNull
  public final TextView tvTimerText;

  @NonNull
  public final View view;

  /**
   * Only bind calls this, and rootView and rlParent arrive as the same reference.
   */
  private FragmentDominoOrderListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btStartBike, @NonNull LinearLayout llAssignedOrder,
      @NonNull LinearLayout llOrder, @NonNull LinearLayout llSafetyInstructions,
      @NonNull LinearLayout llStartBike, @NonNull ImageView loadingGif,
      @NonNull NestedScrollView nsvParent, @NonNull RecyclerView orderListRecyclerVie,
      @NonNull RelativeLayout rlParent, @NonNull SlideToActView slideActStartBike,
      @NonNull TextView tvCheckout, @NonNull TextView tvTimerText, @NonNull View view) {
    this.rootView = rootView;
    this.btStartBike = btStartBike;
    this.llAssignedOrder = llAssignedOrder;
    this.llOrder = llOrder;
    this.llSafetyInstructions = llSafetyInstructions;
    this.llStartBike = llStartBike;
    this.loadingGif = loadingGif;
    this.nsvParent = nsvParent;
    this.orderListRecyclerVie = orderListRecyclerVie;
    this.rlParent = rlParent;
    this.slideActStartBike = slideActStartBike;
    this.tvCheckout = tvCheckout;
    this.tvTimerText = tvTimerText;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDominoOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with a null parent and no attachment, which leaves layout params to whoever
    // later adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDominoOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and attached afterwards, so bind sees the layout root
    // rather than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_domino_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDominoOrderListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each child's id is stored before its lookup, so after a break id names the view that was not
    // found. For example, if loading_gif is missing, the five lookups before it succeed and the
    // message reports loading_gif.
    missingId: {
      id = R.id.bt_start_bike;
      Button btStartBike = rootView.findViewById(id);
      if (btStartBike == null) {
        break missingId;
      }

      id = R.id.ll_assigned_order;
      LinearLayout llAssignedOrder = rootView.findViewById(id);
      if (llAssignedOrder == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = rootView.findViewById(id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_safety_instructions;
      LinearLayout llSafetyInstructions = rootView.findViewById(id);
      if (llSafetyInstructions == null) {
        break missingId;
      }

      id = R.id.ll_start_bike;
      LinearLayout llStartBike = rootView.findViewById(id);
      if (llStartBike == null) {
        break missingId;
      }

      id = R.id.loading_gif;
      ImageView loadingGif = rootView.findViewById(id);
      if (loadingGif == null) {
        break missingId;
      }

      id = R.id.nsv_parent;
      NestedScrollView nsvParent = rootView.findViewById(id);
      if (nsvParent == null) {
        break missingId;
      }

      id = R.id.order_list_recycler_vie;
      RecyclerView orderListRecyclerVie = rootView.findViewById(id);
      if (orderListRecyclerVie == null) {
        break missingId;
      }

      // rlParent is not looked up by id, because the layout's root is itself that container. The
      // root is reused with an unchecked cast, and id is left as it was because this step cannot
      // break out.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.slide_act_start_bike;
      SlideToActView slideActStartBike = rootView.findViewById(id);
      if (slideActStartBike == null) {
        break missingId;
      }

      id = R.id.tv_checkout;
      TextView tvCheckout = rootView.findViewById(id);
      if (tvCheckout == null) {
        break missingId;
      }

      id = R.id.tv_timer_text;
      TextView tvTimerText = rootView.findViewById(id);
      if (tvTimerText == null) {
        break missingId;
      }

      // The field is typed as plain View, so a widget of any class with this id satisfies the
      // lookup, and only its absence fails.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new FragmentDominoOrderListBinding((RelativeLayout) rootView, btStartBike,
          llAssignedOrder, llOrder, llSafetyInstructions, llStartBike, loadingGif, nsvParent,
          orderListRecyclerVie, rlParent, slideActStartBike, tvCheckout, tvTimerText, view);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
