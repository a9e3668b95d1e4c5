/*
 * Gives typed access to the views of the image_layout layout: a LinearLayout root plus three
 * numbered sets, each holding a RelativeLayout, a thumbnail ImageView and a cancel ImageView.
 * Callers get an instance in one of two ways: inflate a fresh layout with either inflate overload,
 * or pass an already inflated view to bind. Both routes end in bind, which looks up all nine
 * children by id and passes them to the private constructor. The fields are final, so one binding
 * always points at the same view objects for its whole life.
 */
package com.apps.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.moneymanagement.R;

public final class ImageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelThumbnail1;

  @NonNull
  public final ImageView cancelThumbnail2;

  @NonNull
  public final ImageView cancelThumbnail3;

  @NonNull
  public final RelativeLayout layoutThumbnail1;

  @NonNull
  public final RelativeLayout layoutThumbnail2;

  @NonNull
  public final RelativeLayout layoutThumbnail3;

  @NonNull
  public final ImageView thumbnail1;

  @NonNull
  public final ImageView thumbnail2;

  @NonNull
  public final ImageView thumbnail3;

  /**
   * Private, so every instance comes from bind, which has already rejected a null for each child
   * before calling here.
   */
  private ImageLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelThumbnail1,
      @NonNull ImageView cancelThumbnail2, @NonNull ImageView cancelThumbnail3,
      @NonNull RelativeLayout layoutThumbnail1, @NonNull RelativeLayout layoutThumbnail2,
      @NonNull RelativeLayout layoutThumbnail3, @NonNull ImageView thumbnail1,
      @NonNull ImageView thumbnail2, @NonNull ImageView thumbnail3) {
    this.rootView = rootView;
    this.cancelThumbnail1 = cancelThumbnail1;
    this.cancelThumbnail2 = cancelThumbnail2;
    this.cancelThumbnail3 = cancelThumbnail3;
    this.layoutThumbnail1 = layoutThumbnail1;
    this.layoutThumbnail2 = layoutThumbnail2;
    this.layoutThumbnail3 = layoutThumbnail3;
    this.thumbnail1 = thumbnail1;
    this.thumbnail2 = thumbnail2;
    this.thumbnail3 = thumbnail3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the layout root gets no parent-derived layout params;
    // use the three-argument form when the view will live inside a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attaching on, it would return the parent
    // rather than the layout root, and bind would then search the wrong view; the view is added by
    // hand below instead. A true attachToParent needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each lookup writes its id into id before searching. A break therefore leaves behind the id
    // that failed. Example: if thumbnail2 is absent, the first seven lookups succeed, id holds
    // R.id.thumbnail2 at the break, and control skips the return and falls to the throw.
    missingId: {
      id = R.id.cancel_thumbnail1;
      ImageView cancelThumbnail1 = ViewBindings.findChildViewById(rootView, id);
      if (cancelThumbnail1 == null) {
        break missingId;
      }

      id = R.id.cancel_thumbnail2;
      ImageView cancelThumbnail2 = ViewBindings.findChildViewById(rootView, id);
      if (cancelThumbnail2 == null) {
        break missingId;
      }

      id = R.id.cancel_thumbnail3;
      ImageView cancelThumbnail3 = ViewBindings.findChildViewById(rootView, id);
      if (cancelThumbnail3 == null) {
        break missingId;
      }

      id = R.id.layout_thumbnail1;
      RelativeLayout layoutThumbnail1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutThumbnail1 == null) {
        break missingId;
      }

      id = R.id.layout_thumbnail2;
      RelativeLayout layoutThumbnail2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutThumbnail2 == null) {
        break missingId;
      }

      id = R.id.layout_thumbnail3;
      RelativeLayout layoutThumbnail3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutThumbnail3 == null) {
        break missingId;
      }

      id = R.id.thumbnail1;
      ImageView thumbnail1 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail1 == null) {
        break missingId;
      }

      id = R.id.thumbnail2;
      ImageView thumbnail2 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail2 == null) {
        break missingId;
      }

      id = R.id.thumbnail3;
      ImageView thumbnail3 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail3 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new ImageLayoutBinding((LinearLayout) rootView, cancelThumbnail1, cancelThumbnail2,
          cancelThumbnail3, layoutThumbnail1, layoutThumbnail2, layoutThumbnail3, thumbnail1,
          thumbnail2, thumbnail3);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the layout id instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
