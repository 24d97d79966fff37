/*
 * Binds layout item_watch_face_with_text to typed fields. Besides the container and the background
 * image, all five remaining bound children are TextViews. Both inflate overloads end in bind,
 * which looks up seven ids in a fixed order and throws naming the first absent one, so a returned
 * binding never has a null field. getRoot returns the ConstraintLayout root.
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

public final class ItemWatchFaceWithTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout watchContainer;

  @NonNull
  public final QMUIRadiusImageView watchBackground;

  /**
   * dateText is bound from tv_watch_date, and stepsText, timeText and weekdayText come likewise
   * from tv_watch_steps, tv_watch_time and tv_watch_weekday.
   */
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView watchName;

  @NonNull
  public final TextView stepsText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView weekdayText;

  private ItemWatchFaceWithTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout watchContainer, @NonNull QMUIRadiusImageView watchBackground,
      @NonNull TextView dateText, @NonNull TextView watchName, @NonNull TextView stepsText,
      @NonNull TextView timeText, @NonNull TextView weekdayText) {
    this.rootView = rootView;
    this.watchContainer = watchContainer;
    this.watchBackground = watchBackground;
    this.dateText = dateText;
    this.watchName = watchName;
    this.stepsText = stepsText;
    this.timeText = timeText;
    this.weekdayText = weekdayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchFaceWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are dropped and the returned view is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchFaceWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot fixed at false, inflate returns the layout root that bind expects; a
    // non-null parent only decides the LayoutParams type.
    View root = inflater.inflate(R.layout.item_watch_face_with_text, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchFaceWithTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break here skips the return entirely, so only a run in which all seven views are found
    // reaches the constructor.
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

      id = R.id.tv_watch_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_watch_name;
      TextView watchName = ViewBindings.findChildViewById(rootView, id);
      if (watchName == null) {
        break missingId;
      }

      id = R.id.tv_watch_steps;
      TextView stepsText = ViewBindings.findChildViewById(rootView, id);
      if (stepsText == null) {
        break missingId;
      }

      id = R.id.tv_watch_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_watch_weekday;
      TextView weekdayText = ViewBindings.findChildViewById(rootView, id);
      if (weekdayText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, and only once all seven
      // views are found.
      return new ItemWatchFaceWithTextBinding((ConstraintLayout) rootView, watchContainer,
          watchBackground, dateText, watchName, stepsText, timeText, weekdayText);
    }
    // Example: if tv_watch_date is found but tv_watch_name is not, the message names tv_watch_name
    // in package:id/entry form. The steps, time and weekday views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
