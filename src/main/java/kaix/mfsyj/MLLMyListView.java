/*
 * A ListView that measures itself as tall as all its rows instead of to the height its parent
 * offers.
 */
package kaix.mfsyj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class MLLMyListView extends ListView {
    public MLLMyListView(Context context) {
        super(context);
    }

    public MLLMyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MLLMyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MLLMyListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Measure with the largest AT_MOST height so the list takes the height of all its items
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The shift keeps the size within the 30 bits a MeasureSpec has for it, since the top two
        // bits hold the mode; Integer.MAX_VALUE unshifted would spill into the mode bits.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec,expandSpec);
    }
}
