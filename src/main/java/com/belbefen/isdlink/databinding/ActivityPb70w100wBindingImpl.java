/*
 * Binds one screen's views to two observable sources, a Presenters object and a PB70W100WBase
 * object, and keeps them in step. Setters and ObservableField change handlers only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits, reads each
 * source once, moves its observers to the current fields, and pushes only the affected text,
 * visibility and click listeners into the views. Seven click listeners are attached only while
 * presenters.clickStatus is true; the back button and the version text keep theirs regardless. An
 * included switch layout shares this binding's lifecycle owner, invalidation, pending state and
 * binding pass.
 */
package com.belbefen.isdlink.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belbefen.isdlink.R;

/**
 * Implements the callback listener interface so the single debug callback mCallback15 routes back
 * into _internalCallbackOnClick. The unchecked warnings come from casting observed objects to
 * ObservableField in onFieldChange.
 */
@SuppressWarnings("unchecked")
public class ActivityPb70w100wBindingImpl extends ActivityPb70w100wBinding
    implements com.belbefen.isdlink.generated.callback.OnClickListener.Listener {

  /**
   * Describes the one included layout: slot 4 of the bindings array hosts include_switch, and its
   * binding object is stored at slot 20 of the 59-slot array that mapBindings fills.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view ids to bindings-array slots 21 to 58, for views that have an id but no bound
   * expression; the remaining slots below 21 are filled from the layout itself.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    // 59 is the total slot count and must match the count passed to mapBindings in the public
    // constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(59);
    sIncludes.setIncludes(
        4, new String[] {"include_switch"}, new int[] {20}, new int[] {R.layout.include_switch});
    sViewsWithIds = new SparseIntArray();
    // Each pair sends an id to the slot the private constructor reads; for example
    // R.id.scan_toolbar lands in slot 21 and reaches the superclass as its Toolbar argument.
    sViewsWithIds.put(R.id.scan_toolbar, 21);
    sViewsWithIds.put(R.id.border_progress, 22);
    sViewsWithIds.put(R.id.percentLayout, 23);
    sViewsWithIds.put(R.id.percent, 24);
    sViewsWithIds.put(R.id.symbol, 25);
    sViewsWithIds.put(R.id.battery_temp, 26);
    sViewsWithIds.put(R.id.system_temp, 27);
    sViewsWithIds.put(R.id.cableWireless, 28);
    sViewsWithIds.put(R.id.cableLeft, 29);
    sViewsWithIds.put(R.id.portLeft, 30);
    sViewsWithIds.put(R.id.cableRight, 31);
    sViewsWithIds.put(R.id.portRight, 32);
    sViewsWithIds.put(R.id.cableCenter, 33);
    sViewsWithIds.put(R.id.layoutLeft, 34);
    sViewsWithIds.put(R.id.statusLeft, 35);
    sViewsWithIds.put(R.id.protocolLeft, 36);
    sViewsWithIds.put(R.id.powerLeft, 37);
    sViewsWithIds.put(R.id.layoutRight, 38);
    sViewsWithIds.put(R.id.statusRight, 39);
    sViewsWithIds.put(R.id.protocolRight, 40);
    sViewsWithIds.put(R.id.powerRight, 41);
    sViewsWithIds.put(R.id.powerCenter, 42);
    sViewsWithIds.put(R.id.progressSearch, 43);
    sViewsWithIds.put(R.id.tmpTV, 44);
    sViewsWithIds.put(R.id.wireless_lower_limit_title, 45);
    sViewsWithIds.put(R.id.wireless_lower_limit, 46);
    sViewsWithIds.put(R.id.average_distribution_status, 47);
    sViewsWithIds.put(R.id.manual_power_distribution, 48);
    sViewsWithIds.put(R.id.manual_allocation_status, 49);
    sViewsWithIds.put(R.id.manual_allocation_set, 50);
    sViewsWithIds.put(R.id.c1_limit_value, 51);
    sViewsWithIds.put(R.id.dragProgressLayout, 52);
    sViewsWithIds.put(R.id.drag_progress, 53);
    sViewsWithIds.put(R.id.c2_limit_value, 54);
    sViewsWithIds.put(R.id.c1_ploy_title, 55);
    sViewsWithIds.put(R.id.c1_ploy, 56);
    sViewsWithIds.put(R.id.c2_ploy_title, 57);
    sViewsWithIds.put(R.id.c2_ploy, 58);
  }

  // views
  @NonNull private final android.widget.LinearLayout mboundView0;

  /**
   * These views have no superclass field but are touched by expressions, so they are held here;
   * each name's number is its bindings-array slot, as in mboundView12 taken from slot 12.
   */
  @NonNull private final android.widget.LinearLayout mboundView12;

  @NonNull private final android.widget.LinearLayout mboundView13;

  @NonNull private final android.widget.LinearLayout mboundView14;

  /**
   * mboundView15 and mboundView16 show base.c1LimitValue and base.c2LimitValue.
   */
  @NonNull private final android.widget.TextView mboundView15;

  @NonNull private final android.widget.TextView mboundView16;

  @NonNull private final android.widget.LinearLayout mboundView17;

  @NonNull private final android.widget.LinearLayout mboundView18;

  @NonNull private final android.widget.LinearLayout mboundView4;

  @NonNull private final android.widget.LinearLayout mboundView7;

  /**
   * mboundView9 is shown only while base.mWh holds a non-null string.
   */
  @NonNull private final android.widget.TextView mboundView9;
  // listeners
  private OnClickListenerImpl5 mClick10Listener;
  /**
   * Listener adapters are created lazily on the first pass that needs each one and reused
   * afterwards; setValue only swaps the Presenters they forward to.
   */
  private OnClickListenerImpl2 mClick11Listener;
  private OnClickListenerImpl6 mClick12Listener;
  private OnClickListenerImpl4 mClick13Listener;
  private OnClickListenerImpl mClick6Listener;
  private OnClickListenerImpl3 mClick7Listener;
  private OnClickListenerImpl7 mClick8Listener;
  private OnClickListenerImpl1 mClick9Listener;
  // OnClickListener
  private final android.view.View.OnClickListener mCallback15;

  // runtime flags
  private long mDirtyFlags = -1L;

  /**
   * Builds the 59-slot bindings array from the inflated root and hands it to the private
   * constructor, which casts each slot to its view type.
   */
  public ActivityPb70w100wBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
  }

  /**
   * The casts must follow the superclass constructor's parameter order; a slot cast to the wrong
   * type fails with ClassCastException while the binding is being built.
   */
  private ActivityPb70w100wBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    // 11 is the number of observable local field slots, matching localFieldId 0 through 10 in
    // onFieldChange and in the updateRegistration calls of executeBindings.
    super(
        bindingComponent,
        root,
        11,
        (android.widget.ImageView) bindings[47],
        (android.widget.ImageView) bindings[1],
        (android.widget.TextView) bindings[26],
        (com.belbefen.isdlink.device.pb.pb70w100w.BorderProgressView) bindings[22],
        (android.widget.LinearLayout) bindings[51],
        (android.widget.TextView) bindings[56],
        (android.widget.TextView) bindings[55],
        (android.widget.LinearLayout) bindings[54],
        (android.widget.TextView) bindings[58],
        (android.widget.TextView) bindings[57],
        (android.widget.ImageView) bindings[33],
        (android.widget.ImageView) bindings[29],
        (android.widget.ImageView) bindings[31],
        (android.widget.ImageView) bindings[28],
        (android.widget.TextView) bindings[11],
        (android.widget.TextView) bindings[19],
        (com.belbefen.isdlink.universalview.DragProgressView) bindings[53],
        (com.belbefen.isdlink.device.adapter.gp68c2.DragProgressLayout) bindings[52],
        (android.widget.ImageView) bindings[6],
        (com.belbefen.isdlink.databinding.IncludeSwitchBinding) bindings[20],
        (android.widget.LinearLayout) bindings[34],
        (android.widget.LinearLayout) bindings[38],
        (com.zyao89.view.zloading.ZLoadingView) bindings[3],
        (android.widget.TextView) bindings[8],
        (android.widget.LinearLayout) bindings[50],
        (android.widget.ImageView) bindings[49],
        (android.widget.TextView) bindings[48],
        (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[24],
        (android.widget.LinearLayout) bindings[23],
        (android.widget.TextView) bindings[30],
        (android.widget.TextView) bindings[32],
        (android.widget.TextView) bindings[42],
        (android.widget.TextView) bindings[37],
        (android.widget.TextView) bindings[41],
        (com.belbefen.isdlink.universalview.ProgressView) bindings[43],
        (android.widget.TextView) bindings[36],
        (android.widget.TextView) bindings[40],
        (androidx.appcompat.widget.Toolbar) bindings[21],
        (android.widget.TextView) bindings[35],
        (android.widget.TextView) bindings[39],
        (android.widget.TextView) bindings[25],
        (android.widget.TextView) bindings[27],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[44],
        (android.widget.TextView) bindings[10],
        (android.widget.TextView) bindings[46],
        (android.widget.TextView) bindings[45]);
    // Clears the tag each bound view carried from the layout once the bindings array has been
    // built, leaving the view tags free.
    this.backImageView.setTag(null);
    this.dateTV.setTag(null);
    this.debugTv.setTag(null);
    this.imageSearch.setTag(null);
    // Registers the included switch binding as contained in this one before any binding runs.
    setContainedBinding(this.includeItem);
    this.loadingView.setTag(null);
    this.mWhTV.setTag(null);
    // Views without a superclass field are taken from their slots here, with the same cast and tag
    // clearing.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView12 = (android.widget.LinearLayout) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView13 = (android.widget.LinearLayout) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView14 = (android.widget.LinearLayout) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView15 = (android.widget.TextView) bindings[15];
    this.mboundView15.setTag(null);
    this.mboundView16 = (android.widget.TextView) bindings[16];
    this.mboundView16.setTag(null);
    this.mboundView17 = (android.widget.LinearLayout) bindings[17];
    this.mboundView17.setTag(null);
    this.mboundView18 = (android.widget.LinearLayout) bindings[18];
    this.mboundView18.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView7 = (android.widget.LinearLayout) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView9 = (android.widget.TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.nameTV.setTag(null);
    this.time.setTag(null);
    this.versionBLETV.setTag(null);
    // Stores this binding on the root view so the binding can be looked up from the root later.
    setRootTag(root);
    // listeners
    mCallback15 = new com.belbefen.isdlink.generated.callback.OnClickListener(this, 1);
    // Marks everything dirty so the first pass binds every expression, including the versionBLETV
    // callback that is guarded by bit 0x2000 alone.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assigns rather than ORs: 0x2000 is part of every mask tested in executeBindings (0x2d00,
    // 0x32ef, 0x3001 and the rest), so any other pending bits are covered by the full rebind.
    synchronized (this) {
      mDirtyFlags = 0x2000L;
    }
    // The include is invalidated too, because its bindings run as part of this binding's pass
    // through executeBindingsOn.
    includeItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Own flags are read under the same lock the setters and change handlers use; the include is
    // asked only when this binding has nothing pending itself.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (includeItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids other than 78 and 6 leave both sources untouched and return false, so the caller knows
    // the variable does not belong to this layout.
    if (78 == variableId) {
      setPresenters((com.belbefen.isdlink.device.util.Presenters) variable);
    } else if (6 == variableId) {
      setBase((com.belbefen.isdlink.device.pb.pb70w100w.PB70W100WBase) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenters(
      @Nullable com.belbefen.isdlink.device.util.Presenters Presenters) {
    this.mPresenters = Presenters;
    synchronized (this) {
      // 0x800 marks the presenter-driven blocks for the next pass; together with invalidateAll's
      // 0x2000 it forms mask 0x2800, which guards the back-button listener and the include's
      // presenter.
      mDirtyFlags |= 0x800L;
    }
    // Uses the same id 78 that setVariable maps to this setter.
    notifyPropertyChanged(78);
    super.requestRebind();
  }

  @Override
  public void setBase(
      @Nullable com.belbefen.isdlink.device.pb.pb70w100w.PB70W100WBase Base) {
    this.mBase = Base;
    synchronized (this) {
      // Bit 0x1000 is in every base-driven mask, 0x3001 through 0x3200, so a new base rereads all
      // eight of its observed fields on the next pass.
      mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner on keeps the included binding on the same lifecycle as this one.
    includeItem.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings, and each handler
    // sets bit 1 << localFieldId: slot 0 sets 0x1, slot 6 sets 0x40, slot 10 sets 0x400. Unknown
    // slots report no change.
    switch (localFieldId) {
      case 0:
        return onChangeBaseVersionBLEString(
            (androidx.databinding.ObservableField<String>) object, fieldId);
      case 1:
        return onChangeBaseC2LimitValue(
            (androidx.databinding.ObservableField<String>) object, fieldId);
      case 2:
        return onChangeBaseC1LimitValue(
            (androidx.databinding.ObservableField<String>) object, fieldId);
      case 3:
        return onChangeBaseDateString(
            (androidx.databinding.ObservableField<String>) object, fieldId);
      case 4:
        return onChangeIncludeItem(
            (com.belbefen.isdlink.databinding.IncludeSwitchBinding) object, fieldId);
      case 5:
        return onChangeBaseLoadingBool(
            (androidx.databinding.ObservableField<Boolean>) object, fieldId);
      case 6:
        return onChangeBaseMWh(
            (androidx.databinding.ObservableField<String>) object, fieldId);
      case 7:
        return onChangeBaseChargeTime(
            (androidx.databinding.ObservableField<String>) object, fieldId);
      case 8:
        return onChangePresentersClickStatus(
            (androidx.databinding.ObservableField<Boolean>) object, fieldId);
      case 9:
        return onChangeBaseName(
            (androidx.databinding.ObservableField<String>) object, fieldId);
      case 10:
        return onChangePresentersDebugUIShow(
            (androidx.databinding.ObservableField<Boolean>) object, fieldId);
    }
    return false;
  }

  /**
   * ObservableField reports fieldId 0 when its whole value is set, so only that marks versionBLETV
   * dirty; returning true tells the caller a rebind is needed.
   */
  private boolean onChangeBaseVersionBLEString(
      androidx.databinding.ObservableField<String> BaseVersionBLEString, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Same pattern for c2LimitValue; bit 0x2 drives mboundView16 through mask 0x3002.
   */
  private boolean onChangeBaseC2LimitValue(
      androidx.databinding.ObservableField<String> BaseC2LimitValue, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x4 drives mboundView15's text through mask 0x3004.
   */
  private boolean onChangeBaseC1LimitValue(
      androidx.databinding.ObservableField<String> BaseC1LimitValue, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x8 drives dateTV through mask 0x3008.
   */
  private boolean onChangeBaseDateString(
      androidx.databinding.ObservableField<String> BaseDateString, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x10 marks the included switch binding as changed, which hasPendingBindings then reports
   * until the next pass clears the flags.
   */
  private boolean onChangeIncludeItem(
      com.belbefen.isdlink.databinding.IncludeSwitchBinding IncludeItem, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x20 drives the loading view's visibility through mask 0x3020.
   */
  private boolean onChangeBaseLoadingBool(
      androidx.databinding.ObservableField<Boolean> BaseLoadingBool, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x40 updates both mWhTV's text and mboundView9's visibility, because both derive from
   * base.mWh.
   */
  private boolean onChangeBaseMWh(
      androidx.databinding.ObservableField<String> BaseMWh, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x80 drives the time view through mask 0x3080.
   */
  private boolean onChangeBaseChargeTime(
      androidx.databinding.ObservableField<String> BaseChargeTime, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x100 reruns the clickStatus block, which attaches or clears all seven gated click
   * listeners.
   */
  private boolean onChangePresentersClickStatus(
      androidx.databinding.ObservableField<Boolean> PresentersClickStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x200 drives nameTV through mask 0x3200.
   */
  private boolean onChangeBaseName(
      androidx.databinding.ObservableField<String> BaseName, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x400 reruns only the debugTv visibility block, guarded by mask 0x2c00.
   */
  private boolean onChangePresentersDebugUIShow(
      androidx.databinding.ObservableField<Boolean> PresentersDebugUIShow, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags under the lock, so a change arriving while the views are updated
    // sets fresh bits and schedules another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each source is read once into a local, so the whole pass works from one pair even if a
    // setter runs meanwhile.
    com.belbefen.isdlink.device.util.Presenters presenters = mPresenters;
    com.belbefen.isdlink.device.pb.pb70w100w.PB70W100WBase base = mBase;
    OnClickListenerImpl2 presentersClick11 = null;
    boolean presentersClickStatus = false;
    int presentersDebugUIShowViewVISIBLEGONE = 0;
    java.lang.String baseVersionBLEString = null;
    java.lang.String baseC2LimitValue = null;
    java.lang.String baseC1LimitValue = null;
    java.lang.String baseDateString = null;
    int baseLoadingBoolViewVISIBLEGONE = 0;
    java.lang.String baseMWh = null;
    int baseMWhJavaLangStringNullViewVISIBLEGONE = 0;
    java.lang.String baseChargeTime = null;
    java.lang.String baseName = null;

    // 0x2d00 is 0x2000 | 0x800 | 0x400 | 0x100, meaning invalidation, a new Presenters,
    // debugUIShow or clickStatus; with none set, the presenter-driven locals keep their defaults
    // and the views guarded by those bits are skipped.
    if ((dirtyFlags & 0x2d00L) != 0) {

      // The back-button listener is not gated by clickStatus; with presenters null it stays null
      // and the back button is given no listener.
      if ((dirtyFlags & 0x2800L) != 0 && presenters != null) {
        // read presenters::click11
        if (mClick11Listener == null) {
          mClick11Listener = new OnClickListenerImpl2();
        }
        presentersClick11 = mClick11Listener.setValue(presenters);
      }
      // Example: clickStatus holds true, so bits 0x20000, 0x80000, 0x200000, 0x800000, 0x8000000,
      // 0x20000000 and 0x80000000 are added to the local copy, and each matching listener block
      // below creates its adapter; a null field or null value unboxes to false.
      if ((dirtyFlags & 0x2900L) != 0) {
        androidx.databinding.ObservableField<java.lang.Boolean> presentersClickStatusField = null;
        if (presenters != null) {
          // read presenters.clickStatus
          presentersClickStatusField = presenters.clickStatus;
        }
        // Moves the slot-8 observer to the current field, or drops it when presenters or the field
        // is null, so a replaced Presenters stops reporting through its old field.
        updateRegistration(8, presentersClickStatusField);
        presentersClickStatus =
            androidx.databinding.ViewDataBinding.safeUnbox(
                presentersClickStatusField != null ? presentersClickStatusField.get() : null);
        // the click listeners below are only bound while clickStatus is true
        if (presentersClickStatus) {
          // These bits live only in the local copy; they never reach mDirtyFlags and only steer
          // the listener blocks later in this same pass.
          dirtyFlags |= 0x20000L | 0x80000L | 0x200000L | 0x800000L | 0x8000000L
              | 0x20000000L | 0x80000000L;
        } else {
          dirtyFlags |= 0x10000L | 0x40000L | 0x100000L | 0x400000L | 0x4000000L
              | 0x10000000L | 0x40000000L;
        }
      }
      if ((dirtyFlags & 0x2c00L) != 0) {
        androidx.databinding.ObservableField<java.lang.Boolean> presentersDebugUIShowField = null;
        if (presenters != null) {
          // read presenters.debugUIShow
          presentersDebugUIShowField = presenters.debugUIShow;
        }
        // Slot 10 follows debugUIShow; true makes debugTv VISIBLE, false or null makes it GONE.
        updateRegistration(10, presentersDebugUIShowField);
        boolean presentersDebugUIShow =
            androidx.databinding.ViewDataBinding.safeUnbox(
                presentersDebugUIShowField != null ? presentersDebugUIShowField.get() : null);
        dirtyFlags |= presentersDebugUIShow ? 0x200000000L : 0x100000000L;
        // read presenters.debugUIShow ? View.VISIBLE : View.GONE
        presentersDebugUIShowViewVISIBLEGONE =
            presentersDebugUIShow ? android.view.View.VISIBLE : android.view.View.GONE;
      }
    }
    // 0x32ef covers 0x2000, 0x1000 and the eight base field bits 0x1, 0x2, 0x4, 0x8, 0x20, 0x40,
    // 0x80 and 0x200.
    if ((dirtyFlags & 0x32efL) != 0) {

      if ((dirtyFlags & 0x3001L) != 0) {
        androidx.databinding.ObservableField<java.lang.String> baseVersionBLEStringField = null;
        if (base != null) {
          // read base.versionBLEString
          baseVersionBLEStringField = base.versionBLEString;
        }
        // With base or its field null the registration is dropped and versionBLETV's text becomes
        // null.
        updateRegistration(0, baseVersionBLEStringField);
        if (baseVersionBLEStringField != null) {
          baseVersionBLEString = baseVersionBLEStringField.get();
        }
      }
      if ((dirtyFlags & 0x3002L) != 0) {
        androidx.databinding.ObservableField<java.lang.String> baseC2LimitValueField = null;
        if (base != null) {
          // read base.c2LimitValue
          baseC2LimitValueField = base.c2LimitValue;
        }
        updateRegistration(1, baseC2LimitValueField);
        if (baseC2LimitValueField != null) {
          baseC2LimitValue = baseC2LimitValueField.get();
        }
      }
      if ((dirtyFlags & 0x3004L) != 0) {
        androidx.databinding.ObservableField<java.lang.String> baseC1LimitValueField = null;
        if (base != null) {
          // read base.c1LimitValue
          baseC1LimitValueField = base.c1LimitValue;
        }
        updateRegistration(2, baseC1LimitValueField);
        if (baseC1LimitValueField != null) {
          baseC1LimitValue = baseC1LimitValueField.get();
        }
      }
      if ((dirtyFlags & 0x3008L) != 0) {
        androidx.databinding.ObservableField<java.lang.String> baseDateStringField = null;
        if (base != null) {
          // read base.dateString
          baseDateStringField = base.dateString;
        }
        updateRegistration(3, baseDateStringField);
        if (baseDateStringField != null) {
          baseDateString = baseDateStringField.get();
        }
      }
      if ((dirtyFlags & 0x3020L) != 0) {
        androidx.databinding.ObservableField<java.lang.Boolean> baseLoadingBoolField = null;
        if (base != null) {
          // read base.loadingBool
          baseLoadingBoolField = base.loadingBool;
        }
        // A null base or null loadingBool unboxes to false, which hides the loading view as GONE.
        updateRegistration(5, baseLoadingBoolField);
        boolean baseLoadingBool =
            androidx.databinding.ViewDataBinding.safeUnbox(
                baseLoadingBoolField != null ? baseLoadingBoolField.get() : null);
        dirtyFlags |= baseLoadingBool ? 0x2000000L : 0x1000000L;
        // read base.loadingBool ? View.VISIBLE : View.GONE
        baseLoadingBoolViewVISIBLEGONE =
            baseLoadingBool ? android.view.View.VISIBLE : android.view.View.GONE;
      }
      if ((dirtyFlags & 0x3040L) != 0) {
        androidx.databinding.ObservableField<java.lang.String> baseMWhField = null;
        if (base != null) {
          // read base.mWh
          baseMWhField = base.mWh;
        }
        // Example: mWh holding a non-null string puts it in mWhTV and makes mboundView9 VISIBLE; a
        // null value clears the text and hides mboundView9 as GONE.
        updateRegistration(6, baseMWhField);
        if (baseMWhField != null) {
          baseMWh = baseMWhField.get();
        }
        // read base.mWh.get() != null
        boolean baseMWhJavaLangStringNull = (baseMWh) != (null);
        dirtyFlags |= baseMWhJavaLangStringNull ? 0x8000L : 0x4000L;
        // read base.mWh.get() != null ? View.VISIBLE : View.GONE
        baseMWhJavaLangStringNullViewVISIBLEGONE =
            baseMWhJavaLangStringNull ? android.view.View.VISIBLE : android.view.View.GONE;
      }
      if ((dirtyFlags & 0x3080L) != 0) {
        androidx.databinding.ObservableField<java.lang.String> baseChargeTimeField = null;
        if (base != null) {
          // read base.chargeTime
          baseChargeTimeField = base.chargeTime;
        }
        updateRegistration(7, baseChargeTimeField);
        if (baseChargeTimeField != null) {
          baseChargeTime = baseChargeTimeField.get();
        }
      }
      if ((dirtyFlags & 0x3200L) != 0) {
        androidx.databinding.ObservableField<java.lang.String> baseNameField = null;
        if (base != null) {
          // read base.name
          baseNameField = base.name;
        }
        // Slot 9 follows name, matching case 9 in onFieldChange.
        updateRegistration(9, baseNameField);
        if (baseNameField != null) {
          baseName = baseNameField.get();
        }
      }
    }
    // Each gated listener block runs only when its clickStatus-true bit was added earlier in this
    // same pass, and only with a non-null presenters.
    OnClickListenerImpl presentersClick6 = null;
    if ((dirtyFlags & 0x20000L) != 0 && presenters != null) {
      // read presenters::click6
      if (mClick6Listener == null) {
        mClick6Listener = new OnClickListenerImpl();
      }
      // The cached adapter is reused; setValue just points it at the current presenters.
      presentersClick6 = mClick6Listener.setValue(presenters);
    }
    OnClickListenerImpl1 presentersClick9 = null;
    if ((dirtyFlags & 0x800000L) != 0 && presenters != null) {
      // read presenters::click9
      if (mClick9Listener == null) {
        mClick9Listener = new OnClickListenerImpl1();
      }
      presentersClick9 = mClick9Listener.setValue(presenters);
    }
    OnClickListenerImpl3 presentersClick7 = null;
    if ((dirtyFlags & 0x8000000L) != 0 && presenters != null) {
      // read presenters::click7
      if (mClick7Listener == null) {
        mClick7Listener = new OnClickListenerImpl3();
      }
      presentersClick7 = mClick7Listener.setValue(presenters);
    }
    OnClickListenerImpl4 presentersClick13 = null;
    if ((dirtyFlags & 0x200000L) != 0 && presenters != null) {
      // read presenters::click13
      if (mClick13Listener == null) {
        mClick13Listener = new OnClickListenerImpl4();
      }
      presentersClick13 = mClick13Listener.setValue(presenters);
    }
    OnClickListenerImpl5 presentersClick10 = null;
    if ((dirtyFlags & 0x80000L) != 0 && presenters != null) {
      // read presenters::click10
      if (mClick10Listener == null) {
        mClick10Listener = new OnClickListenerImpl5();
      }
      presentersClick10 = mClick10Listener.setValue(presenters);
    }
    OnClickListenerImpl6 presentersClick12 = null;
    if ((dirtyFlags & 0x80000000L) != 0 && presenters != null) {
      // read presenters::click12
      if (mClick12Listener == null) {
        mClick12Listener = new OnClickListenerImpl6();
      }
      presentersClick12 = mClick12Listener.setValue(presenters);
    }
    OnClickListenerImpl7 presentersClick8 = null;
    if ((dirtyFlags & 0x20000000L) != 0 && presenters != null) {
      // read presenters::click8
      if (mClick8Listener == null) {
        mClick8Listener = new OnClickListenerImpl7();
      }
      presentersClick8 = mClick8Listener.setValue(presenters);
    }
    OnClickListenerImpl7 presentersClickStatusClick8 = null;
    OnClickListenerImpl4 presentersClickStatusClick13 = null;
    OnClickListenerImpl6 presentersClickStatusClick12 = null;
    OnClickListenerImpl5 presentersClickStatusClick10 = null;
    OnClickListenerImpl presentersClickStatusClick6 = null;
    OnClickListenerImpl1 presentersClickStatusClick9 = null;
    OnClickListenerImpl3 presentersClickStatusClick7 = null;
    // Example: clickStatus false leaves every gated value null, so all seven gated views get a
    // null listener; true hands each view its adapter.
    if ((dirtyFlags & 0x2900L) != 0) {
      presentersClickStatusClick8 = presentersClickStatus ? presentersClick8 : null;
      presentersClickStatusClick13 = presentersClickStatus ? presentersClick13 : null;
      presentersClickStatusClick12 = presentersClickStatus ? presentersClick12 : null;
      presentersClickStatusClick10 = presentersClickStatus ? presentersClick10 : null;
      presentersClickStatusClick6 = presentersClickStatus ? presentersClick6 : null;
      presentersClickStatusClick9 = presentersClickStatus ? presentersClick9 : null;
      presentersClickStatusClick7 = presentersClickStatus ? presentersClick7 : null;
    }
    // Both the back listener and the include's presenter follow a presenters change.
    if ((dirtyFlags & 0x2800L) != 0) {
      this.backImageView.setOnClickListener(presentersClick11);
      this.includeItem.setPresenter(presenters);
    }
    if ((dirtyFlags & 0x3008L) != 0) {
      // The binding adapter's setText leaves the view untouched when the text is unchanged.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTV, baseDateString);
    }
    if ((dirtyFlags & 0x2c00L) != 0) {
      this.debugTv.setVisibility(presentersDebugUIShowViewVISIBLEGONE);
    }
    if ((dirtyFlags & 0x2900L) != 0) {
      // imageSearch and the six bound containers share the clickStatus gate, so they gain or lose
      // their listeners together.
      this.imageSearch.setOnClickListener(presentersClickStatusClick12);
      this.mboundView12.setOnClickListener(presentersClickStatusClick8);
      this.mboundView13.setOnClickListener(presentersClickStatusClick6);
      this.mboundView14.setOnClickListener(presentersClickStatusClick7);
      this.mboundView17.setOnClickListener(presentersClickStatusClick9);
      this.mboundView18.setOnClickListener(presentersClickStatusClick10);
      this.mboundView7.setOnClickListener(presentersClickStatusClick13);
    }
    if ((dirtyFlags & 0x3020L) != 0) {
      this.loadingView.setVisibility(baseLoadingBoolViewVISIBLEGONE);
    }
    if ((dirtyFlags & 0x3040L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mWhTV, baseMWh);
      this.mboundView9.setVisibility(baseMWhJavaLangStringNullViewVISIBLEGONE);
    }
    if ((dirtyFlags & 0x3004L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, baseC1LimitValue);
    }
    if ((dirtyFlags & 0x3002L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, baseC2LimitValue);
    }
    if ((dirtyFlags & 0x3200L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTV, baseName);
    }
    if ((dirtyFlags & 0x3080L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, baseChargeTime);
    }
    if ((dirtyFlags & 0x3001L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionBLETV, baseVersionBLEString);
    }
    // Bit 0x2000 is set only by invalidateAll, so the debug callback is attached on full rebinds
    // and does not change with either source.
    if ((dirtyFlags & 0x2000L) != 0) {
      this.versionBLETV.setOnClickListener(mCallback15);
    }
    // The include's pending bindings run last, after its presenter was updated above.
    executeBindingsOn(includeItem);
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.belbefen.isdlink.device.util.Presenters presenters = mPresenters;
    // presenters != null
    boolean presentersJavaLangObjectNull = false;

    // presenters is a local copy checked before use, so a concurrent setPresenters(null) cannot
    // cause a null dereference here; with no presenters the tap does nothing. sourceId is not
    // checked because mCallback15, created with id 1, is the only callback.
    presentersJavaLangObjectNull = (presenters) != (null);
    if (presentersJavaLangObjectNull) {


      // The tapped view and the fixed arguments 5 and 5000 go to clickDebug unchanged.
      presenters.clickDebug(callbackArg_0, 5, 5000);
    }
  }
  // Listener Stub Implementations
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * The Presenters every tap forwards to; onClick assumes it is non-null, and
         * executeBindings calls setValue only with a non-null presenters before attaching the
         * adapter.
         */
        private com.belbefen.isdlink.device.util.Presenters value;
        /**
         * Returning null for a null value lets the caller pass the result straight to
         * setOnClickListener, clearing the listener instead of attaching one with nothing to call.
         */
        public OnClickListenerImpl2 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards to click11, the handler bound to backImageView.
            this.value.click11(arg0);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Same holder pattern as the other adapters, bound to mboundView13.
         */
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards to click6.
            this.value.click6(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Bound to mboundView17 while clickStatus is true.
         */
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl1 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards to click9.
            this.value.click9(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        /**
         * Bound to mboundView14 while clickStatus is true.
         */
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl3 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards to click7.
            this.value.click7(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        /**
         * Bound to mboundView7 while clickStatus is true.
         */
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl4 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards to click13.
            this.value.click13(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        /**
         * Bound to mboundView18 while clickStatus is true.
         */
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl5 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards to click10.
            this.value.click10(arg0);
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        /**
         * Bound to imageSearch while clickStatus is true.
         */
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl6 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards to click12.
            this.value.click12(arg0);
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        /**
         * Bound to mboundView12 while clickStatus is true.
         */
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl7 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards to click8.
            this.value.click8(arg0);
        }
    }
}
