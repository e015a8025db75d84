/*
 * Wraps a layout whose root is a single MaterialButton, so the binding holds no child fields and
 * bind needs no id lookups.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.meltarix.portal.mail.maillist.R;

public final class MailListAttachmentButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private MailListAttachmentButtonBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static MailListAttachmentButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailListAttachmentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the button the parent's layout parameters
    // without adding it. With attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.mail_list_attachment_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailListAttachmentButtonBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a MaterialButton.
    return new MailListAttachmentButtonBinding((MaterialButton) rootView);
  }
}
