/*
 * Concrete binding for fragment_fenbei. mapBindings walks the inflated tree into four slots: 0 is
 * the root layout, 1 the progress container, 2 the included gauge binding and 3 the tips text. The
 * private constructor hands these slots to the base class. The layout has no variables, so a
 * binding pass does no work of its own and only forwards execution and pending checks to the
 * nested gauge binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.databinding.LayoutIds;
import app.databinding.ViewIds;

public class FenbeiFragmentBindingImpl extends FenbeiFragmentBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Inside slot 1, the included fenbei_progress_layout becomes the binding stored in slot 2; 4
    // is the total slot count passed to mapBindings.
    sIncludes.setIncludes(1, new String[] {"fenbei_progress_layout"}, new int[] {2}, new int[] {LayoutIds.fenbei_progress_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.premiss_tips_view, 3);
  }

  // views
  private final LinearLayout rootLayout;
  private final LinearLayout progressContainer;
  /**
   * All bits set marks the binding dirty before the first pass; invalidateAll then sets 0x2 and
   * executeBindings clears it.
   */
  private long dirtyFlags = -1L;

  public FenbeiFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FenbeiFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[3]
        , (GaugeLayoutBinding) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag that mapBindings matched on to find this view.
    this.rootLayout.setTag(null);
    this.progressContainer = (android.widget.LinearLayout) bindings[1];
    this.progressContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(fenbeiProgress);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the nested gauge binding counts as pending here too.
    if (fenbeiProgress.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    fenbeiProgress.invalidateAll();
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
