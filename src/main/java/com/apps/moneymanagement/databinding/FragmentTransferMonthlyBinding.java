/*
 * Binds the fragment_transfer_monthly layout: inflate builds it, and bind requires a single
 * RecyclerView, transferMonthlyRecyclerView, beneath a FrameLayout root and keeps both in final
 * fields. A missing id makes bind throw a NullPointerException naming that id instead of returning
 * a binding.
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

public final class FragmentTransferMonthlyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The binding holds only this reference; configuring the RecyclerView with an adapter or layout
   * manager is not done in this class.
   */
  @NonNull
  public final RecyclerView transferMonthlyRecyclerView;

  private FragmentTransferMonthlyBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView transferMonthlyRecyclerView) {
    this.rootView = rootView;
    this.transferMonthlyRecyclerView = transferMonthlyRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferMonthlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentTransferMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false hands the layout's own root to bind rather than the
    // parent, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_transfer_monthly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferMonthlyBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup: success falls through to the constructor, and failure breaks with id still
    // naming the recycler view.
    missingId: {
      id = R.id.transfer_monthly_recyclerView;
      RecyclerView transferMonthlyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (transferMonthlyRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentTransferMonthlyBinding((FrameLayout) rootView, transferMonthlyRecyclerView);
    }
    // Resolves the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
