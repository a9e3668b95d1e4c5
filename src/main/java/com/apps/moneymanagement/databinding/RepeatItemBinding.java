/*
 * Gives typed access to the repeat_item layout: a ConstraintLayout root holding five TextViews and
 * a Guideline. Both inflate overloads inflate the layout and forward it to bind. bind finds each
 * child by id in a fixed order, stops at the first one absent, and otherwise passes them to the
 * private constructor. The fields are final and never reassigned.
 */
package com.apps.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.moneymanagement.R;

public final class RepeatItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountSubcategory;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView contents;

  /**
   * Required like the TextViews, so a layout that drops this guideline makes bind throw, even
   * though it only positions other views.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView ieCategory;

  @NonNull
  public final TextView ieSubcategory;

  /**
   * Private; bind is the only caller. The parameter order must match bind's call, because
   * accountSubcategory, amount, contents, ieCategory and ieSubcategory are all TextViews and a
   * swap would still compile.
   */
  private RepeatItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountSubcategory, @NonNull TextView amount, @NonNull TextView contents,
      @NonNull Guideline guideline4, @NonNull TextView ieCategory, @NonNull TextView ieSubcategory) {
    this.rootView = rootView;
    this.accountSubcategory = accountSubcategory;
    this.amount = amount;
    this.contents = contents;
    this.guideline4 = guideline4;
    this.ieCategory = ieCategory;
    this.ieSubcategory = ieSubcategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches, so bind gets the ConstraintLayout root and not the parent.
    // The explicit addView then honours attachToParent, which requires a non-null parent when
    // true.
    View root = inflater.inflate(R.layout.repeat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeatItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each step stores its id before searching. Example: if amount and ie_category are both
    // missing, the break happens at amount, so id holds R.id.amount and that is the only name
    // reported.
    missingId: {
      id = R.id.account_subcategory;
      TextView accountSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (accountSubcategory == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.contents;
      TextView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      // Guideline is a View subclass, so the same child search returns it like any widget.
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.ie_category;
      TextView ieCategory = ViewBindings.findChildViewById(rootView, id);
      if (ieCategory == null) {
        break missingId;
      }

      id = R.id.ie_subcategory;
      TextView ieSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (ieSubcategory == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown.
      return new RepeatItemBinding((ConstraintLayout) rootView, accountSubcategory, amount,
          contents, guideline4, ieCategory, ieSubcategory);
    }
    // Reached only through a break; the leftover id is converted to its package:type/name string
    // so the message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
