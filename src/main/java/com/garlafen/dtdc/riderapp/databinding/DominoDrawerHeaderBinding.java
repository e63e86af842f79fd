/*
 * Holds the views of the domino_drawer_header layout: an image and two text views under a
 * RelativeLayout root. inflate creates the layout and delegates to bind. bind finds each child by
 * ID in a fixed order and throws with the resource name of the first one absent, so a built
 * binding never has a null field.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class DominoDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDrawerOrgLogo;

  @NonNull
  public final TextView tvDrawerEmployeeId;

  @NonNull
  public final TextView tvDrawerStoreId;

  private DominoDrawerHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDrawerOrgLogo, @NonNull TextView tvDrawerEmployeeId,
      @NonNull TextView tvDrawerStoreId) {
    this.rootView = rootView;
    this.ivDrawerOrgLogo = ivDrawerOrgLogo;
    this.tvDrawerEmployeeId = tvDrawerEmployeeId;
    this.tvDrawerStoreId = tvDrawerStoreId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DominoDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DominoDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.domino_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DominoDrawerHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. The return
    // inside the block is reached only when all three views were found.
    missingId: {
      id = R.id.iv_drawer_org_logo;
      ImageView ivDrawerOrgLogo = rootView.findViewById(id);
      if (ivDrawerOrgLogo == null) {
        break missingId;
      }

      id = R.id.tv_drawer_employee_id;
      TextView tvDrawerEmployeeId = rootView.findViewById(id);
      if (tvDrawerEmployeeId == null) {
        break missingId;
      }

      id = R.id.tv_drawer_store_id;
      TextView tvDrawerStoreId = rootView.findViewById(id);
      if (tvDrawerStoreId == null) {
        break missingId;
      }

      return new DominoDrawerHeaderBinding((RelativeLayout) rootView, ivDrawerOrgLogo,
          tvDrawerEmployeeId, tvDrawerStoreId);
    }
    // For example, if iv_drawer_org_logo exists but tv_drawer_employee_id does not, id still holds
    // the second ID here and the message names it; tv_drawer_store_id is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
