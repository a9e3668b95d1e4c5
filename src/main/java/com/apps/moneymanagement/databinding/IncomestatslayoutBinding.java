/*
 * Gives typed access to the incomestatslayout layout: a LinearLayout root holding a RecyclerView,
 * a TextView and a PieChart from the MPAndroidChart library. Both inflate overloads inflate the
 * layout and forward it to bind. bind finds the three children by id, in a fixed order, and either
 * builds the binding or throws with the first id it could not find.
 */
package com.apps.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.moneymanagement.R;
import com.github.mikephil.charting.charts.PieChart;

public final class IncomestatslayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView incomeStatsTransferDailyRecyclerView;

  @NonNull
  public final TextView noDataFound;

  @NonNull
  public final PieChart piechart;

  /**
   * Private, so bind is the only caller and the non-null guarantee on each argument comes from its
   * checks.
   */
  private IncomestatslayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView incomeStatsTransferDailyRecyclerView, @NonNull TextView noDataFound,
      @NonNull PieChart piechart) {
    this.rootView = rootView;
    this.incomeStatsTransferDailyRecyclerView = incomeStatsTransferDailyRecyclerView;
    this.noDataFound = noDataFound;
    this.piechart = piechart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomestatslayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomestatslayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the LinearLayout root itself, then added to the parent only
    // on request; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.incomestatslayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomestatslayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run RecyclerView, then TextView, then PieChart. If both noDataFound and piechart are
    // absent, the message names noDataFound, because the break happens at the first null.
    missingId: {
      id = R.id.income_stats_transfer_daily_recyclerView;
      RecyclerView incomeStatsTransferDailyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (incomeStatsTransferDailyRecyclerView == null) {
        break missingId;
      }

      id = R.id.noDataFound;
      TextView noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.piechart;
      PieChart piechart = ViewBindings.findChildViewById(rootView, id);
      if (piechart == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown even though every child was found.
      return new IncomestatslayoutBinding((LinearLayout) rootView,
          incomeStatsTransferDailyRecyclerView, noDataFound, piechart);
    }
    // The numeric id left over from the failed lookup becomes its resource name here, so the
    // exception identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
