/*
 * Gives typed access to the navigation_date layout: a RelativeLayout root holding two ImageViews
 * and a TextView. The root is also exposed as navigationDateLayout. Both inflate overloads inflate
 * the layout and send it to bind. bind finds the three children by id, takes the root directly,
 * and builds the binding or throws naming the first missing child.
 */
package com.apps.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.moneymanagement.R;

public final class NavigationDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dateNavigationLeft;

  @NonNull
  public final ImageView dateNavigationRight;

  @NonNull
  public final TextView dateNavigationText;

  /**
   * The same object as rootView: the root carries this id and cannot be found by a child search,
   * so bind reuses the argument.
   */
  @NonNull
  public final RelativeLayout navigationDateLayout;

  private NavigationDateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dateNavigationLeft, @NonNull ImageView dateNavigationRight,
      @NonNull TextView dateNavigationText, @NonNull RelativeLayout navigationDateLayout) {
    this.rootView = rootView;
    this.dateNavigationLeft = dateNavigationLeft;
    this.dateNavigationRight = dateNavigationRight;
    this.dateNavigationText = dateNavigationText;
    this.navigationDateLayout = navigationDateLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after an unattached inflate keeps the return value the RelativeLayout root
    // rather than the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.navigation_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationDateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break exits with id still set to the lookup that came back null, so the throw after the
    // block can name it.
    missingId: {
      id = R.id.date_navigation_left;
      ImageView dateNavigationLeft = ViewBindings.findChildViewById(rootView, id);
      if (dateNavigationLeft == null) {
        break missingId;
      }

      id = R.id.date_navigation_right;
      ImageView dateNavigationRight = ViewBindings.findChildViewById(rootView, id);
      if (dateNavigationRight == null) {
        break missingId;
      }

      id = R.id.date_navigation_text;
      TextView dateNavigationText = ViewBindings.findChildViewById(rootView, id);
      if (dateNavigationText == null) {
        break missingId;
      }

      // Taken from the argument, so no null check is needed. The cast runs only after the three
      // children are found, so a wrong root type surfaces as ClassCastException, never as a
      // missing-view error.
      RelativeLayout navigationDateLayout = (RelativeLayout) rootView;

      return new NavigationDateBinding((RelativeLayout) rootView, dateNavigationLeft,
          dateNavigationRight, dateNavigationText, navigationDateLayout);
    }
    // getResourceName renders the failed id as package:type/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
