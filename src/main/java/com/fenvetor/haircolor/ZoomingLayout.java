package com.fenvetor.haircolor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

// While enablezoom is on, a pinch scales the child and a one-finger drag moves it; touches reach it
// only when the DrawView inside leaves them.
public class ZoomingLayout extends FrameLayout {

	public boolean enablezoom;
	private final ScaleGestureDetector scaleDetector;
	private float lastX, lastY;

	public ZoomingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				View child = getChildAt(0);
				child.setScaleX(child.getScaleX() * detector.getScaleFactor());
				child.setScaleY(child.getScaleY() * detector.getScaleFactor());
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!enablezoom) {
			return false;
		}
		scaleDetector.onTouchEvent(event);
		View child = getChildAt(0);
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
			child.setTranslationX(child.getTranslationX() + event.getX() - lastX);
			child.setTranslationY(child.getTranslationY() + event.getY() - lastY);
		}
		// after a finger lifts, follow the one that stays
		int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
		lastX = event.getX(index);
		lastY = event.getY(index);
		return true;
	}
}
