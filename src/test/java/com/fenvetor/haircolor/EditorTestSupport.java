/*
 * Starts the editor the way a user does and gives the tests shared helpers. pickPhoto clicks the
 * launcher's pick button, writes a generated PNG to external storage, returns its file URI as the
 * gallery result and hands back the intent the launcher then starts. openEditor builds the editor
 * from that intent and stores it in editor, which click, stroke, shot, look, frame and imglow all
 * use, so it runs before them. Each action ends by idling the main looper so posted work is done
 * before the checks.
 */
package com.fenvetor.haircolor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

// Starts the editor as a user does: the launcher, the gallery pick, then the editor with the picked photo.
// The photo is 200x100: its left half grey, its right half blue; the frame shows it stretched.
public abstract class EditorTestSupport {

	/**
	 * Equal channels, so grey conversion keeps it at 128.
	 */
	static final int GREY = Color.rgb(128, 128, 128);
	/**
	 * Three different channels, so recolouring, blurring and grey conversion each change it
	 * visibly.
	 */
	static final int BLUE = Color.rgb(0x20, 0x60, 0xa0);

	MainHairColorEffect main;
	HairColor_Effect_View editor;

	@Before
	public void runTasksInPlace() {
		// Any AsyncTask runs at once on the calling thread; its results still arrive through the
		// main looper, hence idle().
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	Intent pickPhoto() throws Exception {
		main = Robolectric.buildActivity(MainHairColorEffect.class).setup().get();
		main.findViewById(R.id.pick).performClick();
		Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
		Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		photo.eraseColor(GREY);
		Canvas canvas = new Canvas(photo);
		// The clip limits drawColor to x 100 to 199, the right half.
		canvas.clipRect(100, 0, 200, 100);
		canvas.drawColor(BLUE);
		File file = new File(Environment.getExternalStorageDirectory(), "photo.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the decoded photo holds exactly GREY and BLUE.
			photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Delivers the pick result to the launcher's onActivityResult, which decodes the file.
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		// Null if the launcher started nothing, as on a failed decode.
		return shadowOf(main).getNextStartedActivity();
	}

	ActivityController<HairColor_Effect_View> startEditor() throws Exception {
		return Robolectric.buildActivity(HairColor_Effect_View.class, pickPhoto());
	}

	HairColor_Effect_View openEditor() throws Exception {
		// setup runs create, start, resume and visible in order.
		editor = startEditor().setup().get();
		idle();
		return editor;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	void click(int id) {
		editor.findViewById(id).performClick();
		idle();
	}

	FrameLayout frame() {
		return editor.findViewById(R.id.frame);
	}

	// what the frame shows, drawn as the save draws it
	Bitmap shot() {
		return look(R.id.frame);
	}

	Bitmap look(int id) {
		View view = editor.findViewById(id);
		Bitmap look = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		// The bitmap takes the view's laid-out size, so a view not yet laid out would give a zero
		// size.
		view.draw(new Canvas(look));
		return look;
	}

	Bitmap imglow() {
		return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.imglow)).getDrawable()).getBitmap();
	}

	// a finger stroke along y from x0 to x1, in the coordinates of the zooming layout
	void stroke(int x0, int x1, int y) {
		View zoomble = editor.findViewById(R.id.zoomble);
		// Every event shares down time 0; the moves step by 5 px from x0, and the up event ends
		// exactly at x1.
		zoomble.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y, 0));
		for (int x = x0; x <= x1; x += 5) {
			zoomble.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		zoomble.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x1, y, 0));
		idle();
	}

	static float hue(int color) {
		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);
		return hsv[0];
	}

	static boolean isRed(int color) {
		// Loose limits leave room for anti-aliasing and rounding at stroke edges.
		return Color.red(color) > 200 && Color.green(color) < 30 && Color.blue(color) < 30;
	}
}
