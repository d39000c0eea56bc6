/*
 * Checks Utils.changeImageColor against a separate HSL computation, and BlurViewEffect.doBlur on
 * one white pixel in black, including whether the blur writes into its input.
 */
package com.fenvetor.haircolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The recolouring that every colour choice shows, and the blur under the blur tool.
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	/**
	 * Returns hue, saturation and lightness; HSV hue equals HSL hue, and saturation is 0 for
	 * greys, where max equals min, so there is no division by zero.
	 */
	private static float[] hsl(int color) {
		float max = Math.max(Color.red(color), Math.max(Color.green(color), Color.blue(color))) / 255f;
		float min = Math.min(Color.red(color), Math.min(Color.green(color), Color.blue(color))) / 255f;
		float l = (max + min) / 2;
		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);
		return new float[] {hsv[0], max == min ? 0 : (max - min) / (1 - Math.abs(2 * l - 1)), l};
	}

	@Test
	public void recolouringTakesTheHueAndKeepsLightnessAndAlpha() {
		Bitmap src = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
		src.setPixel(0, 0, Color.rgb(40, 120, 200));
		src.setPixel(1, 0, Color.argb(128, 200, 200, 200));
		int color = Color.parseColor("#9e6c31");

		Bitmap result = Utils.changeImageColor(src, color);
		assertNotSame(src, result);
		assertEquals(Color.rgb(40, 120, 200), src.getPixel(0, 0));
		float[] pixel = hsl(result.getPixel(0, 0));
		assertEquals(hsl(color)[0], pixel[0], 2);
		assertEquals(hsl(color)[1], pixel[1], 0.02);
		// 0.005 is a little over one step of 1/255, the rounding each channel can add.
		assertEquals(hsl(Color.rgb(40, 120, 200))[2], pixel[2], 0.005);
		assertEquals(128, Color.alpha(result.getPixel(1, 0)));
	}

	@Test
	public void blackHasNoHueSoThePhotoTurnsGrey() {
		Bitmap src = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		src.setPixel(0, 0, Color.rgb(40, 120, 200));
		// Black has lightness 0, so k is 0 and each channel is the pixel's lightness: (200 + 40) /
		// 510 × 255 = 120.
		assertEquals(Color.rgb(120, 120, 120), Utils.changeImageColor(src, Color.BLACK).getPixel(0, 0));
	}

	@Test
	public void blurAveragesNeighboursOnACopyUnlessReuseIsAllowed() {
		Bitmap src = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);
		src.eraseColor(Color.BLACK);
		src.setPixel(2, 2, Color.WHITE);

		Bitmap copy = BlurViewEffect.doBlur(src, 1, false);
		assertNotSame(src, copy);
		assertEquals(Color.WHITE, src.getPixel(2, 2));
		// With radius 1 the row pass gives 255 / 3 = 85 to x 1 to 3 of row 2, and the column pass
		// gives (85 + 0 + 0) / 3 = 28 there and at (1, 3); (0, 0) gets nothing.
		assertEquals(Color.rgb(28, 28, 28), copy.getPixel(2, 2));
		assertEquals(Color.rgb(28, 28, 28), copy.getPixel(1, 3));
		assertEquals(Color.BLACK, copy.getPixel(0, 0));

		// With reuse allowed the same bitmap comes back with its pixels overwritten.
		assertSame(src, BlurViewEffect.doBlur(src, 1, true));
		assertEquals(Color.rgb(28, 28, 28), src.getPixel(2, 2));
	}
}
