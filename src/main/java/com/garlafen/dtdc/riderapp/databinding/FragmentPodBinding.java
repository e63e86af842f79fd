/*
 * Holds typed references to the root LinearLayout and to the save button, image list and skip text
 * of the proof-of-delivery layout. inflate always inflates detached, optionally adds the root to
 * parent, and then hands the root to bind. bind finds each view by id in turn and, at the first
 * one missing, throws with that id's resource name, so callers get either all three views or an
 * exception.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.garlafen.dtdc.riderapp.R;

/**
 * Views of R.layout.fragment_pod: the proof-of-delivery photo grid, save and skip.
 */
public final class FragmentPodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RecyclerView rvPodImages;

  @NonNull
  public final TextView tvSkip;

  private FragmentPodBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave, @NonNull RecyclerView rvPodImages, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.rvPodImages = rvPodImages;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPodBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was missing.
    // For example, if btnSave and rvPodImages are found but tvSkip is not, the message names
    // R.id.tvSkip.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.rvPodImages;
      RecyclerView rvPodImages = rootView.findViewById(id);
      if (rvPodImages == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root fails here with a
      // ClassCastException.
      return new FragmentPodBinding((LinearLayout) rootView, btnSave, rvPodImages, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
