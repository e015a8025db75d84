/*
 * Binds the four child views of the mail_list_expire_days_info_item layout, a divider, an icon, a
 * settings button and a text, to typed final fields. The inflate overloads create the layout and
 * then pass its root to bind. Bind looks up each child by ID and either returns a complete
 * instance or throws before any instance exists.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.maillist.R;

public final class MailListExpireDaysInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView expireDaysIcon;

  @NonNull
  public final MaterialButton expireDaysSettingsButton;

  @NonNull
  public final MaterialTextView expireDaysText;

  /**
   * Takes its arguments in a fixed order that must match the call in bind; three of them are plain
   * View subtypes, but every type differs, so a swap would not compile.
   */
  private MailListExpireDaysInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView expireDaysIcon,
      @NonNull MaterialButton expireDaysSettingsButton, @NonNull MaterialTextView expireDaysText) {
    this.rootView = rootView;
    this.divider = divider;
    this.expireDaysIcon = expireDaysIcon;
    this.expireDaysSettingsButton = expireDaysSettingsButton;
    this.expireDaysText = expireDaysText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailListExpireDaysInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the caller must attach the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailListExpireDaysInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets matching layout params; attaching
    // is done separately below, so that the inflater returns the root itself.
    View root = inflater.inflate(R.layout.mail_list_expire_days_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailListExpireDaysInfoItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run in the field order, so if both the icon and the text are missing, only the
    // icon's ID appears in the message.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expire_days_icon;
      ImageView expireDaysIcon = ViewBindings.findChildViewById(rootView, id);
      if (expireDaysIcon == null) {
        break missingId;
      }

      id = R.id.expire_days_settings_button;
      MaterialButton expireDaysSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (expireDaysSettingsButton == null) {
        break missingId;
      }

      id = R.id.expire_days_text;
      MaterialTextView expireDaysText = ViewBindings.findChildViewById(rootView, id);
      if (expireDaysText == null) {
        break missingId;
      }

      // The casts to ConstraintLayout here require the layout's root element to be that type; any
      // other root throws ClassCastException after every child check has passed.
      return new MailListExpireDaysInfoItemBinding((ConstraintLayout) rootView, divider,
          expireDaysIcon, expireDaysSettingsButton, expireDaysText);
    }
    // The exception is a NullPointerException that carries the resource name of the missing ID
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
