/*
 * Binds the image preview dialog, a CardView holding a close image and the image being shown, to
 * typed fields. inflate creates the root unattached, optionally adds it to the parent, and passes
 * it to bind. bind finds both ImageViews by id and throws a NullPointerException naming the first
 * one missing.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlafen.dtdc.riderapp.R;

public final class DialogImageviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCloseIdCard;

  @NonNull
  public final ImageView ivImageUploaded;

  private DialogImageviewBinding(@NonNull CardView rootView, @NonNull ImageView ivCloseIdCard,
      @NonNull ImageView ivImageUploaded) {
    this.rootView = rootView;
    this.ivCloseIdCard = ivCloseIdCard;
    this.ivImageUploaded = ivImageUploaded;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card's layout attributes wait until a caller places it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the card root; attaching afterwards by hand needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageviewBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error below.
    int id;
    // The close image is checked before ivImageUploaded, so if both are missing the error names
    // only the close image.
    missingId: {
      id = R.id.ivCloseIdCard;
      ImageView ivCloseIdCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseIdCard == null) {
        break missingId;
      }

      id = R.id.ivImageUploaded;
      ImageView ivImageUploaded = ViewBindings.findChildViewById(rootView, id);
      if (ivImageUploaded == null) {
        break missingId;
      }

      // The root must be a CardView, otherwise the cast throws ClassCastException before any
      // binding is returned.
      return new DialogImageviewBinding((CardView) rootView, ivCloseIdCard, ivImageUploaded);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
