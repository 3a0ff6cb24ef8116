/*
 * Concrete binding for the gauge layout. mapBindings fills thirteen slots: slot 0 holds the root
 * LinearLayout and slots 1 to 12 hold the views registered in sViewsWithIds. The private
 * constructor casts these and passes them to the base class by position. There are no variables or
 * observed fields, so a binding pass only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.databinding.ViewIds;

public class GaugeLayoutBindingImpl extends GaugeLayoutBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null because the layout includes no other layouts.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the array mapBindings returns, and these slot numbers must match
    // the indices the constructor reads below.
    sViewsWithIds.put(ViewIds.my_cpb, 1);
    sViewsWithIds.put(ViewIds.imageViewNeedle, 2);
    sViewsWithIds.put(ViewIds.textView0CPB, 3);
    sViewsWithIds.put(ViewIds.textView20CPB, 4);
    sViewsWithIds.put(ViewIds.textView30CPB, 5);
    sViewsWithIds.put(ViewIds.textView50CPB, 6);
    sViewsWithIds.put(ViewIds.textView60CPB, 7);
    sViewsWithIds.put(ViewIds.textView70CPB, 8);
    sViewsWithIds.put(ViewIds.textView90CPB, 9);
    sViewsWithIds.put(ViewIds.textView100CPB, 10);
    sViewsWithIds.put(ViewIds.relativeLayoutGaugeCurrentDb, 11);
    sViewsWithIds.put(ViewIds.textViewCurrentDbCPB, 12);
  }

  // views
  private final LinearLayout rootLayout;
  private long dirtyFlags = -1L;

  public GaugeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // 13 is the slot count: the root plus the twelve ids registered above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private GaugeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields. Arguments follow the base constructor's order, not slot order;
    // for example slot 10, the 100 label, is passed fifth, right after slot 3, the 0 label.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (com.dinuscxj.progressbar.CircleProgressBar) bindings[1]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding uses; requestRebind then schedules executeBindings,
        // which resets it to 0.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so none is used.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound.
    return false;
  }

}
