/*
 * Binds the fragment_chat_or_consult layout to a holder for its root ConstraintLayout and five
 * descendants: the createChatMessage and createPatientConsult buttons, a dismisser icon, a navbar
 * layout and a patientConsult text. inflate builds the tree and calls bind. bind resolves the five
 * ids in order and returns the holder, or throws a NullPointerException naming the first id that
 * cannot be found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

public final class FragmentChatOrConsultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton createChatMessage;

  @NonNull
  public final AppCompatButton createPatientConsult;

  @NonNull
  public final AppCompatImageView dismisser;

  @NonNull
  public final ConstraintLayout navbar;

  @NonNull
  public final AppCompatTextView patientConsult;

  private FragmentChatOrConsultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton createChatMessage, @NonNull AppCompatButton createPatientConsult,
      @NonNull AppCompatImageView dismisser, @NonNull ConstraintLayout navbar,
      @NonNull AppCompatTextView patientConsult) {
    this.rootView = rootView;
    this.createChatMessage = createChatMessage;
    this.createPatientConsult = createPatientConsult;
    this.dismisser = dismisser;
    this.navbar = navbar;
    this.patientConsult = patientConsult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatOrConsultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller places getRoot() in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatOrConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout's own root and parent only
    // lends layout parameters. Adding to parent happens below when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_or_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatOrConsultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Ids are checked as create_chat_message, create_patient_consult, dismisser, navbar,
    // patient_consult. With only navbar missing, the first three pass, the block breaks at navbar,
    // and patient_consult is never looked up.
    missingId: {
      id = R.id.create_chat_message;
      AppCompatButton createChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (createChatMessage == null) {
        break missingId;
      }

      id = R.id.create_patient_consult;
      AppCompatButton createPatientConsult = ViewBindings.findChildViewById(rootView, id);
      if (createPatientConsult == null) {
        break missingId;
      }

      id = R.id.dismisser;
      AppCompatImageView dismisser = ViewBindings.findChildViewById(rootView, id);
      if (dismisser == null) {
        break missingId;
      }

      id = R.id.navbar;
      ConstraintLayout navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.patient_consult;
      AppCompatTextView patientConsult = ViewBindings.findChildViewById(rootView, id);
      if (patientConsult == null) {
        break missingId;
      }

      return new FragmentChatOrConsultBinding((ConstraintLayout) rootView, createChatMessage,
          createPatientConsult, dismisser, navbar, patientConsult);
    }
    // getResourceName converts the failing id into its full package:type/entry name, which follows
    // the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
