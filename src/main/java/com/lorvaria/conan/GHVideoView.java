/*
 * A VideoView that ignores the parent's measure specs and always takes the size last given to
 * setDimensions, which is 0 by 0 until that method is called.
 */
package com.lorvaria.conan;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class GHVideoView extends VideoView
{
	private int mForceHeight = 0;
	private int mForceWidth = 0;

	public GHVideoView(Context context)
	{
		super(context);
	}

	public GHVideoView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public GHVideoView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public void setDimensions(int w, int h)
	{
		mForceHeight = h;
		mForceWidth = w;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		setMeasuredDimension(mForceWidth, mForceHeight);
	}

}
