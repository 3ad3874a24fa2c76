/*
 * Holds direct references to the root ConstraintLayout of R.layout.activity_init and to eighteen
 * views inside it, so callers can reach each one without repeated id lookups. Callers get an
 * instance through inflate, which builds the layout and passes its root to bind, or through bind
 * alone when the view tree already exists. bind looks up every required id in a fixed order and
 * either returns a fully populated instance or throws, so every field of a returned object is
 * non-null. The fields are final and set once in the constructor, which does no checking of its
 * own.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.feature.widget.StrokeTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

public final class ActivityInitBinding implements ViewBinding {
  /**
   * The same object bind received as rootView, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout gonggaoButton;

  @NonNull
  public final RelativeLayout yinjiButton;

  @NonNull
  public final CheckBox privacyCheckBox;

  @NonNull
  public final ConstraintLayout cl0Layout;

  @NonNull
  public final ConstraintLayout resourceDownLayout;

  @NonNull
  public final ImageView loadImage;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final FrameLayout startLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SourceHanSerifTextView descText;

  @NonNull
  public final StrokeTextView gonggaoText;

  @NonNull
  public final SourceHanSerifTextView privacyText;

  @NonNull
  public final SourceHanSerifTextView progressText;

  @NonNull
  public final SourceHanSerifTextView termText;

  @NonNull
  public final SourceHanSerifTextView term00Text;

  @NonNull
  public final StrokeTextView yinjiText;

  @NonNull
  public final TextView startTouchText;

  @NonNull
  public final VideoView videoPlayer;

  /**
   * Stores the given views without checks, because bind has already found each one. Several
   * parameters share a type, such as five SourceHanSerifTextView, two StrokeTextView and two
   * RelativeLayout. Swapped arguments of the same type would still compile, so the order must
   * match bind's call.
   */
  public ActivityInitBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RelativeLayout gonggaoButton, @NonNull RelativeLayout yinjiButton,
      @NonNull CheckBox privacyCheckBox, @NonNull ConstraintLayout cl0Layout,
      @NonNull ConstraintLayout resourceDownLayout, @NonNull ImageView loadImage,
      @NonNull LinearLayout contactLayout, @NonNull FrameLayout startLayout,
      @NonNull ProgressBar progressBar, @NonNull SourceHanSerifTextView descText,
      @NonNull StrokeTextView gonggaoText, @NonNull SourceHanSerifTextView privacyText,
      @NonNull SourceHanSerifTextView progressText, @NonNull SourceHanSerifTextView termText,
      @NonNull SourceHanSerifTextView term00Text, @NonNull StrokeTextView yinjiText,
      @NonNull TextView startTouchText, @NonNull VideoView videoPlayer) {
    this.rootLayout = rootLayout;
    this.gonggaoButton = gonggaoButton;
    this.yinjiButton = yinjiButton;
    this.privacyCheckBox = privacyCheckBox;
    this.cl0Layout = cl0Layout;
    this.resourceDownLayout = resourceDownLayout;
    this.loadImage = loadImage;
    this.contactLayout = contactLayout;
    this.startLayout = startLayout;
    this.progressBar = progressBar;
    this.descText = descText;
    this.gonggaoText = gonggaoText;
    this.privacyText = privacyText;
    this.progressText = progressText;
    this.termText = termText;
    this.term00Text = term00Text;
    this.yinjiText = yinjiText;
    this.startTouchText = startTouchText;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent, the layout's root gets no layout parameters generated from a container.
   */
  @NonNull
  public static ActivityInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes the inflater return the layout's own root rather than
    // parent, which bind needs. Parent, when given, still supplies layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.activity_init, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitBinding bind(@NonNull View rootView) {
    // Holds the most recently looked-up id, so after any break it names the view that was not
    // found.
    int id;
    // Each lookup breaks out of this labeled block on null, and reaching the return means all
    // eighteen views were found. Lookups run in the order listed, so only the first missing id is
    // reported even when several are absent.
    missingId: {
      id = R.id.btn_gonggao;
      // The result is assigned to the declared type without an explicit check, so a view of
      // another class under this id would raise ClassCastException.
      RelativeLayout gonggaoButton = ViewBindings.findChildViewById(rootView, id);
      if (gonggaoButton == null) {
        break missingId;
      }

      id = R.id.btn_yinji;
      RelativeLayout yinjiButton = ViewBindings.findChildViewById(rootView, id);
      if (yinjiButton == null) {
        break missingId;
      }

      id = R.id.cb_pri;
      CheckBox privacyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckBox == null) {
        break missingId;
      }

      id = R.id.cl_0;
      ConstraintLayout cl0Layout = ViewBindings.findChildViewById(rootView, id);
      if (cl0Layout == null) {
        break missingId;
      }

      id = R.id.cl_resouce_down;
      ConstraintLayout resourceDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (resourceDownLayout == null) {
        break missingId;
      }

      id = R.id.iv_load;
      ImageView loadImage = ViewBindings.findChildViewById(rootView, id);
      if (loadImage == null) {
        break missingId;
      }

      id = R.id.lin_contact;
      LinearLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.lin_start;
      FrameLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      SourceHanSerifTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_gonggao;
      StrokeTextView gonggaoText = ViewBindings.findChildViewById(rootView, id);
      if (gonggaoText == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      SourceHanSerifTextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      SourceHanSerifTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tv_term;
      SourceHanSerifTextView termText = ViewBindings.findChildViewById(rootView, id);
      if (termText == null) {
        break missingId;
      }

      id = R.id.tv_term00;
      SourceHanSerifTextView term00Text = ViewBindings.findChildViewById(rootView, id);
      if (term00Text == null) {
        break missingId;
      }

      id = R.id.tv_yinji;
      StrokeTextView yinjiText = ViewBindings.findChildViewById(rootView, id);
      if (yinjiText == null) {
        break missingId;
      }

      id = R.id.tvstarttouch;
      TextView startTouchText = ViewBindings.findChildViewById(rootView, id);
      if (startTouchText == null) {
        break missingId;
      }

      id = R.id.video_player;
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type throws ClassCastException
      // here, after all child lookups have succeeded.
      return new ActivityInitBinding((ConstraintLayout) rootView, gonggaoButton, yinjiButton,
          privacyCheckBox, cl0Layout, resourceDownLayout, loadImage, contactLayout, startLayout,
          progressBar, descText, gonggaoText, privacyText, progressText, termText, term00Text,
          yinjiText, startTouchText, videoPlayer);
    }
    // Example: if btn_gonggao is found but btn_yinji is not, id still holds R.id.btn_yinji.
    // getResourceName then gives its full package:id/btn_yinji form, and the message ends with
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
