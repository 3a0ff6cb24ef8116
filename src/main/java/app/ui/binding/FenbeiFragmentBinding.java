/*
 * Declares the data-binding type for the fragment_fenbei layout, exposing its tips text view and
 * the binding of the nested gauge layout; FenbeiFragmentBindingImpl supplies the actual views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.LayoutIds;

public abstract class FenbeiFragmentBinding extends ViewDataBinding {
  public final TextView premissTipsView;

  public final GaugeLayoutBinding fenbeiProgress;

  protected FenbeiFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView premissTipsView, GaugeLayoutBinding fenbeiProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.premissTipsView = premissTipsView;
    this.fenbeiProgress = fenbeiProgress;
    // Registers the nested binding as a child so that its rebind requests are routed through this
    // binding.
    setContainedBinding(this.fenbeiProgress);
  }

  @Deprecated
  public static FenbeiFragmentBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to its
    // container.
    return (FenbeiFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        LayoutIds.fragment_fenbei, null, false, component);
  }

  public static FenbeiFragmentBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
