/*
 * Abstract dialog with a shared frame: an icon, a title, a content stub, and a left and a right
 * button. onCreate inflates the frame and the stub, looks up the views, and asks the subclass for
 * its content through createContentView. Each button dismisses the dialog unless its
 * ClickInterceptor returns false, and the back key follows the KeyInterceptor the same way. The
 * title is stored as text, so it can be set before the views exist and is shown once the dialog is
 * attached.
 */
package com.valbetec.westudy.main.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kingroot.common.uilib.template.TemplateDialog;
import com.kingroot.common.utils.app.AppContext;
import com.valbetec.sdkcollect.DimenResources;
import com.valbetec.sdkcollect.IdResources;
import com.valbetec.sdkcollect.LayoutResources;
import com.valbetec.sdkcollect.StyleResources;

/**
 * 定义中间通用布局区域的弹出框
 */
public abstract class BaseDialog extends TemplateDialog
{
	private LinearLayout container;
	private ImageView iconView;
	private TextView titleView;
	private ImageView dividerView;
	private Button leftButton;
	protected Button rightButton;
	protected ViewStub contentStub;
	/** 标题文本 */
	private String title;

	public BaseDialog(Context context)
	{
		super(context, StyleResources.Theme_Dialog);
	}


	/**
	 * Hook that assigns contentStub; onCreate inflates it right after this call, so an override
	 * must leave it non-null.
	 */
	protected void initContentStub()
	{
		contentStub = (ViewStub) findViewById(IdResources.scroll_container);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The width comes from the dialog_width dimension in pixels, and the height wraps the
		// content.
		setContentView(getLayoutInflater().inflate(LayoutResources.dialog_base_common, null), new ViewGroup.LayoutParams(AppContext.getResources().getDimensionPixelSize(DimenResources.dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT));
		setCanceledOnTouchOutside(false);

		initContentStub();
		contentStub.inflate();

		container = (LinearLayout) findViewById(IdResources.container);
		iconView = (ImageView) findViewById(IdResources.item_icon);
		titleView = (TextView) findViewById(IdResources.item_title);
		leftButton = (Button) findViewById(IdResources.button_left);
		rightButton = (Button) findViewById(IdResources.button_right);
		dividerView = (ImageView) findViewById(IdResources.button_line);

		leftButton.setOnClickListener(new LeftButtonListener(this));
		rightButton.setOnClickListener(new RightButtonListener(this));

		// The subclass returns its content or null. Null adds nothing, and a view without layout
		// params gets full width and wrapped height.
		View contentView = createContentView(container);
		if (contentView != null)
		{
			if (contentView.getLayoutParams() != null)
			{
				container.addView(contentView);
			} else
			{
				container.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			}
		}
	}

	abstract protected View createContentView(ViewGroup parent);

	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();

		// A title set before creation, by either setTitle, is shown here; with none, the text is
		// empty.
		titleView.setText(title == null ? "" : title);
	}

	@Override
	public void setTitle(CharSequence title)
	{
		super.setTitle(title);
		this.title = title.toString();
		// Once created, the shown title changes too.
		if (titleView != null)
		{
			titleView.setText(this.title);
		}
	}

	@Override
	public void setTitle(int titleId)
	{
		// Only stores the string; unlike the CharSequence form, it does not touch an existing
		// title view, so the text shows on the next attach.
		super.setTitle(titleId);
		this.title = AppContext.getResources().getString(titleId);
	}

	/**
	 * Package-private so LeftButtonListener can read it; null means the left button always
	 * dismisses.
	 */
	ClickInterceptor leftCallback;

	public void setLeftCallback(ClickInterceptor leftCallback)
	{
		this.leftCallback = leftCallback;
	}

	/**
	 * Read by RightButtonListener in the same way.
	 */
	ClickInterceptor rightCallback;

	public void setRightCallback(ClickInterceptor rightCallback)
	{
		this.rightCallback = rightCallback;
	}

	private KeyInterceptor keyCallback;

	public void setKeyCallback(KeyInterceptor keyCallback)
	{
		this.keyCallback = keyCallback;
	}

	/**
	 * The text setters need onCreate to have run, since the buttons are null until then.
	 */
	public void setLeftText(String text)
	{
		leftButton.setText(text);
	}

	public void setRightText(String text)
	{
		rightButton.setText(text);
	}

	public void setLeftTextRes(int textId)
	{
		leftButton.setText(AppContext.getResources().getString(textId));
	}

	/**
	 * Back key: with no callback the dialog always closes, and with one it closes only when the
	 * callback returns true. A kept dialog consumes the key, so super does not track it and cancel
	 * the dialog on key up.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if (keyCallback != null)
			{
				if (keyCallback.interceptKey(keyCode, event))
				{
					dismiss();
				} else
				{
					return true;
				}
			} else
			{
				dismiss();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void show()
	{
		try
		{
			super.show();
		} catch (Throwable e)
		{

		}
	}
}
