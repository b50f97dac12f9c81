/*
 * Binds the dashboard_mod_admin card: a CardView root with three RelativeLayout rows, three icons,
 * and an included header that gets its own nested binding. inflate creates the tree and hands it
 * to bind. bind looks up the seven children in order, passes the header view to
 * CommonDashboardModHeaderBinding.bind, and throws naming the first missing id. The header text is
 * reached through moduleHeading.moduleHeading or moduleHeading.getRoot(), which are the same
 * TextView.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

public final class DashboardModAdminBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatImageView messageIcon;

    /**
     * Typed as the header's binding rather than a view, so this card's heading sits one level
     * deeper than its other fields.
     */
    @NonNull
    public final CommonDashboardModHeaderBinding moduleHeading;

    @NonNull
    public final RelativeLayout newMessageRow;

    @NonNull
    public final RelativeLayout newVotingRow;

    @NonNull
    public final AppCompatImageView qrIcon;

    @NonNull
    public final RelativeLayout qrRow;

    @NonNull
    public final AppCompatImageView votingIcon;

    private DashboardModAdminBinding(@NonNull CardView rootView,
                                     @NonNull AppCompatImageView messageIcon,
                                     @NonNull CommonDashboardModHeaderBinding moduleHeading,
                                     @NonNull RelativeLayout newMessageRow,
                                     @NonNull RelativeLayout newVotingRow,
                                     @NonNull AppCompatImageView qrIcon,
                                     @NonNull RelativeLayout qrRow,
                                     @NonNull AppCompatImageView votingIcon) {
        this.rootView = rootView;
        this.messageIcon = messageIcon;
        this.moduleHeading = moduleHeading;
        this.newMessageRow = newMessageRow;
        this.newVotingRow = newVotingRow;
        this.qrIcon = qrIcon;
        this.qrRow = qrRow;
        this.votingIcon = votingIcon;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardModAdminBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardModAdminBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent is used for layout params only. The attach step below throws
        // NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.dashboard_mod_admin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardModAdminBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so whichever break fires, it names the view just
        // searched.
        int id;
        missingId: {
            id = R.id.message_icon;
            AppCompatImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
            if (messageIcon == null) {
                break missingId;
            }

            id = R.id.module_heading;
            // Found first as a plain View because its concrete type is checked by the nested bind,
            // not here.
            View moduleHeading = ViewBindings.findChildViewById(rootView, id);
            if (moduleHeading == null) {
                break missingId;
            }
            // The nested bind casts the included view to TextView, so an included header with any
            // other root type throws ClassCastException here. It never returns null, so no check
            // follows.
            CommonDashboardModHeaderBinding binding_moduleHeading = CommonDashboardModHeaderBinding.bind(moduleHeading);

            // Lookups after the header reuse the same id variable, so a missing row after it is
            // still reported under its own id.
            id = R.id.new_message_row;
            RelativeLayout newMessageRow = ViewBindings.findChildViewById(rootView, id);
            if (newMessageRow == null) {
                break missingId;
            }

            id = R.id.new_voting_row;
            RelativeLayout newVotingRow = ViewBindings.findChildViewById(rootView, id);
            if (newVotingRow == null) {
                break missingId;
            }

            id = R.id.qr_icon;
            AppCompatImageView qrIcon = ViewBindings.findChildViewById(rootView, id);
            if (qrIcon == null) {
                break missingId;
            }

            id = R.id.qr_row;
            RelativeLayout qrRow = ViewBindings.findChildViewById(rootView, id);
            if (qrRow == null) {
                break missingId;
            }

            id = R.id.voting_icon;
            AppCompatImageView votingIcon = ViewBindings.findChildViewById(rootView, id);
            if (votingIcon == null) {
                break missingId;
            }

            // The root is cast only now, after all seven children and the nested header were
            // resolved.
            return new DashboardModAdminBinding((CardView) rootView, messageIcon,
                    binding_moduleHeading, newMessageRow, newVotingRow, qrIcon, qrRow, votingIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
