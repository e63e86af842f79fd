/*
 * Gives typed access to the views of layout_expanded_error_dialog, whose root is a MotionLayout
 * holding eleven required children. The inflate overloads inflate the layout, optionally add it to
 * a parent, and pass the root to bind; bind finds each child by id, in a fixed order, and builds
 * the binding through the private constructor. If any child is absent, bind throws instead of
 * returning, so every field of a binding that exists is non-null.
 */
package io.weldaria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.weldaria.sdk.R;

public final class LayoutExpandedErrorDialogBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final ConstraintLayout dialogHeader;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayoutCompat expandIcon;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout solutionContainer;

  @NonNull
  public final TextView solutionText;

  @NonNull
  public final TextView solutionTv;

  @NonNull
  public final CardView sourceCard;

  @NonNull
  public final TextView sourceText;

  /**
   * Only bind calls this, after every view has been found, so the constructor does no checks of
   * its own.
   */
  private LayoutExpandedErrorDialogBinding(@NonNull MotionLayout rootView,
      @NonNull CardView cardView, @NonNull TextView codeText,
      @NonNull ConstraintLayout dialogHeader, @NonNull TextView errorText,
      @NonNull LinearLayoutCompat expandIcon, @NonNull ImageView imageView2,
      @NonNull ConstraintLayout solutionContainer, @NonNull TextView solutionText,
      @NonNull TextView solutionTv, @NonNull CardView sourceCard, @NonNull TextView sourceText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.codeText = codeText;
    this.dialogHeader = dialogHeader;
    this.errorText = errorText;
    this.expandIcon = expandIcon;
    this.imageView2 = imageView2;
    this.solutionContainer = solutionContainer;
    this.solutionText = solutionText;
    this.solutionTv = solutionTv;
    this.sourceCard = sourceCard;
    this.sourceText = sourceText;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpandedErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment; the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpandedErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here regardless of attachToParent, so the inflater returns the layout root
    // that bind needs, not the parent.
    View root = inflater.inflate(R.layout.layout_expanded_error_dialog, parent, false);
    // When attaching, parent must not be null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpandedErrorDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order written, so if both error_text and source_text are missing only
    // error_text is reported, because the block is left at the first null.
    missingId: {
      id = R.id.cardView;
      // Searches below rootView only; an id that belongs to rootView itself would not be found by
      // this call.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.dialog_header;
      ConstraintLayout dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.expand_icon;
      LinearLayoutCompat expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.solution_container;
      ConstraintLayout solutionContainer = ViewBindings.findChildViewById(rootView, id);
      if (solutionContainer == null) {
        break missingId;
      }

      id = R.id.solution_text;
      TextView solutionText = ViewBindings.findChildViewById(rootView, id);
      if (solutionText == null) {
        break missingId;
      }

      id = R.id.solution_tv;
      TextView solutionTv = ViewBindings.findChildViewById(rootView, id);
      if (solutionTv == null) {
        break missingId;
      }

      id = R.id.source_card;
      CardView sourceCard = ViewBindings.findChildViewById(rootView, id);
      if (sourceCard == null) {
        break missingId;
      }

      id = R.id.source_text;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      // Casting to MotionLayout fails with ClassCastException if the view passed to bind has a
      // different root type.
      return new LayoutExpandedErrorDialogBinding((MotionLayout) rootView, cardView, codeText,
          dialogHeader, errorText, expandIcon, imageView2, solutionContainer, solutionText,
          solutionTv, sourceCard, sourceText);
    }
    // id still holds the value set just before the failed lookup; e.g. a missing solution_tv
    // yields a name ending in id/solution_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
