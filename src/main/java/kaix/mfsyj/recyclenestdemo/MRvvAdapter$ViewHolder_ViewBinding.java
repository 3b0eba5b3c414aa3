/*
 * Fills the six view fields of an MRvvAdapter.ViewHolder by looking up their ids under the item's
 * root view, and sets them back to null on unbind. findRequiredViewAsType throws if an id is
 * absent or the found view is not of the requested class. The field-name string is used in that
 * error message. The holder's constructor calls ButterKnife.bind, which creates this binding.
 */
package kaix.mfsyj.recyclenestdemo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.volley.toolbox.NetworkImageView;

import kaix.mfsyj.R;

public class MRvvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MRvvAdapter.ViewHolder target;

  /**
   * Every lookup runs against source, the inflated item view, not the whole window.
   */
  public MRvvAdapter$ViewHolder_ViewBinding(MRvvAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mitemImageNetworkGrid = Utils.findRequiredViewAsType(source, R.id.itemImageNetworkGrid, "field 'mitemImageNetworkGrid'", NetworkImageView.class);
    target.mitemtitle = Utils.findRequiredViewAsType(source, R.id.itemtitle, "field 'mitemtitle'", TextView.class);
    target.mitemmiaosu = Utils.findRequiredViewAsType(source, R.id.itemmiaosu, "field 'mitemmiaosu'", TextView.class);
    target.mitemrenshu = Utils.findRequiredViewAsType(source, R.id.itemrenshu, "field 'mitemrenshu'", TextView.class);
    target.mitemriqi = Utils.findRequiredViewAsType(source, R.id.itemriqi, "field 'mitemriqi'", TextView.class);
    target.mllItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'mllItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MRvvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a repeated unbind fail with
    // IllegalStateException.
    this.target = null;

    target.mitemImageNetworkGrid = null;
    target.mitemtitle = null;
    target.mitemmiaosu = null;
    target.mitemrenshu = null;
    target.mitemriqi = null;
    target.mllItem = null;
  }
}
