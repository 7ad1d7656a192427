/*
 * Binds an activity layout's views to two variables, a Presenters object and a ZIPBase, and keeps
 * them in step with both. Setters and change callbacks only set bits in mDirtyFlags under the
 * instance lock and ask for a rebind. executeBindings later takes and clears those bits, re-reads
 * just the affected values from the ZIPBase and writes them into the text views, the loading
 * view's visibility and two click listeners. Six observables of the ZIPBase are tracked in local
 * field slots 0 to 5, matching the cases in onFieldChange. The constructor ends with
 * invalidateAll, so the first pass writes every view.
 */
package com.belbefen.isdlink.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.adapter.zip.ZIPBase;
import com.belbefen.isdlink.device.pb.pb70w100w.BorderProgressView;
import com.belbefen.isdlink.device.util.MaskLayerLayout;
import com.belbefen.isdlink.device.util.Presenters;
import com.zyao89.view.zloading.ZLoadingView;

public class ActivityZipBindingImpl
  extends ActivityZipBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the layout ids of views that carry no bound values to their slot in the bindings array
   * (15 to 36), so mapBindings can place them by id. Slots 0 to 14 hold the root and the views
   * this class writes to, which are the ones cleared with setTag below.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Both listener objects are kept across passes, so a new Presenters reuses the same instance
   * instead of allocating another.
   */
  private OnClickListenerImpl mPresentersClick1AndroidViewViewOnClickListener;
  private OnClickListenerImpl1 mPresentersClick2AndroidViewViewOnClickListener;
  // bits 0x1-0x20: base fields, 0x40: presenters, 0x80: base, 0x100: invalidate all
  private long mDirtyFlags = -1L;
  private final LinearLayout mboundView0;

  static
  {
    sViewsWithIds.put(R.id.scan_toolbar, 15);
    sViewsWithIds.put(R.id.maskLayer, 16);
    sViewsWithIds.put(R.id.phone_layout, 17);
    sViewsWithIds.put(R.id.phone_layout_all, 18);
    sViewsWithIds.put(R.id.phone_title, 19);
    sViewsWithIds.put(R.id.progress_bar, 20);
    sViewsWithIds.put(R.id.phone_state_iv, 21);
    sViewsWithIds.put(R.id.watch_c_layout, 22);
    sViewsWithIds.put(R.id.watch_layout, 23);
    sViewsWithIds.put(R.id.watch_layout_all, 24);
    sViewsWithIds.put(R.id.watch_title, 25);
    sViewsWithIds.put(R.id.watch_state_iv, 26);
    sViewsWithIds.put(R.id.c_layout, 27);
    sViewsWithIds.put(R.id.c1_layout, 28);
    sViewsWithIds.put(R.id.c1_layout_all, 29);
    sViewsWithIds.put(R.id.c1_state_iv, 30);
    sViewsWithIds.put(R.id.c2_layout, 31);
    sViewsWithIds.put(R.id.c2_layout_all, 32);
    sViewsWithIds.put(R.id.c2_state_iv, 33);
    sViewsWithIds.put(R.id.set1_title, 34);
    sViewsWithIds.put(R.id.set1_state, 35);
    sViewsWithIds.put(R.id.set1_state_iv, 36);
  }
  
  public ActivityZipBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    // 37 is the size of the bindings array, one slot for each index from 0 to 36.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
  }
  
  private ActivityZipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The 6 is the number of local observable slots, matching cases 0 to 5 in onFieldChange. Each
    // array index must agree with sViewsWithIds and with the layout, or a cast here fails.
    super(bindingComponent, root, 6, (RelativeLayout)bindings[13], (ImageView)bindings[1], (RelativeLayout)bindings[28], (RelativeLayout)bindings[29], (TextView)bindings[8], (TextView)bindings[9], (ImageView)bindings[30], (TextView)bindings[7], (RelativeLayout)bindings[31], (RelativeLayout)bindings[32], (TextView)bindings[11], (TextView)bindings[12], (ImageView)bindings[33], (TextView)bindings[10], (RelativeLayout)bindings[27], (ZLoadingView)bindings[3], (MaskLayerLayout)bindings[16], (TextView)bindings[2], (RelativeLayout)bindings[17], (RelativeLayout)bindings[18], (TextView)bindings[5], (TextView)bindings[4], (ImageView)bindings[21], (TextView)bindings[19], (BorderProgressView)bindings[20], (Toolbar)bindings[15], (TextView)bindings[35], (ImageView)bindings[36], (TextView)bindings[34], (TextView)bindings[14], (RelativeLayout)bindings[22], (RelativeLayout)bindings[23], (RelativeLayout)bindings[24], (TextView)bindings[6], (ImageView)bindings[26], (TextView)bindings[25]);
    // The bound views were located through their layout tags during mapBindings, so the tags are
    // cleared once the references are held.
    this.activeCoolingLayout.setTag(null);
    this.backImageView.setTag(null);
    this.c1Power.setTag(null);
    this.c1Protocol.setTag(null);
    this.c1VA.setTag(null);
    this.c2Power.setTag(null);
    this.c2Protocol.setTag(null);
    this.c2VA.setTag(null);
    this.loadingView.setTag(null);
    this.mboundView0 = ((LinearLayout)bindings[0]);
    this.mboundView0.setTag(null);
    this.nameTV.setTag(null);
    this.phonePower.setTag(null);
    this.phoneState.setTag(null);
    this.versionBLETV.setTag(null);
    this.watchState.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 256 (0x100) is part of every mask tested in executeBindings, for example 0x181 = 0x100 |
      // 0x80 | 0x1, so the next pass refreshes every view and every registration.
      this.mDirtyFlags = 256L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Any set bit, including one from a change whose pass has not run yet, counts as pending.
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // 78 and 6 are the variable ids for presenters and base. Any other id returns false so the
    // caller knows this binding has no such variable, and a value of the wrong type throws
    // ClassCastException.
    if (78 == variableId)
    {
      setPresenters((Presenters)variable);
    }
    else
    {
      if (6 != variableId) {
        return false;
      }
      setBase((ZIPBase)variable);
    }
    return true;
  }
  
  @Override
  public void setPresenters(Presenters presenters)
  {
    this.mPresenters = presenters;
    synchronized (this)
    {
      // 0x40 only rebuilds the click listeners; notifyPropertyChanged then tells anything
      // observing this binding that the variable changed.
      this.mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(78);
    super.requestRebind();
  }
  
  @Override
  public void setBase(ZIPBase base)
  {
    this.mBase = base;
    synchronized (this)
    {
      // Every mask in the read phase includes 0x80, so a new base re-reads and re-registers all
      // six of its observables.
      this.mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // localFieldId is the slot given to updateRegistration in executeBindings. Returning true asks
    // for a rebind, and unknown slots return false.
    switch (localFieldId)
    {
    case 0: 
      return onChangeBaseLoadingBool((ObservableField)object, fieldId);
    case 1: 
      return onChangeBaseBleVersionTV((ObservableField)object, fieldId);
    case 2: 
      return onChangeBaseWorkVC((ObservableArrayList)object, fieldId);
    case 3: 
      return onChangeBaseWorkState((ObservableArrayList)object, fieldId);
    case 4: 
      return onChangeBaseWorkP((ObservableArrayList)object, fieldId);
    case 5: 
      return onChangeBaseName((ObservableField)object, fieldId);
    default: 
      return false;
    }
  }
  
  private boolean onChangeBaseLoadingBool(ObservableField<Boolean> field, int fieldId)
  {
    // Only fieldId 0, a change of the whole value, sets the bit. Any other property id returns
    // false and causes no rebind. The five handlers below follow the same pattern, each with its
    // own bit.
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
      return true;
    }
  }
  
  private boolean onChangeBaseBleVersionTV(ObservableField<String> field, int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      this.mDirtyFlags |= 2L;
      return true;
    }
  }
  
  private boolean onChangeBaseWorkVC(ObservableArrayList<String> list, int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      this.mDirtyFlags |= 4L;
      return true;
    }
  }
  
  private boolean onChangeBaseWorkState(ObservableArrayList<String> list, int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      this.mDirtyFlags |= 8L;
      return true;
    }
  }
  
  private boolean onChangeBaseWorkP(ObservableArrayList<String> list, int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      this.mDirtyFlags |= 16L;
      return true;
    }
  }
  
  private boolean onChangeBaseName(ObservableField<String> field, int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      this.mDirtyFlags |= 32L;
      return true;
    }
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // The bits are copied and cleared inside the lock, so a change that arrives during this pass
      // sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    Presenters presenters = this.mPresenters;
    ZIPBase base = this.mBase;
    OnClickListenerImpl click1Listener = null;
    OnClickListenerImpl1 click2Listener = null;
    // 0x140 is invalidate-all or a presenters change. With a null presenters both listener locals
    // stay null, and the setOnClickListener calls further down remove the old listeners.
    if ((dirtyFlags & 0x140L) != 0L && presenters != null)
    {
      OnClickListenerImpl listenerImpl = this.mPresentersClick1AndroidViewViewOnClickListener;
      if (listenerImpl == null)
      {
        listenerImpl = new OnClickListenerImpl();
        this.mPresentersClick1AndroidViewViewOnClickListener = listenerImpl;
      }
      // setValue points the cached instance at the new presenters and returns that same instance.
      click1Listener = listenerImpl.setValue(presenters);
      OnClickListenerImpl1 listenerImpl1 = this.mPresentersClick2AndroidViewViewOnClickListener;
      if (listenerImpl1 == null)
      {
        listenerImpl1 = new OnClickListenerImpl1();
        this.mPresentersClick2AndroidViewViewOnClickListener = listenerImpl1;
      }
      click2Listener = listenerImpl1.setValue(presenters);
    }
    int loadingVisibility = 0;
    String bleVersion = null;
    String c1VA = null;
    String c2VA = null;
    String phoneState = null;
    String watchState = null;
    String c1Protocol = null;
    String c2Protocol = null;
    String phonePower = null;
    String c1Power = null;
    String c2Power = null;
    String name = null;
    // 0x1BF covers every bit except 0x40, so a change to presenters alone skips reading the
    // ZIPBase.
    if ((dirtyFlags & 0x1BFL) != 0L)
    {
      // Example: after setBase the flags are 0x80, and 0x80 & 0x181 is non-zero, so the loading
      // flag is read again.
      long loadingFlags = dirtyFlags & 0x181L;
      if (loadingFlags != 0L)
      {
        ObservableField<Boolean> loadingBool;
        if (base != null) {
          loadingBool = base.loadingBool;
        } else {
          loadingBool = null;
        }
        // updateRegistration moves slot 0's listener to the current observable and drops the old
        // one when base was replaced. Passing null only unregisters.
        updateRegistration(0, loadingBool);
        // safeUnbox turns null into false, whether base is missing or the field is unset, so the
        // loading view is then hidden.
        boolean loading = ViewDataBinding.safeUnbox(loadingBool != null ? loadingBool.get() : null);
        if (loadingFlags != 0L)
        {
          if (loading) {
            dirtyFlags |= 1024L;
          } else {
            dirtyFlags |= 512L;
          }
        }
        if (loading) {
          // 0 is View.VISIBLE and 8 is View.GONE.
          loadingVisibility = 0;
        } else {
          loadingVisibility = 8;
        }
      }
      if ((dirtyFlags & 0x182L) != 0L)
      {
        ObservableField<String> bleVersionTV;
        if (base != null) {
          bleVersionTV = base.bleVersionTV;
        } else {
          bleVersionTV = null;
        }
        updateRegistration(1, bleVersionTV);
        if (bleVersionTV != null) {
          bleVersion = bleVersionTV.get();
        }
      }
      if ((dirtyFlags & 0x184L) != 0L)
      {
        ObservableArrayList<String> workVC;
        if (base != null) {
          workVC = base.workVC;
        } else {
          workVC = null;
        }
        updateRegistration(2, workVC);
        if (workVC != null)
        {
          // workVC needs at least two entries, 0 for c1 and 1 for c2. A shorter list throws
          // IndexOutOfBoundsException here.
          c1VA = workVC.get(0);
          c2VA = workVC.get(1);
        }
      }
      if ((dirtyFlags & 0x188L) != 0L)
      {
        ObservableArrayList<String> workState;
        if (base != null) {
          workState = base.workState;
        } else {
          workState = null;
        }
        updateRegistration(3, workState);
        if (workState != null)
        {
          // workState needs at least four entries: 0 for phone, 1 for watch, 2 for c1 and 3 for
          // c2.
          c1Protocol = workState.get(2);
          watchState = workState.get(1);
          c2Protocol = workState.get(3);
          phoneState = workState.get(0);
        }
      }
      if ((dirtyFlags & 0x190L) != 0L)
      {
        ObservableArrayList<String> workP;
        if (base != null) {
          workP = base.workP;
        } else {
          workP = null;
        }
        updateRegistration(4, workP);
        if (workP != null)
        {
          // workP needs at least three entries: 0 for phone, 1 for c1 and 2 for c2.
          c2Power = workP.get(2);
          c1Power = workP.get(1);
          phonePower = workP.get(0);
        }
      }
      if ((dirtyFlags & 0x1A0L) != 0L)
      {
        ObservableField<String> nameField;
        if (base != null) {
          nameField = base.name;
        } else {
          nameField = null;
        }
        updateRegistration(5, nameField);
        if (nameField != null) {
          name = nameField.get();
        }
      }
    }
    // Write phase: each block tests the same mask as its read, so a view is written only when its
    // source was re-read. With a null base the strings stay null and the views are cleared.
    if ((dirtyFlags & 0x140L) != 0L)
    {
      this.activeCoolingLayout.setOnClickListener(click2Listener);
      this.backImageView.setOnClickListener(click1Listener);
    }
    if ((dirtyFlags & 0x190L) != 0L)
    {
      TextViewBindingAdapter.setText(this.c1Power, c1Power);
      TextViewBindingAdapter.setText(this.c2Power, c2Power);
      TextViewBindingAdapter.setText(this.phonePower, phonePower);
    }
    if ((dirtyFlags & 0x188L) != 0L)
    {
      TextViewBindingAdapter.setText(this.c1Protocol, c1Protocol);
      TextViewBindingAdapter.setText(this.c2Protocol, c2Protocol);
      TextViewBindingAdapter.setText(this.phoneState, phoneState);
      TextViewBindingAdapter.setText(this.watchState, watchState);
    }
    if ((dirtyFlags & 0x184L) != 0L)
    {
      TextViewBindingAdapter.setText(this.c1VA, c1VA);
      TextViewBindingAdapter.setText(this.c2VA, c2VA);
    }
    if ((dirtyFlags & 0x181L) != 0L) {
      this.loadingView.setVisibility(loadingVisibility);
    }
    if ((dirtyFlags & 0x1A0L) != 0L) {
      TextViewBindingAdapter.setText(this.nameTV, name);
    }
    if ((dirtyFlags & 0x182L) != 0L) {
      TextViewBindingAdapter.setText(this.versionBLETV, bleVersion);
    }
  }
  
  /**
   * Forwards clicks to click1 of the Presenters it holds; this instance is attached to
   * backImageView.
   */
  public static class OnClickListenerImpl
    implements View.OnClickListener
  {
    private Presenters value;
    
    public OnClickListenerImpl setValue(Presenters value)
    {
      this.value = value;
      // A null presenters yields a null listener, so the view ends up with no click handling.
      if (value == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View view)
    {
      this.value.click1(view);
    }
  }
  
  /**
   * Forwards clicks to click2 of the Presenters it holds; this instance is attached to
   * activeCoolingLayout.
   */
  public static class OnClickListenerImpl1
    implements View.OnClickListener
  {
    private Presenters value;
    
    public OnClickListenerImpl1 setValue(Presenters value)
    {
      this.value = value;
      if (value == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View view)
    {
      this.value.click2(view);
    }
  }
}
