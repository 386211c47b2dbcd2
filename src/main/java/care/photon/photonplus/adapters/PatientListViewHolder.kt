/*
 * Renders one patient row in the shared cell_patient_lab layout and wires its touch handling. bind
 * picks the rounded shape from the position and list size, and shows the remove button from the
 * view model's editing flag. It also tints the indicator by badge count and shows the
 * add-a-patient footer only on the last row. Gestures go through a GestureDetector built on each
 * bind around MyGestureListener. Taps either report the patient to a SearchInterface or navigate
 * to the patient screen, and long presses or horizontal flings toggle editing on the HomeFragment.
 */
package care.photon.photonplus.adapters

import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.fragments.HomeFragment
import care.photon.photonplus.models.view.Patient
import care.photon.photonplus.util.SearchInterface
import care.photon.photonplus.util.ViewModels
import care.photon.photonplus.util.capitalizeEachWord
import kotlin.math.abs

/**
 * The ViewHolder containing presented data of the list of Patients
 * @param inflater The layout inflater to request the parent view
 * @param parent The Parent ViewGroup, to which the list will belong
 */
class PatientListViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.cell_patient_lab, parent, false)){

    private var cell: View? = itemView
    private var indicator:View? = itemView.findViewById(R.id.status_indicator)
    private var cellBG:ConstraintLayout? = itemView.findViewById(R.id.cell_bg)
    private var title:AppCompatTextView? = itemView.findViewById(R.id.title)
    private var detail:AppCompatTextView? = itemView.findViewById(R.id.detail)
    private var subline:AppCompatTextView? = itemView.findViewById(R.id.subline)
    private var breaker:View? = itemView.findViewById(R.id.breaker)
    private var topRightValue:AppCompatTextView? = itemView.findViewById(R.id.top_right_value)
    private var midRightValue:AppCompatTextView? = itemView.findViewById(R.id.mid_right_value)
    private var singleValue:AppCompatTextView? = itemView.findViewById(R.id.single_value)
    private var remove:AppCompatImageButton? = itemView.findViewById(R.id.remove)
    private var addAPatient: ConstraintLayout? = itemView.findViewById(R.id.add_a_patient)

    /**
     * binds the ViewHolder to the item
     * @param item The Data Model to be presented
     * @param context The calling Activity
     * @param position The position in the list
     * @param size The size of the list, or 0
     * @param searching A delegate SearchInterface for search activity
     * @param homeFrag A reference to the HomeFragment, for opening the search
     */
    fun bind(
        item: Patient?,
        context: RootActivity,
        position: Int,
        size:Int? = 0,
        searching: SearchInterface? = null,
        patientListViewModel:ViewModels.PatientListViewModel,
        homeFrag: HomeFragment?
    ) {
        // Branch order matters: a one-row list gets the single shape even though it is also
        // position 0. With size 3, rows 0, 1 and 2 get top, mid and bottom; with size 2, they get
        // top and bottom.
        when {
            size == 1 -> {
                indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_single)
                cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_single)
                breaker?.visibility = View.GONE
            }
            position == 0 -> {
                indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_top)
                cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_top)
                breaker?.visibility = View.VISIBLE
            }
            size != null && position == size-1 -> {
                indicator?.setBackgroundResource(R.drawable.rounded_indicator_bg_bottom)
                cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_bottom)
                breaker?.visibility = View.GONE
            }
            else -> {
                indicator?.setBackgroundResource(R.drawable.rounded_cell_bg_mid)
                cellBG?.setBackgroundResource(R.drawable.rounded_cell_bg_mid)
                breaker?.visibility = View.VISIBLE
            }
        }



        // A null flag counts as not editing.
        if (patientListViewModel.isEditing == true){
            remove?.visibility = View.VISIBLE
        }
        else{
            remove?.visibility = View.GONE
        }

        title?.text = item?.name?.let { capitalizeEachWord(it) }


        // Passes true only when a filter exists and its location is the empty string; a null
        // filter yields false.
        detail?.text = item?.generateSubline(context.patientViewModel.filter?.getFilterLocation() == "")

        //show chief complaint if it has a value, else hide the subline

        item?.chiefComplaint.also {
            if (it.isNullOrEmpty()){
                subline?.visibility = View.GONE
            }
            else{
                subline?.text = item?.chiefComplaint
                subline?.visibility = View.VISIBLE
            }
        }


        val yellow = ColorStateList.valueOf(ContextCompat.getColor(context,R.color.indicator))
        val typedValue = TypedValue()
        val theme:Resources.Theme = context.theme
        // The neutral colour comes from the theme attribute, so it follows the active theme, while
        // the yellow comes from a fixed colour resource.
        theme.resolveAttribute(R.attr.indicatorNeutral, typedValue, true)
        val neutralGrey = typedValue.data

        //if the badge count is above 0, use the indicator colour, else the neutral one
        if ((item?.totalBadgeCount ?: 0) > 0){
            indicator?.backgroundTintList = yellow
        } else {
            indicator?.backgroundTintList = ColorStateList.valueOf(neutralGrey)
        }


        // Rebuilt on every bind so the listener captures the item now shown in this recycled row,
        // not an earlier one.
        val detector = GestureDetector(
            context,
            MyGestureListener(
                homeFrag,
                searching,
                context,
                item
            )
        )

        // Returning the detector's result lets touches it does not consume fall through to the
        // normal view handling.
        cell?.setOnTouchListener { v, event ->
            detector.onTouchEvent(event)
        }


        // The footer goes only on the last row of the home list, outside search. With size 4 that
        // is position 3, and a null size treats position 0 as last.
        if ((searching == null) && (position == (size?.minus(1) ?: 0)) && (homeFrag != null)){
            val user = context.currentUser
            // Without the patient-add permission, the footer stays hidden even on the last row.
            if (user != null && user.hasPermission("patient-add")){
                addAPatient?.visibility = View.VISIBLE
                addAPatient?.setOnClickListener {
                    homeFrag.openSearch()
                }
            }
            else{
                addAPatient?.visibility = View.GONE
            }

        }
        else{
            addAPatient?.visibility = View.GONE
        }

        remove?.setOnClickListener {
            // A missing item or patientId sends -1.
            context.removePatient(patientId = item?.patientId ?: -1)
        }
    }

    /**
     * A GestureDetector responsible for responding to general gestures
     */
    class MyGestureListener(val frag: HomeFragment?,val searching: SearchInterface?,val context:RootActivity,val item: Patient?) : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(event: MotionEvent): Boolean {
            Log.d("TAG", "onDown: ")

            // don't return false here or else none of the other
            // gestures will work
            return true
        }

        /**
         * Fires only after the double-tap timeout passes without a second tap, so a plain tap is
         * slightly delayed.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            Log.i("TAG", "onSingleTapConfirmed: ")


            if (searching != null){
                // In search mode the row reports only the id, with -1 for a missing patient, and
                // does not navigate.
                searching.itemSelected(item = item?.patientId ?: -1)
            } else {
                val bundle = Bundle().apply {
                    putParcelable("patient", item)
                }
                // Clears the activity's single-patient state before navigating, so the patient
                // screen starts from the parcelled patient in the bundle.
                context.clearSinglePatient()
                context.navigate(
                    R.id.action_homeFragment_to_patientHomeFragment2,
                    bundle
                )
            }


            return true
        }

        override fun onLongPress(e: MotionEvent) {
            Log.i("TAG", "onLongPress: ")

            // Long press toggles editing only on the home list; inside search it does nothing.
            if (searching == null){
                frag?.toggleEditingPatientList()
            }

        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            Log.i("TAG", "onDoubleTap: ")

            // Returning false leaves double taps unhandled, so they cause no navigation or
            // selection.
            return false
        }

        override fun onScroll(
            e1: MotionEvent,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            Log.i("TAG", "onScroll: ")

            // Scrolls are not consumed, so they lead to neither selection nor editing.
            return false
        }

        override fun onFling(
            event1: MotionEvent,
            event2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {

            // a mostly horizontal fling toggles editing mode
            if ((abs(velocityX) > abs(velocityY))) {
                // Unlike onLongPress, this does not check searching, so it toggles whenever a
                // fragment is present. For example, velocityX -1200 and velocityY 300 toggle
                // editing, while 200 and 900 do not.
                frag?.toggleEditingPatientList()
            }

            Log.d("TAG", "onFling: ")

            // The fling counts as handled whether or not it toggled editing.
            return true
        }
    }


}
