/*
 * Binds the fragment_transfer_total layout: inflate builds it, and bind requires one RecyclerView,
 * transferTotalRecyclerView, under a LinearLayout root, storing both. When that id finds no view,
 * bind throws a NullPointerException carrying the id's resource name and no instance is created.
 */
package com.apps.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.moneymanagement.R;

public final class FragmentTransferTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view reference is stored; nothing in this class attaches an adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView transferTotalRecyclerView;

  private FragmentTransferTotalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView transferTotalRecyclerView) {
    this.rootView = rootView;
    this.transferTotalRecyclerView = transferTotalRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentTransferTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the LinearLayout root, not the parent, reaches bind; addView
    // attaches it only when requested.
    View root = inflater.inflate(R.layout.fragment_transfer_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferTotalBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here always leaves id naming transferTotalRecyclerView.
    missingId: {
      id = R.id.transfer_total_recyclerView;
      RecyclerView transferTotalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (transferTotalRecyclerView == null) {
        break missingId;
      }

      // Unlike the daily, weekly and monthly bindings, this root is cast to LinearLayout, so the
      // layout's top element must be one.
      return new FragmentTransferTotalBinding((LinearLayout) rootView, transferTotalRecyclerView);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
