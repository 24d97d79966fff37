/*
 * Binds layout item_watch_face_style3 to typed fields. Apart from the watch container and the
 * background image, six of its eight bound children are TextViews. inflate always ends in bind,
 * which checks the eight ids in a fixed order and throws naming the first absent view, so a
 * returned binding has every field non-null. getRoot returns the ConstraintLayout root.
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

public final class ItemWatchFaceStyle3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout watchContainer;

  @NonNull
  public final QMUIRadiusImageView watchBackground;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView digitalTimeText;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView stepsText;

  @NonNull
  public final TextView watchName;

  @NonNull
  public final TextView weekdayText;

  private ItemWatchFaceStyle3Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout watchContainer, @NonNull QMUIRadiusImageView watchBackground,
      @NonNull TextView dayText, @NonNull TextView digitalTimeText, @NonNull TextView monthText,
      @NonNull TextView stepsText, @NonNull TextView watchName, @NonNull TextView weekdayText) {
    this.rootView = rootView;
    this.watchContainer = watchContainer;
    this.watchBackground = watchBackground;
    this.dayText = dayText;
    this.digitalTimeText = digitalTimeText;
    this.monthText = monthText;
    this.stepsText = stepsText;
    this.watchName = watchName;
    this.weekdayText = weekdayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchFaceStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied and the result
    // is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchFaceStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind needs; a non-null
    // parent only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.item_watch_face_style3, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchFaceStyle3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A missing view breaks out of this block and skips the return, so the code below runs with id
    // still set to the lookup that failed.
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

      id = R.id.tv_day;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.tv_digital_time;
      TextView digitalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (digitalTimeText == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      // Example: if tv_day, tv_digital_time and tv_month are found but tv_steps is not, the break
      // leaves id equal to the tv_steps id. tv_watch_name and tv_weekday are then never searched.
      id = R.id.tv_steps;
      TextView stepsText = ViewBindings.findChildViewById(rootView, id);
      if (stepsText == null) {
        break missingId;
      }

      id = R.id.tv_watch_name;
      TextView watchName = ViewBindings.findChildViewById(rootView, id);
      if (watchName == null) {
        break missingId;
      }

      id = R.id.tv_weekday;
      TextView weekdayText = ViewBindings.findChildViewById(rootView, id);
      if (weekdayText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout; this check
      // happens only after all eight lookups succeed.
      return new ItemWatchFaceStyle3Binding((ConstraintLayout) rootView, watchContainer,
          watchBackground, dayText, digitalTimeText, monthText, stepsText, watchName, weekdayText);
    }
    // The message carries the full package:id/entry name of the id, which pins down which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
