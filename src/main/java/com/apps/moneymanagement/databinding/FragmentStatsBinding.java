/*
 * Binds the fragment_stats layout: inflate creates the tree, and bind looks up adView,
 * detailsManagementTab and statsFragmentViewpager by id, in that order, under the RelativeLayout
 * root. All three must exist; the first absent id ends binding with a NullPointerException
 * carrying its resource name, and otherwise the views are held in final fields.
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
import com.google.android.material.tabs.TabLayout;

public final class FragmentStatsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TabLayout detailsManagementTab;

  /**
   * androidx.viewpager ViewPager; the id must name that class, since a ViewPager2 is not a
   * subclass and the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final ViewPager statsFragmentViewpager;

  private FragmentStatsBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull TabLayout detailsManagementTab, @NonNull ViewPager statsFragmentViewpager) {
    this.rootView = rootView;
    this.adView = adView;
    this.detailsManagementTab = detailsManagementTab;
    this.statsFragmentViewpager = statsFragmentViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind instead of the
    // parent.
    View root = inflater.inflate(R.layout.fragment_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatsBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the constructor, and id then holds the failed lookup's id for the message
    // after the block.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.details_management_tab;
      TabLayout detailsManagementTab = ViewBindings.findChildViewById(rootView, id);
      if (detailsManagementTab == null) {
        break missingId;
      }

      id = R.id.stats_fragment_viewpager;
      ViewPager statsFragmentViewpager = ViewBindings.findChildViewById(rootView, id);
      if (statsFragmentViewpager == null) {
        break missingId;
      }

      // Only reached with all three views found; the cast needs a RelativeLayout root.
      return new FragmentStatsBinding((RelativeLayout) rootView, adView, detailsManagementTab,
          statsFragmentViewpager);
    }
    // Turns the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
