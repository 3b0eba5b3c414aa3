package kaix.mfsyj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MLLMyGridView extends GridView {
    public MLLMyGridView(Context context) {
        super(context);
    }

    public MLLMyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MLLMyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Measure with the largest AT_MOST height so the grid takes the height of all its items
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec keeps its size in 30 bits (the top two hold the mode), so MAX_VALUE >> 2
        // is the largest size that fits.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
