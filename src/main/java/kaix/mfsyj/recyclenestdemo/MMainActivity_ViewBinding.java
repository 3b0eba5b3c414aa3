/*
 * Assigns the activity's c_RecyclerView field by finding center_reclycleview in a view tree and
 * clears it again on unbind. The one-argument constructor searches the window's decor view.
 */
package kaix.mfsyj.recyclenestdemo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kaix.mfsyj.R;

public class MMainActivity_ViewBinding implements Unbinder {
  private MMainActivity target;

  public MMainActivity_ViewBinding(MMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MMainActivity_ViewBinding(MMainActivity target, View source) {
    this.target = target;

    target.c_RecyclerView = Utils.findRequiredViewAsType(source, R.id.center_reclycleview, "field 'c_RecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MMainActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.c_RecyclerView = null;
  }
}
