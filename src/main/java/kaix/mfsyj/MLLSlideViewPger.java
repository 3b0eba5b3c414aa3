/*
 * Carousel view: a ViewPager of network images fills a 180dp-tall frame, and a row of dots sits
 * over its bottom edge. The host sets the listener and then calls initUI. initUI asks for the
 * image list once, adds one dot per image and reports page taps by index. Page changes recolour
 * the dots to mark the current one.
 */
package kaix.mfsyj;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

import kaix.mfsyj.lserializable.MLLtingshulist;

/**
 * 轮播图：ViewPager显示图片，下方小圆点指示当前页，点击图片回调onclick
 */
public class MLLSlideViewPger extends FrameLayout {

	private setslidelister mlister;
	private ViewPager mViewPager;
	private LinearLayout mPoints;

	public MLLSlideViewPger(Context context) {
		super(context);
		mViewPager = new ViewPager(context);
		mPoints = new LinearLayout(context);
		mPoints.setGravity(Gravity.CENTER);
		// 180dp converted to pixels; at density 3.0 that is 540px.
		addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (180 * getResources().getDisplayMetrics().density)));
		addView(mPoints, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
	}

	public void setonslidelister(setslidelister lister) {
		mlister = lister;
	}

	public void initUI() {
		// Fetched once and captured; setonslidelister must already have run.
		final List<MLLtingshulist> images = mlister.getinitimageview();
		for (int i = 0; i < images.size(); i++) {
			ImageView point = new ImageView(getContext());
			// Raw pixels, not scaled by density.
			point.setPadding(6, 6, 6, 6);
			mPoints.addView(point);
		}
		mViewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return images.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Each page object is the view itself, as returned by instantiateItem.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, final int position) {
				// A fresh view per instantiation; destroyItem removes it, so page views are not
				// reused.
				NetworkImageView image = new NetworkImageView(getContext());
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				image.setImageUrl(images.get(position).getTupian(), MLLApplicationController.getInstance().getImageLoader());
				image.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						mlister.onclick(position);
					}
				});
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				setpoint(position);
			}
		});
		// Marks the first dot before any page-change event; with no images there are no dots and
		// this does nothing.
		setpoint(0);
	}

	//当前页的小圆点为红色，其余为蓝色
	private void setpoint(int current) {
		for (int i = 0; i < mPoints.getChildCount(); i++) {
			((ImageView) mPoints.getChildAt(i)).setImageResource(i == current ? R.drawable.cycle_red : R.drawable.cycle_bule);
		}
	}

	public interface setslidelister {
		void onclick(int position);

		List<MLLtingshulist> getinitimageview();
	}
}
