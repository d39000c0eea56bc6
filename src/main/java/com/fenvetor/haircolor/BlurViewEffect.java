package com.fenvetor.haircolor;

import android.graphics.Bitmap;
import android.graphics.Color;

public class BlurViewEffect {

	// Box blur: each pixel becomes the mean of the (2 * radius + 1) square around it, edges repeated.
	public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
		Bitmap bitmap = canReuseInBitmap ? sentBitmap : sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		pixels = blurLine(blurLine(pixels, width, height, radius, 1, width), height, width, radius, width, 1);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

	// Averages along lines of the given length: step goes from pixel to pixel in a line, lineStep from line to line.
	private static int[] blurLine(int[] pixels, int lines, int length, int radius, int lineStep, int step) {
		int[] result = new int[pixels.length];
		int n = 2 * radius + 1;
		for (int line = 0; line < lines; line++) {
			for (int i = 0; i < length; i++) {
				int a = 0, r = 0, g = 0, b = 0;
				for (int j = i - radius; j <= i + radius; j++) {
					int pixel = pixels[line * lineStep + Math.max(0, Math.min(length - 1, j)) * step];
					a += Color.alpha(pixel);
					r += Color.red(pixel);
					g += Color.green(pixel);
					b += Color.blue(pixel);
				}
				result[line * lineStep + i * step] = Color.argb(a / n, r / n, g / n, b / n);
			}
		}
		return result;
	}
}
