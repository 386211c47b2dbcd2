/*
 * Keeps a session-timeout chooser in step with a User by marking one of eight option rows as
 * selected. An option is selected when the user's sessionExpiration equals its value: 5, 10, 15,
 * 30, 45, 60, 180 or 480. The constructor finds the 28 views of the inflated layout, stores them
 * and calls invalidateAll. setUser, or setVariable with the user id, stores the new user, sets a
 * dirty bit and asks for a rebind. executeBindings, run later by the binding framework, takes and
 * clears the dirty bits, computes one boolean per option and pushes it into that option's row
 * container, label text and marker visibility.
 */
package care.photon.photonplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import care.photon.photonplus.BR;
import care.photon.photonplus.R;

public class LayoutProfileTimeoutBindingImpl extends LayoutProfileTimeoutBinding  {

    /**
     * No layouts are included in this one, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry an id but no binding expression to their slots in the
        // bindings array: header goes to slot 25, container_card to 26 and location_container to
        // 27, which are the slots the constructor casts for them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 25);
        sViewsWithIds.put(R.id.container_card, 26);
        sViewsWithIds.put(R.id.location_container, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Label views that only this class holds. Each receives the selected state of one option
     * through selectedUrgencyText; for example, mboundView2 follows value 5 and mboundView23
     * follows 480.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView11;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView14;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView17;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView20;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView23;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first bind. Bit 0x1
     * marks a new user and 0x2 a full invalidation. The higher bits are only ever set on the local
     * copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root view tree into an array of 28 slots, indexed 0 to 27, using
     * sViewsWithIds for the three id-only views. The private constructor then casts each slot.
     */
    public LayoutProfileTimeoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private LayoutProfileTimeoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the superclass the views it keeps as fields, cast to their widget types; a slot
        // holding a view of another type fails here with ClassCastException. The 0 is the number
        // of observable fields watched, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[27]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // Clears the tags that the inflated layout used to mark bound views, once mapBindings has
        // located them.
        this.hour1.setTag(null);
        this.hour1Marker.setTag(null);
        this.hour3.setTag(null);
        this.hour3Marker.setTag(null);
        this.hour8.setTag(null);
        this.hour8Marker.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (androidx.appcompat.widget.AppCompatTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (androidx.appcompat.widget.AppCompatTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView23 = (androidx.appcompat.widget.AppCompatTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.minutes10.setTag(null);
        this.minutes10Marker.setTag(null);
        this.minutes15.setTag(null);
        this.minutes15Marker.setTag(null);
        this.minutes30.setTag(null);
        this.minutes30Marker.setTag(null);
        this.minutes45.setTag(null);
        this.minutes45Marker.setTag(null);
        this.minutes5.setTag(null);
        this.minutes5Marker.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Called last, so the first scheduled bind sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone is enough, because executeBindings tests
                // the mask 0x3, which covers both a new user and a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings. It becomes true again after
            // each setUser or invalidateAll, until the next bind clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the user variable belongs to this layout. Any other id returns false and changes
        // nothing, while a non-User object passed with the user id fails the cast.
        if (BR.user == variableId) {
            setUser((care.photon.photonplus.models.security.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable care.photon.photonplus.models.security.User User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings recompute every option from the new user.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the user property, then schedules the rebind instead of binding at
        // once.
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a setUser arriving during binding sets fresh
        // bits for another pass rather than having them wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        care.photon.photonplus.models.security.User user = mUser;
        java.lang.Integer userSessionExpiration = null;
        boolean userSessionExpirationJavaLangObjectNull = false;
        int safeUnboxUserSessionExpiration = 0;

        boolean userSessionExpirationInt5 = false;
        boolean userSessionExpirationInt10 = false;
        boolean userSessionExpirationInt15 = false;
        boolean userSessionExpirationInt30 = false;
        boolean userSessionExpirationInt45 = false;
        boolean userSessionExpirationInt60 = false;
        boolean userSessionExpirationInt180 = false;
        boolean userSessionExpirationInt480 = false;

        int minutes5MarkerVisibility = 0;
        int minutes10MarkerVisibility = 0;
        int minutes15MarkerVisibility = 0;
        int minutes30MarkerVisibility = 0;
        int minutes45MarkerVisibility = 0;
        int hour1MarkerVisibility = 0;
        int hour3MarkerVisibility = 0;
        int hour8MarkerVisibility = 0;

        // Runs on a new user or a full invalidation. A null user leaves userSessionExpiration
        // null, which is treated the same as a user with no expiration.
        if ((dirtyFlags & 0x3L) != 0) {



                if (user != null) {
                    // read user.sessionExpiration
                    userSessionExpiration = user.getSessionExpiration();
                }


            // read (user.sessionExpiration) != (null)
            userSessionExpirationJavaLangObjectNull = (userSessionExpiration) != (null);
            // Records in the local flags which case applies. The non-null branch sets the eight
            // bits that gate the comparisons below; the null branch sets a different eight bits.
            if((dirtyFlags & 0x3L) != 0) {
                if(userSessionExpirationJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        // 0x2aa2a0 is the OR of the eight bits set for a non-null expiration, so this block runs
        // only when there is a value. safeUnbox then unboxes it; it would give 0 for null.
        if ((dirtyFlags & 0x2aa2a0L) != 0) {

                // read ViewDataBinding.safeUnbox(user.sessionExpiration)
                safeUnboxUserSessionExpiration = ViewDataBinding.safeUnbox(userSessionExpiration);

            // Each test compares the same value with a different option, so at most one of the
            // eight booleans becomes true. For example, 60 sets only userSessionExpirationInt60,
            // and a value matching no option, such as 20, leaves all eight false and nothing
            // selected.
            if ((dirtyFlags & 0x20000L) != 0) {
                // read user.sessionExpiration == 15
                userSessionExpirationInt15 = (safeUnboxUserSessionExpiration) == (15);
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                // read user.sessionExpiration == 30
                userSessionExpirationInt30 = (safeUnboxUserSessionExpiration) == (30);
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                // read user.sessionExpiration == 10
                userSessionExpirationInt10 = (safeUnboxUserSessionExpiration) == (10);
            }
            if ((dirtyFlags & 0x200L) != 0) {
                // read user.sessionExpiration == 45
                userSessionExpirationInt45 = (safeUnboxUserSessionExpiration) == (45);
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                // read user.sessionExpiration == 5
                userSessionExpirationInt5 = (safeUnboxUserSessionExpiration) == (5);
            }
            if ((dirtyFlags & 0x80L) != 0) {
                // read user.sessionExpiration == 60
                userSessionExpirationInt60 = (safeUnboxUserSessionExpiration) == (60);
            }
            if ((dirtyFlags & 0x20L) != 0) {
                // read user.sessionExpiration == 480
                userSessionExpirationInt480 = (safeUnboxUserSessionExpiration) == (480);
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                // read user.sessionExpiration == 180
                userSessionExpirationInt180 = (safeUnboxUserSessionExpiration) == (180);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // without a session expiration no option is selected
            if (!userSessionExpirationJavaLangObjectNull) {
                userSessionExpirationInt480 = false;
                userSessionExpirationInt60 = false;
                userSessionExpirationInt45 = false;
                userSessionExpirationInt5 = false;
                userSessionExpirationInt30 = false;
                userSessionExpirationInt15 = false;
                userSessionExpirationInt180 = false;
                userSessionExpirationInt10 = false;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= userSessionExpirationInt480 ? 0x800L : 0x400L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= userSessionExpirationInt60 ? 0x8L : 0x4L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= userSessionExpirationInt45 ? 0x200000000L : 0x100000000L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= userSessionExpirationInt5 ? 0x20000000L : 0x10000000L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= userSessionExpirationInt30 ? 0x2000000L : 0x1000000L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= userSessionExpirationInt15 ? 0x80000000L : 0x40000000L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= userSessionExpirationInt180 ? 0x8000000L : 0x4000000L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= userSessionExpirationInt10 ? 0x800000L : 0x400000L;
            }

            // A marker is VISIBLE only for the matching option and GONE otherwise. With value 180,
            // only hour3Marker shows and the other seven markers take no space.
            hour8MarkerVisibility = userSessionExpirationInt480 ? View.VISIBLE : View.GONE;
            hour1MarkerVisibility = userSessionExpirationInt60 ? View.VISIBLE : View.GONE;
            minutes45MarkerVisibility = userSessionExpirationInt45 ? View.VISIBLE : View.GONE;
            minutes5MarkerVisibility = userSessionExpirationInt5 ? View.VISIBLE : View.GONE;
            minutes30MarkerVisibility = userSessionExpirationInt30 ? View.VISIBLE : View.GONE;
            minutes15MarkerVisibility = userSessionExpirationInt15 ? View.VISIBLE : View.GONE;
            minutes10MarkerVisibility = userSessionExpirationInt10 ? View.VISIBLE : View.GONE;
            hour3MarkerVisibility = userSessionExpirationInt180 ? View.VISIBLE : View.GONE;
        }
        // Applies each result to its option: the row container through selectedUrgencyContainer,
        // the label through selectedUrgencyText and the marker through setVisibility, all driven
        // by the same boolean. Nothing is written when neither bit 0x1 nor bit 0x2 was set.
        if ((dirtyFlags & 0x3L) != 0) {

            // With sessionExpiration 60, hour1 and its label mboundView17 receive true and
            // hour1Marker turns VISIBLE; every other container and label receives false.
            care.photon.photonplus.util.UtilitiesKt.selectedUrgencyContainer(this.hour1, userSessionExpirationInt60);
            this.hour1Marker.setVisibility(hour1MarkerVisibility);
            care.photon.photonplus.util.UtilitiesKt.selectedUrgencyContainer(this.hour3, userSessionExpirationInt180);
            this.hour3Marker.setVisibility(hour3MarkerVisibility);
            care.photon.photonplus.util.UtilitiesKt.selectedUrgencyContainer(this.hour8, userSessionExpirationInt480);
            this.hour8Marker.setVisibility(hour8MarkerVisibility);
            care.photon.photonplus.util.UtilitiesKt.selectedUrgencyText(this.mboundView11, userSessionExpirationInt30);
            care.photon.photonplus.util.UtilitiesKt.selectedUrgencyText(this.mboundView14, userSessionExpirationInt45);
            care.photon.photonplus.util.UtilitiesKt.selectedUrgencyText(this.mboundView17, userSessionExpirationInt60);
            care.photon.photonplus.util.UtilitiesKt.selectedUrgencyText(this.mboundView2, userSessionExpirationInt5);
            care.photon.photonplus.util.UtilitiesKt.selectedUrgencyText(this.mboundView20, userSessionExpirationInt180);
            care.photon.photonplus.util.UtilitiesKt.selectedUrgencyText(this.mboundView23, userSessionExpirationInt480);
            care.photon.photonplus.util.UtilitiesKt.selectedUrgencyText(this.mboundView5, userSessionExpirationInt10);
            care.photon.photonplus.util.UtilitiesKt.selectedUrgencyText(this.mboundView8, userSessionExpirationInt15);
            care.photon.photonplus.util.UtilitiesKt.selectedUrgencyContainer(this.minutes10, userSessionExpirationInt10);
            this.minutes10Marker.setVisibility(minutes10MarkerVisibility);
            care.photon.photonplus.util.UtilitiesKt.selectedUrgencyContainer(this.minutes15, userSessionExpirationInt15);
            this.minutes15Marker.setVisibility(minutes15MarkerVisibility);
            care.photon.photonplus.util.UtilitiesKt.selectedUrgencyContainer(this.minutes30, userSessionExpirationInt30);
            this.minutes30Marker.setVisibility(minutes30MarkerVisibility);
            care.photon.photonplus.util.UtilitiesKt.selectedUrgencyContainer(this.minutes45, userSessionExpirationInt45);
            this.minutes45Marker.setVisibility(minutes45MarkerVisibility);
            care.photon.photonplus.util.UtilitiesKt.selectedUrgencyContainer(this.minutes5, userSessionExpirationInt5);
            this.minutes5Marker.setVisibility(minutes5MarkerVisibility);
        }
    }

    /**
     * Returns false because the superclass was given zero observable fields, so no field change
     * ever needs a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
