/*
 * Binds the views of the mail_list_item layout, the list row for one message, to typed final
 * fields. These are status icons, text views for sender, subject, date and message, a folder chip,
 * an attachment view and several ConstraintLayout helpers. The two inflate overloads create the
 * layout and delegate to bind. Bind resolves 22 children by ID in a fixed order and takes the root
 * itself as contentOfMailitem. If a child is absent, no instance is built, and a
 * NullPointerException names the first missing ID in that order.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.maillist.R;
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView;

public final class MailListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomItemDivider;

  @NonNull
  public final View contactBadge;

  /**
   * Assigned from the root view without a lookup, so this field and getRoot() refer to one view.
   */
  @NonNull
  public final ConstraintLayout contentOfMailitem;

  /**
   * Guideline and Barrier are ConstraintLayout helpers that only position other views, but bind
   * still requires them and throws if they are absent.
   */
  @NonNull
  public final Guideline filterIconTopGuideline;

  /**
   * A Material Chip, not a text view, despite the field name; code that sets the folder name works
   * through Chip's text API.
   */
  @NonNull
  public final Chip folderNameTextView;

  @NonNull
  public final LinearLayout fourthRowLinearLayout;

  @NonNull
  public final Barrier iconBarrier;

  @NonNull
  public final ImageView imgAnsweredIcon;

  @NonNull
  public final ImageView imgAttachmentIcon;

  @NonNull
  public final ImageView imgForwardedIcon;

  /**
   * Like the other image fields, it must be an ImageView in the layout; bind checks it only for
   * presence, and a different widget type fails at the assignment with ClassCastException.
   */
  @NonNull
  public final ImageView imgNMAIcon;

  @NonNull
  public final ImageView imgPriorityIcon;

  @NonNull
  public final ImageView imgStarredIcon;

  @NonNull
  public final ImageView imgSyncFailed;

  /**
   * A custom view type from this module's ui package, so the layout element under this ID must be
   * that class or a subclass.
   */
  @NonNull
  public final MailListAttachmentView inlineAttachmentsView;

  /**
   * A plain Space view that draws nothing; it is held here with the same null check as the visible
   * views.
   */
  @NonNull
  public final Space marginEndSpace;

  @NonNull
  public final ImageView pgpIcon;

  @NonNull
  public final ImageView trustedBrand;

  @NonNull
  public final ImageView trustedSeal;

  @NonNull
  public final MaterialTextView txtDate;

  /**
   * txtFrom and txtMessage use EmojiAppCompatTextView, while txtDate and txtSubject use
   * MaterialTextView. Changing a widget type in the layout needs the matching field type here, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EmojiAppCompatTextView txtFrom;

  @NonNull
  public final EmojiAppCompatTextView txtMessage;

  @NonNull
  public final MaterialTextView txtSubject;

  /**
   * Takes 24 positional parameters. Ten of them are ImageView, so swapping two image arguments
   * still compiles and silently binds the wrong icons; keep the order identical to the call in
   * bind.
   */
  private MailListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomItemDivider, @NonNull View contactBadge,
      @NonNull ConstraintLayout contentOfMailitem, @NonNull Guideline filterIconTopGuideline,
      @NonNull Chip folderNameTextView, @NonNull LinearLayout fourthRowLinearLayout,
      @NonNull Barrier iconBarrier, @NonNull ImageView imgAnsweredIcon,
      @NonNull ImageView imgAttachmentIcon, @NonNull ImageView imgForwardedIcon,
      @NonNull ImageView imgNMAIcon, @NonNull ImageView imgPriorityIcon,
      @NonNull ImageView imgStarredIcon, @NonNull ImageView imgSyncFailed,
      @NonNull MailListAttachmentView inlineAttachmentsView, @NonNull Space marginEndSpace,
      @NonNull ImageView pgpIcon, @NonNull ImageView trustedBrand, @NonNull ImageView trustedSeal,
      @NonNull MaterialTextView txtDate, @NonNull EmojiAppCompatTextView txtFrom,
      @NonNull EmojiAppCompatTextView txtMessage, @NonNull MaterialTextView txtSubject) {
    this.rootView = rootView;
    this.bottomItemDivider = bottomItemDivider;
    this.contactBadge = contactBadge;
    this.contentOfMailitem = contentOfMailitem;
    this.filterIconTopGuideline = filterIconTopGuideline;
    this.folderNameTextView = folderNameTextView;
    this.fourthRowLinearLayout = fourthRowLinearLayout;
    this.iconBarrier = iconBarrier;
    this.imgAnsweredIcon = imgAnsweredIcon;
    this.imgAttachmentIcon = imgAttachmentIcon;
    this.imgForwardedIcon = imgForwardedIcon;
    this.imgNMAIcon = imgNMAIcon;
    this.imgPriorityIcon = imgPriorityIcon;
    this.imgStarredIcon = imgStarredIcon;
    this.imgSyncFailed = imgSyncFailed;
    this.inlineAttachmentsView = inlineAttachmentsView;
    this.marginEndSpace = marginEndSpace;
    this.pgpIcon = pgpIcon;
    this.trustedBrand = trustedBrand;
    this.trustedSeal = trustedSeal;
    this.txtDate = txtDate;
    this.txtFrom = txtFrom;
    this.txtMessage = txtMessage;
    this.txtSubject = txtSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, so the row gets no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the row root, and then attaches by hand
    // only when asked; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.mail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailListItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is updated before each lookup, so on a break it holds exactly the ID that returned null.
    // The throw after the block turns that ID into its resource name.
    missingId: {
      id = R.id.bottomItemDivider;
      View bottomItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomItemDivider == null) {
        break missingId;
      }

      id = R.id.contactBadge;
      View contactBadge = ViewBindings.findChildViewById(rootView, id);
      if (contactBadge == null) {
        break missingId;
      }

      // The root is reused instead of searched for; a root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout contentOfMailitem = (ConstraintLayout) rootView;

      // The lookup order decides which ID is reported: with both the guideline and txtSubject
      // missing, the message names the guideline, because it is checked earlier.
      id = R.id.filterIconTopGuideline;
      Guideline filterIconTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (filterIconTopGuideline == null) {
        break missingId;
      }

      id = R.id.folderNameTextView;
      Chip folderNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (folderNameTextView == null) {
        break missingId;
      }

      id = R.id.fourthRowLinearLayout;
      LinearLayout fourthRowLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthRowLinearLayout == null) {
        break missingId;
      }

      id = R.id.iconBarrier;
      Barrier iconBarrier = ViewBindings.findChildViewById(rootView, id);
      if (iconBarrier == null) {
        break missingId;
      }

      id = R.id.imgAnsweredIcon;
      ImageView imgAnsweredIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAnsweredIcon == null) {
        break missingId;
      }

      id = R.id.imgAttachmentIcon;
      ImageView imgAttachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAttachmentIcon == null) {
        break missingId;
      }

      id = R.id.imgForwardedIcon;
      ImageView imgForwardedIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgForwardedIcon == null) {
        break missingId;
      }

      id = R.id.imgNMAIcon;
      ImageView imgNMAIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgNMAIcon == null) {
        break missingId;
      }

      id = R.id.imgPriorityIcon;
      ImageView imgPriorityIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPriorityIcon == null) {
        break missingId;
      }

      id = R.id.imgStarredIcon;
      ImageView imgStarredIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgStarredIcon == null) {
        break missingId;
      }

      id = R.id.imgSyncFailed;
      ImageView imgSyncFailed = ViewBindings.findChildViewById(rootView, id);
      if (imgSyncFailed == null) {
        break missingId;
      }

      id = R.id.inlineAttachmentsView;
      MailListAttachmentView inlineAttachmentsView = ViewBindings.findChildViewById(rootView, id);
      if (inlineAttachmentsView == null) {
        break missingId;
      }

      id = R.id.marginEndSpace;
      Space marginEndSpace = ViewBindings.findChildViewById(rootView, id);
      if (marginEndSpace == null) {
        break missingId;
      }

      id = R.id.pgpIcon;
      ImageView pgpIcon = ViewBindings.findChildViewById(rootView, id);
      if (pgpIcon == null) {
        break missingId;
      }

      id = R.id.trustedBrand;
      ImageView trustedBrand = ViewBindings.findChildViewById(rootView, id);
      if (trustedBrand == null) {
        break missingId;
      }

      id = R.id.trustedSeal;
      ImageView trustedSeal = ViewBindings.findChildViewById(rootView, id);
      if (trustedSeal == null) {
        break missingId;
      }

      id = R.id.txtDate;
      MaterialTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      EmojiAppCompatTextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      EmojiAppCompatTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtSubject;
      MaterialTextView txtSubject = ViewBindings.findChildViewById(rootView, id);
      if (txtSubject == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null, so every public field of the new
      // instance is set; rootView and contentOfMailitem are the same view.
      return new MailListItemBinding((ConstraintLayout) rootView, bottomItemDivider, contactBadge,
          contentOfMailitem, filterIconTopGuideline, folderNameTextView, fourthRowLinearLayout,
          iconBarrier, imgAnsweredIcon, imgAttachmentIcon, imgForwardedIcon, imgNMAIcon,
          imgPriorityIcon, imgStarredIcon, imgSyncFailed, inlineAttachmentsView, marginEndSpace,
          pgpIcon, trustedBrand, trustedSeal, txtDate, txtFrom, txtMessage, txtSubject);
    }
    // The message carries the full resource name in package:id/name form, for example one ending
    // in id/txtDate when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
