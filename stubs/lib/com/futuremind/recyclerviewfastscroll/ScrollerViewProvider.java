// Stand-in for com.futuremind:recyclerfastscroll (not served): gives the fast scroller its handle
// and bubble views.
package com.futuremind.recyclerviewfastscroll;

import android.view.View;
import android.view.ViewGroup;

public abstract class ScrollerViewProvider {
    public abstract View provideHandleView(ViewGroup container);

    public abstract View provideBubbleView(ViewGroup container);
}
