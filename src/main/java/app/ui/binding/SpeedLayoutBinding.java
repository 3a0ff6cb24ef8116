/*
 * Binds the speed fragment layout without data binding. inflate creates the view tree, and bind
 * looks up sixteen required views by id, stopping at the first one that is absent and throwing
 * with that id's resource name. Only the root, the x, y and z texts, the circle view and the
 * description, process and zong texts are kept as fields. The tips and the camera surface view are
 * checked for presence but not stored. The root must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralterix.bc.habit.view.CameraSurfaceView;
import com.ralterix.bc.habit.view.CircleView;

import app.databinding.LayoutIds;
import app.databinding.ViewIds;

public final class SpeedLayoutBinding {
  private final ConstraintLayout rootView;

  public final TextView xTv;

  public final TextView yTv;

  public final TextView zTv;

  public final CircleView circleBar;

  public final TextView desText;

  public final TextView processText;

  public final TextView zongTv;

  private SpeedLayoutBinding(ConstraintLayout rootView, TextView xTv,
      TextView yTv, TextView zTv, CircleView circleBar,
      TextView desText, TextView leftTip1, TextView leftTip2,
      TextView leftTip3, TextView leftTip4, TextView processText,
      CameraSurfaceView surfaceView, TextView tip1, TextView tip2,
      TextView tip3, TextView tip4, TextView zongTv) {
    this.rootView = rootView;
    this.xTv = xTv;
    this.yTv = yTv;
    this.zTv = zTv;
    this.circleBar = circleBar;
    this.desText = desText;
    this.processText = processText;
    this.zongTv = zongTv;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SpeedLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent so the root's layout parameters are resolved against it, but never
    // attaches here. Attachment is done by addView below, so with attachToParent true the parent
    // must not be null.
    View root = inflater.inflate(LayoutIds.fragment_speed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpeedLayoutBinding bind(View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id still names the
    // view that was not found.
    missingId: {
      id = ViewIds.X_tv;
      // A view found under an id but of another type fails its cast with ClassCastException
      // instead of reaching the missing-id path.
      TextView xTv = (TextView) rootView.findViewById(id);
      if (xTv == null) {
        break missingId;
      }

      id = ViewIds.Y_tv;
      TextView yTv = (TextView) rootView.findViewById(id);
      if (yTv == null) {
        break missingId;
      }

      id = ViewIds.Z_tv;
      TextView zTv = (TextView) rootView.findViewById(id);
      if (zTv == null) {
        break missingId;
      }

      id = ViewIds.circleBar;
      CircleView circleBar = (CircleView) rootView.findViewById(id);
      if (circleBar == null) {
        break missingId;
      }

      id = ViewIds.desText;
      TextView desText = (TextView) rootView.findViewById(id);
      if (desText == null) {
        break missingId;
      }

      id = ViewIds.left_tip1;
      TextView leftTip1 = (TextView) rootView.findViewById(id);
      if (leftTip1 == null) {
        break missingId;
      }

      id = ViewIds.left_tip2;
      TextView leftTip2 = (TextView) rootView.findViewById(id);
      if (leftTip2 == null) {
        break missingId;
      }

      id = ViewIds.left_tip3;
      TextView leftTip3 = (TextView) rootView.findViewById(id);
      if (leftTip3 == null) {
        break missingId;
      }

      id = ViewIds.left_tip4;
      TextView leftTip4 = (TextView) rootView.findViewById(id);
      if (leftTip4 == null) {
        break missingId;
      }

      id = ViewIds.processText;
      TextView processText = (TextView) rootView.findViewById(id);
      if (processText == null) {
        break missingId;
      }

      id = ViewIds.surfaceView;
      CameraSurfaceView surfaceView = (CameraSurfaceView) rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = ViewIds.tip1;
      TextView tip1 = (TextView) rootView.findViewById(id);
      if (tip1 == null) {
        break missingId;
      }

      id = ViewIds.tip2;
      TextView tip2 = (TextView) rootView.findViewById(id);
      if (tip2 == null) {
        break missingId;
      }

      id = ViewIds.tip3;
      TextView tip3 = (TextView) rootView.findViewById(id);
      if (tip3 == null) {
        break missingId;
      }

      id = ViewIds.tip4;
      TextView tip4 = (TextView) rootView.findViewById(id);
      if (tip4 == null) {
        break missingId;
      }

      id = ViewIds.zong_Tv;
      TextView zongTv = (TextView) rootView.findViewById(id);
      if (zongTv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new SpeedLayoutBinding((ConstraintLayout) rootView, xTv, yTv, zTv, circleBar, desText,
          leftTip1, leftTip2, leftTip3, leftTip4, processText, surfaceView, tip1, tip2, tip3, tip4,
          zongTv);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
