/*
 * Binds the module_admin_messages layout: a ScrollView holding a NonScrollListView, two EditText
 * inputs, a button, two labels and a progress bar. inflate builds the tree and passes its root to
 * bind, and bind can also be called on a root inflated elsewhere. bind resolves the seven child
 * views by ID in declaration order. It constructs the binding only when every view exists, so
 * holders can use the public fields without null checks.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.customview.NonScrollListView;

public final class ModuleAdminMessagesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The field is typed as the app's NonScrollListView, so the view with this ID must be that
   * class. A plain ListView under the same ID fails the assignment in bind with a
   * ClassCastException.
   */
  @NonNull
  public final NonScrollListView choicesListView;

  @NonNull
  public final Button newMessageBut;

  @NonNull
  public final EditText newMessageEdit;

  @NonNull
  public final TextView sendLabel;

  @NonNull
  public final EditText senderEdit;

  @NonNull
  public final TextView senderLabel;

  @NonNull
  public final ProgressBar sendingProgress;

  private ModuleAdminMessagesBinding(@NonNull ScrollView rootView,
      @NonNull NonScrollListView choicesListView, @NonNull Button newMessageBut,
      @NonNull EditText newMessageEdit, @NonNull TextView sendLabel, @NonNull EditText senderEdit,
      @NonNull TextView senderLabel, @NonNull ProgressBar sendingProgress) {
    this.rootView = rootView;
    this.choicesListView = choicesListView;
    this.newMessageBut = newMessageBut;
    this.newMessageEdit = newMessageEdit;
    this.sendLabel = sendLabel;
    this.senderEdit = senderEdit;
    this.senderLabel = senderLabel;
    this.sendingProgress = sendingProgress;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleAdminMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleAdminMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only shapes layout parameters. Attaching happens
    // manually, so bind still receives the ScrollView root rather than the parent.
    View root = inflater.inflate(R.layout.module_admin_messages, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleAdminMessagesBinding bind(@NonNull View rootView) {
    int id;
    // On the first failed lookup, the break skips the remaining ones, and id still names the
    // absent view that the code after the block reports.
    missingId: {
      id = R.id.choices_list_view;
      NonScrollListView choicesListView = ViewBindings.findChildViewById(rootView, id);
      if (choicesListView == null) {
        break missingId;
      }

      id = R.id.new_message_but;
      Button newMessageBut = ViewBindings.findChildViewById(rootView, id);
      if (newMessageBut == null) {
        break missingId;
      }

      id = R.id.new_message_edit;
      EditText newMessageEdit = ViewBindings.findChildViewById(rootView, id);
      if (newMessageEdit == null) {
        break missingId;
      }

      id = R.id.send_label;
      TextView sendLabel = ViewBindings.findChildViewById(rootView, id);
      if (sendLabel == null) {
        break missingId;
      }

      id = R.id.sender_edit;
      EditText senderEdit = ViewBindings.findChildViewById(rootView, id);
      if (senderEdit == null) {
        break missingId;
      }

      id = R.id.sender_label;
      TextView senderLabel = ViewBindings.findChildViewById(rootView, id);
      if (senderLabel == null) {
        break missingId;
      }

      id = R.id.sending_progress;
      ProgressBar sendingProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendingProgress == null) {
        break missingId;
      }

      return new ModuleAdminMessagesBinding((ScrollView) rootView, choicesListView, newMessageBut,
          newMessageEdit, sendLabel, senderEdit, senderLabel, sendingProgress);
    }
    // Example: a layout that lacks sending_progress but contains the six earlier views ends here
    // with id set to R.id.sending_progress, giving a message ending in id/sending_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
