/*
 * Wraps the module_qr_code layout: a FrameLayout root holding a SquareImageView with ID qr_code.
 * inflate creates the tree and passes it to bind. bind finds the image view, casts the root and
 * builds the binding. When the image view is absent, bind throws a NullPointerException naming the
 * ID.
 */
package cz.vellarel.simplyevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.customview.SquareImageView;

public final class ModuleQrCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SquareImageView qrCode;

  private ModuleQrCodeBinding(@NonNull FrameLayout rootView, @NonNull SquareImageView qrCode) {
    this.rootView = rootView;
    this.qrCode = qrCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleQrCodeBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID set for the error message.
    int id;
    missingId: {
      id = R.id.qr_code;
      // The result is typed by this local variable, so a view with this ID but of another class
      // causes ClassCastException here instead of a null.
      SquareImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      // The root is cast only once the child is known to exist.
      return new ModuleQrCodeBinding((FrameLayout) rootView, qrCode);
    }
    // Gives a message like "Missing required view with ID: cz.vellarel.simplyevents:id/qr_code".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
