/*
 * Lets the user pick a gallery photo, decodes it into the shared Utils.bits and opens
 * HairColor_Effect_View only when decoding gave a bitmap. Each onCreate asks for storage write
 * permission if it is missing, then rebuilds the static savedPictures list from the "Hair Color"
 * folder and binds it to the list view. The pick button starts the gallery for a result, and
 * control returns in onActivityResult.
 */
package com.fenvetor.haircolor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

// The launcher: picks a photo for the editor and lists the saved pictures.
public class MainHairColorEffect extends Activity {

	private static final int PICK_IMAGE = 1;
	/**
	 * Static, so the list outlives this activity and other classes can reach it; onCreate refills
	 * it.
	 */
	static ArrayList<String> savedPictures = new ArrayList<String>();
	static ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_hair_color_effect);
		// from Android 6 the storage permission is asked at run time; without it nothing can be saved
		if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
		}

		// Cleared first so that a second onCreate doesn't list each file twice.
		savedPictures.clear();
		// listFiles gives null when the folder doesn't exist yet, as before the first save.
		File[] saved = new File(Environment.getExternalStorageDirectory(), "Hair Color").listFiles();
		if (saved != null) {
			for (File file : saved) {
				savedPictures.add(file.getAbsolutePath());
			}
		}
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, savedPictures);
		((ListView) findViewById(R.id.saved)).setAdapter(adapter);

		findViewById(R.id.pick).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick may carry null data, so return before reading it.
		if (resultCode != RESULT_OK) {
			return;
		}
		try {
			Utils.bits = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
			// null when the picked file can't be decoded: the editor needs a picture
			if (Utils.bits != null) {
				startActivity(new Intent(this, HairColor_Effect_View.class));
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
}
