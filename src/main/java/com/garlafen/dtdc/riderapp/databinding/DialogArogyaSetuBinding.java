/*
 * Binds the dialog_arogya_setu layout, exposing two buttons, two guidelines, an image and two text
 * views as typed fields over a ConstraintLayout root. Both inflate overloads inflate the layout
 * and route the result through bind, which can also be called on an existing view tree. Lookups
 * run in field order and stop at the first missing id, which is reported by resource name in a
 * NullPointerException. When bind returns, all seven views were found.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class DialogArogyaSetuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnInstall;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private DialogArogyaSetuBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnInstall,
      @NonNull Button btnRetry, @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
    this.btnRetry = btnRetry;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.imageView = imageView;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArogyaSetuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArogyaSetuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below. Passing attachToParent
    // as true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_arogya_setu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArogyaSetuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out leaves id set to the lookup that came back null, so the throw after the block
    // names it. Views found before that point are discarded. For example, a layout lacking
    // btnRetry fails on the second lookup and the error names btnRetry.
    missingId: {
      // The two buttons resolve through the in.garlafen.riderapp.ondemand.generic R class, while the
      // rest use this package's R. The layout must carry ids from both.
      id = in.garlafen.riderapp.ondemand.generic.R.id.btnInstall;
      // The result is cast to Button on assignment, so a view with this id but of another type
      // throws ClassCastException rather than reaching the null check.
      Button btnInstall = rootView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.btnInstall);
      if (btnInstall == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.btnRetry;
      Button btnRetry = rootView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.btnRetry);
      if (btnRetry == null) {
        break missingId;
      }

      // The guidelines are bound like any other child. Removing one from the layout makes bind
      // fail, even though they only serve as constraint anchors.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(R.id.guideline2);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has passed.
      return new DialogArogyaSetuBinding((ConstraintLayout) rootView, btnInstall, btnRetry,
          guideline, guideline2, imageView, textView, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
