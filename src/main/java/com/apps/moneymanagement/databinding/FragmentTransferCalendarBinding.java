/*
 * Binds the fragment_transfer_calendar layout, whose root is a ScrollView, to its single required
 * child calendarView, a LinearLayout. inflate builds the tree, and bind throws a
 * NullPointerException naming the id if that child is absent.
 */
package com.apps.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.moneymanagement.R;

public final class FragmentTransferCalendarBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Found by id under the ScrollView and typed as LinearLayout, so the element with this id must
   * be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout calendarView;

  private FragmentTransferCalendarBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout calendarView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentTransferCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the ScrollView root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_transfer_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferCalendarBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the block either returns a binding or breaks with id holding the
    // calendarView id.
    missingId: {
      id = R.id.calendarView;
      LinearLayout calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ScrollView.
      return new FragmentTransferCalendarBinding((ScrollView) rootView, calendarView);
    }
    // Converts the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
