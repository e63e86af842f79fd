/*
 * Data-binding contract for item_piece_details, with two bindable variables: a PieceDetails object
 * and a position string. It exposes no view fields. The setters are abstract, and the getters
 * return the stored fields. The static inflate and bind overloads pass R.layout.item_piece_details
 * to ViewDataBinding, using DataBindingUtil's default component when none is given.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.models.PieceDetails;

public abstract class ItemPieceDetailsBinding extends ViewDataBinding {
  /**
   * Null until setPieceDetail runs; the implementation accepts null and then passes null texts to
   * the detail views.
   */
  @Bindable
  protected PieceDetails mPieceDetail;

  /**
   * Shown as given in the first TextView; it is a string, not an index that is converted here.
   */
  @Bindable
  protected String mPosition;

  /**
   * No views are passed to the superclass, since the layout's TextViews stay private in the
   * implementation.
   */
  protected ItemPieceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPieceDetail(@Nullable PieceDetails pieceDetail);

  @Nullable
  public PieceDetails getPieceDetail() {
    return mPieceDetail;
  }

  public abstract void setPosition(@Nullable String position);

  @Nullable
  public String getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemPieceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPieceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPieceDetailsBinding>inflateInternal(inflater, R.layout.item_piece_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPieceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPieceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPieceDetailsBinding>inflateInternal(inflater, R.layout.item_piece_details, null, false, component);
  }

  @NonNull
  public static ItemPieceDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPieceDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_piece_details.
    return (ItemPieceDetailsBinding)bind(component, view, R.layout.item_piece_details);
  }
}
