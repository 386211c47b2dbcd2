/*
 * Gives typed access to the seven child views of the fragment_patient_media layout. Both inflate
 * overloads create the tree and pass it to bind. bind checks for each required ID in a fixed order
 * and either builds the binding or throws, naming the first ID it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

public final class FragmentPatientMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelUpload;

  @NonNull
  public final RecyclerView mediaList;

  /**
   * A second ConstraintLayout nested under the root, separate from rootView; bind looks it up by
   * ID like any other child.
   */
  @NonNull
  public final ConstraintLayout mediaUploadContainer;

  @NonNull
  public final AppCompatTextView readyForUpload;

  @NonNull
  public final AppCompatButton upload;

  @NonNull
  public final LinearLayoutCompat uploadOptions;

  @NonNull
  public final AppCompatImageView uploadPreview;

  /**
   * Only bind calls this, after it has found every view, so no field is ever null.
   */
  private FragmentPatientMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelUpload, @NonNull RecyclerView mediaList,
      @NonNull ConstraintLayout mediaUploadContainer, @NonNull AppCompatTextView readyForUpload,
      @NonNull AppCompatButton upload, @NonNull LinearLayoutCompat uploadOptions,
      @NonNull AppCompatImageView uploadPreview) {
    this.rootView = rootView;
    this.cancelUpload = cancelUpload;
    this.mediaList = mediaList;
    this.mediaUploadContainer = mediaUploadContainer;
    this.readyForUpload = readyForUpload;
    this.upload = upload;
    this.uploadOptions = uploadOptions;
    this.uploadPreview = uploadPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams; attachment is left to the
    // addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_patient_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientMediaBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out of this block with id still set to that view's ID, so the
    // code after the block knows which one to report.
    missingId: {
      id = R.id.cancel_upload;
      AppCompatButton cancelUpload = ViewBindings.findChildViewById(rootView, id);
      if (cancelUpload == null) {
        break missingId;
      }

      id = R.id.media_list;
      // A null result means the layout lacks this ID among the root's descendants; it is not an
      // error yet, only a jump to the throw below.
      RecyclerView mediaList = ViewBindings.findChildViewById(rootView, id);
      if (mediaList == null) {
        break missingId;
      }

      id = R.id.media_upload_container;
      ConstraintLayout mediaUploadContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaUploadContainer == null) {
        break missingId;
      }

      id = R.id.ready_for_upload;
      AppCompatTextView readyForUpload = ViewBindings.findChildViewById(rootView, id);
      if (readyForUpload == null) {
        break missingId;
      }

      id = R.id.upload;
      AppCompatButton upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      id = R.id.upload_options;
      LinearLayoutCompat uploadOptions = ViewBindings.findChildViewById(rootView, id);
      if (uploadOptions == null) {
        break missingId;
      }

      id = R.id.upload_preview;
      AppCompatImageView uploadPreview = ViewBindings.findChildViewById(rootView, id);
      if (uploadPreview == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentPatientMediaBinding((ConstraintLayout) rootView, cancelUpload, mediaList,
          mediaUploadContainer, readyForUpload, upload, uploadOptions, uploadPreview);
    }
    // The integer ID is turned into its resource name for the message, and a NullPointerException
    // is thrown, so bind never returns a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
