/*
 * Binds the empty-folder screen layout, a ConstraintLayout root, to typed fields, including two
 * nested bindings for included sub-layouts. inflate creates the tree and passes it to bind. bind
 * checks the required views in order, binds each include as soon as its container is found, and
 * constructs the binding only when all required pieces are present. Two text views are optional
 * and may be left null; every other field is non-null on a returned instance.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.maillist.R;

public final class FolderEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier emptyLayoutHeaderBarrier;

  @NonNull
  public final LottieAnimationView folderEmptyLayoutImageView;

  /**
   * Refers to the same object as rootView; bind sets both from the one root view.
   */
  @NonNull
  public final ConstraintLayout folderEmptyLayoutRoot;

  /**
   * Can be null, as can folderEmptyLayoutTextTextView1, so code that uses either one has to check
   * first.
   */
  @Nullable
  public final MaterialTextView folderEmptyLayoutTextTextView;

  @Nullable
  public final MaterialTextView folderEmptyLayoutTextTextView1;

  @NonNull
  public final MaterialTextView folderEmptyLayoutTitleTextView;

  @NonNull
  public final MailListEmptyFolderItemBinding mailListEmptyFolderLayout;

  @NonNull
  public final MailListExpireDaysInfoItemBinding mailListExpireDaysLayout;

  private FolderEmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier emptyLayoutHeaderBarrier,
      @NonNull LottieAnimationView folderEmptyLayoutImageView,
      @NonNull ConstraintLayout folderEmptyLayoutRoot,
      @Nullable MaterialTextView folderEmptyLayoutTextTextView,
      @Nullable MaterialTextView folderEmptyLayoutTextTextView1,
      @NonNull MaterialTextView folderEmptyLayoutTitleTextView,
      @NonNull MailListEmptyFolderItemBinding mailListEmptyFolderLayout,
      @NonNull MailListExpireDaysInfoItemBinding mailListExpireDaysLayout) {
    this.rootView = rootView;
    this.emptyLayoutHeaderBarrier = emptyLayoutHeaderBarrier;
    this.folderEmptyLayoutImageView = folderEmptyLayoutImageView;
    this.folderEmptyLayoutRoot = folderEmptyLayoutRoot;
    this.folderEmptyLayoutTextTextView = folderEmptyLayoutTextTextView;
    this.folderEmptyLayoutTextTextView1 = folderEmptyLayoutTextTextView1;
    this.folderEmptyLayoutTitleTextView = folderEmptyLayoutTitleTextView;
    this.mailListEmptyFolderLayout = mailListEmptyFolderLayout;
    this.mailListExpireDaysLayout = mailListExpireDaysLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters and attachment happens by hand next, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.folder_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderEmptyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty_layout_header_barrier;
      Barrier emptyLayoutHeaderBarrier = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutHeaderBarrier == null) {
        break missingId;
      }

      id = R.id.folderEmptyLayoutImageView;
      LottieAnimationView folderEmptyLayoutImageView = ViewBindings.findChildViewById(rootView, id);
      if (folderEmptyLayoutImageView == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself serves as this field. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout folderEmptyLayoutRoot = (ConstraintLayout) rootView;

      // Optional views: not present in every layout variant
      MaterialTextView folderEmptyLayoutTextTextView = ViewBindings.findChildViewById(rootView, R.id.folderEmptyLayoutTextTextView);

      // Neither optional lookup changes id or breaks out of the block, so a missing optional view
      // never triggers the exception below.
      MaterialTextView folderEmptyLayoutTextTextView1 = ViewBindings.findChildViewById(rootView, R.id.folderEmptyLayoutTextTextView1);

      id = R.id.folderEmptyLayoutTitleTextView;
      MaterialTextView folderEmptyLayoutTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (folderEmptyLayoutTitleTextView == null) {
        break missingId;
      }

      id = R.id.mail_list_empty_folder_layout;
      // Looked up as a plain View because the include's root is handed to the nested binding,
      // which resolves its own children.
      View mailListEmptyFolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (mailListEmptyFolderLayout == null) {
        break missingId;
      }
      // The nested binding runs right away, before mail_list_expire_days_layout is even looked up,
      // so any failure inside MailListEmptyFolderItemBinding.bind comes first.
      MailListEmptyFolderItemBinding binding_mailListEmptyFolderLayout = MailListEmptyFolderItemBinding.bind(mailListEmptyFolderLayout);

      id = R.id.mail_list_expire_days_layout;
      View mailListExpireDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (mailListExpireDaysLayout == null) {
        break missingId;
      }
      MailListExpireDaysInfoItemBinding binding_mailListExpireDaysLayout = MailListExpireDaysInfoItemBinding.bind(mailListExpireDaysLayout);

      return new FolderEmptyLayoutBinding((ConstraintLayout) rootView, emptyLayoutHeaderBarrier,
          folderEmptyLayoutImageView, folderEmptyLayoutRoot, folderEmptyLayoutTextTextView,
          folderEmptyLayoutTextTextView1, folderEmptyLayoutTitleTextView,
          binding_mailListEmptyFolderLayout, binding_mailListExpireDaysLayout);
    }
    // id still holds the last required id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
