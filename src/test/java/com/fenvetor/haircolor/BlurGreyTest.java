/*
 * Checks the two tools through imglow, the bitmap behind the drawing view, then through frame
 * snapshots taken after a stroke along row 100. A snapshot pixel on the stroke must equal the
 * processed copy, and a pixel 30 rows lower must still show the untouched photo.
 */
package com.fenvetor.haircolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The blur and grey tools put a copy of the picture under a fresh DrawView; a stroke brings it out.
@RunWith(RobolectricTestRunner.class)
public class BlurGreyTest extends EditorTestSupport {

	@Test
	public void blurSoftensTheEdgeAndAStrokeShowsIt() throws Exception {
		openEditor();
		click(R.id.blur);
		Bitmap blurred = imglow();
		// x 156 lies just left of where the grey and blue halves meet, so after blurring its blue
		// value must sit between the two colours, at least 5 steps from each.
		int nearEdge = blurred.getPixel(156, 100);
		assertTrue(Color.blue(nearEdge) > Color.blue(GREY) + 5);
		assertTrue(Color.blue(nearEdge) < Color.blue(BLUE) - 5);

		stroke(140, 180, 100);
		Bitmap after = shot();
		assertEquals(blurred.getPixel(156, 100), after.getPixel(156, 100));
		// Row 130 is off the stroke, so the top picture there is still plain grey.
		assertEquals(GREY, after.getPixel(156, 130));
	}

	@Test
	public void greyMakesAGreyCopyAndAStrokeShowsIt() throws Exception {
		openEditor();
		click(R.id.gray);
		ImageView gray = editor.findViewById(R.id.gray);
		assertEquals(R.drawable.grey_presed, shadowOf(gray.getDrawable()).getCreatedFromResId());
		Bitmap grey = imglow();
		int[] pixels = new int[grey.getWidth() * grey.getHeight()];
		grey.getPixels(pixels, 0, grey.getWidth(), 0, 0, grey.getWidth(), grey.getHeight());
		// Each pixel must have equal red, green and blue, which is what grey means.
		for (int pixel : pixels) {
			assertTrue(Color.red(pixel) == Color.green(pixel) && Color.green(pixel) == Color.blue(pixel));
		}

		stroke(180, 300, 100);
		Bitmap after = shot();
		assertEquals(grey.getPixel(240, 100), after.getPixel(240, 100));
		// BLUE weighted by the usual luma factors gives 0.299 × 32 + 0.587 × 96 + 0.114 × 160 ≈
		// 84, allowed one step either way.
		assertEquals(84, Color.red(after.getPixel(240, 100)), 1);
		assertEquals(BLUE, after.getPixel(240, 130));
	}
}
