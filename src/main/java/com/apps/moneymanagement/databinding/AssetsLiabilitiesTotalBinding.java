/*
 * Binds the assets_liabilities_total layout, a CardView root holding text views for assets,
 * liabilities and total values. inflate builds the tree and hands its root to bind, which finds
 * the three texts by id and stores them with the root in final fields. The root serves both as
 * rootView and as the incomeExpenseTotalLayout field.
 */
package com.apps.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.moneymanagement.R;

public final class AssetsLiabilitiesTotalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView assetsValue;

  /**
   * Points at the same object as rootView, because the layout's root itself carries this id.
   */
  @NonNull
  public final CardView incomeExpenseTotalLayout;

  @NonNull
  public final TextView liabilitiesValue;

  @NonNull
  public final TextView totalValue;

  private AssetsLiabilitiesTotalBinding(@NonNull CardView rootView, @NonNull TextView assetsValue,
      @NonNull CardView incomeExpenseTotalLayout, @NonNull TextView liabilitiesValue,
      @NonNull TextView totalValue) {
    this.rootView = rootView;
    this.assetsValue = assetsValue;
    this.incomeExpenseTotalLayout = incomeExpenseTotalLayout;
    this.liabilitiesValue = liabilitiesValue;
    this.totalValue = totalValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsLiabilitiesTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsLiabilitiesTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assets_liabilities_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsLiabilitiesTotalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.assets_value;
      TextView assetsValue = ViewBindings.findChildViewById(rootView, id);
      if (assetsValue == null) {
        break missingId;
      }

      // Taken from rootView by cast instead of by lookup, since findChildViewById skips the root
      // and would never find this id; so no missing-id check is needed for it.
      CardView incomeExpenseTotalLayout = (CardView) rootView;

      // If this lookup fails, id is reassigned from R.id.assets_value to R.id.liabilities_value
      // first, so the exception below names liabilities_value.
      id = R.id.liabilities_value;
      TextView liabilitiesValue = ViewBindings.findChildViewById(rootView, id);
      if (liabilitiesValue == null) {
        break missingId;
      }

      id = R.id.total_value;
      TextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      // The root is cast to CardView both here and for incomeExpenseTotalLayout, so a root of
      // another type throws ClassCastException at that earlier cast.
      return new AssetsLiabilitiesTotalBinding((CardView) rootView, assetsValue,
          incomeExpenseTotalLayout, liabilitiesValue, totalValue);
    }
    // Turns the id left by the break into its resource name for the message; for example, a tree
    // without total_value yields a name of the form package:id/total_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
