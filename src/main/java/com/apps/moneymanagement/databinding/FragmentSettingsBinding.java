/*
 * Binds the fragment_settings layout to typed view references. inflate builds the view tree and
 * passes its root to bind, which looks up seventeen child views by id in a fixed order and stores
 * them, with the root, in final fields of a new instance. The first id that finds no view stops
 * binding and raises a NullPointerException naming that id, so an instance exists only when every
 * view was found. Callers use getRoot to place the tree and the public fields to reach the views.
 */
package com.apps.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.moneymanagement.R;
import com.google.android.gms.ads.AdView;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Layout root, private and reached only through getRoot; bind casts it to RelativeLayout, so the
   * outermost element of fragment_settings must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field below is final and set once in the constructor from a lookup that bind
   * has already checked for null, so none of them is ever null.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView optionsBackup;

  @NonNull
  public final TextView optionsCategoryAccount;

  @NonNull
  public final TextView optionsCategoryExpense;

  @NonNull
  public final TextView optionsCategoryIncome;

  /**
   * optionsCurrency and optionsDateformat are typed as RelativeLayout, not TextView, so their ids
   * must name that class in the layout or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout optionsCurrency;

  @NonNull
  public final TextView optionsCurrencySymbol;

  @NonNull
  public final RelativeLayout optionsDateformat;

  @NonNull
  public final TextView optionsDateformatDate;

  @NonNull
  public final TextView optionsRepeat;

  @NonNull
  public final TextView optionsReset;

  @NonNull
  public final TextView optionsRestore;

  @NonNull
  public final TextView pinChange;

  /**
   * pinLockSwitch and subcategorySwitch are android.widget.Switch views; this class sets no
   * checked state or listener on them and only exposes the references.
   */
  @NonNull
  public final Switch pinLockSwitch;

  @NonNull
  public final TextView reminder;

  @NonNull
  public final Switch subcategorySwitch;

  @NonNull
  public final TextView subscription;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance; it stores
   * its arguments and does nothing else.
   */
  private FragmentSettingsBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull TextView optionsBackup, @NonNull TextView optionsCategoryAccount,
      @NonNull TextView optionsCategoryExpense, @NonNull TextView optionsCategoryIncome,
      @NonNull RelativeLayout optionsCurrency, @NonNull TextView optionsCurrencySymbol,
      @NonNull RelativeLayout optionsDateformat, @NonNull TextView optionsDateformatDate,
      @NonNull TextView optionsRepeat, @NonNull TextView optionsReset,
      @NonNull TextView optionsRestore, @NonNull TextView pinChange, @NonNull Switch pinLockSwitch,
      @NonNull TextView reminder, @NonNull Switch subcategorySwitch,
      @NonNull TextView subscription) {
    this.rootView = rootView;
    this.adView = adView;
    this.optionsBackup = optionsBackup;
    this.optionsCategoryAccount = optionsCategoryAccount;
    this.optionsCategoryExpense = optionsCategoryExpense;
    this.optionsCategoryIncome = optionsCategoryIncome;
    this.optionsCurrency = optionsCurrency;
    this.optionsCurrencySymbol = optionsCurrencySymbol;
    this.optionsDateformat = optionsDateformat;
    this.optionsDateformatDate = optionsDateformatDate;
    this.optionsRepeat = optionsRepeat;
    this.optionsReset = optionsReset;
    this.optionsRestore = optionsRestore;
    this.pinChange = pinChange;
    this.pinLockSwitch = pinLockSwitch;
    this.reminder = reminder;
    this.subcategorySwitch = subcategorySwitch;
    this.subscription = subscription;
  }

  /**
   * Returns the same RelativeLayout that bind received, which is the view to attach to or hand
   * back to the host.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the caller must also pass a non-null parent, because addView is
   * called on it.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // which bind needs; a non-null parent still supplies layout params, and addView attaches the
    // root only when asked.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding works the same on this freshly inflated root as on a tree inflated elsewhere.
    return bind(root);
  }

  /**
   * Binds an already inflated tree; rootView must be the RelativeLayout at the top of
   * fragment_settings, and all seventeen ids must resolve to views of the declared types under it.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id whose lookup failed.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, skipping the remaining
    // lookups and the constructor.
    missingId: {
      id = R.id.adView;
      // Example: if the layout has no adView, this first check breaks at once with id still
      // holding the adView id, and no later id is searched.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.options_backup;
      TextView optionsBackup = ViewBindings.findChildViewById(rootView, id);
      if (optionsBackup == null) {
        break missingId;
      }

      id = R.id.options_category_account;
      TextView optionsCategoryAccount = ViewBindings.findChildViewById(rootView, id);
      if (optionsCategoryAccount == null) {
        break missingId;
      }

      id = R.id.options_category_expense;
      TextView optionsCategoryExpense = ViewBindings.findChildViewById(rootView, id);
      if (optionsCategoryExpense == null) {
        break missingId;
      }

      id = R.id.options_category_income;
      TextView optionsCategoryIncome = ViewBindings.findChildViewById(rootView, id);
      if (optionsCategoryIncome == null) {
        break missingId;
      }

      id = R.id.options_currency;
      RelativeLayout optionsCurrency = ViewBindings.findChildViewById(rootView, id);
      if (optionsCurrency == null) {
        break missingId;
      }

      id = R.id.options_currency_symbol;
      TextView optionsCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (optionsCurrencySymbol == null) {
        break missingId;
      }

      id = R.id.options_dateformat;
      RelativeLayout optionsDateformat = ViewBindings.findChildViewById(rootView, id);
      if (optionsDateformat == null) {
        break missingId;
      }

      id = R.id.options_dateformat_date;
      TextView optionsDateformatDate = ViewBindings.findChildViewById(rootView, id);
      if (optionsDateformatDate == null) {
        break missingId;
      }

      id = R.id.options_repeat;
      TextView optionsRepeat = ViewBindings.findChildViewById(rootView, id);
      if (optionsRepeat == null) {
        break missingId;
      }

      id = R.id.options_reset;
      TextView optionsReset = ViewBindings.findChildViewById(rootView, id);
      if (optionsReset == null) {
        break missingId;
      }

      id = R.id.options_restore;
      TextView optionsRestore = ViewBindings.findChildViewById(rootView, id);
      if (optionsRestore == null) {
        break missingId;
      }

      id = R.id.pin_change;
      TextView pinChange = ViewBindings.findChildViewById(rootView, id);
      if (pinChange == null) {
        break missingId;
      }

      id = R.id.pin_lock_switch;
      Switch pinLockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pinLockSwitch == null) {
        break missingId;
      }

      id = R.id.reminder;
      TextView reminder = ViewBindings.findChildViewById(rootView, id);
      if (reminder == null) {
        break missingId;
      }

      id = R.id.subcategory_switch;
      Switch subcategorySwitch = ViewBindings.findChildViewById(rootView, id);
      if (subcategorySwitch == null) {
        break missingId;
      }

      // Last lookup; getting past it means every id matched a view of the expected type.
      id = R.id.subscription;
      TextView subscription = ViewBindings.findChildViewById(rootView, id);
      if (subscription == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentSettingsBinding((RelativeLayout) rootView, adView, optionsBackup,
          optionsCategoryAccount, optionsCategoryExpense, optionsCategoryIncome, optionsCurrency,
          optionsCurrencySymbol, optionsDateformat, optionsDateformatDate, optionsRepeat,
          optionsReset, optionsRestore, pinChange, pinLockSwitch, reminder, subcategorySwitch,
          subscription);
    }
    // getResourceName turns the int id into its readable package:type/entry name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a missing view surface at bind time instead of later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
