/*
 * Gives typed access to the lock_screen layout: a LinearLayout root, three Buttons, five
 * EditTexts, ten TextViews and one nested LinearLayout. Both inflate overloads inflate the layout
 * and pass it to bind. bind finds each of the nineteen children by id, in declaration order, stops
 * at the first one absent, and otherwise hands them all to the private constructor. Field names
 * match the resource ids exactly as written, so TextView01 and textView1 are separate views with
 * separate ids.
 */
package com.apps.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.moneymanagement.R;

public final class LockScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button Button01;

  @NonNull
  public final Button Button02;

  @NonNull
  public final Button Button03;

  @NonNull
  public final EditText EditText01;

  @NonNull
  public final EditText EditText02;

  @NonNull
  public final EditText EditText03;

  @NonNull
  public final EditText EditText04;

  @NonNull
  public final EditText EditText05;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final TextView TextView02;

  @NonNull
  public final TextView TextView03;

  @NonNull
  public final TextView TextView04;

  @NonNull
  public final TextView TextView05;

  @NonNull
  public final TextView TextView06;

  @NonNull
  public final TextView TextView07;

  @NonNull
  public final TextView TextView08;

  /**
   * A child LinearLayout found by its own id; it is a different view from rootView, which is
   * reached only through getRoot.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Arguments are positional and many share a type, so bind's argument order must match this
   * parameter list exactly. Swapping two TextViews would compile and silently bind the wrong
   * widgets.
   */
  private LockScreenBinding(@NonNull LinearLayout rootView, @NonNull Button Button01,
      @NonNull Button Button02, @NonNull Button Button03, @NonNull EditText EditText01,
      @NonNull EditText EditText02, @NonNull EditText EditText03, @NonNull EditText EditText04,
      @NonNull EditText EditText05, @NonNull TextView TextView01, @NonNull TextView TextView02,
      @NonNull TextView TextView03, @NonNull TextView TextView04, @NonNull TextView TextView05,
      @NonNull TextView TextView06, @NonNull TextView TextView07, @NonNull TextView TextView08,
      @NonNull LinearLayout linearLayout1, @NonNull TextView textView1,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.Button01 = Button01;
    this.Button02 = Button02;
    this.Button03 = Button03;
    this.EditText01 = EditText01;
    this.EditText02 = EditText02;
    this.EditText03 = EditText03;
    this.EditText04 = EditText04;
    this.EditText05 = EditText05;
    this.TextView01 = TextView01;
    this.TextView02 = TextView02;
    this.TextView03 = TextView03;
    this.TextView04 = TextView04;
    this.TextView05 = TextView05;
    this.TextView06 = TextView06;
    this.TextView07 = TextView07;
    this.TextView08 = TextView08;
    this.linearLayout1 = linearLayout1;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout's LinearLayout root. It is
    // added to the parent below only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.lock_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The order of lookups decides which id is reported. Example: if both EditText03 and
    // TextView05 are absent, id holds R.id.EditText03 when the break happens, so only EditText03
    // appears in the message.
    missingId: {
      id = R.id.Button01;
      Button Button01 = ViewBindings.findChildViewById(rootView, id);
      if (Button01 == null) {
        break missingId;
      }

      id = R.id.Button02;
      Button Button02 = ViewBindings.findChildViewById(rootView, id);
      if (Button02 == null) {
        break missingId;
      }

      id = R.id.Button03;
      Button Button03 = ViewBindings.findChildViewById(rootView, id);
      if (Button03 == null) {
        break missingId;
      }

      id = R.id.EditText01;
      EditText EditText01 = ViewBindings.findChildViewById(rootView, id);
      if (EditText01 == null) {
        break missingId;
      }

      id = R.id.EditText02;
      EditText EditText02 = ViewBindings.findChildViewById(rootView, id);
      if (EditText02 == null) {
        break missingId;
      }

      id = R.id.EditText03;
      EditText EditText03 = ViewBindings.findChildViewById(rootView, id);
      if (EditText03 == null) {
        break missingId;
      }

      id = R.id.EditText04;
      EditText EditText04 = ViewBindings.findChildViewById(rootView, id);
      if (EditText04 == null) {
        break missingId;
      }

      id = R.id.EditText05;
      EditText EditText05 = ViewBindings.findChildViewById(rootView, id);
      if (EditText05 == null) {
        break missingId;
      }

      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      id = R.id.TextView02;
      TextView TextView02 = ViewBindings.findChildViewById(rootView, id);
      if (TextView02 == null) {
        break missingId;
      }

      id = R.id.TextView03;
      TextView TextView03 = ViewBindings.findChildViewById(rootView, id);
      if (TextView03 == null) {
        break missingId;
      }

      id = R.id.TextView04;
      TextView TextView04 = ViewBindings.findChildViewById(rootView, id);
      if (TextView04 == null) {
        break missingId;
      }

      id = R.id.TextView05;
      TextView TextView05 = ViewBindings.findChildViewById(rootView, id);
      if (TextView05 == null) {
        break missingId;
      }

      id = R.id.TextView06;
      TextView TextView06 = ViewBindings.findChildViewById(rootView, id);
      if (TextView06 == null) {
        break missingId;
      }

      id = R.id.TextView07;
      TextView TextView07 = ViewBindings.findChildViewById(rootView, id);
      if (TextView07 == null) {
        break missingId;
      }

      id = R.id.TextView08;
      TextView TextView08 = ViewBindings.findChildViewById(rootView, id);
      if (TextView08 == null) {
        break missingId;
      }

      // This search covers the views below the root, so the id must belong to a nested
      // LinearLayout and not to the root itself.
      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast then requires the layout root to
      // be a LinearLayout or it throws ClassCastException.
      return new LockScreenBinding((LinearLayout) rootView, Button01, Button02, Button03,
          EditText01, EditText02, EditText03, EditText04, EditText05, TextView01, TextView02,
          TextView03, TextView04, TextView05, TextView06, TextView07, TextView08, linearLayout1,
          textView1, textView2);
    }
    // id still holds the failed lookup's value; getResourceName converts it to package:type/name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
