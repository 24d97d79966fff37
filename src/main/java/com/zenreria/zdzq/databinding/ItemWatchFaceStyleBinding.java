/*
 * Binds layout item_watch_face_style to typed fields, ten child views in all, most of them plain
 * Views; unlike some sibling bindings it has no secondHand field. The inflate overloads end in
 * bind, which checks the ids in a fixed order and throws naming the first absent one. Otherwise
 * bind builds an instance whose fields are all final and non-null. getRoot returns the
 * ConstraintLayout root.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jseve.watchface.app.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemWatchFaceStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout watchContainer;

  @NonNull
  public final QMUIRadiusImageView watchBackground;

  @NonNull
  public final TextView watchName;

  /**
   * mark12, mark3, mark6 and mark9 are bound from view_12_mark, view_3_mark, view_6_mark and
   * view_9_mark, and are looked up in that order.
   */
  @NonNull
  public final View mark12;

  @NonNull
  public final View mark3;

  @NonNull
  public final View mark6;

  @NonNull
  public final View mark9;

  @NonNull
  public final View centerDot;

  @NonNull
  public final View hourHand;

  @NonNull
  public final View minuteHand;

  private ItemWatchFaceStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout watchContainer, @NonNull QMUIRadiusImageView watchBackground,
      @NonNull TextView watchName, @NonNull View mark12, @NonNull View mark3, @NonNull View mark6,
      @NonNull View mark9, @NonNull View centerDot, @NonNull View hourHand,
      @NonNull View minuteHand) {
    this.rootView = rootView;
    this.watchContainer = watchContainer;
    this.watchBackground = watchBackground;
    this.watchName = watchName;
    this.mark12 = mark12;
    this.mark3 = mark3;
    this.mark6 = mark6;
    this.mark9 = mark9;
    this.centerDot = centerDot;
    this.hourHand = hourHand;
    this.minuteHand = minuteHand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchFaceStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are ignored and the caller gets a detached
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchFaceStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fixing attachToRoot at false makes inflate return the layout root instead of the parent,
    // while a non-null parent still lends its LayoutParams type.
    View root = inflater.inflate(R.layout.item_watch_face_style, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchFaceStyleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Leaving this block by break is the only way to reach the exception; falling through to the
    // return requires all ten lookups to succeed.
    missingId: {
      id = R.id.fl_watch_container;
      FrameLayout watchContainer = ViewBindings.findChildViewById(rootView, id);
      if (watchContainer == null) {
        break missingId;
      }

      id = R.id.iv_watch_background;
      QMUIRadiusImageView watchBackground = ViewBindings.findChildViewById(rootView, id);
      if (watchBackground == null) {
        break missingId;
      }

      id = R.id.tv_watch_name;
      TextView watchName = ViewBindings.findChildViewById(rootView, id);
      if (watchName == null) {
        break missingId;
      }

      id = R.id.view_12_mark;
      View mark12 = ViewBindings.findChildViewById(rootView, id);
      if (mark12 == null) {
        break missingId;
      }

      id = R.id.view_3_mark;
      View mark3 = ViewBindings.findChildViewById(rootView, id);
      if (mark3 == null) {
        break missingId;
      }

      id = R.id.view_6_mark;
      View mark6 = ViewBindings.findChildViewById(rootView, id);
      if (mark6 == null) {
        break missingId;
      }

      // Example: if the three earlier marks are found but view_9_mark is missing, id holds the
      // view_9_mark id at the break and the exception names it. view_center_dot and both hand
      // views are never searched.
      id = R.id.view_9_mark;
      View mark9 = ViewBindings.findChildViewById(rootView, id);
      if (mark9 == null) {
        break missingId;
      }

      id = R.id.view_center_dot;
      View centerDot = ViewBindings.findChildViewById(rootView, id);
      if (centerDot == null) {
        break missingId;
      }

      id = R.id.view_hour_hand;
      View hourHand = ViewBindings.findChildViewById(rootView, id);
      if (hourHand == null) {
        break missingId;
      }

      id = R.id.view_minute_hand;
      View minuteHand = ViewBindings.findChildViewById(rootView, id);
      if (minuteHand == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemWatchFaceStyleBinding((ConstraintLayout) rootView, watchContainer,
          watchBackground, watchName, mark12, mark3, mark6, mark9, centerDot, hourHand, minuteHand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
