/*
 * Binds the fragment_transfer layout: inflate creates the tree under a RelativeLayout root, and
 * bind finds four views by id in a fixed order: adView, fab, transferFragmentTab and
 * transferFragmentViewpager. Every view must be present. The first missing one stops binding and
 * throws a NullPointerException naming its id; otherwise the views are stored in final public
 * fields and getRoot hands back the root.
 */
package com.apps.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.apps.moneymanagement.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTransferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  /**
   * No listener or behavior is set here; the field only exposes the FloatingActionButton found by
   * bind.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TabLayout transferFragmentTab;

  @NonNull
  public final ViewPager transferFragmentViewpager;

  private FragmentTransferBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull FloatingActionButton fab, @NonNull TabLayout transferFragmentTab,
      @NonNull ViewPager transferFragmentViewpager) {
    this.rootView = rootView;
    this.adView = adView;
    this.fab = fab;
    this.transferFragmentTab = transferFragmentTab;
    this.transferFragmentViewpager = transferFragmentViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferBinding bind(@NonNull View rootView) {
    int id;
    // Example: if fab is missing, the adView check has already passed, id holds the fab id, and
    // the break skips the tab and pager lookups.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.transfer_fragment_tab;
      TabLayout transferFragmentTab = ViewBindings.findChildViewById(rootView, id);
      if (transferFragmentTab == null) {
        break missingId;
      }

      id = R.id.transfer_fragment_viewpager;
      ViewPager transferFragmentViewpager = ViewBindings.findChildViewById(rootView, id);
      if (transferFragmentViewpager == null) {
        break missingId;
      }

      // The cast needs the top element of fragment_transfer to be a RelativeLayout, or it throws
      // ClassCastException.
      return new FragmentTransferBinding((RelativeLayout) rootView, adView, fab, transferFragmentTab,
          transferFragmentViewpager);
    }
    // The numeric id is resolved to its resource name so the message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
