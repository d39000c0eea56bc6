package com.fenvetor.haircolor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Pair;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

// Shows a picture and wipes it away along each finger stroke, so that what lies below shows through.
public class DrawView extends ImageView {

	public boolean enablezoom;
	private final List<Pair<Path, Paint>> paths = new ArrayList<Pair<Path, Paint>>();
	private final List<Pair<Path, Paint>> undonePaths = new ArrayList<Pair<Path, Paint>>();

	public DrawView(Context context) {
		super(context);
	}

	// The caller may recycle bm (a drawing cache) later, so the view keeps a copy.
	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm.copy(Bitmap.Config.ARGB_8888, false));
	}

	// one width for every DrawView: the activity makes a new one at each tool, not always setting it
	public void setBrushSize(int size) {
		Utils.brushsize = size;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// strokes clear only this view's picture, in a layer of its own
		int layer = canvas.saveLayer(null, null);
		super.onDraw(canvas);
		for (Pair<Path, Paint> path : paths) {
			canvas.drawPath(path.first, path.second);
		}
		canvas.restoreToCount(layer);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (enablezoom) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(Utils.brushsize);
			paint.setStrokeCap(Paint.Cap.ROUND);
			paint.setStrokeJoin(Paint.Join.ROUND);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			Path path = new Path();
			path.moveTo(event.getX(), event.getY());
			paths.add(new Pair<Path, Paint>(path, paint));
			undonePaths.clear();
			break;
		case MotionEvent.ACTION_MOVE:
			paths.get(paths.size() - 1).first.lineTo(event.getX(), event.getY());
			break;
		}
		invalidate();
		return true;
	}

	public void onClickUndo() {
		if (!paths.isEmpty()) {
			undonePaths.add(paths.remove(paths.size() - 1));
			invalidate();
		}
	}

	public void onClickRedo() {
		if (!undonePaths.isEmpty()) {
			paths.add(undonePaths.remove(undonePaths.size() - 1));
			invalidate();
		}
	}
}
