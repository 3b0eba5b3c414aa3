/*
 * Image view that spins continuously: startrotate creates one animator on first use and starts it,
 * and stoprotate cancels it.
 */
package kaix.mfsyj.lcircle;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * 播放时旋转的图片
 */
public class MLLsubrotatecircleimageview extends ImageView {

	private ObjectAnimator mAnimator;

	public MLLsubrotatecircleimageview(Context context) {
		super(context);
	}

	public MLLsubrotatecircleimageview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MLLsubrotatecircleimageview(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	//开始旋转，已在旋转时不做任何事
	public void startrotate() {
		if (mAnimator == null) {
			// One full turn every 8 seconds at constant speed, repeated forever.
			mAnimator = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f);
			mAnimator.setDuration(8000);
			mAnimator.setInterpolator(new LinearInterpolator());
			mAnimator.setRepeatCount(ValueAnimator.INFINITE);
		}
		// isStarted prevents a restart, which would snap back to 0 degrees.
		if (!mAnimator.isStarted())
			mAnimator.start();
	}

	//停止旋转
	public void stoprotate() {
		if (mAnimator != null)
			mAnimator.cancel();
	}
}
