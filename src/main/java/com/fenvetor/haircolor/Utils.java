package com.fenvetor.haircolor;

import android.graphics.Bitmap;
import android.graphics.Color;

public class Utils {

	public static Bitmap bits;
	public static int brushsize;
	public static byte[] bytearray;

	// A copy of src in the hue and saturation of color; each pixel keeps its own lightness and alpha.
	public static Bitmap changeImageColor(Bitmap src, int color) {
		int width = src.getWidth();
		int height = src.getHeight();
		int[] pixels = new int[width * height];
		src.getPixels(pixels, 0, width, 0, 0, width, height);
		float colorLightness = lightness(color);
		float colorSpan = Math.min(colorLightness, 1 - colorLightness);
		for (int i = 0; i < pixels.length; i++) {
			int pixel = pixels[i];
			float l = lightness(pixel);
			// HSL: a channel lies (its offset from the lightness) * min(L, 1 - L) / min(Lc, 1 - Lc) off L
			float k = colorSpan == 0 ? 0 : Math.min(l, 1 - l) / colorSpan;
			pixels[i] = Color.argb(Color.alpha(pixel), channel(Color.red(color), colorLightness, l, k),
					channel(Color.green(color), colorLightness, l, k), channel(Color.blue(color), colorLightness, l, k));
		}
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		result.setPixels(pixels, 0, width, 0, 0, width, height);
		return result;
	}

	private static float lightness(int color) {
		int r = Color.red(color), g = Color.green(color), b = Color.blue(color);
		return (Math.max(r, Math.max(g, b)) + Math.min(r, Math.min(g, b))) / 510f;
	}

	private static int channel(int colorChannel, float colorLightness, float l, float k) {
		return Math.round((l + (colorChannel / 255f - colorLightness) * k) * 255);
	}
}
