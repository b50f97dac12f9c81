/*
 * Lets pull-to-refresh work when the scrolling view is nested. SwipeRefreshLayout asks
 * canChildScrollUp, and the answer comes from the view given to setChild.
 */
package cz.vellarel.simplyevents.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A SwipeRefreshLayout whose scrolling child sits deeper in its tree. The pull gesture starts only
 * when the view set by setChild cannot scroll further up.
 */
public class MultiSwipeRefreshLayout extends SwipeRefreshLayout {

    private View child;

    public MultiSwipeRefreshLayout(Context context) {
        super(context);
    }

    public MultiSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChild(View child) {
        this.child = child;
    }

    /**
     * Without a child set, the direct child decides, as in SwipeRefreshLayout.
     */
    @Override
    public boolean canChildScrollUp() {
        if (child != null) {
            // A direction of -1 checks upward scrolling: true while the view is not at its top,
            // which keeps the refresh gesture from starting.
            return child.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }
}
