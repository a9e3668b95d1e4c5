/*
 * Binds the fragment_stat_details layout: inflate builds it and passes the root to bind, which
 * finds four child views by id in a fixed order (adView, barChart,
 * incomeStatsTransferDailyRecyclerView, noDataFound) and stores them with the LinearLayout root in
 * a new instance. The first id with no view aborts binding with a NullPointerException that names
 * it.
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
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.ads.AdView;

public final class FragmentStatDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  /**
   * Typed as LineChart; the view with the barChart id must be a LineChart, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LineChart barChart;

  @NonNull
  public final RecyclerView incomeStatsTransferDailyRecyclerView;

  @NonNull
  public final TextView noDataFound;

  private FragmentStatDetailsBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull LineChart barChart,
      @NonNull RecyclerView incomeStatsTransferDailyRecyclerView,
      @NonNull TextView noDataFound) {
    this.rootView = rootView;
    this.adView = adView;
    this.barChart = barChart;
    this.incomeStatsTransferDailyRecyclerView = incomeStatsTransferDailyRecyclerView;
    this.noDataFound = noDataFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentStatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, comes back for bind; attaching is
    // left to addView and happens only on request.
    View root = inflater.inflate(R.layout.fragment_stat_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the first missing view; if
    // only noDataFound is absent, the first three lookups pass and id holds the noDataFound id.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.barChart;
      LineChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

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

      // Reached only with all four views found; the cast requires fragment_stat_details to have a
      // LinearLayout at its top.
      return new FragmentStatDetailsBinding((LinearLayout) rootView, adView, barChart,
          incomeStatsTransferDailyRecyclerView, noDataFound);
    }
    // Resolves the numeric id to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
