/*
 * Wraps the module_qr_scan layout behind typed fields. Its ConstraintLayout root holds a camera
 * preview, a graphic overlay, several TextViews, a print button and a progress bar. inflate
 * creates the tree and passes it to bind. bind looks up the nine child IDs in a fixed order, stops
 * at the first one that is absent and throws a NullPointerException naming it. Only when all nine
 * are found does it cast the root and build the binding, and topLayout and rootView are then the
 * same ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.vellarel.simplyevents.R;
import cz.vellarel.simplyevents.customview.CameraSourcePreview;
import cz.vellarel.simplyevents.customview.GraphicOverlay;

public final class ModuleQrScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView company;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView placeName;

  @NonNull
  public final CameraSourcePreview preview;

  @NonNull
  public final Button printBut;

  @NonNull
  public final ProgressBar printProgBar;

  @NonNull
  public final TextView status;

  /**
   * This is not a separate child: bind fills it from the root itself.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  private ModuleQrScanBinding(@NonNull ConstraintLayout rootView, @NonNull TextView company,
      @NonNull GraphicOverlay graphicOverlay, @NonNull TextView name, @NonNull TextView note,
      @NonNull TextView placeName, @NonNull CameraSourcePreview preview, @NonNull Button printBut,
      @NonNull ProgressBar printProgBar, @NonNull TextView status,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.company = company;
    this.graphicOverlay = graphicOverlay;
    this.name = name;
    this.note = note;
    this.placeName = placeName;
    this.preview = preview;
    this.printBut = printBut;
    this.printProgBar = printProgBar;
    this.status = status;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept apart from inflating, so the value handed to bind is always this layout's
    // root, even when a parent is given.
    View root = inflater.inflate(R.layout.module_qr_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleQrScanBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID set for the error message.
    int id;
    missingId: {
      // Lookup order decides the message. For example, if both company and status are absent, the
      // exception names company, because company is checked first.
      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.graphicOverlay;
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.placeName;
      TextView placeName = ViewBindings.findChildViewById(rootView, id);
      if (placeName == null) {
        break missingId;
      }

      // Each lookup assigns to a typed local, so a view found under this ID but of another class
      // throws ClassCastException rather than taking the missing-ID path.
      id = R.id.preview;
      CameraSourcePreview preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.print_but;
      Button printBut = ViewBindings.findChildViewById(rootView, id);
      if (printBut == null) {
        break missingId;
      }

      id = R.id.print_prog_bar;
      ProgressBar printProgBar = ViewBindings.findChildViewById(rootView, id);
      if (printProgBar == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // This cast runs after all nine lookups, so a root that is not a ConstraintLayout fails only
      // once every child is present.
      ConstraintLayout topLayout = (ConstraintLayout) rootView;

      return new ModuleQrScanBinding((ConstraintLayout) rootView, company, graphicOverlay, name,
          note, placeName, preview, printBut, printProgBar, status, topLayout);
    }
    // The name comes from the ID left by the failed check, so it names only the first absent view,
    // even when later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
