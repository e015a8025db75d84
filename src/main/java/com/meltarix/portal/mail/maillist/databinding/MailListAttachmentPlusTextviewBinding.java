/*
 * Wraps a layout that consists of one MaterialTextView; that root view is the whole binding, so
 * bind does no child lookups.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.maillist.R;

public final class MailListAttachmentPlusTextviewBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  private MailListAttachmentPlusTextviewBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MailListAttachmentPlusTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailListAttachmentPlusTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used only for layout parameters, and is added
    // by hand when attachToParent is set; that case requires a non-null parent.
    View root = inflater.inflate(R.layout.mail_list_attachment_plus_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailListAttachmentPlusTextviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Null is rejected just above; a view of any other type throws ClassCastException here.
    return new MailListAttachmentPlusTextviewBinding((MaterialTextView) rootView);
  }
}
