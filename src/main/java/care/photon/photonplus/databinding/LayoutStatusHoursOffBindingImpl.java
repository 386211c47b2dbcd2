/*
 * Binds one nullable Integer, hours, to a layout of 23 selectable rows, so that the row whose
 * number equals hours is shown as selected and every other row as unselected. setHours or
 * setVariable stores the value and marks the shared mDirtyFlags word. The data binding runtime
 * later calls executeBindings, which snapshots and clears those flags, compares hours with each of
 * 1 to 23, and pushes each result into that row's container, label and image. The constructor must
 * run first: it fills 74 view slots, clears the view tags and schedules a full first bind through
 * invalidateAll.
 */
package care.photon.photonplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import care.photon.photonplus.BR;
import care.photon.photonplus.R;
import care.photon.photonplus.util.UtilitiesKt;

/**
 * Every row is driven by the same comparison. For a value N from 1 to 23, the container field
 * hourN, the label at binding slot 3N-1 and the image at slot 3N all take the result of hours ==
 * N, so one value highlights at most one row.
 */
public class LayoutStatusHoursOffBindingImpl extends LayoutStatusHoursOffBinding  {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no nested
     * bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that have an id but no bound expression to their slot in the
     * bindings array. They take slots 70 to 73, after slots 0 to 69, which hold the root and the
     * bound row views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads. The slot numbers here must agree with the casts of
        // bindings[70] to bindings[73] in the constructor, or the wrong view reaches the wrong
        // parameter.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 70 is cast to AppCompatTextView in the constructor, so the view with this id must
        // be of that type or construction throws ClassCastException.
        sViewsWithIds.put(R.id.header, 70);
        sViewsWithIds.put(R.id.subheader, 71);
        // Slot 72 is cast to CardView and slot 73 to LinearLayoutCompat when passed to the parent
        // constructor.
        sViewsWithIds.put(R.id.container_card, 72);
        sViewsWithIds.put(R.id.location_container, 73);
    }
    /**
     * Root of the layout, taken from slot 0. It carries no bound value and only has its tag
     * cleared.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Each mboundViewK field holds the view in bindings slot K. Labels sit at slots 3N-1 and
     * images at 3N for row N, so mboundView11 and mboundView12 belong to row 4.
     */
    private final AppCompatTextView mboundView11;
    private final AppCompatImageView mboundView12;
    private final AppCompatTextView mboundView14;
    private final AppCompatImageView mboundView15;
    private final AppCompatTextView mboundView17;
    private final AppCompatImageView mboundView18;
    /**
     * Label of row 1, at slot 2. It is styled by hoursEquals1.
     */
    private final AppCompatTextView mboundView2;
    private final AppCompatTextView mboundView20;
    private final AppCompatImageView mboundView21;
    private final AppCompatTextView mboundView23;
    private final AppCompatImageView mboundView24;
    private final AppCompatTextView mboundView26;
    private final AppCompatImageView mboundView27;
    private final AppCompatTextView mboundView29;
    /**
     * Image of row 1, at slot 3, visible only when hours is 1. The fields are declared in string
     * order of their names, which is why slot 3 sits between slots 29 and 30; this order has no
     * effect on behaviour.
     */
    private final AppCompatImageView mboundView3;
    private final AppCompatImageView mboundView30;
    private final AppCompatTextView mboundView32;
    private final AppCompatImageView mboundView33;
    private final AppCompatTextView mboundView35;
    private final AppCompatImageView mboundView36;
    private final AppCompatTextView mboundView38;
    private final AppCompatImageView mboundView39;
    private final AppCompatTextView mboundView41;
    private final AppCompatImageView mboundView42;
    private final AppCompatTextView mboundView44;
    private final AppCompatImageView mboundView45;
    private final AppCompatTextView mboundView47;
    private final AppCompatImageView mboundView48;
    /**
     * Label of row 2, at slot 5; its image is mboundView6 at slot 6.
     */
    private final AppCompatTextView mboundView5;
    private final AppCompatTextView mboundView50;
    private final AppCompatImageView mboundView51;
    private final AppCompatTextView mboundView53;
    private final AppCompatImageView mboundView54;
    private final AppCompatTextView mboundView56;
    private final AppCompatImageView mboundView57;
    private final AppCompatTextView mboundView59;
    private final AppCompatImageView mboundView6;
    private final AppCompatImageView mboundView60;
    private final AppCompatTextView mboundView62;
    private final AppCompatImageView mboundView63;
    private final AppCompatTextView mboundView65;
    private final AppCompatImageView mboundView66;
    private final AppCompatTextView mboundView68;
    private final AppCompatImageView mboundView69;
    /**
     * Label of row 3, at slot 8, paired with the image mboundView9 at slot 9.
     */
    private final AppCompatTextView mboundView8;
    private final AppCompatImageView mboundView9;
    /**
     * Constructor used when inflating. mapBindings walks root and fills an array of 74 slots,
     * placing each bound view by its tag and each id-only view by the index given in
     * sViewsWithIds.
     */
    public LayoutStatusHoursOffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array is built before the private constructor runs, so the parent's fields and
        // this class's final fields can all be assigned from the same array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 74, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the already-mapped slot array. Every cast below assumes the view at that slot has
     * the stated type; a mismatch throws ClassCastException during construction.
     */
    private LayoutStatusHoursOffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding listens to, which matches
        // onFieldChange always returning false. The view arguments must follow the parent
        // constructor's parameter order: the card at 72, the header at 70, the 23 row containers
        // at slots 1, 4, 7 and so on up to 67, the location container at 73 and the subheader at
        // 71.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[72]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[70]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[28]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[31]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[34]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[37]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[40]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[43]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[46]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[49]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[52]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[55]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[58]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[61]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[64]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[67]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[73]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[71]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, so the marker is
        // not left on the live view.
        this.hour1.setTag(null);
        this.hour10.setTag(null);
        this.hour11.setTag(null);
        this.hour12.setTag(null);
        this.hour13.setTag(null);
        this.hour14.setTag(null);
        this.hour15.setTag(null);
        this.hour16.setTag(null);
        this.hour17.setTag(null);
        this.hour18.setTag(null);
        this.hour19.setTag(null);
        this.hour2.setTag(null);
        this.hour20.setTag(null);
        this.hour21.setTag(null);
        this.hour22.setTag(null);
        this.hour23.setTag(null);
        this.hour3.setTag(null);
        this.hour4.setTag(null);
        this.hour5.setTag(null);
        this.hour6.setTag(null);
        this.hour7.setTag(null);
        this.hour8.setTag(null);
        this.hour9.setTag(null);
        // Each mboundView field is assigned from its slot and has its tag cleared in the same way
        // as the row containers above.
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
        // Slot 3 is cast to AppCompatImageView, which pairs it with row 1's label at slot 2.
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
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
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding as a tag on the root so the data binding library can later look up
        // the binding from the view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2 and schedules the first
        // executeBindings, so every row gets styled even if setHours is never called.
        invalidateAll();
    }

    /**
     * Marks the whole layout for rebinding. Bit 0x2 falls inside the 0x3 mask tested in
     * executeBindings, so every row is recomputed on the next pass even though hours itself has
     * not changed.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setHours, hasPendingBindings and executeBindings also
        // read or write under the same monitor.
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending 0x1 bit. Nothing is lost,
                // because 0x2 alone triggers the same full recomputation that 0x1 would.
                mDirtyFlags = 0x2L;
        }
        // Asks the runtime to schedule executeBindings; the views are updated by that later pass.
        requestRebind();
    }

    /**
     * Reports whether a rebind is outstanding by checking for any set bit. The answer stays true
     * from a setHours or invalidateAll call until executeBindings takes and clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the all-ones value the field holds before the constructor
            // reaches invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter the runtime uses for layout variables. Only BR.hours is accepted, and the
     * return value tells the caller whether the id belongs to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.hours is the generated id for the layout variable named hours.
        if (BR.hours == variableId) {
            // The cast means a non-Integer value throws ClassCastException, while null passes
            // through and leaves every row unselected on the next bind.
            setHours((Integer) variable);
        }
        else {
            // Unknown ids change no state and raise no dirty bit, so no rebind is scheduled.
            variableSet = false;
        }
            // A false result tells the caller this layout has no variable with that id.
            return variableSet;
    }

    /**
     * Stores the new value and requests a rebind. The views change only when executeBindings runs,
     * so they keep showing the old selection until that pass, unless pending bindings are executed
     * first.
     */
    @Override
    public void setHours(@Nullable Integer Hours) {
        // The value is written before the flag is raised under the lock, so a pass that picks up
        // bit 0x1 reads this value or a newer one.
        this.mHours = Hours;
        synchronized(this) {
            // Bit 0x1 records a change to hours. It is ORed in so that a pending 0x2 from
            // invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding's hours property that it changed; this does not itself
        // update any view.
        notifyPropertyChanged(BR.hours);
        // Schedules the pass that will find bit 0x1 set and restyle all 23 rows.
        super.requestRebind();
    }

    /**
     * Applies one snapshot of hours to all 23 rows, so the selection shown is consistent, with at
     * most one row selected.
     */
    @Override
    protected void executeBindings() {
        // Starts at 0 and is replaced by the snapshot below. The per-comparison bits set later go
        // only into this local.
        long dirtyFlags = 0;
        // Takes the flags and resets them in one locked step, so a setHours that arrives during
        // this bind raises a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing here, before any view is touched, is what lets a value set partway through
            // this pass schedule its own rebind.
            mDirtyFlags = 0;
        }
        // Read once into a local so every comparison below uses the same value even if setHours
        // runs meanwhile.
        java.lang.Integer hours = mHours;
        // Each hoursEqualsN starts false and stays false when hours is null, so a null value
        // highlights no row.
        boolean hoursEquals1 = false;
        boolean hoursEquals2 = false;
        boolean hoursEquals3 = false;
        boolean hoursEquals4 = false;
        boolean hoursEquals5 = false;
        boolean hoursEquals6 = false;
        boolean hoursEquals7 = false;
        boolean hoursEquals8 = false;
        boolean hoursEquals9 = false;
        boolean hoursEquals10 = false;
        boolean hoursEquals11 = false;
        boolean hoursEquals12 = false;
        boolean hoursEquals13 = false;
        boolean hoursEquals14 = false;
        boolean hoursEquals15 = false;
        boolean hoursEquals16 = false;
        boolean hoursEquals17 = false;
        boolean hoursEquals18 = false;
        boolean hoursEquals19 = false;
        boolean hoursEquals20 = false;
        boolean hoursEquals21 = false;
        boolean hoursEquals22 = false;
        boolean hoursEquals23 = false;
        // The visibility results default to 0, which equals View.VISIBLE. They are read only in
        // the second 0x3 block, and the first 0x3 block always sets each of them from its
        // comparison before then.
        int hours1ViewVISIBLEViewGONE = 0;
        int hours2ViewVISIBLEViewGONE = 0;
        int hours3ViewVISIBLEViewGONE = 0;
        int hours4ViewVISIBLEViewGONE = 0;
        int hours5ViewVISIBLEViewGONE = 0;
        int hours6ViewVISIBLEViewGONE = 0;
        int hours7ViewVISIBLEViewGONE = 0;
        int hours8ViewVISIBLEViewGONE = 0;
        int hours9ViewVISIBLEViewGONE = 0;
        int hours10ViewVISIBLEViewGONE = 0;
        int hours11ViewVISIBLEViewGONE = 0;
        int hours12ViewVISIBLEViewGONE = 0;
        int hours13ViewVISIBLEViewGONE = 0;
        int hours14ViewVISIBLEViewGONE = 0;
        int hours15ViewVISIBLEViewGONE = 0;
        int hours16ViewVISIBLEViewGONE = 0;
        int hours17ViewVISIBLEViewGONE = 0;
        int hours18ViewVISIBLEViewGONE = 0;
        int hours19ViewVISIBLEViewGONE = 0;
        int hours20ViewVISIBLEViewGONE = 0;
        int hours21ViewVISIBLEViewGONE = 0;
        int hours22ViewVISIBLEViewGONE = 0;
        int hours23ViewVISIBLEViewGONE = 0;

        // Either 0x1 (hours set) or 0x2 (invalidateAll) makes this pass recompute everything. With
        // neither bit set, the views are left untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            // Comparing an Integer with an int literal unboxes hours and compares the numbers, so
            // any Integer holding 5 matches. The null check avoids the NullPointerException that
            // unboxing null would throw.
            if (hours != null) {
                // read hours == 5
                hoursEquals5 = (hours) == (5);
            }
            // Each comparison then sets one bit of a pair in the local copy, here 0x200000000 for
            // a match and 0x100000000 otherwise. These bits exist only in dirtyFlags and are never
            // written back to mDirtyFlags.
            if ((dirtyFlags & 0x3L) != 0) {
                if (hoursEquals5) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            if (hours != null) {
                // read hours == 10
                hoursEquals10 = (hours) == (10);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hoursEquals10) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
            }
            // Worked example: with hours 18 this yields true, which later selects container
            // hour18, styles the label at slot 53 as selected and makes the image at slot 54
            // visible.
            if (hours != null) {
                // read hours == 18
                hoursEquals18 = (hours) == (18);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hoursEquals18) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if (hours != null) {
                // read hours == 8
                hoursEquals8 = (hours) == (8);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hoursEquals8) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if (hours != null) {
                // read hours == 13
                hoursEquals13 = (hours) == (13);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hoursEquals13) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if (hours != null) {
                // read hours == 3
                hoursEquals3 = (hours) == (3);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hoursEquals3) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if (hours != null) {
                // read hours == 21
                hoursEquals21 = (hours) == (21);
            }
            // For 21 the pair is 0x200 on a match and 0x100 otherwise. Every value uses its own
            // pair, so the bits never collide.
            if ((dirtyFlags & 0x3L) != 0) {
                if (hoursEquals21) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if (hours != null) {
                // read hours == 12
                hoursEquals12 = (hours) == (12);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hoursEquals12) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
            }
            if (hours != null) {
                // read hours == 6
                hoursEquals6 = (hours) == (6);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hoursEquals6) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if (hours != null) {
                // read hours == 15
                hoursEquals15 = (hours) == (15);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hoursEquals15) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if (hours != null) {
                // read hours == 23
                hoursEquals23 = (hours) == (23);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hoursEquals23) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // With hours 1 this is the only comparison that yields true. hoursEquals1 then drives
            // hour1, the label at slot 2 and the image at slot 3.
            if (hours != null) {
                // read hours == 1
                hoursEquals1 = (hours) == (1);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hoursEquals1) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if (hours != null) {
                // read hours == 9
                hoursEquals9 = (hours) == (9);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hoursEquals9) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
            if (hours != null) {
                // read hours == 14
                hoursEquals14 = (hours) == (14);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hoursEquals14) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
            if (hours != null) {
                // read hours == 20
                hoursEquals20 = (hours) == (20);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hoursEquals20) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            if (hours != null) {
                // read hours == 4
                hoursEquals4 = (hours) == (4);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hoursEquals4) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if (hours != null) {
                // read hours == 17
                hoursEquals17 = (hours) == (17);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hoursEquals17) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if (hours != null) {
                // read hours == 7
                hoursEquals7 = (hours) == (7);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hoursEquals7) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if (hours != null) {
                // read hours == 16
                hoursEquals16 = (hours) == (16);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hoursEquals16) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            if (hours != null) {
                // read hours == 22
                hoursEquals22 = (hours) == (22);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hoursEquals22) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
            // The pair for 2 uses bits 0x8 and 0x4, just above the 0x3 mask, so these per-value
            // bits never affect the mask test itself.
            if (hours != null) {
                // read hours == 2
                hoursEquals2 = (hours) == (2);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hoursEquals2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if (hours != null) {
                // read hours == 11
                hoursEquals11 = (hours) == (11);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hoursEquals11) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            // This is the last of the 23 tests. They do not run in numerical order, but each one
            // writes only its own variable and bits, so the order has no effect. A value outside 1
            // to 23, such as 0 or 24, fails every test and leaves every row unselected, just as
            // null does.
            if (hours != null) {
                // read hours == 19
                hoursEquals19 = (hours) == (19);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hoursEquals19) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read hours == 5 ? View.VISIBLE : View.GONE
            hours5ViewVISIBLEViewGONE = ((hoursEquals5) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read hours == 10 ? View.VISIBLE : View.GONE
            hours10ViewVISIBLEViewGONE = ((hoursEquals10) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read hours == 18 ? View.VISIBLE : View.GONE
            hours18ViewVISIBLEViewGONE = ((hoursEquals18) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read hours == 8 ? View.VISIBLE : View.GONE
            hours8ViewVISIBLEViewGONE = ((hoursEquals8) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read hours == 13 ? View.VISIBLE : View.GONE
            hours13ViewVISIBLEViewGONE = ((hoursEquals13) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read hours == 3 ? View.VISIBLE : View.GONE
            hours3ViewVISIBLEViewGONE = ((hoursEquals3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read hours == 21 ? View.VISIBLE : View.GONE
            hours21ViewVISIBLEViewGONE = ((hoursEquals21) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read hours == 12 ? View.VISIBLE : View.GONE
            hours12ViewVISIBLEViewGONE = ((hoursEquals12) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read hours == 6 ? View.VISIBLE : View.GONE
            hours6ViewVISIBLEViewGONE = ((hoursEquals6) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read hours == 15 ? View.VISIBLE : View.GONE
            hours15ViewVISIBLEViewGONE = ((hoursEquals15) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read hours == 23 ? View.VISIBLE : View.GONE
            hours23ViewVISIBLEViewGONE = ((hoursEquals23) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read hours == 1 ? View.VISIBLE : View.GONE
            hours1ViewVISIBLEViewGONE = ((hoursEquals1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read hours == 9 ? View.VISIBLE : View.GONE
            hours9ViewVISIBLEViewGONE = ((hoursEquals9) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read hours == 14 ? View.VISIBLE : View.GONE
            hours14ViewVISIBLEViewGONE = ((hoursEquals14) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read hours == 20 ? View.VISIBLE : View.GONE
            hours20ViewVISIBLEViewGONE = ((hoursEquals20) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read hours == 4 ? View.VISIBLE : View.GONE
            hours4ViewVISIBLEViewGONE = ((hoursEquals4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read hours == 17 ? View.VISIBLE : View.GONE
            hours17ViewVISIBLEViewGONE = ((hoursEquals17) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read hours == 7 ? View.VISIBLE : View.GONE
            hours7ViewVISIBLEViewGONE = ((hoursEquals7) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read hours == 16 ? View.VISIBLE : View.GONE
            hours16ViewVISIBLEViewGONE = ((hoursEquals16) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read hours == 22 ? View.VISIBLE : View.GONE
            hours22ViewVISIBLEViewGONE = ((hoursEquals22) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read hours == 2 ? View.VISIBLE : View.GONE
            hours2ViewVISIBLEViewGONE = ((hoursEquals2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read hours == 11 ? View.VISIBLE : View.GONE
            hours11ViewVISIBLEViewGONE = ((hoursEquals11) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read hours == 19 ? View.VISIBLE : View.GONE
            hours19ViewVISIBLEViewGONE = ((hoursEquals19) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Applies the results. The same 0x3 test as above ensures the visibility values were
        // computed before they are used here.
        if ((dirtyFlags & 0x3L) != 0) {

            // selectedUrgencyContainer is given each row container and whether it is the selected
            // one. Every container is updated on each pass, so the row selected before is passed
            // false rather than skipped when hours moves to another value.
            UtilitiesKt.selectedUrgencyContainer(this.hour1, hoursEquals1);
            UtilitiesKt.selectedUrgencyContainer(this.hour10, hoursEquals10);
            UtilitiesKt.selectedUrgencyContainer(this.hour11, hoursEquals11);
            UtilitiesKt.selectedUrgencyContainer(this.hour12, hoursEquals12);
            UtilitiesKt.selectedUrgencyContainer(this.hour13, hoursEquals13);
            UtilitiesKt.selectedUrgencyContainer(this.hour14, hoursEquals14);
            UtilitiesKt.selectedUrgencyContainer(this.hour15, hoursEquals15);
            UtilitiesKt.selectedUrgencyContainer(this.hour16, hoursEquals16);
            UtilitiesKt.selectedUrgencyContainer(this.hour17, hoursEquals17);
            UtilitiesKt.selectedUrgencyContainer(this.hour18, hoursEquals18);
            UtilitiesKt.selectedUrgencyContainer(this.hour19, hoursEquals19);
            UtilitiesKt.selectedUrgencyContainer(this.hour2, hoursEquals2);
            UtilitiesKt.selectedUrgencyContainer(this.hour20, hoursEquals20);
            UtilitiesKt.selectedUrgencyContainer(this.hour21, hoursEquals21);
            UtilitiesKt.selectedUrgencyContainer(this.hour22, hoursEquals22);
            UtilitiesKt.selectedUrgencyContainer(this.hour23, hoursEquals23);
            UtilitiesKt.selectedUrgencyContainer(this.hour3, hoursEquals3);
            UtilitiesKt.selectedUrgencyContainer(this.hour4, hoursEquals4);
            UtilitiesKt.selectedUrgencyContainer(this.hour5, hoursEquals5);
            UtilitiesKt.selectedUrgencyContainer(this.hour6, hoursEquals6);
            UtilitiesKt.selectedUrgencyContainer(this.hour7, hoursEquals7);
            UtilitiesKt.selectedUrgencyContainer(this.hour8, hoursEquals8);
            UtilitiesKt.selectedUrgencyContainer(this.hour9, hoursEquals9);
            // Row 4's label and image, at slots 11 and 12. With hours 4, hoursEquals4 is true, so
            // this label is passed true and the image becomes VISIBLE, while every other row's
            // image is set to GONE.
            UtilitiesKt.selectedUrgencyText(this.mboundView11, hoursEquals4);
            this.mboundView12.setVisibility(hours4ViewVISIBLEViewGONE);
            UtilitiesKt.selectedUrgencyText(this.mboundView14, hoursEquals5);
            this.mboundView15.setVisibility(hours5ViewVISIBLEViewGONE);
            UtilitiesKt.selectedUrgencyText(this.mboundView17, hoursEquals6);
            this.mboundView18.setVisibility(hours6ViewVISIBLEViewGONE);
            // Row 1's label at slot 2. Its image at slot 3 is set further down, because these
            // calls follow the order of the field names rather than row order.
            UtilitiesKt.selectedUrgencyText(this.mboundView2, hoursEquals1);
            UtilitiesKt.selectedUrgencyText(this.mboundView20, hoursEquals7);
            this.mboundView21.setVisibility(hours7ViewVISIBLEViewGONE);
            UtilitiesKt.selectedUrgencyText(this.mboundView23, hoursEquals8);
            this.mboundView24.setVisibility(hours8ViewVISIBLEViewGONE);
            UtilitiesKt.selectedUrgencyText(this.mboundView26, hoursEquals9);
            this.mboundView27.setVisibility(hours9ViewVISIBLEViewGONE);
            // Row 10's label at slot 29; its image at slot 30 is set two lines below, after row
            // 1's image.
            UtilitiesKt.selectedUrgencyText(this.mboundView29, hoursEquals10);
            // Image of row 1, placed here by name order; it is visible only when hours is 1.
            this.mboundView3.setVisibility(hours1ViewVISIBLEViewGONE);
            this.mboundView30.setVisibility(hours10ViewVISIBLEViewGONE);
            UtilitiesKt.selectedUrgencyText(this.mboundView32, hoursEquals11);
            this.mboundView33.setVisibility(hours11ViewVISIBLEViewGONE);
            UtilitiesKt.selectedUrgencyText(this.mboundView35, hoursEquals12);
            this.mboundView36.setVisibility(hours12ViewVISIBLEViewGONE);
            UtilitiesKt.selectedUrgencyText(this.mboundView38, hoursEquals13);
            this.mboundView39.setVisibility(hours13ViewVISIBLEViewGONE);
            UtilitiesKt.selectedUrgencyText(this.mboundView41, hoursEquals14);
            this.mboundView42.setVisibility(hours14ViewVISIBLEViewGONE);
            UtilitiesKt.selectedUrgencyText(this.mboundView44, hoursEquals15);
            this.mboundView45.setVisibility(hours15ViewVISIBLEViewGONE);
            UtilitiesKt.selectedUrgencyText(this.mboundView47, hoursEquals16);
            this.mboundView48.setVisibility(hours16ViewVISIBLEViewGONE);
            // Row 2's label at slot 5. Its image at slot 6 is set further down from
            // hours2ViewVISIBLEViewGONE.
            UtilitiesKt.selectedUrgencyText(this.mboundView5, hoursEquals2);
            UtilitiesKt.selectedUrgencyText(this.mboundView50, hoursEquals17);
            this.mboundView51.setVisibility(hours17ViewVISIBLEViewGONE);
            UtilitiesKt.selectedUrgencyText(this.mboundView53, hoursEquals18);
            this.mboundView54.setVisibility(hours18ViewVISIBLEViewGONE);
            UtilitiesKt.selectedUrgencyText(this.mboundView56, hoursEquals19);
            this.mboundView57.setVisibility(hours19ViewVISIBLEViewGONE);
            UtilitiesKt.selectedUrgencyText(this.mboundView59, hoursEquals20);
            // Row 2's image at slot 6 is VISIBLE only when hours is 2.
            this.mboundView6.setVisibility(hours2ViewVISIBLEViewGONE);
            this.mboundView60.setVisibility(hours20ViewVISIBLEViewGONE);
            UtilitiesKt.selectedUrgencyText(this.mboundView62, hoursEquals21);
            this.mboundView63.setVisibility(hours21ViewVISIBLEViewGONE);
            UtilitiesKt.selectedUrgencyText(this.mboundView65, hoursEquals22);
            this.mboundView66.setVisibility(hours22ViewVISIBLEViewGONE);
            UtilitiesKt.selectedUrgencyText(this.mboundView68, hoursEquals23);
            // GONE rather than INVISIBLE, so an unselected image takes no layout space in its row.
            this.mboundView69.setVisibility(hours23ViewVISIBLEViewGONE);
            // Row 3's label and image, at slots 8 and 9, come last only because of name ordering;
            // they follow the same rule as every other row.
            UtilitiesKt.selectedUrgencyText(this.mboundView8, hoursEquals3);
            this.mboundView9.setVisibility(hours3ViewVISIBLEViewGONE);
        }
    }

    /**
     * No observable objects are registered, because the parent was given a count of 0. So no field
     * change ever reaches this method, and it never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the runtime that nothing was invalidated by the reported change.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
