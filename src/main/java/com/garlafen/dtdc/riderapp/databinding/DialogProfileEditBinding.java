/*
 * Holds direct references to the views of the profile-edit dialog layout, so callers do not repeat
 * id lookups. A caller gets an instance from inflate, which inflates the layout and passes its
 * root to bind, or calls bind on a view that is already inflated. bind resolves each child by id
 * in a fixed order and throws a NullPointerException that names the first id it cannot find. The
 * root is cast to ScrollView, so the layout's top element must be one.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlafen.dtdc.riderapp.R;

public final class DialogProfileEditBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etEmergencyContact;

  @NonNull
  public final EditText etMobileNumberIDCard;

  @NonNull
  public final ImageView ivCloseIdCard;

  private DialogProfileEditBinding(@NonNull ScrollView rootView, @NonNull Button btnUpdate,
      @NonNull EditText etAddress, @NonNull EditText etEmergencyContact,
      @NonNull EditText etMobileNumberIDCard, @NonNull ImageView ivCloseIdCard) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.etAddress = etAddress;
    this.etEmergencyContact = etEmergencyContact;
    this.etMobileNumberIDCard = etMobileNumberIDCard;
    this.ivCloseIdCard = ivCloseIdCard;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, which bind needs for its cast; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_profile_edit, parent, false);
    if (attachToParent) {
      // parent is nullable, so calling with attachToParent true and a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, which the code after the block turns into a resource name; for example, a layout without
    // etAddress ends with id equal to R.id.etAddress and the message names it.
    missingId: {
      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etEmergencyContact;
      EditText etEmergencyContact = ViewBindings.findChildViewById(rootView, id);
      if (etEmergencyContact == null) {
        break missingId;
      }

      id = R.id.etMobileNumberIDCard;
      EditText etMobileNumberIDCard = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumberIDCard == null) {
        break missingId;
      }

      id = R.id.ivCloseIdCard;
      ImageView ivCloseIdCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseIdCard == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a ScrollView fails here
      // with a ClassCastException instead of the missing-view message.
      return new DialogProfileEditBinding((ScrollView) rootView, btnUpdate, etAddress,
          etEmergencyContact, etMobileNumberIDCard, ivCloseIdCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
