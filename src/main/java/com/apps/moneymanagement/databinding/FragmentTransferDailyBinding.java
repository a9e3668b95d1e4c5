/*
 * Binds the fragment_transfer_daily layout: inflate builds it, and bind requires one RecyclerView,
 * transferDailyRecyclerView, under a FrameLayout root, storing both in final fields. If the id
 * finds no view, bind throws a NullPointerException with the id's resource name.
 */
package com.apps.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.moneymanagement.R;

public final class FragmentTransferDailyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the view reference is held; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView transferDailyRecyclerView;

  private FragmentTransferDailyBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView transferDailyRecyclerView) {
    this.rootView = rootView;
    this.transferDailyRecyclerView = transferDailyRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentTransferDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the FrameLayout root comes back for bind, and attaching
    // happens only through the explicit addView.
    View root = inflater.inflate(R.layout.fragment_transfer_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferDailyBinding bind(@NonNull View rootView) {
    int id;
    // One lookup only: it either reaches the constructor or breaks with id set to the recycler
    // view's id.
    missingId: {
      id = R.id.transfer_daily_recyclerView;
      RecyclerView transferDailyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (transferDailyRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a FrameLayout.
      return new FragmentTransferDailyBinding((FrameLayout) rootView, transferDailyRecyclerView);
    }
    // Builds the exception message from the id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
