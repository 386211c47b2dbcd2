/*
 * Keeps a chime picker in step with one NotificationSchedule.AlertStructure, where each of thirty
 * chime rows is made of a container, a text view and a check image. setSchedule, or setVariable
 * with BR.schedule, stores the schedule, sets a dirty bit under the object lock and asks for a
 * rebind. executeBindings later takes a snapshot of the two dirty-flag longs, reads the schedule's
 * chime and its ordinal, and marks as selected only the row whose fixed number matches that
 * ordinal. It then pushes each row's flag to the UtilitiesKt helpers and sets each check image to
 * VISIBLE or GONE. The constructor maps all views first and ends with invalidateAll, so the first
 * pass draws every row even before a schedule is set. With no schedule, a null chime, or an
 * ordinal outside 0 to 29, every row is drawn unselected.
 */
package care.photon.photonplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import care.photon.photonplus.BR;
import care.photon.photonplus.R;
import care.photon.photonplus.models.api.responses.NotificationSchedule;
import care.photon.photonplus.util.UtilitiesKt;

/**
 * Holds direct references to the text and image view of every chime row, so a rebind can update
 * them without searching the view tree. The row containers, header, subheader, card, location
 * container and the default row's check image are handed to the parent binding instead.
 */
public class LayoutAlertChimesBindingImpl extends LayoutAlertChimesBinding {

    /**
     * Stays null because this layout includes no other layouts, so mapBindings has no included
     * bindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression, so mapBindings still puts them in
        // the array at fixed slots.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 91 to 94 come after the tagged views in slots 0 to 90, which is why the
        // constructor asks mapBindings for an array of 95.
        sViewsWithIds.put(R.id.header, 91);
        sViewsWithIds.put(R.id.subheader, 92);
        sViewsWithIds.put(R.id.container_card, 93);
        sViewsWithIds.put(R.id.location_container, 94);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each text and image pair below belongs to one chime row. For example, mboundView11 and
     * mboundView12 are the text and check image of the row whose container is chimeNewWave, as the
     * last block of executeBindings pairs them.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView11;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView12;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView14;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView15;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView17;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView18;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView20;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView21;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView23;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView24;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView26;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView27;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView29;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView30;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView32;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView33;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView35;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView36;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView38;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView39;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView41;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView42;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView44;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView45;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView47;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView48;
    /**
     * mboundView5 and mboundView6 form the row driven by ordinal 1 (thumpSelected), and
     * mboundView8 with mboundView9 the row driven by ordinal 2. Their numbers sit next to each
     * other because each row takes three consecutive slots.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView50;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView51;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView53;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView54;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView56;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView57;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView59;
    /**
     * mboundView6 is a check image, not a text view, even though its number falls among the text
     * views when the fields are sorted by name.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView60;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView62;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView63;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView65;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView66;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView68;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView69;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView71;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView72;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView74;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView75;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView77;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView78;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView80;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView81;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView83;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView84;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView86;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView87;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView89;
    /**
     * mboundView9 is the check image of the row whose text is mboundView8; its visibility follows
     * buttonSmashSelected.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView9;
    /**
     * mboundView90 is the last check image (ordinal 29). It is the highest slot filled by a tag,
     * just below the id-mapped slots 91 to 94.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView90;

    /**
     * mapBindings walks the inflated root and fills a 95-slot array with every tagged view and
     * every view listed in sViewsWithIds. The array is then handed to the private constructor,
     * which only casts and stores its entries.
     */
    public LayoutAlertChimesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 95, sIncludes, sViewsWithIds));
    }
    /**
     * Every index read here must match where mapBindings put that view. A slot holding a different
     * widget type fails the cast with ClassCastException while the binding is being built.
     */
    private LayoutAlertChimesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding watches, which is why onFieldChange
        // never has anything to handle. The remaining arguments are the thirty row containers, the
        // card, header, location container, default check image and subheader, in the order the
        // parent constructor takes them.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[34]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[37]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[28]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[40]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[43]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[46]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[49]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[52]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[55]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[58]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[61]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[64]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[67]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[70]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[31]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[73]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[76]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[79]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[82]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[85]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[88]
            , (androidx.cardview.widget.CardView) bindings[93]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[91]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[94]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[92]
            );
        // Each bound view's tag is reset to null once mapBindings has used it to find the view, so
        // the tag no longer carries the layout marker.
        this.chimeAllAboard.setTag(null);
        this.chimeAmbulance.setTag(null);
        this.chimeBalloonBounce.setTag(null);
        this.chimeBoomBox.setTag(null);
        this.chimeButtonSmash.setTag(null);
        this.chimeCymbal.setTag(null);
        this.chimeDeepBass.setTag(null);
        this.chimeDefault.setTag(null);
        this.chimeDingDongDash.setTag(null);
        this.chimeElectricity.setTag(null);
        this.chimeFactoryWhistle.setTag(null);
        this.chimeFanfare.setTag(null);
        this.chimeFuture.setTag(null);
        this.chimeHighPitch.setTag(null);
        this.chimeHornBlow.setTag(null);
        this.chimeJitter.setTag(null);
        this.chimeLittleRobot.setTag(null);
        this.chimeMachineGun.setTag(null);
        this.chimeNewWave.setTag(null);
        this.chimeRedAlert.setTag(null);
        this.chimeSiren.setTag(null);
        this.chimeSiren2.setTag(null);
        this.chimeSoIncredible.setTag(null);
        this.chimeSpring.setTag(null);
        this.chimeThump.setTag(null);
        this.chimeTidal.setTag(null);
        this.chimeTruckHorn.setTag(null);
        this.chimeTrumpet.setTag(null);
        this.chimeWhoosh.setTag(null);
        this.chimeWoodward.setTag(null);
        // Slot 0 is the root ConstraintLayout; it is stored and its tag is cleared like the other
        // views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.AppCompatImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (androidx.appcompat.widget.AppCompatTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (androidx.appcompat.widget.AppCompatImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (androidx.appcompat.widget.AppCompatTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (androidx.appcompat.widget.AppCompatImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (androidx.appcompat.widget.AppCompatTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (androidx.appcompat.widget.AppCompatImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (androidx.appcompat.widget.AppCompatTextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (androidx.appcompat.widget.AppCompatImageView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (androidx.appcompat.widget.AppCompatTextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (androidx.appcompat.widget.AppCompatImageView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView32 = (androidx.appcompat.widget.AppCompatTextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (androidx.appcompat.widget.AppCompatImageView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView35 = (androidx.appcompat.widget.AppCompatTextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (androidx.appcompat.widget.AppCompatImageView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView38 = (androidx.appcompat.widget.AppCompatTextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (androidx.appcompat.widget.AppCompatImageView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView41 = (androidx.appcompat.widget.AppCompatTextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (androidx.appcompat.widget.AppCompatImageView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView44 = (androidx.appcompat.widget.AppCompatTextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (androidx.appcompat.widget.AppCompatImageView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView47 = (androidx.appcompat.widget.AppCompatTextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (androidx.appcompat.widget.AppCompatImageView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView50 = (androidx.appcompat.widget.AppCompatTextView) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView51 = (androidx.appcompat.widget.AppCompatImageView) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView53 = (androidx.appcompat.widget.AppCompatTextView) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (androidx.appcompat.widget.AppCompatImageView) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView56 = (androidx.appcompat.widget.AppCompatTextView) bindings[56];
        this.mboundView56.setTag(null);
        this.mboundView57 = (androidx.appcompat.widget.AppCompatImageView) bindings[57];
        this.mboundView57.setTag(null);
        this.mboundView59 = (androidx.appcompat.widget.AppCompatTextView) bindings[59];
        this.mboundView59.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView60 = (androidx.appcompat.widget.AppCompatImageView) bindings[60];
        this.mboundView60.setTag(null);
        this.mboundView62 = (androidx.appcompat.widget.AppCompatTextView) bindings[62];
        this.mboundView62.setTag(null);
        this.mboundView63 = (androidx.appcompat.widget.AppCompatImageView) bindings[63];
        this.mboundView63.setTag(null);
        this.mboundView65 = (androidx.appcompat.widget.AppCompatTextView) bindings[65];
        this.mboundView65.setTag(null);
        this.mboundView66 = (androidx.appcompat.widget.AppCompatImageView) bindings[66];
        this.mboundView66.setTag(null);
        this.mboundView68 = (androidx.appcompat.widget.AppCompatTextView) bindings[68];
        this.mboundView68.setTag(null);
        this.mboundView69 = (androidx.appcompat.widget.AppCompatImageView) bindings[69];
        this.mboundView69.setTag(null);
        this.mboundView71 = (androidx.appcompat.widget.AppCompatTextView) bindings[71];
        this.mboundView71.setTag(null);
        this.mboundView72 = (androidx.appcompat.widget.AppCompatImageView) bindings[72];
        this.mboundView72.setTag(null);
        this.mboundView74 = (androidx.appcompat.widget.AppCompatTextView) bindings[74];
        this.mboundView74.setTag(null);
        this.mboundView75 = (androidx.appcompat.widget.AppCompatImageView) bindings[75];
        this.mboundView75.setTag(null);
        this.mboundView77 = (androidx.appcompat.widget.AppCompatTextView) bindings[77];
        this.mboundView77.setTag(null);
        this.mboundView78 = (androidx.appcompat.widget.AppCompatImageView) bindings[78];
        this.mboundView78.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView80 = (androidx.appcompat.widget.AppCompatTextView) bindings[80];
        this.mboundView80.setTag(null);
        this.mboundView81 = (androidx.appcompat.widget.AppCompatImageView) bindings[81];
        this.mboundView81.setTag(null);
        this.mboundView83 = (androidx.appcompat.widget.AppCompatTextView) bindings[83];
        this.mboundView83.setTag(null);
        this.mboundView84 = (androidx.appcompat.widget.AppCompatImageView) bindings[84];
        this.mboundView84.setTag(null);
        this.mboundView86 = (androidx.appcompat.widget.AppCompatTextView) bindings[86];
        this.mboundView86.setTag(null);
        this.mboundView87 = (androidx.appcompat.widget.AppCompatImageView) bindings[87];
        this.mboundView87.setTag(null);
        this.mboundView89 = (androidx.appcompat.widget.AppCompatTextView) bindings[89];
        this.mboundView89.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView90 = (androidx.appcompat.widget.AppCompatImageView) bindings[90];
        this.mboundView90.setTag(null);
        // pushMarker is the default row's check image. It comes from the parent class but is
        // cleared and driven here like the other check images.
        this.pushMarker.setTag(null);
        // Ties this binding to the root view, so the binding can later be found from that view.
        setRootTag(root);
        // Field initializers have already filled both dirty words with all ones. This call
        // replaces them with just flag 1, which still falls inside the 0x3 test, so the first
        // executeBindings runs the full path.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock matches the one in executeBindings, so a rebind never sees one word reset and
        // the other not.
        synchronized(this) {
                // 0x2 is flag 1. Any bit in 0x3 makes executeBindings recompute every row from the
                // current schedule.
                mDirtyFlags = 0x2L;
                // Bits in the second word are only derived inside executeBindings from the first,
                // so zero is its resting value.
                mDirtyFlags_1 = 0x0L;
        }
        // Schedules executeBindings rather than running it now, so several changes in a row are
        // drawn in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Both words are checked under the same lock that executeBindings uses, so a pass in
        // progress cannot be half-seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        // Returns false only when both words are zero, for example right after executeBindings has
        // taken and cleared them.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts as true and is turned false only for an id this layout does not declare.
        boolean variableSet = true;
        // BR.schedule is the only variable this layout takes; every other id falls to the else
        // branch.
        if (BR.schedule == variableId) {
            // A null value is accepted and draws every row unselected. A value of any other type
            // than AlertStructure throws ClassCastException here.
            setSchedule((care.photon.photonplus.models.api.responses.NotificationSchedule.AlertStructure) variable);
        }
        else {
            // Reporting false lets a caller that sets variables by id tell that this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSchedule(@Nullable care.photon.photonplus.models.api.responses.NotificationSchedule.AlertStructure Schedule) {
        // The reference is stored before the lock. executeBindings reads mSchedule only after
        // taking its flag snapshot, so it sees this value or a later one.
        this.mSchedule = Schedule;
        synchronized(this) {
            // Flag 0 marks the schedule as changed; OR keeps any bits already pending.
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners registered on this binding know the schedule property changed.
        notifyPropertyChanged(BR.schedule);
        // Asks for a deferred pass, so executeBindings later reads the new schedule and redraws
        // all rows.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed to the parent is 0), so no field
        // change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Local copies of both words: branch bits are ORed into these during the pass without
        // touching the shared fields.
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Taking and clearing the flags in one locked step means a setSchedule that arrives during
        // the pass sets its bit again and gets its own pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // The schedule is read once, so every row in this pass is judged against the same object.
        NotificationSchedule.AlertStructure schedule = mSchedule;
        // Stays null when the schedule is null, which routes the pass to the all-unselected path.
        NotificationSchedule.Chime scheduleChime = null;
        boolean scheduleChimeJavaLangObjectNull = false;
        // Stays 0 unless a non-null chime is found. Because the comparing block is skipped when
        // the chime is null, that 0 never marks the default row as selected.
        int scheduleChimeOrdinal = 0;
        // All thirty flags start false, so a row is selected only if a comparison below makes it
        // true.
        boolean defaultSelected = false;
        boolean thumpSelected = false;
        boolean buttonSmashSelected = false;
        boolean newWaveSelected = false;
        boolean jitterSelected = false;
        boolean dingDongDashSelected = false;
        boolean tidalSelected = false;
        boolean soIncredibleSelected = false;
        boolean trumpetSelected = false;
        boolean balloonBounceSelected = false;
        boolean redAlertSelected = false;
        boolean allAboardSelected = false;
        boolean ambulanceSelected = false;
        boolean boomBoxSelected = false;
        boolean cymbalSelected = false;
        boolean deepBassSelected = false;
        boolean electricitySelected = false;
        boolean factoryWhistleSelected = false;
        boolean fanfareSelected = false;
        boolean futureSelected = false;
        boolean highPitchSelected = false;
        boolean hornBlowSelected = false;
        boolean littleRobotSelected = false;
        boolean machineGunSelected = false;
        boolean sirenSelected = false;
        boolean siren2Selected = false;
        boolean springSelected = false;
        boolean truckHornSelected = false;
        boolean whooshSelected = false;
        boolean woodwardSelected = false;
        // Zero equals View.VISIBLE, but each visibility is assigned in the same 0x3 branch that
        // later applies it, so this starting value never reaches a view.
        int defaultSelectedVisibility = 0;
        int thumpSelectedVisibility = 0;
        int buttonSmashSelectedVisibility = 0;
        int newWaveSelectedVisibility = 0;
        int jitterSelectedVisibility = 0;
        int dingDongDashSelectedVisibility = 0;
        int tidalSelectedVisibility = 0;
        int soIncredibleSelectedVisibility = 0;
        int trumpetSelectedVisibility = 0;
        int balloonBounceSelectedVisibility = 0;
        int redAlertSelectedVisibility = 0;
        int allAboardSelectedVisibility = 0;
        int ambulanceSelectedVisibility = 0;
        int boomBoxSelectedVisibility = 0;
        int cymbalSelectedVisibility = 0;
        int deepBassSelectedVisibility = 0;
        int electricitySelectedVisibility = 0;
        int factoryWhistleSelectedVisibility = 0;
        int fanfareSelectedVisibility = 0;
        int futureSelectedVisibility = 0;
        int highPitchSelectedVisibility = 0;
        int hornBlowSelectedVisibility = 0;
        int littleRobotSelectedVisibility = 0;
        int machineGunSelectedVisibility = 0;
        int sirenSelectedVisibility = 0;
        int siren2SelectedVisibility = 0;
        int springSelectedVisibility = 0;
        int truckHornSelectedVisibility = 0;
        int whooshSelectedVisibility = 0;
        int woodwardSelectedVisibility = 0;

        // 0x3 covers flag 0 (schedule set) and flag 1 (invalidateAll). Any other bit alone leaves
        // every view as it is.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null schedule is treated like a schedule whose chime is null.
                if (schedule != null) {
                    // read schedule.chime
                    scheduleChime = schedule.getChime();
                }
                // read schedule.chime != null
                scheduleChimeJavaLangObjectNull = (scheduleChime) != (null);
            // Repeats the outer test on the same unchanged bits, so it always holds here.
            if((dirtyFlags & 0x3L) != 0) {
                // For a non-null chime, this sets for every row the bit meaning "decide by
                // comparing ordinals". The null branch below sets each row's partner bit, one
                // place lower; for example, ambulance uses 0x8 here and 0x4 there.
                if(scheduleChimeJavaLangObjectNull) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x8000000L;
                    dirtyFlags |= 0x80000000L;
                    dirtyFlags |= 0x200000000L;
                    dirtyFlags |= 0x2000000000L;
                    dirtyFlags |= 0x8000000000L;
                    dirtyFlags |= 0x800000000000L;
                    dirtyFlags |= 0x2000000000000L;
                    dirtyFlags |= 0x8000000000000L;
                    dirtyFlags |= 0x200000000000000L;
                    dirtyFlags |= 0x8000000000000000L;
                    // The first word's top bit, 0x8000000000000000, is already taken, so the
                    // branch bits of the other fifteen rows go into the second word.
                    dirtyFlags_1 |= 0x2L;
                    dirtyFlags_1 |= 0x20L;
                    dirtyFlags_1 |= 0x80L;
                    dirtyFlags_1 |= 0x8000L;
                    dirtyFlags_1 |= 0x80000L;
                    dirtyFlags_1 |= 0x2000000L;
                    dirtyFlags_1 |= 0x20000000L;
                    dirtyFlags_1 |= 0x80000000L;
                    dirtyFlags_1 |= 0x800000000L;
                    dirtyFlags_1 |= 0x2000000000L;
                    dirtyFlags_1 |= 0x80000000000L;
                    dirtyFlags_1 |= 0x200000000000L;
                    dirtyFlags_1 |= 0x2000000000000L;
                    dirtyFlags_1 |= 0x20000000000000L;
                    dirtyFlags_1 |= 0x200000000000000L;
                }
                else {
                    // With no chime, each row's "not compared" bit is set instead, so none of the
                    // compare bits tested next are present.
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x40000000L;
                    dirtyFlags |= 0x100000000L;
                    dirtyFlags |= 0x1000000000L;
                    dirtyFlags |= 0x4000000000L;
                    dirtyFlags |= 0x400000000000L;
                    dirtyFlags |= 0x1000000000000L;
                    dirtyFlags |= 0x4000000000000L;
                    dirtyFlags |= 0x100000000000000L;
                    dirtyFlags |= 0x4000000000000000L;
                    // These are the second-word partners of the bits set at the other branch,
                    // again one place lower than each compare bit.
                    dirtyFlags_1 |= 0x1L;
                    dirtyFlags_1 |= 0x10L;
                    dirtyFlags_1 |= 0x40L;
                    dirtyFlags_1 |= 0x4000L;
                    dirtyFlags_1 |= 0x40000L;
                    dirtyFlags_1 |= 0x1000000L;
                    dirtyFlags_1 |= 0x10000000L;
                    dirtyFlags_1 |= 0x40000000L;
                    dirtyFlags_1 |= 0x400000000L;
                    dirtyFlags_1 |= 0x1000000000L;
                    dirtyFlags_1 |= 0x40000000000L;
                    dirtyFlags_1 |= 0x100000000000L;
                    dirtyFlags_1 |= 0x1000000000000L;
                    dirtyFlags_1 |= 0x10000000000000L;
                    dirtyFlags_1 |= 0x100000000000000L;
                }
            }
        }
        // compare the chime's position only for the branches marked above
        if ((dirtyFlags & 0x820a80a28a088808L) != 0 || (dirtyFlags_1 & 0x2222828a20880a2L) != 0) {

                // Checked again because the mask test above does not itself prove that
                // scheduleChime is non-null.
                if (scheduleChime != null) {
                    // read schedule.chime.ordinal()
                    scheduleChimeOrdinal = scheduleChime.ordinal();
                }
            // Each row is selected only if its own compare bit is set and the ordinal equals that
            // row's fixed number. Example: ordinal 6 makes tidalSelected true and the other
            // twenty-nine false; an ordinal of 30 or more matches no row.
            defaultSelected = ((dirtyFlags_1 & 0x2000000000000L) != 0) && scheduleChimeOrdinal == 0;
            // Ordinal 1 drives the row with text mboundView5 and image mboundView6; ordinal 2
            // drives the row with text mboundView8 and image mboundView9.
            thumpSelected = ((dirtyFlags_1 & 0x80000000L) != 0) && scheduleChimeOrdinal == 1;
            buttonSmashSelected = ((dirtyFlags & 0x80000000L) != 0) && scheduleChimeOrdinal == 2;
            newWaveSelected = ((dirtyFlags & 0x8000000L) != 0) && scheduleChimeOrdinal == 3;
            jitterSelected = ((dirtyFlags & 0x2000000000L) != 0) && scheduleChimeOrdinal == 4;
            dingDongDashSelected = ((dirtyFlags & 0x8000000000000L) != 0) && scheduleChimeOrdinal == 5;
            tidalSelected = ((dirtyFlags_1 & 0x2L) != 0) && scheduleChimeOrdinal == 6;
            soIncredibleSelected = ((dirtyFlags_1 & 0x80L) != 0) && scheduleChimeOrdinal == 7;
            trumpetSelected = ((dirtyFlags_1 & 0x20000000L) != 0) && scheduleChimeOrdinal == 8;
            balloonBounceSelected = ((dirtyFlags_1 & 0x200000000000L) != 0) && scheduleChimeOrdinal == 9;
            redAlertSelected = ((dirtyFlags_1 & 0x2000000L) != 0) && scheduleChimeOrdinal == 10;
            allAboardSelected = ((dirtyFlags & 0x2000000L) != 0) && scheduleChimeOrdinal == 11;
            ambulanceSelected = ((dirtyFlags & 0x8L) != 0) && scheduleChimeOrdinal == 12;
            boomBoxSelected = ((dirtyFlags & 0x2000000000000L) != 0) && scheduleChimeOrdinal == 13;
            cymbalSelected = ((dirtyFlags & 0x8000000000L) != 0) && scheduleChimeOrdinal == 14;
            deepBassSelected = ((dirtyFlags_1 & 0x8000L) != 0) && scheduleChimeOrdinal == 15;
            // The bit tested here is the sign bit of the long. The test uses != 0, which is true
            // for this negative value where a > 0 test would not be.
            electricitySelected = ((dirtyFlags & 0x8000000000000000L) != 0) && scheduleChimeOrdinal == 16;
            factoryWhistleSelected = ((dirtyFlags_1 & 0x80000000000L) != 0) && scheduleChimeOrdinal == 17;
            fanfareSelected = ((dirtyFlags_1 & 0x800000000L) != 0) && scheduleChimeOrdinal == 18;
            futureSelected = ((dirtyFlags & 0x800L) != 0) && scheduleChimeOrdinal == 19;
            highPitchSelected = ((dirtyFlags & 0x8000L) != 0) && scheduleChimeOrdinal == 20;
            hornBlowSelected = ((dirtyFlags_1 & 0x20000000000000L) != 0) && scheduleChimeOrdinal == 21;
            littleRobotSelected = ((dirtyFlags_1 & 0x2000000000L) != 0) && scheduleChimeOrdinal == 22;
            machineGunSelected = ((dirtyFlags_1 & 0x80000L) != 0) && scheduleChimeOrdinal == 23;
            sirenSelected = ((dirtyFlags_1 & 0x20L) != 0) && scheduleChimeOrdinal == 24;
            siren2Selected = ((dirtyFlags & 0x200000000000000L) != 0) && scheduleChimeOrdinal == 25;
            springSelected = ((dirtyFlags & 0x800000000000L) != 0) && scheduleChimeOrdinal == 26;
            truckHornSelected = ((dirtyFlags & 0x200000000L) != 0) && scheduleChimeOrdinal == 27;
            whooshSelected = ((dirtyFlags & 0x80000L) != 0) && scheduleChimeOrdinal == 28;
            woodwardSelected = ((dirtyFlags_1 & 0x200000000000000L) != 0) && scheduleChimeOrdinal == 29;
        }

        // This block and the view updates below use the same 0x3 test, so every value computed
        // here is applied in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {

                // read schedule.chime != null ? schedule.chime.ordinal() == N : false
                ambulanceSelected = scheduleChimeJavaLangObjectNull ? ambulanceSelected : false;
                // With a null chime each flag is forced to false whatever it held. With a non-null
                // chime it keeps the result of its ordinal comparison.
                futureSelected = scheduleChimeJavaLangObjectNull ? futureSelected : false;
                highPitchSelected = scheduleChimeJavaLangObjectNull ? highPitchSelected : false;
                whooshSelected = scheduleChimeJavaLangObjectNull ? whooshSelected : false;
                allAboardSelected = scheduleChimeJavaLangObjectNull ? allAboardSelected : false;
                newWaveSelected = scheduleChimeJavaLangObjectNull ? newWaveSelected : false;
                buttonSmashSelected = scheduleChimeJavaLangObjectNull ? buttonSmashSelected : false;
                truckHornSelected = scheduleChimeJavaLangObjectNull ? truckHornSelected : false;
                jitterSelected = scheduleChimeJavaLangObjectNull ? jitterSelected : false;
                cymbalSelected = scheduleChimeJavaLangObjectNull ? cymbalSelected : false;
                springSelected = scheduleChimeJavaLangObjectNull ? springSelected : false;
                boomBoxSelected = scheduleChimeJavaLangObjectNull ? boomBoxSelected : false;
                dingDongDashSelected = scheduleChimeJavaLangObjectNull ? dingDongDashSelected : false;
                siren2Selected = scheduleChimeJavaLangObjectNull ? siren2Selected : false;
                electricitySelected = scheduleChimeJavaLangObjectNull ? electricitySelected : false;
                tidalSelected = scheduleChimeJavaLangObjectNull ? tidalSelected : false;
                sirenSelected = scheduleChimeJavaLangObjectNull ? sirenSelected : false;
                soIncredibleSelected = scheduleChimeJavaLangObjectNull ? soIncredibleSelected : false;
                deepBassSelected = scheduleChimeJavaLangObjectNull ? deepBassSelected : false;
                machineGunSelected = scheduleChimeJavaLangObjectNull ? machineGunSelected : false;
                redAlertSelected = scheduleChimeJavaLangObjectNull ? redAlertSelected : false;
                trumpetSelected = scheduleChimeJavaLangObjectNull ? trumpetSelected : false;
                thumpSelected = scheduleChimeJavaLangObjectNull ? thumpSelected : false;
                fanfareSelected = scheduleChimeJavaLangObjectNull ? fanfareSelected : false;
                littleRobotSelected = scheduleChimeJavaLangObjectNull ? littleRobotSelected : false;
                factoryWhistleSelected = scheduleChimeJavaLangObjectNull ? factoryWhistleSelected : false;
                balloonBounceSelected = scheduleChimeJavaLangObjectNull ? balloonBounceSelected : false;
                defaultSelected = scheduleChimeJavaLangObjectNull ? defaultSelected : false;
                hornBlowSelected = scheduleChimeJavaLangObjectNull ? hornBlowSelected : false;
                woodwardSelected = scheduleChimeJavaLangObjectNull ? woodwardSelected : false;
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= futureSelected ? 0x2000L : 0x1000L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= highPitchSelected ? 0x200L : 0x100L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= whooshSelected ? 0x2000000000000000L : 0x1000000000000000L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= newWaveSelected ? 0x200000L : 0x100000L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= truckHornSelected ? 0x80000000000000L : 0x40000000000000L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= jitterSelected ? 0x20000L : 0x10000L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= cymbalSelected ? 0x20L : 0x10L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= springSelected ? 0x800000L : 0x400000L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= boomBoxSelected ? 0x80000000000L : 0x40000000000L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= dingDongDashSelected ? 0x800000000L : 0x400000000L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= siren2Selected ? 0x20000000L : 0x10000000L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= deepBassSelected ? 0x20000000000L : 0x10000000000L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= thumpSelected ? 0x800000000000000L : 0x400000000000000L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= balloonBounceSelected ? 0x80L : 0x40L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= defaultSelected ? 0x200000000000L : 0x100000000000L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hornBlowSelected ? 0x20000000000000L : 0x10000000000000L;
            }

                // the check mark of a chime is shown only while that chime is selected
                ambulanceSelectedVisibility = ambulanceSelected ? View.VISIBLE : View.GONE;
                // GONE rather than INVISIBLE, so an unselected row's check image takes no space in
                // the row.
                futureSelectedVisibility = futureSelected ? View.VISIBLE : View.GONE;
                highPitchSelectedVisibility = highPitchSelected ? View.VISIBLE : View.GONE;
                whooshSelectedVisibility = whooshSelected ? View.VISIBLE : View.GONE;
                allAboardSelectedVisibility = allAboardSelected ? View.VISIBLE : View.GONE;
                newWaveSelectedVisibility = newWaveSelected ? View.VISIBLE : View.GONE;
                buttonSmashSelectedVisibility = buttonSmashSelected ? View.VISIBLE : View.GONE;
                truckHornSelectedVisibility = truckHornSelected ? View.VISIBLE : View.GONE;
                jitterSelectedVisibility = jitterSelected ? View.VISIBLE : View.GONE;
                cymbalSelectedVisibility = cymbalSelected ? View.VISIBLE : View.GONE;
                springSelectedVisibility = springSelected ? View.VISIBLE : View.GONE;
                boomBoxSelectedVisibility = boomBoxSelected ? View.VISIBLE : View.GONE;
                dingDongDashSelectedVisibility = dingDongDashSelected ? View.VISIBLE : View.GONE;
                siren2SelectedVisibility = siren2Selected ? View.VISIBLE : View.GONE;
                electricitySelectedVisibility = electricitySelected ? View.VISIBLE : View.GONE;
                tidalSelectedVisibility = tidalSelected ? View.VISIBLE : View.GONE;
                sirenSelectedVisibility = sirenSelected ? View.VISIBLE : View.GONE;
                soIncredibleSelectedVisibility = soIncredibleSelected ? View.VISIBLE : View.GONE;
                deepBassSelectedVisibility = deepBassSelected ? View.VISIBLE : View.GONE;
                machineGunSelectedVisibility = machineGunSelected ? View.VISIBLE : View.GONE;
                redAlertSelectedVisibility = redAlertSelected ? View.VISIBLE : View.GONE;
                trumpetSelectedVisibility = trumpetSelected ? View.VISIBLE : View.GONE;
                thumpSelectedVisibility = thumpSelected ? View.VISIBLE : View.GONE;
                fanfareSelectedVisibility = fanfareSelected ? View.VISIBLE : View.GONE;
                littleRobotSelectedVisibility = littleRobotSelected ? View.VISIBLE : View.GONE;
                factoryWhistleSelectedVisibility = factoryWhistleSelected ? View.VISIBLE : View.GONE;
                balloonBounceSelectedVisibility = balloonBounceSelected ? View.VISIBLE : View.GONE;
                defaultSelectedVisibility = defaultSelected ? View.VISIBLE : View.GONE;
                hornBlowSelectedVisibility = hornBlowSelected ? View.VISIBLE : View.GONE;
                woodwardSelectedVisibility = woodwardSelected ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Every container gets a call on each full pass, false included. A row that was
            // selected before is therefore passed false once another chime is chosen or the chime
            // becomes null.
            UtilitiesKt.selectedUrgencyContainer(this.chimeAllAboard, allAboardSelected);
            UtilitiesKt.selectedUrgencyContainer(this.chimeAmbulance, ambulanceSelected);
            UtilitiesKt.selectedUrgencyContainer(this.chimeBalloonBounce, balloonBounceSelected);
            UtilitiesKt.selectedUrgencyContainer(this.chimeBoomBox, boomBoxSelected);
            UtilitiesKt.selectedUrgencyContainer(this.chimeButtonSmash, buttonSmashSelected);
            UtilitiesKt.selectedUrgencyContainer(this.chimeCymbal, cymbalSelected);
            UtilitiesKt.selectedUrgencyContainer(this.chimeDeepBass, deepBassSelected);
            UtilitiesKt.selectedUrgencyContainer(this.chimeDefault, defaultSelected);
            UtilitiesKt.selectedUrgencyContainer(this.chimeDingDongDash, dingDongDashSelected);
            UtilitiesKt.selectedUrgencyContainer(this.chimeElectricity, electricitySelected);
            UtilitiesKt.selectedUrgencyContainer(this.chimeFactoryWhistle, factoryWhistleSelected);
            UtilitiesKt.selectedUrgencyContainer(this.chimeFanfare, fanfareSelected);
            UtilitiesKt.selectedUrgencyContainer(this.chimeFuture, futureSelected);
            UtilitiesKt.selectedUrgencyContainer(this.chimeHighPitch, highPitchSelected);
            UtilitiesKt.selectedUrgencyContainer(this.chimeHornBlow, hornBlowSelected);
            UtilitiesKt.selectedUrgencyContainer(this.chimeJitter, jitterSelected);
            UtilitiesKt.selectedUrgencyContainer(this.chimeLittleRobot, littleRobotSelected);
            UtilitiesKt.selectedUrgencyContainer(this.chimeMachineGun, machineGunSelected);
            UtilitiesKt.selectedUrgencyContainer(this.chimeNewWave, newWaveSelected);
            UtilitiesKt.selectedUrgencyContainer(this.chimeRedAlert, redAlertSelected);
            UtilitiesKt.selectedUrgencyContainer(this.chimeSiren, sirenSelected);
            UtilitiesKt.selectedUrgencyContainer(this.chimeSiren2, siren2Selected);
            UtilitiesKt.selectedUrgencyContainer(this.chimeSoIncredible, soIncredibleSelected);
            UtilitiesKt.selectedUrgencyContainer(this.chimeSpring, springSelected);
            UtilitiesKt.selectedUrgencyContainer(this.chimeThump, thumpSelected);
            UtilitiesKt.selectedUrgencyContainer(this.chimeTidal, tidalSelected);
            UtilitiesKt.selectedUrgencyContainer(this.chimeTruckHorn, truckHornSelected);
            UtilitiesKt.selectedUrgencyContainer(this.chimeTrumpet, trumpetSelected);
            UtilitiesKt.selectedUrgencyContainer(this.chimeWhoosh, whooshSelected);
            UtilitiesKt.selectedUrgencyContainer(this.chimeWoodward, woodwardSelected);
            // Each text view gets the same flag as its container, through the text helper, so a
            // row's text and container always agree.
            UtilitiesKt.selectedUrgencyText(this.mboundView11, newWaveSelected);
            // The check image shows only when its row's flag is true; at most one image is VISIBLE
            // after a pass, since at most one ordinal matches.
            this.mboundView12.setVisibility(newWaveSelectedVisibility);
            UtilitiesKt.selectedUrgencyText(this.mboundView14, jitterSelected);
            this.mboundView15.setVisibility(jitterSelectedVisibility);
            UtilitiesKt.selectedUrgencyText(this.mboundView17, dingDongDashSelected);
            this.mboundView18.setVisibility(dingDongDashSelectedVisibility);
            // The default row (ordinal 0) has its text here, but its check image is pushMarker,
            // set at the end of this block.
            UtilitiesKt.selectedUrgencyText(this.mboundView2, defaultSelected);
            UtilitiesKt.selectedUrgencyText(this.mboundView20, tidalSelected);
            this.mboundView21.setVisibility(tidalSelectedVisibility);
            UtilitiesKt.selectedUrgencyText(this.mboundView23, soIncredibleSelected);
            this.mboundView24.setVisibility(soIncredibleSelectedVisibility);
            UtilitiesKt.selectedUrgencyText(this.mboundView26, trumpetSelected);
            this.mboundView27.setVisibility(trumpetSelectedVisibility);
            UtilitiesKt.selectedUrgencyText(this.mboundView29, balloonBounceSelected);
            this.mboundView30.setVisibility(balloonBounceSelectedVisibility);
            UtilitiesKt.selectedUrgencyText(this.mboundView32, redAlertSelected);
            this.mboundView33.setVisibility(redAlertSelectedVisibility);
            UtilitiesKt.selectedUrgencyText(this.mboundView35, allAboardSelected);
            this.mboundView36.setVisibility(allAboardSelectedVisibility);
            UtilitiesKt.selectedUrgencyText(this.mboundView38, ambulanceSelected);
            this.mboundView39.setVisibility(ambulanceSelectedVisibility);
            UtilitiesKt.selectedUrgencyText(this.mboundView41, boomBoxSelected);
            this.mboundView42.setVisibility(boomBoxSelectedVisibility);
            UtilitiesKt.selectedUrgencyText(this.mboundView44, cymbalSelected);
            this.mboundView45.setVisibility(cymbalSelectedVisibility);
            UtilitiesKt.selectedUrgencyText(this.mboundView47, deepBassSelected);
            this.mboundView48.setVisibility(deepBassSelectedVisibility);
            // The thump row's text is set here; its image mboundView6 is set further down, after
            // the future row's text, because views are handled in name order rather than row
            // order.
            UtilitiesKt.selectedUrgencyText(this.mboundView5, thumpSelected);
            UtilitiesKt.selectedUrgencyText(this.mboundView50, electricitySelected);
            this.mboundView51.setVisibility(electricitySelectedVisibility);
            UtilitiesKt.selectedUrgencyText(this.mboundView53, factoryWhistleSelected);
            this.mboundView54.setVisibility(factoryWhistleSelectedVisibility);
            UtilitiesKt.selectedUrgencyText(this.mboundView56, fanfareSelected);
            this.mboundView57.setVisibility(fanfareSelectedVisibility);
            UtilitiesKt.selectedUrgencyText(this.mboundView59, futureSelected);
            // mboundView6 follows thumpSelected, not futureSelected, even though it sits between
            // the future row's text and image.
            this.mboundView6.setVisibility(thumpSelectedVisibility);
            this.mboundView60.setVisibility(futureSelectedVisibility);
            UtilitiesKt.selectedUrgencyText(this.mboundView62, highPitchSelected);
            this.mboundView63.setVisibility(highPitchSelectedVisibility);
            UtilitiesKt.selectedUrgencyText(this.mboundView65, hornBlowSelected);
            this.mboundView66.setVisibility(hornBlowSelectedVisibility);
            UtilitiesKt.selectedUrgencyText(this.mboundView68, littleRobotSelected);
            this.mboundView69.setVisibility(littleRobotSelectedVisibility);
            UtilitiesKt.selectedUrgencyText(this.mboundView71, machineGunSelected);
            this.mboundView72.setVisibility(machineGunSelectedVisibility);
            UtilitiesKt.selectedUrgencyText(this.mboundView74, sirenSelected);
            this.mboundView75.setVisibility(sirenSelectedVisibility);
            UtilitiesKt.selectedUrgencyText(this.mboundView77, siren2Selected);
            this.mboundView78.setVisibility(siren2SelectedVisibility);
            // Like thump, the button-smash row's text and image (mboundView9) are set far apart;
            // both follow buttonSmashSelected.
            UtilitiesKt.selectedUrgencyText(this.mboundView8, buttonSmashSelected);
            UtilitiesKt.selectedUrgencyText(this.mboundView80, springSelected);
            this.mboundView81.setVisibility(springSelectedVisibility);
            UtilitiesKt.selectedUrgencyText(this.mboundView83, truckHornSelected);
            this.mboundView84.setVisibility(truckHornSelectedVisibility);
            UtilitiesKt.selectedUrgencyText(this.mboundView86, whooshSelected);
            this.mboundView87.setVisibility(whooshSelectedVisibility);
            UtilitiesKt.selectedUrgencyText(this.mboundView89, woodwardSelected);
            this.mboundView9.setVisibility(buttonSmashSelectedVisibility);
            this.mboundView90.setVisibility(woodwardSelectedVisibility);
            // Shows the default row's check image only when ordinal 0 is the current chime.
            this.pushMarker.setVisibility(defaultSelectedVisibility);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Starts all ones like the first word, but invalidateAll at the end of the constructor sets it
     * to zero before any pass reads it.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Schedule
        flag 1 (0x2L): null
    flag mapping end*/
}
