/*
 * Shows a looping banner carousel. Its ViewPager adapter reports 3000 virtual pages, or 1 when
 * there is a single item, and maps each page to a real item by modulo. setBannerData loads the
 * list, hides the mask, jumps to a page near the middle that lines up with item 0, and starts an
 * IntervalTimer. Each tick of the timer advances currentPosition and posts the page change to the
 * pager. Attaching to a window starts auto-play and detaching stops it, while page selections and
 * image taps are reported through BannerClickListener.
 */
package com.gartetro.keep.commonui.widget.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gartetro.keep.commonui.R;
import com.gartetro.keep.commonui.image.view.KeepImageView;
import com.gartetro.keep.data.model.common.AdInfo;
import com.gartetro.keep.data.model.community.BannerEntity;

import app.util4.CollectionUtils;
import app.image.options.ImageConfig;
import app.lib.base.ui.image.transform.CenterCropTransformation;
import app.lib.base.ui.image.transform.RoundedCornerTransformation;
import app.recycler.presenter.HasView;
import app.lib.base.ui.tool.common.AdUrlHelper;
import app.lib.base.ui.tool.common.IntervalTimer;

import java.util.List;

public class BannerWidget extends RelativeLayout implements HasView {

	private BannerPagerAdapter adapter;
	private ViewPager viewPager;
	private BannerClickListener listener;
	private ImageView maskView;

	/**
	 * Guards start and stop so that a second timer task is never started while one is already
	 * running.
	 */
	private boolean autoPlaying;
	private boolean roundCorner;

	private IntervalTimer scheduler;
	/**
	 * Virtual pager index, not an item index. It is updated both by onPageSelected and by each
	 * timer tick.
	 */
	private int currentPosition = 0;
	/**
	 * Set only by setBannerData with a non-empty list. While it stays 0, or when it is 1,
	 * startAutoPlay does nothing.
	 */
	private int itemCount = 0;

	public int getCurrentItem() {
		// Converts the virtual page to an item index, for example page 1504 with 3 items gives 1.
		return adapter.isEmpty() ? 0 : getRealIndex(currentPosition);
	}

	public ViewPager getViewPager() {
		return viewPager;
	}

	/**
	 * get the real index of the pager
	 * @param i the index for the auto increment pager
	 * @return the real index
	 */
	private int getRealIndex(int i) {
		// Java's remainder keeps the sign of the dividend, so -1 % 3 is -1 and is shifted to 2
		// below. A real count of 0 would throw, which is why every caller first checks that data
		// is present.
		int p = i % adapter.getRealCount();
		if (p < 0) {
			p += adapter.getRealCount();
		}
		return p;
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BannerWidget);
		// Rounded corners are on unless the attribute sets them off.
		roundCorner = a.getBoolean(R.styleable.BannerWidget_roundCorner, true);
		a.recycle();
	}

	public BannerWidget(Context context) {
		this(context, null);
	}

	public BannerWidget(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BannerWidget(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		readAttributes(context, attrs);
		// The layout must be inflated before initViews, because findViewById searches these
		// children.
		LayoutInflater.from(context).inflate(R.layout.item_banner_widget, this);
		initViews();
	}

	private void initViews() {
		viewPager = findViewById(R.id.view_pager);
		maskView = findViewById(R.id.mask_banner);
		adapter = new BannerPagerAdapter();
		viewPager.setAdapter(adapter);
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Keeps swipes and auto-scroll in step, so the next tick continues from the page
				// the user reached.
				currentPosition = position;
				if (!adapter.isEmpty() && listener != null) {
					int realIndex = getRealIndex(position);
					listener.onBannerClick(adapter.getItem(realIndex), realIndex);
				}
			}
		});

		scheduler = new IntervalTimer();
	}

	public void startAutoPlay() {
		if (itemCount <= 1 || autoPlaying)
			return;
		scheduler.start(new AutoScrollTask());
		autoPlaying = true;
	}

	public void stopAutoPlay() {
		if (scheduler == null || !autoPlaying)
			return;
		scheduler.stop();
		autoPlaying = false;
	}

	@Override
	protected void onAttachedToWindow() {
		startAutoPlay();
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the timer so it does not keep scrolling a view that is off screen.
		stopAutoPlay();
		super.onDetachedFromWindow();
	}

	public void setBannerData(List<BannerEntity.BannerData> bannerDataList) {
		if (bannerDataList != null && bannerDataList.size() > 0) {
			adapter.setData(bannerDataList);
			adapter.notifyDataSetChanged();

			// Resets autoPlaying so that the startAutoPlay call below really restarts the timer.
			stopAutoPlay();

			maskView.setVisibility(GONE);

			itemCount = bannerDataList.size();
			currentPosition = 1500; // default is fake 1500, so start from the middle of the pager

			// ensure the start position begins at the first of the real banner's index
			while (currentPosition % itemCount != 0) {
				currentPosition++;
			}
			viewPager.setCurrentItem(currentPosition);

			// start the auto scroll task
			startAutoPlay();
		} else {
			maskView.setVisibility(VISIBLE);
		}
	}

	private class AutoScrollTask implements Runnable {

		@Override
		public void run() {
			currentPosition++;
			// post runs setCurrentItem on the pager's UI thread, whichever thread ran this task.
			viewPager.post(this::scrollToCurrentItem);
		}

		private void scrollToCurrentItem() {
			viewPager.setCurrentItem(currentPosition);
		}
	}

	private class BannerPagerAdapter extends PagerAdapter {

		private List<BannerEntity.BannerData> data;

		public void setData(List<BannerEntity.BannerData> data) {
			this.data = data;
		}

		@Override
		public int getCount() {
			// A single item gets one page, so it cannot be swiped.
			return data == null || data.size() != 1 ? 3000 : 1;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
			container.removeView((View)object);
		}

		@Override
		public int getItemPosition(@NonNull Object object) {
			// Makes notifyDataSetChanged rebuild every page, so new data replaces the old images.
			return POSITION_NONE;
		}

		@Override
		public Object instantiateItem(@NonNull ViewGroup container, int position) {
			if (data == null || data.size() <= 0)
				return null;
			// Maps the virtual position to the list index of the image shown on this page.
			int realPosition = getRealIndex(position);
			KeepImageView imageView = new KeepImageView(container.getContext());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			container.addView(imageView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
			BannerEntity.BannerData bannerData = data.get(realPosition);
			String url = bannerData.pickPhoto(getContext());
			ImageConfig imageConfig;
			if (roundCorner) {
				imageConfig = new ImageConfig();
				// The crop is applied before the corner rounding, with a radius of 10.
				imageConfig.setTransformations(new CenterCropTransformation(), new RoundedCornerTransformation(10));
			} else {
				imageConfig = new ImageConfig();
			}
			imageView.loadImageWithDefaults(url, imageConfig);
			imageView.setOnClickListener(v -> onItemClick(bannerData, realPosition, v));
			return imageView;
		}

		private void onItemClick(BannerEntity.BannerData bannerData, int realPosition, View v) {
			String url = bannerData.getUrl();
			// If ad data has click entries, the URL is built from the first entry; otherwise the
			// plain banner URL is reported.
			if (bannerData.getAdInfo() != null) {
				List<AdInfo.AdItem> clicks = bannerData.getAdInfo().getClick();
				if (!CollectionUtils.isEmpty(clicks))
					url = AdUrlHelper.getClickUrl(bannerData.getUrl(), clicks.get(0));
			}
			if (listener != null)
				listener.onBannerAdClick(url, bannerData, realPosition);
		}

		public BannerEntity.BannerData getItem(int position) {
			// Returns null for an empty list or an index out of range, rather than throwing.
			if (CollectionUtils.isEmpty(data) || CollectionUtils.isOutOfBounds(data, position))
				return null;
			return data.get(position);
		}

		public int getRealCount() {
			if (CollectionUtils.isEmpty(data))
				return 0;
			return data.size();
		}

		public boolean isEmpty() {
			return CollectionUtils.isEmpty(data);
		}
	}

	public void setListener(BannerClickListener listener) {
		this.listener = listener;
	}

	@Override
	public View getView() {
		return this;
	}

	public interface BannerClickListener {
		void onBannerClick(BannerEntity.BannerData itemData, int position);
		void onBannerAdClick(String actionUrl, BannerEntity.BannerData bannerData, int position);
	}
}
