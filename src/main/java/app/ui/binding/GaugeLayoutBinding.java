/*
 * Declares the data-binding type for the gauge layout. Of the twelve views the constructor
 * receives, only the needle image, the circular progress bar and the current-reading text are kept
 * as fields, so callers can reach only those three.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dinuscxj.progressbar.CircleProgressBar;

public abstract class GaugeLayoutBinding extends ViewDataBinding {
  public final ImageView imageViewNeedle;

  public final CircleProgressBar myCpb;

  public final TextView textViewCurrentDb;

  /**
   * Parameter order matters because the Impl passes views by position, with the 100 label before
   * the 20 label.
   */
  protected GaugeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewNeedle, CircleProgressBar myCpb,
      RelativeLayout relativeLayoutGaugeCurrentDb, TextView textView0CPB, TextView textView100CPB,
      TextView textView20CPB, TextView textView30CPB, TextView textView50CPB,
      TextView textView60CPB, TextView textView70CPB, TextView textView90CPB,
      TextView textViewCurrentDb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewNeedle = imageViewNeedle;
    this.myCpb = myCpb;
    this.textViewCurrentDb = textViewCurrentDb;
  }
}
