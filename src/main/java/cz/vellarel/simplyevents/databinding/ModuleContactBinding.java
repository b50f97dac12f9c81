/*
 * Binds the module_contact layout, whose ScrollView root holds nine required child views: eight
 * TextViews and one ImageView. inflate creates the tree and hands its root to bind, which resolves
 * each id in turn; the private constructor then stores the results in public final fields. Lookups
 * stop at the first absent id, which is named in a NullPointerException message.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;

public final class ModuleContactBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView companyAddress;

  @NonNull
  public final TextView companyEmail;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView companyPhone;

  @NonNull
  public final TextView companyWeb;

  @NonNull
  public final ImageView contactPhoto;

  @NonNull
  public final TextView personEmail;

  @NonNull
  public final TextView personName;

  @NonNull
  public final TextView personPhone;

  /**
   * The parameters are eight TextViews and one ImageView in a row, so the call in bind must match
   * this order exactly; the compiler cannot catch two TextViews swapped.
   */
  private ModuleContactBinding(@NonNull ScrollView rootView, @NonNull TextView companyAddress,
      @NonNull TextView companyEmail, @NonNull TextView companyName, @NonNull TextView companyPhone,
      @NonNull TextView companyWeb, @NonNull ImageView contactPhoto, @NonNull TextView personEmail,
      @NonNull TextView personName, @NonNull TextView personPhone) {
    this.rootView = rootView;
    this.companyAddress = companyAddress;
    this.companyEmail = companyEmail;
    this.companyName = companyName;
    this.companyPhone = companyPhone;
    this.companyWeb = companyWeb;
    this.contactPhoto = contactPhoto;
    this.personEmail = personEmail;
    this.personName = personName;
    this.personPhone = personPhone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters, because the inflater never attaches. root is
    // therefore always the ScrollView itself, and it is attached through addView only on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleContactBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so the error path can report exactly which id was not found.
    int id;
    missingId: {
      // Ids in this layout are camel case, so each R.id name is spelled the same as its field.
      id = R.id.companyAddress;
      TextView companyAddress = ViewBindings.findChildViewById(rootView, id);
      if (companyAddress == null) {
        break missingId;
      }

      id = R.id.companyEmail;
      TextView companyEmail = ViewBindings.findChildViewById(rootView, id);
      if (companyEmail == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.companyPhone;
      TextView companyPhone = ViewBindings.findChildViewById(rootView, id);
      if (companyPhone == null) {
        break missingId;
      }

      id = R.id.companyWeb;
      TextView companyWeb = ViewBindings.findChildViewById(rootView, id);
      if (companyWeb == null) {
        break missingId;
      }

      id = R.id.contactPhoto;
      ImageView contactPhoto = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoto == null) {
        break missingId;
      }

      id = R.id.personEmail;
      TextView personEmail = ViewBindings.findChildViewById(rootView, id);
      if (personEmail == null) {
        break missingId;
      }

      id = R.id.personName;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.personPhone;
      TextView personPhone = ViewBindings.findChildViewById(rootView, id);
      if (personPhone == null) {
        break missingId;
      }

      // Casting fixes the root type: a layout whose root is some other view throws
      // ClassCastException here, even after all child lookups have succeeded.
      return new ModuleContactBinding((ScrollView) rootView, companyAddress, companyEmail,
          companyName, companyPhone, companyWeb, contactPhoto, personEmail, personName, personPhone);
    }
    // getResourceName yields a package:id/name string; for example, the message ends in
    // id/contactPhoto when the image is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
