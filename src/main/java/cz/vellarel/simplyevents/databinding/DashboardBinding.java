/*
 * Binds the dashboard screen layout and exposes its buttons, progress bar, list, status text and
 * two ConstraintLayout containers as typed fields. The root is a SwipeRefreshLayout that also
 * serves as the swipeRefresh field. inflate creates the tree from R.layout.dashboard and hands it
 * to bind. bind resolves the seven children in a fixed order, exits at the first one absent, and
 * only then casts the root, so a returned binding has every field non-null, and all fields are
 * final.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

public final class DashboardBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final Button confirmBut;

    @NonNull
    public final ProgressBar dbProgress;

    @NonNull
    public final Button declineBut;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout regButtonsCont;

    @NonNull
    public final ConstraintLayout regSheetCont;

    @NonNull
    public final TextView statusText;

    /**
     * Same object as the root returned by getRoot; it is a public field so callers can reach the
     * refresh layout by name.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private DashboardBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Button confirmBut,
                             @NonNull ProgressBar dbProgress, @NonNull Button declineBut,
                             @NonNull RecyclerView recyclerView,
                             @NonNull ConstraintLayout regButtonsCont,
                             @NonNull ConstraintLayout regSheetCont, @NonNull TextView statusText,
                             @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.confirmBut = confirmBut;
        this.dbProgress = dbProgress;
        this.declineBut = declineBut;
        this.recyclerView = recyclerView;
        this.regButtonsCont = regButtonsCont;
        this.regSheetCont = regSheetCont;
        this.statusText = statusText;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater use the parent's layout params for
        // the root, while the flag below decides whether it is added.
        View root = inflater.inflate(R.layout.dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. If recycler_view and status_text were both
        // absent, the fourth lookup breaks first and the message names recycler_view.
        int id;
        missingId: {
            id = R.id.confirm_but;
            Button confirmBut = ViewBindings.findChildViewById(rootView, id);
            if (confirmBut == null) {
                break missingId;
            }

            id = R.id.db_progress;
            ProgressBar dbProgress = ViewBindings.findChildViewById(rootView, id);
            if (dbProgress == null) {
                break missingId;
            }

            id = R.id.decline_but;
            Button declineBut = ViewBindings.findChildViewById(rootView, id);
            if (declineBut == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.reg_buttons_cont;
            ConstraintLayout regButtonsCont = ViewBindings.findChildViewById(rootView, id);
            if (regButtonsCont == null) {
                break missingId;
            }

            id = R.id.reg_sheet_cont;
            ConstraintLayout regSheetCont = ViewBindings.findChildViewById(rootView, id);
            if (regSheetCont == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // The root cast comes after every child lookup. A missing child is therefore reported
            // first, and a root that is not a SwipeRefreshLayout fails with ClassCastException
            // only once all seven children were found.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

            return new DashboardBinding((SwipeRefreshLayout) rootView, confirmBut, dbProgress,
                    declineBut, recyclerView, regButtonsCont, regSheetCont, statusText,
                    swipeRefresh);
        }
        // The id here is never the root's own, since the root is cast rather than looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
