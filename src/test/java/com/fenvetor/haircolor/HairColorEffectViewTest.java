/*
 * Covers the editor's own controls: the swatch panel, saving, the tool buttons and back. The save
 * test follows one picture from the OK button to a JPEG in the "Hair Color" folder, PNG bytes in
 * Utils.bytearray, the launcher's static savedPictures list and the viewer activity that is
 * started.
 */
package com.fenvetor.haircolor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HairColorEffectViewTest extends EditorTestSupport {

	@Test
	public void swatchShowsThePhotoInItsColour() throws Exception {
		openEditor();
		// Opening the swatch panel hides the main slider.
		click(R.id.colorEffect);
		assertEquals(View.VISIBLE, editor.findViewById(R.id.colorlinear).getVisibility());
		assertEquals(View.GONE, editor.findViewById(R.id.mainslider).getVisibility());

		click(R.id.color_5);
		assertEquals(View.GONE, editor.findViewById(R.id.colorlinear).getVisibility());
		assertEquals(View.VISIBLE, editor.findViewById(R.id.mainslider).getVisibility());
		// Swatches are found by name, color_1 to color_30; only the chosen one shows the border,
		// all others the transparent drawable.
		for (int i = 1; i <= 30; i++) {
			int id = editor.getResources().getIdentifier("color_" + i, "id", editor.getPackageName());
			ImageView swatch = editor.findViewById(id);
			assertEquals(i == 5 ? R.drawable.border : R.color.trasparent,
					shadowOf(swatch.getDrawable()).getCreatedFromResId());
		}
		// color_5 is #30ff00; the recoloured imglow must share its hue within 2 degrees.
		assertEquals(hue(Color.parseColor("#30ff00")), hue(imglow().getPixel(100, 100)), 2);
	}

	@Test
	public void saveWritesTheJpegAndShowsIt() throws Exception {
		openEditor();
		// A stroke first, so the saved picture differs from the photo and the red at (80, 100)
		// proves strokes were saved.
		stroke(20, 140, 100);
		Bitmap shown = shot();
		click(R.id.okbtn);

		File[] saved = new File(Environment.getExternalStorageDirectory(), "Hair Color").listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().matches("Image-\\d+\\.jpg"));
		byte[] bytes = Files.readAllBytes(saved[0].toPath());
		Bitmap jpeg = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		// JPEG is lossy, so it is checked by size and a red test; the PNG bytes are compared
		// exactly with sameAs.
		assertEquals(shown.getWidth(), jpeg.getWidth());
		assertTrue(isRed(jpeg.getPixel(80, 100)));
		assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(Utils.bytearray, 4));
		assertTrue(BitmapFactory.decodeByteArray(Utils.bytearray, 0, Utils.bytearray.length).sameAs(shown));
		// The folder starts empty here, so the list holds only the new file.
		assertEquals(Arrays.asList(saved[0].getAbsolutePath()), MainHairColorEffect.savedPictures);
		assertTrue(editor.isFinishing());

		Intent display = shadowOf(editor).getNextStartedActivity();
		assertEquals(DisplyMyImageView.class.getName(), display.getComponent().getClassName());
		DisplyMyImageView viewer = Robolectric.buildActivity(DisplyMyImageView.class, display).setup().get();
		ViewGroup content = viewer.findViewById(android.R.id.content);
		// The viewer's first content child is an ImageView holding the saved picture.
		Bitmap picture = ((BitmapDrawable) ((ImageView) content.getChildAt(0)).getDrawable()).getBitmap();
		assertTrue(picture.sameAs(shown));
	}

	@Test
	public void saveKeepsTheEarlierPictures() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "Hair Color");
		folder.mkdirs();
		// All names Image-0 to Image-9999 exist as empty files except Image-5000.
		for (int n = 0; n < 10000; n++) {
			assertTrue(n == 5000 || new File(folder, "Image-" + n + ".jpg").createNewFile());
		}
		openEditor();
		click(R.id.okbtn);

		assertEquals(10000, folder.listFiles().length);
		for (File earlier : folder.listFiles()) {
			// Afterwards there are still 10000 files and only Image-5000.jpg has content, so the
			// save took the one free name and emptied none of the others.
			assertEquals(earlier.getName().equals("Image-5000.jpg"), earlier.length() > 0);
		}
	}

	@Test
	public void toolsShowAndTheChosenOneLooksDifferent() throws Exception {
		openEditor();
		int[] tools = {R.id.btn_back_back, R.id.okbtn, R.id.colorEffect, R.id.original, R.id.size, R.id.zoom,
				R.id.blur, R.id.gray, R.id.undo, R.id.redo, R.id.reset_button};
		for (int id : tools) {
			Bitmap tool = look(id);
			// Each button's centre must be opaque, proving its icon was drawn.
			assertEquals(255, Color.alpha(tool.getPixel(tool.getWidth() / 2, tool.getHeight() / 2)));
		}
		Bitmap unchosen = look(R.id.size);
		click(R.id.size);
		assertFalse(look(R.id.size).sameAs(unchosen));
	}

	@Test
	public void backClosesTheEditor() throws Exception {
		openEditor();
		click(R.id.btn_back_back);
		assertTrue(editor.isFinishing());
	}
}
