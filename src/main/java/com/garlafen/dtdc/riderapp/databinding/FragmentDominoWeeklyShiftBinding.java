/*
 * Binds a layout with a RelativeLayout root to typed references for a store-data row, a shift list
 * and a store-id label, so callers avoid repeated findViewById calls. Both inflate overloads build
 * R.layout.fragment_domino_weekly_shift and pass the root to bind. bind looks up the three child
 * views and constructs the instance, and getRoot then returns that root for display. The class
 * keeps no static state, so each inflate or bind call yields a fresh object.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class FragmentDominoWeeklyShiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llStoreData;

  @NonNull
  public final RecyclerView shiftRecyclerview;

  @NonNull
  public final TextView tvStoreId;

  private FragmentDominoWeeklyShiftBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llStoreData, @NonNull RecyclerView shiftRecyclerview,
      @NonNull TextView tvStoreId) {
    this.rootView = rootView;
    this.llStoreData = llStoreData;
    this.shiftRecyclerview = shiftRecyclerview;
    this.tvStoreId = tvStoreId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDominoWeeklyShiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent to resolve its layout attributes
    // against and stays detached; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDominoWeeklyShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching, so the parent still supplies layout params while
    // the addView below does the attaching. parent must be non-null whenever attachToParent is
    // true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_domino_weekly_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDominoWeeklyShiftBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so a break from the labeled block knows which view was
    // absent. For example, if ll_store_data is found but shift_recyclerview is not, id is
    // R.id.shift_recyclerview at the break.
    int id;
    missingId: {
      id = R.id.ll_store_data;
      LinearLayout llStoreData = rootView.findViewById(R.id.ll_store_data);
      if (llStoreData == null) {
        break missingId;
      }

      id = R.id.shift_recyclerview;
      RecyclerView shiftRecyclerview = rootView.findViewById(R.id.shift_recyclerview);
      if (shiftRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_store_id;
      TextView tvStoreId = rootView.findViewById(R.id.tv_store_id);
      if (tvStoreId == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentDominoWeeklyShiftBinding((RelativeLayout) rootView, llStoreData,
          shiftRecyclerview, tvStoreId);
    }
    // Reached only through a break; getResourceName turns the int id into its full name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
