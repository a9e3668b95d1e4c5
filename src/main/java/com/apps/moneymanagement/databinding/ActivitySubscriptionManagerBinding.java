/*
 * Holds direct references to the views of the activity_subscription_manager layout: a
 * RelativeLayout root with an ad banner, a swipe-refresh layout, a ScrollView container, a
 * description text and matching monthly and yearly cards. Each card has title, period, price,
 * description and status texts plus two buttons. Callers either use inflate, which builds the tree
 * and passes its root to bind, or call bind on a tree they already have. bind resolves every view
 * by id below the root and hands them all to the private constructor, so each public field is
 * filled before the object exists and never changes afterward. The binding keeps no other state
 * and does nothing to the views itself.
 */
package com.apps.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.moneymanagement.R;
import com.google.android.gms.ads.AdView;

public final class ActivitySubscriptionManagerBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as the RelativeLayout that bind casts the incoming view to; only
   * getRoot exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView internetCheck;

  /**
   * Monthly and yearly views come in parallel sets with the same roles, found through ids that
   * differ only in their monthly_ or yearly_ prefix, so a change to one card's layout usually
   * needs the matching change on the other.
   */
  @NonNull
  public final CardView monthlyCardview;

  @NonNull
  public final TextView monthlyDescriptionTv;

  @NonNull
  public final TextView monthlyPeriodTv;

  @NonNull
  public final TextView monthlyPriceTv;

  @NonNull
  public final TextView monthlyPurchaseStatus;

  @NonNull
  public final Button monthlySubscriptionBtn;

  @NonNull
  public final Button monthlySubscriptionDeeplinkBtn;

  @NonNull
  public final TextView monthlyTitleTv;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView subsDescription;

  @NonNull
  public final ScrollView subscriptionContainer;

  @NonNull
  public final CardView yearlyCardview;

  @NonNull
  public final TextView yearlyDescriptionTv;

  @NonNull
  public final TextView yearlyPeriodTv;

  @NonNull
  public final TextView yearlyPriceTv;

  @NonNull
  public final TextView yearlyPurchaseStatus;

  @NonNull
  public final Button yearlySubscriptionBtn;

  @NonNull
  public final Button yearlySubscriptionDeeplinkBtn;

  @NonNull
  public final TextView yearlyTitleTv;

  /**
   * Only bind calls this private constructor, after every lookup has returned non-null, so a
   * constructed binding never holds a null view; it stores references to the live views rather
   * than copies.
   */
  private ActivitySubscriptionManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull AdView adView, @NonNull TextView internetCheck,
      @NonNull CardView monthlyCardview, @NonNull TextView monthlyDescriptionTv,
      @NonNull TextView monthlyPeriodTv, @NonNull TextView monthlyPriceTv,
      @NonNull TextView monthlyPurchaseStatus, @NonNull Button monthlySubscriptionBtn,
      @NonNull Button monthlySubscriptionDeeplinkBtn, @NonNull TextView monthlyTitleTv,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView subsDescription,
      @NonNull ScrollView subscriptionContainer, @NonNull CardView yearlyCardview,
      @NonNull TextView yearlyDescriptionTv, @NonNull TextView yearlyPeriodTv,
      @NonNull TextView yearlyPriceTv, @NonNull TextView yearlyPurchaseStatus,
      @NonNull Button yearlySubscriptionBtn, @NonNull Button yearlySubscriptionDeeplinkBtn,
      @NonNull TextView yearlyTitleTv) {
    this.rootView = rootView;
    this.adView = adView;
    this.internetCheck = internetCheck;
    this.monthlyCardview = monthlyCardview;
    this.monthlyDescriptionTv = monthlyDescriptionTv;
    this.monthlyPeriodTv = monthlyPeriodTv;
    this.monthlyPriceTv = monthlyPriceTv;
    this.monthlyPurchaseStatus = monthlyPurchaseStatus;
    this.monthlySubscriptionBtn = monthlySubscriptionBtn;
    this.monthlySubscriptionDeeplinkBtn = monthlySubscriptionDeeplinkBtn;
    this.monthlyTitleTv = monthlyTitleTv;
    this.refreshLayout = refreshLayout;
    this.subsDescription = subsDescription;
    this.subscriptionContainer = subscriptionContainer;
    this.yearlyCardview = yearlyCardview;
    this.yearlyDescriptionTv = yearlyDescriptionTv;
    this.yearlyPeriodTv = yearlyPeriodTv;
    this.yearlyPriceTv = yearlyPriceTv;
    this.yearlyPurchaseStatus = yearlyPurchaseStatus;
    this.yearlySubscriptionBtn = yearlySubscriptionBtn;
    this.yearlySubscriptionDeeplinkBtn = yearlySubscriptionDeeplinkBtn;
    this.yearlyTitleTv = yearlyTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received, so this is the tree to place on screen and the one whose
    // children the public fields point into.
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes have no container to build LayoutParams
    // from, and the returned tree is detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams and inflate
    // returns the new root instead of the parent; bind needs that root, and the attach is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_subscription_manager, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException before any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error path, with id still
    // holding the id that failed; falling through to the return means every lookup succeeded.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first one in
      // this sequence is reported.
      id = R.id.adView;
      // findChildViewById searches below rootView and skips rootView itself, so a view with one of
      // these ids only counts when it is a descendant of the root.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.internet_check;
      TextView internetCheck = ViewBindings.findChildViewById(rootView, id);
      if (internetCheck == null) {
        break missingId;
      }

      id = R.id.monthly_cardview;
      CardView monthlyCardview = ViewBindings.findChildViewById(rootView, id);
      if (monthlyCardview == null) {
        break missingId;
      }

      id = R.id.monthly_description_tv;
      TextView monthlyDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (monthlyDescriptionTv == null) {
        break missingId;
      }

      id = R.id.monthly_period_tv;
      TextView monthlyPeriodTv = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPeriodTv == null) {
        break missingId;
      }

      id = R.id.monthly_price_tv;
      TextView monthlyPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPriceTv == null) {
        break missingId;
      }

      id = R.id.monthly_purchase_status;
      TextView monthlyPurchaseStatus = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPurchaseStatus == null) {
        break missingId;
      }

      id = R.id.monthly_subscription_btn;
      Button monthlySubscriptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (monthlySubscriptionBtn == null) {
        break missingId;
      }

      id = R.id.monthly_subscription_deeplink_btn;
      Button monthlySubscriptionDeeplinkBtn = ViewBindings.findChildViewById(rootView, id);
      if (monthlySubscriptionDeeplinkBtn == null) {
        break missingId;
      }

      id = R.id.monthly_title_tv;
      TextView monthlyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (monthlyTitleTv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.subs_description;
      TextView subsDescription = ViewBindings.findChildViewById(rootView, id);
      if (subsDescription == null) {
        break missingId;
      }

      id = R.id.subscription_container;
      ScrollView subscriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionContainer == null) {
        break missingId;
      }

      id = R.id.yearly_cardview;
      CardView yearlyCardview = ViewBindings.findChildViewById(rootView, id);
      if (yearlyCardview == null) {
        break missingId;
      }

      id = R.id.yearly_description_tv;
      TextView yearlyDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (yearlyDescriptionTv == null) {
        break missingId;
      }

      id = R.id.yearly_period_tv;
      TextView yearlyPeriodTv = ViewBindings.findChildViewById(rootView, id);
      if (yearlyPeriodTv == null) {
        break missingId;
      }

      id = R.id.yearly_price_tv;
      TextView yearlyPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (yearlyPriceTv == null) {
        break missingId;
      }

      id = R.id.yearly_purchase_status;
      TextView yearlyPurchaseStatus = ViewBindings.findChildViewById(rootView, id);
      if (yearlyPurchaseStatus == null) {
        break missingId;
      }

      id = R.id.yearly_subscription_btn;
      Button yearlySubscriptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (yearlySubscriptionBtn == null) {
        break missingId;
      }

      id = R.id.yearly_subscription_deeplink_btn;
      Button yearlySubscriptionDeeplinkBtn = ViewBindings.findChildViewById(rootView, id);
      if (yearlySubscriptionDeeplinkBtn == null) {
        break missingId;
      }

      id = R.id.yearly_title_tv;
      TextView yearlyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (yearlyTitleTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; binding a tree whose root is another
      // type throws ClassCastException here, even though every lookup passed.
      return new ActivitySubscriptionManagerBinding((RelativeLayout) rootView, adView,
          internetCheck, monthlyCardview, monthlyDescriptionTv, monthlyPeriodTv, monthlyPriceTv,
          monthlyPurchaseStatus, monthlySubscriptionBtn, monthlySubscriptionDeeplinkBtn,
          monthlyTitleTv, refreshLayout, subsDescription, subscriptionContainer, yearlyCardview,
          yearlyDescriptionTv, yearlyPeriodTv, yearlyPriceTv, yearlyPurchaseStatus,
          yearlySubscriptionBtn, yearlySubscriptionDeeplinkBtn, yearlyTitleTv);
    }
    // Converts the failing numeric id into its full resource name; for a tree lacking
    // monthly_price_tv the block exits with id equal to R.id.monthly_price_tv and the name takes
    // the form package:id/monthly_price_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: a missing view always ends in this exception naming the
    // id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
