/*
 * Enlarges the measured box of a rotated text view to a square whose side is the diagonal of its
 * normal size, so the text fits at any angle.
 */
package com.valsanix.feature.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RotatedTextView extends AppCompatTextView {
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		float rotation = this.getRotation();
		// An unrotated view keeps its normal measurement.
		if(rotation == 0){
			return;
		}
		int w=getMeasuredWidth();
		int h=getMeasuredHeight();
		// For example, 30×40 px becomes sqrt(900+1600) = 50, giving 50×50.
		int size = (int) Math.sqrt((w * w) + (h * h));
		setMeasuredDimension(size, size);
	}

	public RotatedTextView(Context context) {
		super(context);
	}

	public RotatedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RotatedTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
