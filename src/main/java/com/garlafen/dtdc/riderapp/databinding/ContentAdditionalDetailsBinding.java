/*
 * Wraps the views of the content_additional_details layout so callers can reach a worker image and
 * five text views through typed fields instead of repeated lookups. Both inflate overloads end in
 * bind, and bind can also be handed a view tree that is already inflated. bind looks up each child
 * by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. A returned instance therefore holds six non-null child views
 * plus the ConstraintLayout root.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class ContentAdditionalDetailsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind fills it by casting the view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWorkerImage;

  @NonNull
  public final TextView tvExpCount;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvRiderCodeIDCard;

  @NonNull
  public final TextView tvRiderNameIDCard;

  @NonNull
  public final TextView tvTotalOrder;

  private ContentAdditionalDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWorkerImage, @NonNull TextView tvExpCount, @NonNull TextView tvIdCard,
      @NonNull TextView tvRiderCodeIDCard, @NonNull TextView tvRiderNameIDCard,
      @NonNull TextView tvTotalOrder) {
    this.rootView = rootView;
    this.ivWorkerImage = ivWorkerImage;
    this.tvExpCount = tvExpCount;
    this.tvIdCard = tvIdCard;
    this.tvRiderCodeIDCard = tvRiderCodeIDCard;
    this.tvRiderNameIDCard = tvRiderNameIDCard;
    this.tvTotalOrder = tvTotalOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAdditionalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAdditionalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // unattached; attaching is done by hand just below. A null parent is only allowed when
    // attachToParent is false, because addView is otherwise called on it and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.content_additional_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAdditionalDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break jumps past this block to the throw below, with id still holding the lookup that
    // failed. For example, if tvIdCard is absent, the first two lookups succeed, id ends as the
    // tvIdCard id, and the message names that entry.
    missingId: {
      // These ids resolve through the in.garlafen.riderapp.ondemand.generic R class, not this
      // package's R.
      id = in.garlafen.riderapp.ondemand.generic.R.id.ivWorkerImage;
      // findViewById matches the root itself or any descendant, and the result is cast to the
      // assigned type, so a view with this id but of another type throws ClassCastException
      // instead of coming back null.
      ImageView ivWorkerImage = rootView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.ivWorkerImage);
      if (ivWorkerImage == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.tvExpCount;
      TextView tvExpCount = rootView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.tvExpCount);
      if (tvExpCount == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.tvIdCard;
      TextView tvIdCard = rootView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.tvIdCard);
      if (tvIdCard == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.tvRiderCodeIDCard;
      TextView tvRiderCodeIDCard = rootView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.tvRiderCodeIDCard);
      if (tvRiderCodeIDCard == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.tvRiderNameIDCard;
      TextView tvRiderNameIDCard = rootView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.tvRiderNameIDCard);
      if (tvRiderNameIDCard == null) {
        break missingId;
      }

      id = in.garlafen.riderapp.ondemand.generic.R.id.tvTotalOrder;
      TextView tvTotalOrder = rootView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.tvTotalOrder);
      if (tvTotalOrder == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a layout with any other top element throws
      // ClassCastException here, after all six lookups have passed.
      return new ContentAdditionalDetailsBinding((ConstraintLayout) rootView, ivWorkerImage,
          tvExpCount, tvIdCard, tvRiderCodeIDCard, tvRiderNameIDCard, tvTotalOrder);
    }
    // getResourceName returns the full package:type/entry name for the id, which makes the message
    // readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
