/*
 * Maps this module's two layouts to their generated binding classes. A static table turns a layout
 * id into a local code, 1 or 2. getDataBinder then checks the root view's tag against the
 * "layout/<name>_0" string and builds the matching binding. getLayoutId goes the other way, from
 * tag to layout id, and collectDependencies adds one mapper from the base adapters library.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.FenbeiFragmentBindingImpl;
import app.ui.binding.GaugeLayoutBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class FenbeiDataBinderMapper extends androidx.databinding.DataBinderMapper {
  private static final int LAYOUT_FENBEIPROGRESSLAYOUT = 1;

  private static final int LAYOUT_FRAGMENTFENBEI = 2;

  /**
   * SparseIntArray.get returns 0 for a key never put, so local codes start at 1 to stay distinct
   * from "not this module's layout".
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(LayoutIds.fenbei_progress_layout, LAYOUT_FENBEIPROGRESSLAYOUT);
    layoutIds.put(LayoutIds.fragment_fenbei, LAYOUT_FRAGMENTFENBEI);
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // A layout not in the table gives 0, skips the tag checks and falls through to the null
    // return.
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A known layout with no tag throws RuntimeException, and a different tag throws
      // IllegalArgumentException in the switch. A binding results only from the exact tag string.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FENBEIPROGRESSLAYOUT: {
          if ("layout/fenbei_progress_layout_0".equals(tag)) {
            return new GaugeLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fenbei_progress_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFENBEI: {
          if ("layout/fragment_fenbei_0".equals(tag)) {
            return new FenbeiFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fenbei is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // Null or empty arrays give null. For a known layout only views[0]'s tag is checked, and every
    // non-throwing path returns null.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root view's tag back into its layout id; an unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if ("layout/fenbei_progress_layout_0".equals(tag)) {
      return LayoutIds.fenbei_progress_layout;
    }
    if ("layout/fragment_fenbei_0".equals(tag)) {
      return LayoutIds.fragment_fenbei;
    }
    return 0;
  }

  /**
   * Neither layout declares a variable, so the only BR id is 0, "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
