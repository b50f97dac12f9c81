/*
 * Wraps the conversation_list_item_meeting layout: a ConstraintLayout root with a round meeting
 * image, the meeting name, an unread marker and a divider. The inflate overloads create the layout
 * and hand it to bind. bind resolves the four children in order and builds the binding only when
 * all of them are present.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ConversationListItemMeetingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * divider and unreadMeetingCircle are typed as plain View, so only View methods such as
     * setVisibility are available on them without a cast.
     */
    @NonNull
    public final View divider;

    /**
     * CircleImageView comes from the de.hdodenhof circleimageview library. The view at meeting_img
     * must be of that class or a subclass, or the typed lookup throws ClassCastException.
     */
    @NonNull
    public final CircleImageView meetingImg;

    @NonNull
    public final TextView meetingName;

    @NonNull
    public final View unreadMeetingCircle;

    private ConversationListItemMeetingBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull View divider,
                                               @NonNull CircleImageView meetingImg,
                                               @NonNull TextView meetingName,
                                               @NonNull View unreadMeetingCircle) {
        this.rootView = rootView;
        this.divider = divider;
        this.meetingImg = meetingImg;
        this.meetingName = meetingName;
        this.unreadMeetingCircle = unreadMeetingCircle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConversationListItemMeetingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConversationListItemMeetingBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // attachToParent true with a null parent throws NullPointerException at addView; parent
        // may be null only when it is not being attached.
        View root = inflater.inflate(R.layout.conversation_list_item_meeting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConversationListItemMeetingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup overwrites id before searching. A break leaves it pointing at the first
            // missing view, which the code after the block turns into the message.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.meeting_img;
            CircleImageView meetingImg = ViewBindings.findChildViewById(rootView, id);
            if (meetingImg == null) {
                break missingId;
            }

            id = R.id.meeting_name;
            TextView meetingName = ViewBindings.findChildViewById(rootView, id);
            if (meetingName == null) {
                break missingId;
            }

            id = R.id.unread_meeting_circle;
            View unreadMeetingCircle = ViewBindings.findChildViewById(rootView, id);
            if (unreadMeetingCircle == null) {
                break missingId;
            }

            return new ConversationListItemMeetingBinding((ConstraintLayout) rootView, divider,
                    meetingImg, meetingName, unreadMeetingCircle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
