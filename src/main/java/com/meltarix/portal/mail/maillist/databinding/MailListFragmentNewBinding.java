/*
 * Gives typed access to the views of the mail_list_fragment_new layout: a categories header, a
 * shadow view, a swipe-refresh container, a RecyclerView and an empty-state view. The root
 * FrameLayout appears twice, as the private rootView and as the public coordinator field. Bind
 * searches for the other five children by ID, while coordinator comes from the root without a
 * lookup. The inflate overloads create the layout and delegate to bind, which throws on the first
 * absent child.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltarix.portal.mail.maillist.R;
import com.meltarix.portal.mail.maillist.ui.MailListEmptyView;
import com.meltarix.portal.mail.maillist.ui.MailSwipeRefreshLayout;

public final class MailListFragmentNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat categoriesHeaderLayout;

  @NonNull
  public final FrameLayout coordinator;

  @NonNull
  public final MailListEmptyView mailListEmptyView;

  @NonNull
  public final RecyclerView mailListView;

  @NonNull
  public final View shadowBelowCategoriesHeader;

  @NonNull
  public final MailSwipeRefreshLayout swipeContainer;

  private MailListFragmentNewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat categoriesHeaderLayout, @NonNull FrameLayout coordinator,
      @NonNull MailListEmptyView mailListEmptyView, @NonNull RecyclerView mailListView,
      @NonNull View shadowBelowCategoriesHeader, @NonNull MailSwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.categoriesHeaderLayout = categoriesHeaderLayout;
    this.coordinator = coordinator;
    this.mailListEmptyView = mailListEmptyView;
    this.mailListView = mailListView;
    this.shadowBelowCategoriesHeader = shadowBelowCategoriesHeader;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailListFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailListFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the root and not the parent; when
    // attachToParent is true, the root is added to a parent that must be non-null.
    View root = inflater.inflate(R.layout.mail_list_fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailListFragmentNewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this block leaves id set to the ID that failed, and the throw after it
    // reports that ID.
    missingId: {
      id = R.id.categories_header_layout;
      LinearLayoutCompat categoriesHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoriesHeaderLayout == null) {
        break missingId;
      }

      // The root itself serves as coordinator, so it gets no null check and can never be the ID
      // reported as missing; a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout coordinator = (FrameLayout) rootView;

      id = R.id.mailListEmptyView;
      MailListEmptyView mailListEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (mailListEmptyView == null) {
        break missingId;
      }

      id = R.id.mail_list_view;
      RecyclerView mailListView = ViewBindings.findChildViewById(rootView, id);
      if (mailListView == null) {
        break missingId;
      }

      id = R.id.shadow_below_categories_header;
      View shadowBelowCategoriesHeader = ViewBindings.findChildViewById(rootView, id);
      if (shadowBelowCategoriesHeader == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      MailSwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so rootView and coordinator end up as the
      // same object.
      return new MailListFragmentNewBinding((FrameLayout) rootView, categoriesHeaderLayout,
          coordinator, mailListEmptyView, mailListView, shadowBelowCategoriesHeader, swipeContainer);
    }
    // Runs only after a break, so id always names a child lookup, never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
