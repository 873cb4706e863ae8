/*
 * Full-screen photo viewer over the imageUrls extra, opening at the entry equal to curImageUrl.
 * PhotoPagerAdapter makes a Glide-loaded PhotoView per page, PhotoLoadListener records loaded
 * pages in loadedState and drives the single shared center icon, and PhotoPageChangeListener
 * updates the spinner, currentIndex and the counter on each swipe, all through package-private
 * fields. The save and close buttons save the shown bitmap or finish the activity.
 */
package com.valbetec.westudy.main.ui;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.library.PhotoView;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.kingroot.common.utils.app.AppContext;
import com.kingroot.common.utils.app.ToastUtil;
import com.valbetec.mz.R;
import com.valbetec.westudy.main.image.ImageSaver;
import com.valbetec.westudy.main.ui.base.KcBaseSwipeBackActivity;

/**
 * 图片浏览器，支持滑动切换和保存图片
 */
public class PhotoBrowserActivity extends KcBaseSwipeBackActivity
{

	/**
	 * 当前浏览图片的url
	 */
	private String currentImageUrl = "";

	/**
	 * 当前浏览图片信息
	 */
	String[] imageUrls = new String[0];
	/**
	 * Index of the page on screen; PhotoLoadListener compares against it to decide whether a load
	 * result may touch the center icon.
	 */
	int currentIndex = -1;
	ViewPager viewPager;
	/**
	 * The page on screen, as the pager adapter is told.
	 */
	PhotoView shownPhoto;
	TextView orderText;
	private ImageView centerImage;
	private ObjectAnimator rotationAnimator;

	/**
	 * One slot per URL: a slot holds its own index once that page has loaded and -1 otherwise, so
	 * page 3 is loaded when loadedState[3] == 3.
	 */
	int[] loadedState = null;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_browser);

		imageUrls = getIntent().getStringArrayExtra("imageUrls");
		currentImageUrl = getIntent().getStringExtra("curImageUrl");

		// Created before the adapter is set, since load callbacks write into it by position.
		loadedState = new int[imageUrls.length];
		initLoadState();

		orderText = (TextView) findViewById(R.id.photo_order_tv);
		TextView save = (TextView) findViewById(R.id.save_tv);
		save.setClickable(true);
		save.setOnClickListener(new SaveClickListener(this));

		centerImage = (ImageView) findViewById(R.id.center_iv);
		ImageView closeButton = (ImageView) findViewById(R.id.close_iv);
		centerImage.setClickable(true);
		closeButton.setOnClickListener(new CloseClickListener(this));

		viewPager = (ViewPager) findViewById(R.id.pager);
		// 15 dp in pixels between pages, e.g. 30 px at density 2.0.
		int pageMargin = (int) (15 * getResources().getDisplayMetrics().density);
		viewPager.setPageMargin(pageMargin);
		viewPager.setAdapter(new PhotoPagerAdapter(this));

		// An unmatched or missing curImageUrl opens the first image.
		if (findCurrentIndex() == -1)
		{
			currentIndex = 0;
		} else
		{
			currentIndex = findCurrentIndex();
		}

		viewPager.setCurrentItem(currentIndex);
		if (loadedState[currentIndex] != currentIndex)
		{
			showLoading();
		}
		// Shown 1-based: index 2 of 5 images reads 3/5.
		orderText.setText((currentIndex + 1) + "/" + imageUrls.length);

		viewPager.addOnPageChangeListener(new PhotoPageChangeListener(this));
	}

	private int findCurrentIndex()
	{
		if (imageUrls != null && currentImageUrl != null)
		{
			for (int i = 0; i < imageUrls.length; i++)
			{
				String imageUrl = imageUrls[i];
				if (currentImageUrl.equals(imageUrl))
				{
					return i;
				}
			}
		}
		return -1;
	}

	final void showLoading()
	{
		// Replaces any running spinner with a new one that turns once every 2000 ms until
		// cancelled.
		cancelAnimation();
		centerImage.setVisibility(View.VISIBLE);
		centerImage.setImageResource(R.mipmap.url_collection_load);
		rotationAnimator = ObjectAnimator.ofFloat(centerImage, "rotation", 0f, 360f);
		rotationAnimator.setDuration(2000);
		rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
		rotationAnimator.start();
	}

	final void hideLoading()
	{
		cancelAnimation();
		centerImage.setVisibility(View.GONE);
	}

	final void showError()
	{
		centerImage.setVisibility(View.VISIBLE);
		cancelAnimation();
		centerImage.setImageResource(R.drawable.default_icon);
	}

	/**
	 * Rotation is reset to 0 so the error icon shown next is not left at the spinner's last angle.
	 */
	private void cancelAnimation()
	{
		if (centerImage.getAnimation() != null)
		{
			centerImage.getAnimation().cancel();
		}
		// 停止加载图标的旋转动画
		if (rotationAnimator != null)
		{
			rotationAnimator.cancel();
			rotationAnimator = null;
			centerImage.setRotation(0f);
		}
	}

	final void markLoaded(final int position)
	{
		loadedState[position] = position;
	}

	/**
	 * Called when the pager drops a page, so returning to it shows the spinner until it loads
	 * again.
	 */
	final void markUnloaded(final int position)
	{
		loadedState[position] = -1;
	}

	private void initLoadState()
	{
		for (int i = 0; i < loadedState.length; i++)
		{
			loadedState[i] = -1;
		}
	}

	/**
	 * The shown page's drawable is cast to a Glide bitmap drawable. Any Exception, a failed cast
	 * included, shows the failed toast, and with no page, drawable or bitmap nothing happens.
	 */
	final void saveCurrentImage()
	{
		try
		{
			PhotoView touchImageView = shownPhoto;
			if (touchImageView != null)
			{
				GlideBitmapDrawable drawable = (GlideBitmapDrawable) touchImageView.getDrawable();
				if (drawable != null)
				{
					Bitmap bitmap = drawable.getBitmap();
					if (bitmap != null)
					{
						ImageSaver.saveImage(this, bitmap, new SaveResultCallback(this));
					}
				}
			}
		} catch (Exception e)
		{
			ToastUtil.show(AppContext.getResources().getString(R.string.saved_failed), Toast.LENGTH_LONG);
		}

	}

	@Override
	protected void onDestroy() {
		// Stops the endlessly repeating spinner before the activity goes away.
		cancelAnimation();
		super.onDestroy();
	}

}
