/*
 * Gives typed access to the income_expense_total layout, whose root is a CardView holding four
 * TextViews. The root view itself is exposed a second time as incomeExpenseTotalLayout. Both
 * inflate overloads create the view and hand it to bind, which finds each TextView by id, fails on
 * the first one that is missing, and passes the set to the private constructor.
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

public final class IncomeExpenseTotalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView expenseValue;

  /**
   * This is the same object as rootView. The layout root carries this id, and findChildViewById
   * searches only below the root, so bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final CardView incomeExpenseTotalLayout;

  @NonNull
  public final TextView incomeValue;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final TextView totalValue;

  private IncomeExpenseTotalBinding(@NonNull CardView rootView, @NonNull TextView expenseValue,
      @NonNull CardView incomeExpenseTotalLayout, @NonNull TextView incomeValue,
      @NonNull TextView totalTv, @NonNull TextView totalValue) {
    this.rootView = rootView;
    this.expenseValue = expenseValue;
    this.incomeExpenseTotalLayout = incomeExpenseTotalLayout;
    this.incomeValue = incomeValue;
    this.totalTv = totalTv;
    this.totalValue = totalValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomeExpenseTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomeExpenseTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that bind always receives the inflated CardView, not
    // the parent; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.income_expense_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomeExpenseTotalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break leaves id set to the lookup that returned null, which the code after the block turns
    // into the error message.
    missingId: {
      id = R.id.expense_value;
      TextView expenseValue = ViewBindings.findChildViewById(rootView, id);
      if (expenseValue == null) {
        break missingId;
      }

      // This needs no null check because it is the argument itself, not a search result. The cast
      // runs after expense_value is found, so a missing expense_value is reported before a wrong
      // root type could throw ClassCastException.
      CardView incomeExpenseTotalLayout = (CardView) rootView;

      id = R.id.income_value;
      TextView incomeValue = ViewBindings.findChildViewById(rootView, id);
      if (incomeValue == null) {
        break missingId;
      }

      id = R.id.total_tv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      id = R.id.total_value;
      TextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      return new IncomeExpenseTotalBinding((CardView) rootView, expenseValue,
          incomeExpenseTotalLayout, incomeValue, totalTv, totalValue);
    }
    // Reached only through a break; getResourceName turns id into a readable package:type/name
    // string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
