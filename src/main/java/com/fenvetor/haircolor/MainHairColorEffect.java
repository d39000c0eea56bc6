package com.fenvetor.haircolor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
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
	static ArrayList<String> f = new ArrayList<String>();
	static ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_hair_color_effect);

		f.clear();
		File[] saved = new File(Environment.getExternalStorageDirectory(), "Hair Color").listFiles();
		if (saved != null) {
			for (File file : saved) {
				f.add(file.getAbsolutePath());
			}
		}
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, f);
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
		if (resultCode != RESULT_OK) {
			return;
		}
		try {
			Utils.bits = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
			startActivity(new Intent(this, HairColor_Effect_View.class));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
}
