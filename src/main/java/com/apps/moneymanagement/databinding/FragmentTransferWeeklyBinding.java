/*
 * Binds the fragment_transfer_weekly layout: inflate builds it, and bind requires one
 * RecyclerView, transferWeeklyRecyclerView, under a FrameLayout root and keeps both in final
 * fields. If the lookup finds nothing, bind throws a NullPointerException naming the id rather
 * than returning a partial binding.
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

public final class FragmentTransferWeeklyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the reference is held; no adapter or layout manager is assigned in this class.
   */
  @NonNull
  public final RecyclerView transferWeeklyRecyclerView;

  private FragmentTransferWeeklyBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView transferWeeklyRecyclerView) {
    this.rootView = rootView;
    this.transferWeeklyRecyclerView = transferWeeklyRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentTransferWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the FrameLayout root for bind and lets addView do
    // any attaching.
    View root = inflater.inflate(R.layout.fragment_transfer_weekly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferWeeklyBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup: success leads to the constructor, and failure breaks with id naming the
    // recycler view.
    missingId: {
      id = R.id.transfer_weekly_recyclerView;
      RecyclerView transferWeeklyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (transferWeeklyRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a FrameLayout.
      return new FragmentTransferWeeklyBinding((FrameLayout) rootView, transferWeeklyRecyclerView);
    }
    // Builds the message from the missing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
