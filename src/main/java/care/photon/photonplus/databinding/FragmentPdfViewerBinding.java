/*
 * Binds the fragment_pdf_viewer layout to typed fields. inflate creates the tree from that
 * resource and calls bind, which finds ten required children by id, among them a PDFView and a
 * TouchImageView. It then either builds the binding around the root, which must be a
 * ConstraintLayout, or throws a NullPointerException naming the first id it could not find.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ortiz.touchview.TouchImageView;

public final class FragmentPdfViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final TouchImageView backupViewer;

  @NonNull
  public final AppCompatImageView compose;

  /**
   * R.id.loading is also bound by FragmentPatientOverviewBinding, there as a
   * ContentLoadingProgressBar. Each binding searches only the root it is given and casts to its
   * own field type, so the two do not clash.
   */
  @NonNull
  public final CircularProgressIndicator loading;

  @NonNull
  public final AppCompatTextView locationName;

  @NonNull
  public final AppCompatImageView moreInformation;

  @NonNull
  public final LinearLayoutCompat navbar;

  @NonNull
  public final AppCompatTextView patientName;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final AppCompatButton print;

  /**
   * Stores the ten views and the root unchanged; every non-null guarantee comes from bind's
   * checks.
   */
  private FragmentPdfViewerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView back,
      @NonNull TouchImageView backupViewer, @NonNull AppCompatImageView compose,
      @NonNull CircularProgressIndicator loading, @NonNull AppCompatTextView locationName,
      @NonNull AppCompatImageView moreInformation, @NonNull LinearLayoutCompat navbar,
      @NonNull AppCompatTextView patientName, @NonNull PDFView pdfView, @NonNull AppCompatButton print) {
    this.rootView = rootView;
    this.back = back;
    this.backupViewer = backupViewer;
    this.compose = compose;
    this.loading = loading;
    this.locationName = locationName;
    this.moreInformation = moreInformation;
    this.navbar = navbar;
    this.patientName = patientName;
    this.pdfView = pdfView;
    this.print = print;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false, because attaching calls
   * parent.addView.
   */
  @NonNull
  public static FragmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the inflated view; attaching, if asked for,
    // happens in the next step.
    View root = inflater.inflate(R.layout.fragment_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfViewerBinding bind(@NonNull View rootView) {
    // Remembers which id is being searched, so a failed lookup can be named after leaving the
    // block.
    int id;
    // A null result from any lookup breaks out of this block, skipping the constructor and leaving
    // id at the failed lookup; the ones after it are never searched.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.backup_viewer;
      TouchImageView backupViewer = ViewBindings.findChildViewById(rootView, id);
      if (backupViewer == null) {
        break missingId;
      }

      id = R.id.compose;
      AppCompatImageView compose = ViewBindings.findChildViewById(rootView, id);
      if (compose == null) {
        break missingId;
      }

      id = R.id.loading;
      CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.location_name;
      AppCompatTextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.more_information;
      AppCompatImageView moreInformation = ViewBindings.findChildViewById(rootView, id);
      if (moreInformation == null) {
        break missingId;
      }

      id = R.id.navbar;
      LinearLayoutCompat navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.patient_name;
      AppCompatTextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.pdf_view;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.print;
      AppCompatButton print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      // Runs only when all ten lookups found their views; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new FragmentPdfViewerBinding((ConstraintLayout) rootView, back, backupViewer, compose,
          loading, locationName, moreInformation, navbar, patientName, pdfView, print);
    }
    // For example, if back through patient_name are found but pdf_view is not, id holds
    // R.id.pdf_view, print is never searched, and the message carries the resource name of
    // pdf_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
