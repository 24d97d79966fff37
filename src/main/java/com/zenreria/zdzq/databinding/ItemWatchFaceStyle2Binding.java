/*
 * Binds layout item_watch_face_style2 to typed fields, with an outerRing view alongside the
 * hourHand, minuteHand and secondHand views. Both inflate overloads funnel into bind, which looks
 * up seven children in the order given. It either constructs the binding or throws naming the
 * first absent id. A constructed binding therefore never holds a null field, and getRoot exposes
 * the ConstraintLayout root.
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

public final class ItemWatchFaceStyle2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout watchContainer;

  @NonNull
  public final QMUIRadiusImageView watchBackground;

  @NonNull
  public final TextView watchName;

  @NonNull
  public final View hourHand;

  @NonNull
  public final View minuteHand;

  @NonNull
  public final View outerRing;

  @NonNull
  public final View secondHand;

  private ItemWatchFaceStyle2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout watchContainer, @NonNull QMUIRadiusImageView watchBackground,
      @NonNull TextView watchName, @NonNull View hourHand, @NonNull View minuteHand,
      @NonNull View outerRing, @NonNull View secondHand) {
    this.rootView = rootView;
    this.watchContainer = watchContainer;
    this.watchBackground = watchBackground;
    this.watchName = watchName;
    this.hourHand = hourHand;
    this.minuteHand = minuteHand;
    this.outerRing = outerRing;
    this.secondHand = secondHand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchFaceStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored and the caller must add the
    // detached view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchFaceStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach turned off yields the layout root rather than the parent, with
    // LayoutParams matching the parent type, which is what bind expects.
    View root = inflater.inflate(R.layout.item_watch_face_style2, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchFaceStyle2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Breaking out of this block is the only route to the exception; reaching the return means all
    // seven lookups found a view.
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

      // Looked up after the minute hand and before the second hand, so if both view_outer_ring and
      // view_second_hand are missing, the error names view_outer_ring.
      id = R.id.view_outer_ring;
      View outerRing = ViewBindings.findChildViewById(rootView, id);
      if (outerRing == null) {
        break missingId;
      }

      id = R.id.view_second_hand;
      View secondHand = ViewBindings.findChildViewById(rootView, id);
      if (secondHand == null) {
        break missingId;
      }

      // Throws ClassCastException if the found root is not a ConstraintLayout.
      return new ItemWatchFaceStyle2Binding((ConstraintLayout) rootView, watchContainer,
          watchBackground, watchName, hourHand, minuteHand, outerRing, secondHand);
    }
    // getResourceName turns the numeric id into a package:id/entry string, so the message names
    // the view. For example, it ends in id/view_hour_hand when the hour hand is the first view
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
