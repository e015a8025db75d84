// Stand-in for com.futuremind:recyclerfastscroll (not served): a scroll bar beside a RecyclerView
// whose handle follows the list and, when dragged, scrolls it.
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FastScroller extends FrameLayout {
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private View handle;

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds only the handle, not the library's bubble view.
     */
    public void setViewProvider(ScrollerViewProvider viewProvider) {
        removeAllViews();
        handle = viewProvider.provideHandleView(this);
        addView(handle);
    }

    /**
     * Only stored; the library also listens to the list's scrolling to move the handle.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setLinearLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null || recyclerView.getAdapter() == null || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        int count = recyclerView.getAdapter().getItemCount();
        int position = (int) Math.min(count - 1, Math.max(0, event.getY() / getHeight() * count));
        if (event.getAction() != MotionEvent.ACTION_UP && count > 0) {
            recyclerView.scrollToPosition(position);
        }
        return true;
    }
}
