/*
 * Reports focus at all times, so marquee-ellipsized text scrolls even while another view actually
 * holds focus.
 */
package kaix.mfsyj.lcircle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 始终获得焦点的TextView，跑马灯才会滚动
 */
public class MLLFocusTextView extends TextView {

	public MLLFocusTextView(Context context) {
		super(context);
	}

	public MLLFocusTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MLLFocusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean isFocused() {
		// Real focus does not change; only this query is answered differently.
		return true;
	}
}
