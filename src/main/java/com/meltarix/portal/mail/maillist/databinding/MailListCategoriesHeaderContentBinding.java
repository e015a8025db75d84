/*
 * Binds the categories header content, which is inflated straight into a caller-supplied parent,
 * to typed fields for its two guidelines, label, two expanding indicators and image. Unlike the
 * other bindings' inflate methods, the only inflate overload here requires a parent, and the
 * binding's root is that parent itself. bind verifies all six children in order and throws on the
 * first one missing.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.maillist.R;

public final class MailListCategoriesHeaderContentBinding implements ViewBinding {
  /**
   * Typed as plain View and never cast, so any container holding the six children can be bound.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline categoriesHeaderBottomGuideline;

  @NonNull
  public final Guideline categoriesHeaderTopGuideline;

  @NonNull
  public final TextView categoriesLabel;

  @NonNull
  public final TextView expandingIndicatorWithNewMails;

  @NonNull
  public final ImageView expandingIndicatorWithoutNewMails;

  @NonNull
  public final ImageView imageView;

  private MailListCategoriesHeaderContentBinding(@NonNull View rootView,
      @NonNull Guideline categoriesHeaderBottomGuideline,
      @NonNull Guideline categoriesHeaderTopGuideline, @NonNull TextView categoriesLabel,
      @NonNull TextView expandingIndicatorWithNewMails,
      @NonNull ImageView expandingIndicatorWithoutNewMails, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.categoriesHeaderBottomGuideline = categoriesHeaderBottomGuideline;
    this.categoriesHeaderTopGuideline = categoriesHeaderTopGuideline;
    this.categoriesLabel = categoriesLabel;
    this.expandingIndicatorWithNewMails = expandingIndicatorWithNewMails;
    this.expandingIndicatorWithoutNewMails = expandingIndicatorWithoutNewMails;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MailListCategoriesHeaderContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a message naming parent, since the content is inflated into it and parent
    // becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater call attaches the inflated views to parent, so no addView is
    // needed here.
    inflater.inflate(R.layout.mail_list_categories_header_content, parent);
    // Binds against parent, so the lookups search the children that were just added to it.
    return bind(parent);
  }

  @NonNull
  public static MailListCategoriesHeaderContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Same failure path as the other bindings: a missing expanding_indicator_with_new_mails, for
    // instance, leaves id at that value after three successful lookups, and imageView is never
    // checked.
    missingId: {
      id = R.id.categoriesHeaderBottomGuideline;
      Guideline categoriesHeaderBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (categoriesHeaderBottomGuideline == null) {
        break missingId;
      }

      id = R.id.categoriesHeaderTopGuideline;
      Guideline categoriesHeaderTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (categoriesHeaderTopGuideline == null) {
        break missingId;
      }

      id = R.id.categoriesLabel;
      TextView categoriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoriesLabel == null) {
        break missingId;
      }

      id = R.id.expanding_indicator_with_new_mails;
      TextView expandingIndicatorWithNewMails = ViewBindings.findChildViewById(rootView, id);
      if (expandingIndicatorWithNewMails == null) {
        break missingId;
      }

      id = R.id.expanding_indicator_without_new_mails;
      ImageView expandingIndicatorWithoutNewMails = ViewBindings.findChildViewById(rootView, id);
      if (expandingIndicatorWithoutNewMails == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // rootView is stored as given, so getRoot returns the parent passed to inflate when this
      // binding came from inflate.
      return new MailListCategoriesHeaderContentBinding(rootView, categoriesHeaderBottomGuideline,
          categoriesHeaderTopGuideline, categoriesLabel, expandingIndicatorWithNewMails,
          expandingIndicatorWithoutNewMails, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
