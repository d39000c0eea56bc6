/*
 * Decodes the shared Utils.bytearray into a bitmap and shows it as the activity's only view.
 */
package com.fenvetor.haircolor;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

// Shows the picture that the editor saved last.
public class DisplyMyImageView extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView image = new ImageView(this);
		// Utils.bytearray must be set before this activity starts; bytes that cannot be decoded
		// give a null bitmap and a blank view.
		image.setImageBitmap(BitmapFactory.decodeByteArray(Utils.bytearray, 0, Utils.bytearray.length));
		setContentView(image);
	}
}
