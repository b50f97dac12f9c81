/*
 * Holds typed references to the views of the chat_out_row layout: a RelativeLayout root with a
 * head layout, a name label, a photo and a block for messages. inflate builds the view tree and
 * passes it to bind. bind looks up the four children in a fixed order and stops at the first one
 * missing, so either every field is filled or a NullPointerException names the missing id.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

public final class ChatOutRowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout blockMessages;

    @NonNull
    public final LinearLayout headLayout;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView photo;

    private ChatOutRowBinding(@NonNull RelativeLayout rootView,
                              @NonNull LinearLayout blockMessages, @NonNull LinearLayout headLayout,
                              @NonNull TextView name, @NonNull ImageView photo) {
        this.rootView = rootView;
        this.blockMessages = blockMessages;
        this.headLayout = headLayout;
        this.name = name;
        this.photo = photo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatOutRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatOutRowBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater apply layout params from the parent,
        // while the flag below decides whether the view is added.
        View root = inflater.inflate(R.layout.chat_out_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatOutRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this order. If both name and photo were missing, the exception would
            // name name, since it is checked first and the block exits at that break.
            id = R.id.block_messages;
            LinearLayout blockMessages = ViewBindings.findChildViewById(rootView, id);
            if (blockMessages == null) {
                break missingId;
            }

            id = R.id.headLayout;
            LinearLayout headLayout = ViewBindings.findChildViewById(rootView, id);
            if (headLayout == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.photo;
            ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            return new ChatOutRowBinding((RelativeLayout) rootView, blockMessages, headLayout, name,
                    photo);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
