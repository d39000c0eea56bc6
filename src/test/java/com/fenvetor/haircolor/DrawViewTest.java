/*
 * Sends synthetic MotionEvents to the zooming layout and compares frame snapshots before and
 * after. Most checks sample one pixel on the stroke's row, one a little off it and one past its
 * end, which separates what a stroke changed from what it left alone. Zoom tests read the frame's
 * translation and scale, which ZoomingLayout sets on its child.
 */
package com.fenvetor.haircolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Painting, eraser, brush size, zoom, undo/redo and reset, through the editor.
@RunWith(RobolectricTestRunner.class)
public class DrawViewTest extends EditorTestSupport {

	@Test
	public void strokeShowsTheColourAlongItsPathOnly() throws Exception {
		openEditor();
		Bitmap before = shot();
		stroke(20, 140, 100);
		Bitmap after = shot();
		assertTrue(isRed(after.getPixel(80, 100)));
		// 20 px below a stroke of the default width is unchanged, so that brush is under 40 px
		// wide.
		assertEquals(before.getPixel(80, 120), after.getPixel(80, 120));
		assertEquals(before.getPixel(200, 100), after.getPixel(200, 100));
	}

	@Test
	public void eraserBringsBackTheOriginal() throws Exception {
		openEditor();
		click(R.id.color_1);
		stroke(20, 140, 100);
		assertTrue(isRed(shot().getPixel(80, 100)));
		// The eraser stroke goes over the same row, so the red there must give way to the grey
		// photo.
		click(R.id.original);
		stroke(20, 140, 100);
		assertEquals(GREY, shot().getPixel(80, 100));
	}

	@Test
	public void sliderSetsTheWidthOfTheNextStroke() throws Exception {
		openEditor();
		click(R.id.size);
		View slider = editor.findViewById(R.id.sliderlinear);
		assertEquals(View.VISIBLE, slider.getVisibility());
		SeekBar seekBar = editor.findViewById(R.id.slider_view_seek_bar);
		seekBar.setProgress(40);
		// setProgress alone doesn't end a drag, so the stop callback is called by hand; it hides
		// the slider and marks the colour tool as chosen again.
		shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
		assertEquals(View.GONE, slider.getVisibility());
		ImageView colorEffect = editor.findViewById(R.id.colorEffect);
		assertEquals(R.drawable.color_presed, shadowOf(colorEffect.getDrawable()).getCreatedFromResId());

		stroke(20, 140, 100);
		Bitmap after = shot();
		// A round stroke covers half its width each side of the row: painted at 16 px and not at
		// 25 px means a width between 32 and 50.
		assertTrue(isRed(after.getPixel(80, 116)));
		assertEquals(GREY, after.getPixel(80, 125));
	}

	@Test
	public void zoomDragsThePictureAndPaintsNothingUntilTurnedOff() throws Exception {
		openEditor();
		Bitmap before = shot();
		click(R.id.zoom);
		stroke(100, 150, 130);
		assertEquals(50, frame().getTranslationX(), 0.01);
		// View.draw ignores the frame's own translation, which its parent applies, so a pure drag
		// leaves the snapshot unchanged.
		assertTrue(before.sameAs(shot()));

		click(R.id.zoom);
		stroke(70, 190, 130);
		// Layout x 70 to 190 maps to frame x 20 to 140 after the 50 px shift, so frame x 80 lies
		// on the stroke.
		assertTrue(isRed(shot().getPixel(80, 130)));
	}

	@Test
	public void pinchScalesThePictureAndTheOtherFingerDragsOn() throws Exception {
		openEditor();
		click(R.id.zoom);
		View zoomble = editor.findViewById(R.id.zoomble);
		long t = SystemClock.uptimeMillis();
		zoomble.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, 150, 0));
		// Pointer index 1 shifted into the action's index bits marks the second finger going down.
		zoomble.dispatchTouchEvent(pinch(t, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 50));
		// The gap between fingers grows from 50 to 390, a span nearly eight times larger, so a
		// scale above 2 leaves room for how the detector accumulates it.
		for (int gap = 70; gap <= 390; gap += 40) {
			zoomble.dispatchTouchEvent(pinch(t += 20, MotionEvent.ACTION_MOVE, gap));
		}
		assertTrue(frame().getScaleX() > 2);
		assertEquals(frame().getScaleX(), frame().getScaleY(), 0.01);

		// the first finger lifts: a drag of the other moves the picture by just as much
		zoomble.dispatchTouchEvent(pinch(t += 20, MotionEvent.ACTION_POINTER_UP, 390));
		float x = frame().getTranslationX();
		zoomble.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 550, 540, 0));
		assertEquals(x + 10, frame().getTranslationX(), 0.01);
	}

	private static MotionEvent pinch(long time, int action, int gap) {
		MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
		properties[1].id = 1;
		MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
		coords[0].x = coords[0].y = 150;
		// Both fingers lie on one diagonal, so the gap changes the span on both axes alike.
		coords[1].x = coords[1].y = 150 + gap;
		return MotionEvent.obtain(time, time, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void undoTakesBackTheLastStrokeAndRedoPutsItBack() throws Exception {
		openEditor();
		Bitmap before = shot();
		click(R.id.undo);
		// Undo with no strokes must change nothing.
		assertTrue(before.sameAs(shot()));
		stroke(20, 140, 100);
		Bitmap after = shot();
		click(R.id.undo);
		assertTrue(before.sameAs(shot()));
		click(R.id.redo);
		assertTrue(after.sameAs(shot()));

		click(R.id.undo);
		stroke(20, 140, 200);
		Bitmap other = shot();
		click(R.id.redo);
		// A new stroke empties the redo list in DrawView, so redo here must leave the snapshot as
		// it is.
		assertTrue("a new stroke ends what redo can put back", other.sameAs(shot()));
	}

	@Test
	public void resetShowsTheOriginalOverTheChosenColour() throws Exception {
		openEditor();
		Bitmap start = shot();
		click(R.id.color_5);
		stroke(20, 140, 100);
		click(R.id.reset_button);
		assertTrue(start.sameAs(shot()));
		stroke(20, 140, 100);
		// color_5 stays chosen after reset, so the next stroke shows its hue, within 2 degrees.
		assertEquals(hue(Color.parseColor("#30ff00")), hue(shot().getPixel(80, 100)), 2);
	}
}
