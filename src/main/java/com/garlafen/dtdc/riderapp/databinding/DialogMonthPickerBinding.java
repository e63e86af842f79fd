/*
 * Holds typed references to the views of the dialog_month_picker layout, whose root is a
 * LinearLayout. The one-argument inflate passes to the three-argument inflate with no parent. That
 * inflate builds the view tree, adds it to the parent if asked, and hands the root to bind. bind
 * finds all thirteen child views by id under that root and only then calls the private
 * constructor, so each binding carries non-null references. A missing view ends in a
 * NullPointerException instead. The fields are final, so a binding stays tied to the view tree it
 * was built from.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

@SuppressWarnings("unchecked")
public final class DialogMonthPickerBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  private final LinearLayout rootView;

  /**
   * btnN and btnP are AppCompatButtons, while btnNext and btnPrevious are AppCompatImageViews. The
   * layout must declare a view assignable to each field type under its id, or the assignment in
   * bind throws ClassCastException.
   */
  public final AppCompatButton btnN;

  public final AppCompatImageView btnNext;

  public final AppCompatButton btnP;

  public final AppCompatImageView btnPrevious;

  public final LinearLayout buttonLayout;

  public final LinearLayout contentView;

  public final LinearLayout linearToolbar;

  public final LinearLayout materialBackground;

  public final ScrollView messageContentRoot;

  public final LinearLayout messageContentView;

  public final RecyclerView recyclerView;

  public final AppCompatTextView textYear;

  public final AppCompatTextView title;

  /**
   * Private and called only from bind after every lookup has returned a view, so none of the
   * arguments is null.
   */
  private DialogMonthPickerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnN,
      @NonNull AppCompatImageView btnNext, @NonNull AppCompatButton btnP,
      @NonNull AppCompatImageView btnPrevious, @NonNull LinearLayout buttonLayout,
      @NonNull LinearLayout contentView, @NonNull LinearLayout linearToolbar,
      @NonNull LinearLayout materialBackground, @NonNull ScrollView messageContentRoot,
      @NonNull LinearLayout messageContentView, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView textYear, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnN = btnN;
    this.btnNext = btnNext;
    this.btnP = btnP;
    this.btnPrevious = btnPrevious;
    this.buttonLayout = buttonLayout;
    this.contentView = contentView;
    this.linearToolbar = linearToolbar;
    this.materialBackground = materialBackground;
    this.messageContentRoot = messageContentRoot;
    this.messageContentView = messageContentView;
    this.recyclerView = recyclerView;
    this.textYear = textYear;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was passed to bind. For a binding made by inflate, that is the
    // layout's top-level LinearLayout, not the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static DialogMonthPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere, so
    // the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonthPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. A non-null parent still lets the inflater build layout params for the root that
    // match the parent's type.
    View root = inflater.inflate(R.layout.dialog_month_picker, parent, false);
    // attachToParent true needs a non-null parent. With a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonthPickerBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by id.
    int id;
    // id is declared outside the labelled block, so after a break it still holds the id whose
    // lookup failed, and the code after the block turns that id into a name.
    missingId: {
      id = R.id.btn_n;
      // findViewById checks rootView itself and then its descendants, returning the first view
      // with the id or null.
      AppCompatButton btnN = rootView.findViewById(id);
      if (btnN == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatImageView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_p;
      AppCompatButton btnP = rootView.findViewById(id);
      if (btnP == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      AppCompatImageView btnPrevious = rootView.findViewById(id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.linear_toolbar;
      LinearLayout linearToolbar = rootView.findViewById(id);
      if (linearToolbar == null) {
        break missingId;
      }

      id = R.id.material_background;
      LinearLayout materialBackground = rootView.findViewById(id);
      if (materialBackground == null) {
        break missingId;
      }

      id = R.id.message_content_root;
      ScrollView messageContentRoot = rootView.findViewById(id);
      if (messageContentRoot == null) {
        break missingId;
      }

      id = R.id.message_content_view;
      LinearLayout messageContentView = rootView.findViewById(id);
      if (messageContentView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_year;
      AppCompatTextView textYear = rootView.findViewById(id);
      if (textYear == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the view passed to bind to be a LinearLayout. A root of any other type
      // throws ClassCastException even when all thirteen children were found.
      return new DialogMonthPickerBinding((LinearLayout) rootView, btnN, btnNext, btnP, btnPrevious,
          buttonLayout, contentView, linearToolbar, materialBackground, messageContentRoot,
          messageContentView, recyclerView, textYear, title);
    }
    // Reached only by a break. getResourceName returns the full package:type/entry name, so a
    // missing btn_next gives a message ending in id/btn_next. Only the first absent view is named:
    // if btn_n and title are both missing, the message names btn_n.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
