/*
 * Binds layout item_watch_face_scenery to typed fields so callers reach its views without doing
 * their own id lookups. Both inflate overloads end in bind, which searches the inflated root for
 * eight child views in a fixed order. It either builds the binding or throws naming the first view
 * that is absent. Once an instance exists every public field is final and non-null, and getRoot
 * returns the ConstraintLayout to hand to a parent or adapter.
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

/**
 * Watch face scenery item
 */
public final class ItemWatchFaceSceneryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout watchContainer;

  @NonNull
  public final QMUIRadiusImageView watchBackground;

  @NonNull
  public final QMUIRadiusImageView watchRing;

  @NonNull
  public final TextView watchName;

  @NonNull
  public final View centerView;

  @NonNull
  public final View hourHand;

  @NonNull
  public final View minuteHand;

  @NonNull
  public final View secondHand;

  private ItemWatchFaceSceneryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout watchContainer, @NonNull QMUIRadiusImageView watchBackground,
      @NonNull QMUIRadiusImageView watchRing, @NonNull TextView watchName,
      @NonNull View centerView, @NonNull View hourHand, @NonNull View minuteHand,
      @NonNull View secondHand) {
    this.rootView = rootView;
    this.watchContainer = watchContainer;
    this.watchBackground = watchBackground;
    this.watchRing = watchRing;
    this.watchName = watchName;
    this.centerView = centerView;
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
  public static ItemWatchFaceSceneryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no LayoutParams to resolve into, and
    // the view comes back detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchFaceSceneryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams of its type. Attach is
    // forced off so the call returns the layout root rather than the parent, which means bind
    // below always receives that root.
    View root = inflater.inflate(R.layout.item_watch_face_scenery, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchFaceSceneryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this block past the return, so the constructor runs only
    // after all eight views are found.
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

      id = R.id.iv_watch_ring;
      QMUIRadiusImageView watchRing = ViewBindings.findChildViewById(rootView, id);
      if (watchRing == null) {
        break missingId;
      }

      id = R.id.tv_watch_name;
      TextView watchName = ViewBindings.findChildViewById(rootView, id);
      if (watchName == null) {
        break missingId;
      }

      id = R.id.view_center;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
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

      // bind accepts only a root that is a ConstraintLayout; any other type of root throws
      // ClassCastException here once the lookups pass.
      return new ItemWatchFaceSceneryBinding((ConstraintLayout) rootView, watchContainer,
          watchBackground, watchRing, watchName, centerView, hourHand, minuteHand, secondHand);
    }
    // Example: if the views up to tv_watch_name are found but view_center is not, id still holds
    // the view_center id. The message then ends with its package:id/view_center name, and the
    // three later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
