/*
 * Binds a three-option playback-speed picker to a FlipbookViewModel: it looks up the views once,
 * watches the model's playback-speed LiveData and, on each rebind, marks which speed rows are
 * selected. Setters and LiveData callbacks only set bits in mDirtyFlags under the object lock and
 * ask for a rebind. executeBindings later takes and clears those bits and updates only the views
 * the set bits cover. Bits 0x1, 0x2 and 0x4 record a LiveData change, a new view model and a full
 * invalidation; higher bits are set during executeBindings to track which branches were taken.
 */
package care.photon.photonplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import care.photon.photonplus.BR;
import care.photon.photonplus.R;
import care.photon.photonplus.util.UtilitiesKt;
import care.photon.photonplus.util.ViewModels;

public class LayoutPlaybackSpeedBindingImpl extends LayoutPlaybackSpeedBinding  {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array,
     * so the constructor can still hand them to the base class; slots 10 and 11 are used here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container_card, 10);
        sViewsWithIds.put(R.id.location_container, 11);
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;

    private final AppCompatTextView mboundView2;

    private final AppCompatTextView mboundView5;

    private final AppCompatTextView mboundView8;

    public LayoutPlaybackSpeedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects the layout's 12 views into an array indexed by slot, 0 to 11, which the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LayoutPlaybackSpeedBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the playback-speed LiveData,
        // which onFieldChange matches.
        super(bindingComponent, root, 1
                , (androidx.cardview.widget.CardView) bindings[10]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                );
        // Clears the tag each bound view carried so that mapBindings could locate it.
        this.doubleSpeed.setTag(null);
        this.doubleSpeedMarker.setTag(null);
        this.fullSpeed.setTag(null);
        this.fullSpeedMarker.setTag(null);
        this.halfSpeed.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.sortUrgencyMarker.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; without it the views keep their layout defaults until a
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: bit 0x4 alone makes both masks checked in
                // executeBindings (0x7 and 0x6) match, so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the flipbookViewModel variable is accepted; any other id returns false, telling the
        // caller the variable does not belong to this layout.
        if (BR.flipbookViewModel == variableId) {
            setFlipbookViewModel((ViewModels.FlipbookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlipbookViewModel(@Nullable ViewModels.FlipbookViewModel flipbookViewModel) {
        // The field is assigned before the dirty bit is set, so the rebind that the bit triggers
        // reads the new model.
        this.mFlipbookViewModel = flipbookViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.flipbookViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other slot reports no change.
                return onChangeFlipbookViewModelPlaybackSpeed((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFlipbookViewModelPlaybackSpeed(androidx.lifecycle.MutableLiveData<java.lang.Float> FlipbookViewModelPlaybackSpeed, int fieldId) {
        // LiveData changes arrive as BR._all; only then is bit 0x1 set and true returned, which
        // lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so bits another thread sets after
            // this point start a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewModels.FlipbookViewModel flipbookViewModel = mFlipbookViewModel;
        MutableLiveData<java.lang.Float> flipbookViewModelPlaybackSpeedLiveData = null;
        java.lang.Float flipbookViewModelPlaybackSpeed = null;
        boolean playbackSpeedValueNotNull = false;
        boolean playbackSpeedNotNull = false;
        boolean speedIsOne = false;
        boolean speedIsHalf = false;
        boolean speedIsDouble = false;
        int speedIsOneVisibility = 0;
        int speedIsHalfVisibility = 0;
        int speedIsDoubleVisibility = 0;

        // Runs for any of the three reasons; the LiveData is re-read even on a model change, so
        // the observer follows the current model's LiveData.
        if ((dirtyFlags & 0x7L) != 0) {

                if (flipbookViewModel != null) {
                    // read flipbookViewModel._playbackSpeed
                    flipbookViewModelPlaybackSpeedLiveData = flipbookViewModel.get_playbackSpeed();
                }
            // Registers the LiveData on slot 0 and replaces any earlier one; null, meaning no
            // model, drops the observer.
            updateLiveDataRegistration(0, flipbookViewModelPlaybackSpeedLiveData);

                // read flipbookViewModel._playbackSpeed.getValue() != null
                playbackSpeedValueNotNull = (flipbookViewModelPlaybackSpeedLiveData != null
                        ? flipbookViewModelPlaybackSpeedLiveData.getValue() : null) != null;
            if((dirtyFlags & 0x7L) != 0) {
                // Bit 0x100 enables the 0.5 check below; bit 0x80 marks it skipped because the
                // LiveData holds null.
                if(playbackSpeedValueNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // This block is skipped when only the LiveData changed (bit 0x1 alone), so the 1.0 and
            // 2.0 results and their views stay as they were.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (flipbookViewModel != null) {
                        // read flipbookViewModel.getPlaybackSpeed()
                        flipbookViewModelPlaybackSpeed = flipbookViewModel.getPlaybackSpeed();
                    }

                    // read flipbookViewModel.getPlaybackSpeed() != null
                    playbackSpeedNotNull = flipbookViewModelPlaybackSpeed != null;
                if((dirtyFlags & 0x6L) != 0) {
                    // Bits 0x10 and 0x40 enable the 1.0 and 2.0 checks; bits 0x8 and 0x20 record a
                    // null speed.
                    if(playbackSpeedNotNull) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
            }
        }
        // 0x150 is 0x100 | 0x40 | 0x10, so the speed is unboxed only when at least one comparison
        // is enabled.
        if ((dirtyFlags & 0x150L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(flipbookViewModel.getPlaybackSpeed())
                float playbackSpeedUnboxed = ViewDataBinding.safeUnbox(flipbookViewModel != null
                        ? flipbookViewModel.getPlaybackSpeed() : flipbookViewModelPlaybackSpeed);

                // safeUnbox turns null into 0f, which matches none of 1.0, 0.5 or 2.0. For
                // example, a speed of 2.0 with 0x40 set gives speedIsDouble true and the other two
                // false.
                speedIsOne = (dirtyFlags & 0x10L) != 0 && playbackSpeedUnboxed == 1.0f;
                speedIsHalf = (dirtyFlags & 0x100L) != 0 && playbackSpeedUnboxed == 0.5f;
                speedIsDouble = (dirtyFlags & 0x40L) != 0 && playbackSpeedUnboxed == 2.0f;
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // a missing playback speed selects nothing
                speedIsOne = playbackSpeedNotNull ? speedIsOne : false;
                speedIsDouble = playbackSpeedNotNull ? speedIsDouble : false;
            if((dirtyFlags & 0x6L) != 0) {
                if(speedIsOne) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(speedIsDouble) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // 0 and 8 are View.VISIBLE and View.GONE, so a marker is shown only when its check
                // is true.
                speedIsOneVisibility = speedIsOne ? 0 : 8;
                speedIsDoubleVisibility = speedIsDouble ? 0 : 8;
        }
        // This block also runs on a LiveData-only change, so the 0.5 check is the only result
        // refreshed when just the LiveData fires.
        if ((dirtyFlags & 0x7L) != 0) {

                // Example: the LiveData holds 0.5, so 0x100 is set, 0.5 == 0.5 makes speedIsHalf
                // true, and the marker visibility becomes 0.
                speedIsHalf = playbackSpeedValueNotNull ? speedIsHalf : false;
            if((dirtyFlags & 0x7L) != 0) {
                if(speedIsHalf) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                speedIsHalfVisibility = speedIsHalf ? 0 : 8;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

                // The doubleSpeed container, doubleSpeedMarker and mboundView8 follow speedIsHalf;
                // they are refreshed whenever any of bits 0x1, 0x2 or 0x4 is set.
                UtilitiesKt.selectedUrgencyContainer(this.doubleSpeed, speedIsHalf);
                this.doubleSpeedMarker.setVisibility(speedIsHalfVisibility);
                UtilitiesKt.selectedUrgencyText(this.mboundView8, speedIsHalf);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // fullSpeed, fullSpeedMarker and mboundView5 follow the 1.0 check, while
                // halfSpeed, mboundView2 and sortUrgencyMarker follow the 2.0 check; none of them
                // is touched when only the LiveData changed.
                UtilitiesKt.selectedUrgencyContainer(this.fullSpeed, speedIsOne);
                this.fullSpeedMarker.setVisibility(speedIsOneVisibility);
                UtilitiesKt.selectedUrgencyContainer(this.halfSpeed, speedIsDouble);
                UtilitiesKt.selectedUrgencyText(this.mboundView2, speedIsDouble);
                UtilitiesKt.selectedUrgencyText(this.mboundView5, speedIsOne);
                this.sortUrgencyMarker.setVisibility(speedIsDoubleVisibility);
        }
    }
}
