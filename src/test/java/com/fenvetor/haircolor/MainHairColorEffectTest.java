/*
 * Tests the launcher: a good pick reaching the editor, cancelled or unreadable picks reaching
 * nothing, and files already saved being listed at start. The first test moves the editor through
 * its lifecycle step by step so the loading dialog can be seen between create and resume.
 */
package com.fenvetor.haircolor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainHairColorEffectTest extends EditorTestSupport {

	@Test
	public void pickedPhotoOpensInTheEditorColouredRed() throws Exception {
		// Only create runs here, so the dialog is caught while still showing.
		ActivityController<HairColor_Effect_View> controller = startEditor().create();
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading instanceof ProgressDialog);
		assertTrue(loading.isShowing());
		assertEquals("Loading", shadowOf((ProgressDialog) loading).getMessage().toString());

		// The remaining steps run by hand; after them the dialog must be gone.
		editor = controller.start().postCreate(null).resume().visible().get();
		idle();
		assertFalse(loading.isShowing());
		int coloured = imglow().getPixel(100, 100);
		assertEquals(0, hue(coloured), 1);
		// Lightness is (max + min) / 2 and with a hue of 0 red is the max and green the min, so
		// red + green stays 2 × 128 = 256 when the grey photo is recoloured.
		assertEquals(Color.red(GREY) * 2, Color.red(coloured) + Color.green(coloured), 2);
		ImageView color1 = editor.findViewById(R.id.color_1);
		assertEquals(R.drawable.border, shadowOf(color1.getDrawable()).getCreatedFromResId());
		// Two children in the frame; before any stroke it still shows the photo's grey and blue
		// halves.
		assertEquals(2, frame().getChildCount());
		assertEquals(GREY, shot().getPixel(80, 100));
		assertEquals(BLUE, shot().getPixel(240, 100));
	}

	@Test
	public void cancelledOrUnreadablePickOpensNothing() throws Exception {
		main = Robolectric.buildActivity(MainHairColorEffect.class).setup().get();
		main.findViewById(R.id.pick).performClick();
		Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
		// Drops the pick intent from the queue, so the null checks below see only what the results
		// start.
		shadowOf(main).clearNextStartedActivities();
		shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(main).getNextStartedActivity());

		File notAPhoto = new File(Environment.getExternalStorageDirectory(), "notes.txt");
		Files.write(notAPhoto.toPath(), "not a photo".getBytes());
		// Text doesn't decode to a bitmap, so decodeStream gives null and the editor is not
		// opened.
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notAPhoto)));
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void savedPicturesAreListedAtStart() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "Hair Color");
		folder.mkdirs();
		File saved = new File(folder, "Image-7.jpg");
		assertTrue(saved.createNewFile());

		main = Robolectric.buildActivity(MainHairColorEffect.class).setup().get();
		// The test grants no permission, so onCreate's check fails and the request is made.
		assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
				shadowOf(main).getLastRequestedPermission().requestedPermissions);
		assertEquals(1, MainHairColorEffect.savedPictures.size());
		assertEquals(saved.getAbsolutePath(), MainHairColorEffect.savedPictures.get(0));
		// The list view's adapter must show the same single entry.
		assertEquals(1, ((ListView) main.findViewById(R.id.saved)).getAdapter().getCount());
	}
}
