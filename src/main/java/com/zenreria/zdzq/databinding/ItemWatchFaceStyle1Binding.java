/*
 * Binds layout item_watch_face_style1 to typed fields, including a second FrameLayout,
 * pointerContainer, next to the outer watchContainer. inflate always reaches bind, which searches
 * the root for seven children in a fixed order and throws on the first one absent. A returned
 * binding therefore holds only non-null views. getRoot returns the ConstraintLayout root for the
 * caller to attach or reuse.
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

public final class ItemWatchFaceStyle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout watchContainer;

  @NonNull
  public final QMUIRadiusImageView watchBackground;

  @NonNull
  public final FrameLayout pointerContainer;

  @NonNull
  public final TextView watchName;

  @NonNull
  public final View hourHand;

  @NonNull
  public final View minuteHand;

  @NonNull
  public final View secondHand;

  private ItemWatchFaceStyle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout watchContainer, @NonNull QMUIRadiusImageView watchBackground,
      @NonNull FrameLayout pointerContainer, @NonNull TextView watchName, @NonNull View hourHand,
      @NonNull View minuteHand, @NonNull View secondHand) {
    this.rootView = rootView;
    this.watchContainer = watchContainer;
    this.watchBackground = watchBackground;
    this.pointerContainer = pointerContainer;
    this.watchName = watchName;
    this.hourHand = hourHand;
    this.minuteHand = minuteHand;
    this.secondHand = secondHand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchFaceStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchFaceStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root itself. A non-null
    // parent still supplies LayoutParams of its own type, and attaching, if asked for, happens on
    // the next lines.
    View root = inflater.inflate(R.layout.item_watch_face_style1, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchFaceStyle1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return and reaching the
    // exception, so a partial binding is never built.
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

      id = R.id.pointer_container;
      FrameLayout pointerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointerContainer == null) {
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

      id = R.id.view_second_hand;
      View secondHand = ViewBindings.findChildViewById(rootView, id);
      if (secondHand == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException after all seven views are found.
      return new ItemWatchFaceStyle1Binding((ConstraintLayout) rootView, watchContainer,
          watchBackground, pointerContainer, watchName, hourHand, minuteHand, secondHand);
    }
    // Example: with pointer_container absent, id was last set to that id, so the message names
    // pointer_container. tv_watch_name and the three hand views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
