/*
 * Runs the hair recolouring editor. It takes the shared source bitmap from Utils.bits and scales
 * it so its longer side is 700 pixels. It shows a recoloured copy in imglow and the plain image in
 * a DrawView added to the flEditor frame. Most tool actions first capture flEditor through its
 * drawing cache, detach the current DrawView and add a fresh one holding that capture, so whatever
 * the frame showed becomes the new DrawView's image while imglow gets the tool's result. The
 * eraser, zoomin and colors fields record the active mode, which the brush-size slider reads on
 * release. Saving captures flEditor again, writes a JPEG into a Hair Color folder on external
 * storage, refreshes the saved-picture list and closes the screen.
 */
package com.fenvetor.haircolor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Implements OnClickListener only for the 30 colour swatches, which onCreate registers with this;
 * every other button gets its own anonymous listener.
 */
public class HairColor_Effect_View extends Activity implements OnClickListener{

	
	/**
	 * Toolbar icons. Most tool handlers set all seven drawables at once, switching each between
	 * its _presed and _unpresed variant so the chosen tool is the one drawn pressed. imglow is the
	 * image view that receives the recoloured, blurred or greyscale result.
	 */
	ImageView undo, redo, save,blur,reset,back,size, imglow,gray;
	/**
	 * Currently selected tint as an ARGB int from Color.parseColor. Reset, colPicker and
	 * loadimage.onPostExecute read it when they call Utils.changeImageColor.
	 */
	int color;
	/**
	 * Dialog id passed to showDialog and dismissDialog and matched in onCreateDialog.
	 */
	public static final int progress_bar_type = 0;
	int c;
	/**
	 * outputBitmap is static, so it outlives this activity instance. The blur handler, the grey
	 * handler and the four-argument getResizedBitmap all write it, and each call overwrites the
	 * previous result.
	 */
	static Bitmap scaledBitmap,outputBitmap;
	/**
	 * The blur handler captures imglow's measured height and width into hh and ww before it
	 * resizes the blurred image to fit.
	 */
	int w, h,hh,ww,col;
	/**
	 * onCreate fills fl_height and fl_width with the display size in pixels from metrics.
	 */
	int fl_height, fl_width, getheightofview, linbottomheight, linbottomwidth, linheight, linsliderheight, linslidermwidth, linwidth, newh, neww;
	Animation Anim;
	Bitmap bmp,savedbits,bit;
	static Bitmap b;
	LinearLayout toplinear,Include_sliderview;
	TextView text;

	
	/**
	 * zoomble.enablezoom is always assigned in the same step as dv.enablezoom and takes the same
	 * value, in both the zoom button and the slider release callback.
	 */
	ZoomingLayout zoomble;RelativeLayout rel;
	
	/**
	 * Filled by getMetrics in onCreate; its pixel sizes are copied into fl_height and fl_width.
	 */
	DisplayMetrics metrics;
	LinearLayout SliderView;

	/**
	 * Static output of doGreyscale. Each call allocates a new bitmap here and returns it, so the
	 * field points at the latest greyscale result.
	 */
	static Bitmap bmOut;
	boolean success;
	
	/**
	 * Current drawing surface. Most tool actions replace it with a new DrawView, and undo, redo
	 * and the slider callback reach it through this field, so they always act on whichever
	 * instance is current.
	 */
	DrawView dv;
	/**
	 * After onCreate, mybits is the 700-pixel working copy of Utils.bits. Every recolour and the
	 * reset start from it. spref opens the private preferences file named in onCreate.
	 */
	String image;SharedPreferences spref;Bitmap mybits;
	
	
	 public List<Path> moldPathList = new ArrayList<Path>();
	 /**
	  * Latest drawing-cache capture of flEditor. It is the view's own cache bitmap and is replaced
	  * each time the cache is rebuilt.
	  */
	 Bitmap bs;
	 
	 /**
	  * Frame that hosts the DrawView. Its drawing cache supplies every capture and the saved
	  * image. fram is looked up with the same id, so it refers to the same view.
	  */
	 FrameLayout flEditor;
	
	 ImageView zoom;
 /**
  * Brush-size slider inside Include_sliderview. Each size click reattaches its listener.
  */
 private SeekBar sizeSeekBar;
public boolean isPhotosave;
	 
	Bitmap imgoverbitmap;
	
	public boolean gry_clicked = false;
	public boolean gry_clicked_for_blur = false;
	public boolean blur_clicked = false;
	public boolean reset_clicked=false;
	public boolean size_clicked=false;
	public boolean color_clicked=false;
	ImageView original;
	/**
	 * Mode flags. The zoom, eraser and colour buttons each set exactly one of eraser, zoomin and
	 * colors to true and the other two to false. The slider's release callback reads them to
	 * restore the matching icon. onCreate starts in colour mode.
	 */
	boolean eraser;
	boolean zoomin;
	boolean colors;
	FrameLayout fram;
    /**
     * Thirty swatch views. The selected one shows R.drawable.border and the others are set to
     * R.color.trasparent.
     */
    ImageView colorEffect,color_1,color_2,color_3,color_4,color_5,color_6,color_7,color_8,color_9,color_10,color_11,color_12,color_13,color_14,color_15,color_16,color_17,color_18,
    	color_19,color_20,color_21,color_22,color_23,color_24,color_25,color_26,color_27,color_28,color_29,color_30;
	/**
	 * The colour button shows ln and hides lnmain. Picking any swatch reverses this, so the two
	 * containers are always toggled as a pair.
	 */
	LinearLayout ln,lnmain;
	
	
	/**
	 * Wires the editor. It looks up views, registers listeners, prepares the working bitmap and
	 * finally starts loadimage. Nothing is shown in imglow and no DrawView is attached until that
	 * task's onPostExecute runs.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_effect_view);
		
		
		// Must be assigned before any handler can run, because every capture and every DrawView
		// swap goes through flEditor.
		flEditor = findViewById(R.id.frame);
		
		// Every swatch id must exist in splash_effect_view. If one is missing, its field is null
		// and the setOnClickListener call below throws.
		color_1=findViewById(R.id.color_1);
		color_2=findViewById(R.id.color_2);
		color_3=findViewById(R.id.color_3);
		color_4=findViewById(R.id.color_4);
		color_5=findViewById(R.id.color_5);
		color_6=findViewById(R.id.color_6);
		color_7=findViewById(R.id.color_7);
		color_8=findViewById(R.id.color_8);
		color_9=findViewById(R.id.color_9);
		color_10=findViewById(R.id.color_10);
		color_11=findViewById(R.id.color_11);
		color_12=findViewById(R.id.color_12);
		color_13=findViewById(R.id.color_13);
		color_14=findViewById(R.id.color_14);
		color_15=findViewById(R.id.color_15);
		color_16=findViewById(R.id.color_16);
		color_17=findViewById(R.id.color_17);
		color_18=findViewById(R.id.color_18);
		color_19=findViewById(R.id.color_19);
		color_20=findViewById(R.id.color_20);
		color_21=findViewById(R.id.color_21);
		color_22=findViewById(R.id.color_22);
		color_23=findViewById(R.id.color_23);
		color_24=findViewById(R.id.color_24);
		color_25=findViewById(R.id.color_25);
		color_26=findViewById(R.id.color_26);
		color_27=findViewById(R.id.color_27);
		color_28=findViewById(R.id.color_28);
		color_29=findViewById(R.id.color_29);
		color_30=findViewById(R.id.color_30);
		
		// Start in colour mode, which matches colorEffect being drawn pressed further down.
		eraser=false;
		zoomin=false;
		colors=true;
		
		// Wraps the size slider. Every tool except size hides it.
		Include_sliderview=findViewById(R.id.sliderlinear);
		

		// The swatches share this activity as their listener, so all their clicks arrive in
		// onClick below, told apart by view id.
		color_1.setOnClickListener(this);
		color_2.setOnClickListener(this);
		color_3.setOnClickListener(this);
		color_4.setOnClickListener(this);
		color_5.setOnClickListener(this);
		color_6.setOnClickListener(this);
		color_7.setOnClickListener(this);
		color_8.setOnClickListener(this);
		color_9.setOnClickListener(this);
		color_10.setOnClickListener(this);
		color_11.setOnClickListener(this);
		color_12.setOnClickListener(this);
		color_13.setOnClickListener(this);
		color_14.setOnClickListener(this);
		color_15.setOnClickListener(this);
		color_16.setOnClickListener(this);
		color_17.setOnClickListener(this);
		color_18.setOnClickListener(this);
		color_19.setOnClickListener(this);
		color_20.setOnClickListener(this);
		color_21.setOnClickListener(this);
		color_22.setOnClickListener(this);
		color_23.setOnClickListener(this);
		color_24.setOnClickListener(this);
		color_25.setOnClickListener(this);
		color_26.setOnClickListener(this);
		color_27.setOnClickListener(this);
		color_28.setOnClickListener(this);
		color_29.setOnClickListener(this);
		color_30.setOnClickListener(this);
		
		 // ln and lnmain are toggled together by the colour button and by every swatch tap.
		 ln=findViewById(R.id.colorlinear);
		 lnmain=findViewById(R.id.mainslider);
		
		// First DrawView. It is created now but only attached to flEditor in
		// loadimage.onPostExecute. FIT_XY stretches its bitmap to the view bounds.
		dv = new DrawView(HairColor_Effect_View.this);
		dv.setScaleType(ScaleType.FIT_XY);
		// Utils.bits must already hold a bitmap when this activity starts, because
		// getResizedBitmap dereferences it without a null check.
		mybits = Utils.bits;
		
		metrics = new DisplayMetrics();
		// getMetrics fills metrics with the current display size in pixels.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		fl_height = metrics.heightPixels;
		fl_width = metrics.widthPixels;
		// The brush size restarts at 10 for each editor session. The size slider is initialised
		// from this value, and each DrawView swap reapplies it.
		Utils.brushsize=10;
		String MY_PREFS_NAME = "MyPrefsFile";
		// MODE_PRIVATE keeps the preferences file readable only by this app.
		spref = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);

        // Scales the source so its longer side is 700 pixels. For example, 1400x700 becomes
        // 700x350. All later recolouring and resetting work on this copy, not on Utils.bits.
        mybits=getResizedBitmap(mybits,700);
		imglow = findViewById(R.id.imglow);
		 
        fram=findViewById(R.id.frame);
        	
		blur=findViewById(R.id.blur);
		
		reset=findViewById(R.id.reset_button);
		undo=findViewById(R.id.undo);
		redo=findViewById(R.id.redo);
		gray=findViewById(R.id.gray);
		original=findViewById(R.id.original);
		colorEffect=findViewById(R.id.colorEffect);
		// Colour mode starts highlighted, matching colors being true.
		colorEffect.setImageResource(R.drawable.color_presed);
		size=findViewById(R.id.size);
		back=findViewById(R.id.btn_back_back);
		save=findViewById(R.id.okbtn);
		sizeSeekBar = findViewById(R.id.slider_view_seek_bar);
		
		original.setImageResource(R.drawable.eraser_unpresed);
		
		// zoomble is the layout whose enablezoom flag the zoom toggle sets alongside dv's.
		zoomble=findViewById(R.id.zoomble);
		zoom=findViewById(R.id.zoom);
		
		// c reads the stored "color" preference and falls back to the literal default when the key
		// is absent. col is set to that same literal.
		c=spref.getInt("color", 0xFFFF0000);
		col=0xFFFF0000;
		
		
		// Zoom toggle. Each click flips dv.enablezoom, copies the new value to zoomble, switches
		// to zoom mode and hides the slider. Unlike the other tools it keeps the current DrawView
		// and its content.
		zoom.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				zoomin=true;
				colors=false;
				eraser=false;
				Include_sliderview.setVisibility(View.GONE);
				
				// The new state is derived from dv's own flag. After a DrawView swap, the first
				// click therefore acts on the new instance's starting value.
				if (dv.enablezoom) {
					
					dv.enablezoom = false;
					zoomble.enablezoom = false;
					
				} else {
					dv.enablezoom = true;
					zoomble.enablezoom = true;
				}
				original.setImageResource(R.drawable.eraser_unpresed);
				colorEffect.setImageResource(R.drawable.color_unpresed);
				size.setImageResource(R.drawable.size_unpresed);
				gray.setImageResource(R.drawable.grey_unpresed);
				reset.setImageResource(R.drawable.ic_reset_unpresed);
				blur.setImageResource(R.drawable.blur_unpresed);
				zoom.setImageResource(R.drawable.zoom_presed);
				
				
			}
		});
		
		// Save. Captures flEditor, keeps a PNG copy in Utils.bytearray, writes a JPEG file, then
		// opens DisplyMyImageView and closes this screen.
		save.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					
				   

				    // The target folder is Hair Color under the external storage root. mkdirs
				    // creates it when needed and returns false when it already exists, which is
				    // ignored.
				    String root = Environment.getExternalStorageDirectory().toString();
					File myDir = new File(root + "/" + "Hair Color");
					myDir.mkdirs();
					// Picks Image-N.jpg with N in 0..9999 and draws again until the name is free,
					// so an existing file is never overwritten. For example, if Image-42.jpg
					// exists, another N is tried.
					Random generator = new Random();
					int n = 10000;
					String fname = "Image-" + generator.nextInt(n) + ".jpg";
					File file = new File(myDir, fname);
					while (file.exists()) {
						fname = "Image-" + generator.nextInt(n) + ".jpg";
						file = new File(myDir, fname);
					}

					try {

						
						// Releases the bitmap kept from an earlier save in this activity before a
						// new capture is taken.
						if (icon != null) {

							icon.recycle();
							icon = null;
							}
						
						
				
						 // Disabling the cache first discards the old bitmap. buildDrawingCache
						 // then renders the frame as it looks now instead of returning a stale
						 // capture.
						 flEditor.setDrawingCacheEnabled(false);
						 flEditor.setDrawingCacheEnabled(true);
						 flEditor.buildDrawingCache();
				 
							 // bs is the frame's own cache bitmap. It is compressed straight away,
							 // before the cache is touched again.
							 bs=flEditor.getDrawingCache();
							 
						
							 ByteArrayOutputStream stream = new ByteArrayOutputStream(); 
			 				    // PNG is lossless, so the quality argument 100 does not change the
			 				    // bytes. The encoded frame is published in the static
			 				    // Utils.bytearray.
			 				    bs.compress(Bitmap.CompressFormat.PNG, 100, stream);
			 				   
				         Utils.bytearray=stream.toByteArray();
						
				       
				           
						 
					
				         flEditor.setDrawingCacheEnabled(true);
						  
						  flEditor.refreshDrawableState();
				    
						  flEditor.buildDrawingCache();
						icon = Bitmap.createBitmap(flEditor.getWidth(), flEditor.getHeight(),
								Bitmap.Config.RGB_565);
						
						// icon holds the bitmap taken from the frame's drawing cache. It is the
						// image compressed into the file below.
						icon = Bitmap.createBitmap(flEditor.getDrawingCache());
						
						

						FileOutputStream out = new FileOutputStream(file);
						// JPEG at quality 100 stores the frame as rendered at capture time. JPEG
						// has no alpha channel.
						icon.compress(Bitmap.CompressFormat.JPEG, 100, out);
						Toast.makeText(getApplicationContext(), "Your Image:"+fname+" is stored in Hair Color Folder in sd card",
							    Toast.LENGTH_LONG).show();
						out.flush();
						
						// DisplyMyImageView is started before this activity finishes, so it
						// becomes the visible screen.
						Intent display=new Intent(HairColor_Effect_View.this,DisplyMyImageView.class);
						startActivity(display);
						
						// Re-lists the Hair Color folder so that MainHairColorEffect's list
						// includes the new file.
						HairColor_Effect_View.this.refreshGallery();
						out.close();
						finish();
						

					} catch (Exception e) {
						// Any failure here only prints the stack trace and the activity stays
						// open. If it happens before the toast, the user gets no message.
						e.printStackTrace();
					}

				}

			});

		
	

			// Size. Highlights the size icon, bases a new DrawView on the current frame, shows the
			// slider and attaches a listener. It does not change the mode flags, so the release
			// callback still knows which tool was active before.
			size.setOnClickListener(new OnClickListener() {

				

				@Override
				public void onClick(View v) {
					
					original.setImageResource(R.drawable.eraser_unpresed);
					colorEffect.setImageResource(R.drawable.color_unpresed);
					size.setImageResource(R.drawable.size_presed);
					gray.setImageResource(R.drawable.grey_unpresed);
					reset.setImageResource(R.drawable.ic_reset_unpresed);
					blur.setImageResource(R.drawable.blur_unpresed);
					zoom.setImageResource(R.drawable.zoom_unpresed);
					
					// Same capture step as the other tools: drop the stale cache, rebuild it, then
					// take the bitmap.
					flEditor.setDrawingCacheEnabled(false);
					flEditor.setDrawingCacheEnabled(true);
					flEditor.buildDrawingCache();
			 
					     bs=flEditor.getDrawingCache();
					     // Replacing dv bakes whatever the old DrawView showed into bs, which
					     // becomes the new one's image. The old instance is detached and dv no
					     // longer refers to it.
					     flEditor.removeView(dv);
					     
						 dv=new DrawView(HairColor_Effect_View.this);
						 flEditor.addView(dv);
						
						 dv.setImageBitmap(bs);

					
					Include_sliderview.setVisibility(View.VISIBLE);
					// Sets the slider to the stored brush size before the new listener is
					// attached. Any listener left from an earlier size click may fire and apply
					// that same size to the current dv.
					sizeSeekBar.setProgress(Utils.brushsize);
					// setOnSeekBarChangeListener replaces the previous listener, so repeated size
					// clicks do not stack callbacks.
					sizeSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
						
						@Override
						public void onStopTrackingTouch(SeekBar seekBar) {
							
							// Releasing the slider closes it and re-highlights a tool from the
							// mode flags. At most one of the three branches runs, because the
							// buttons set the flags exclusively.
							Include_sliderview.setVisibility(View.GONE);
							// In zoom mode, releasing the slider also flips zoom on dv and
							// zoomble, exactly as a zoom click does. For example, zoom on before
							// the drag is off after the release.
							if(zoomin){
								
								
								zoom.setImageResource(R.drawable.zoom_presed);
								size.setImageResource(R.drawable.size_unpresed);
								Include_sliderview.setVisibility(View.GONE);
								if (dv.enablezoom) {
									
									dv.enablezoom = false;
									zoomble.enablezoom = false;
									
									
								} else {
									dv.enablezoom = true;
									zoomble.enablezoom = true;
									
								}
								
								
								
							}
							if(colors){
								
								colorEffect.setImageResource(R.drawable.color_presed);
								size.setImageResource(R.drawable.size_unpresed);
							}
							if(eraser){
								
								original.setImageResource(R.drawable.eraser_presed);
								size.setImageResource(R.drawable.size_unpresed);
							}
						}
						
						@Override
						public void onStartTrackingTouch(SeekBar seekBar) {
						
						}
						
						@Override
						public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
							 // Every progress change, whether from dragging or from setProgress,
							 // goes to the current dv and is stored in Utils.brushsize, so later
							 // DrawView swaps reuse it.
							 dv.setBrushSize(sizeSeekBar.getProgress());
							 Utils.brushsize=sizeSeekBar.getProgress();
						}
					});
				
			
				}
			});
			
			
			 
			 
		
			
			// Eraser. Switches to eraser mode, bases a new DrawView on the current frame and sets
			// imglow back to mybits.
			original.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					eraser=true;
					zoomin=false;
					colors=false;
					
					Include_sliderview.setVisibility(View.GONE);
					original.setImageResource(R.drawable.eraser_presed);
					colorEffect.setImageResource(R.drawable.color_unpresed);
					size.setImageResource(R.drawable.size_unpresed);
					gray.setImageResource(R.drawable.grey_unpresed);
					reset.setImageResource(R.drawable.ic_reset_unpresed);
					blur.setImageResource(R.drawable.blur_unpresed);
					zoom.setImageResource(R.drawable.zoom_unpresed);
					
					
					// The capture happens before dv is removed, so it still includes the old
					// DrawView's content.
					flEditor.setDrawingCacheEnabled(false);
					flEditor.setDrawingCacheEnabled(true);
					flEditor.buildDrawingCache();
			 
					     bs=flEditor.getDrawingCache();
					     flEditor.removeView(dv);
					     
						 dv=new DrawView(HairColor_Effect_View.this);
						 flEditor.addView(dv);
						
						 // imglow returns to the resized source bitmap, which drops any recolour,
						 // blur or greyscale it was showing.
						 imglow.setImageBitmap(mybits);
						 dv.setImageBitmap(bs);
						
						
						 // A new DrawView needs the stored size applied explicitly.
						 // Utils.brushsize carries it across swaps.
						 dv.setBrushSize(Utils.brushsize);

					
						 
						 
					
				}
			});
	
			// The colour button only switches to colour mode and swaps the visible containers. The
			// image stays untouched until a swatch is picked, and the toolbar icons stay as they
			// are.
			colorEffect.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					colors=true;
					eraser=false;
					zoomin=false;
					
					Include_sliderview.setVisibility(View.GONE);
					lnmain.setVisibility(View.GONE);
					ln.setVisibility(View.VISIBLE);
					
				
				
				}
				
			});	
			
			
			 // Blur. Captures the frame and blurs it. The blurred copy goes into imglow, sized to
			 // imglow, and the unblurred capture goes to a new DrawView.
			 blur.setOnClickListener(new OnClickListener() {

					
					public void onClick(View v) {
						
						
						original.setImageResource(R.drawable.eraser_unpresed);
						colorEffect.setImageResource(R.drawable.color_unpresed);
						size.setImageResource(R.drawable.size_unpresed);
						gray.setImageResource(R.drawable.grey_unpresed);
						reset.setImageResource(R.drawable.ic_reset_unpresed);
						blur.setImageResource(R.drawable.blur_presed);
						zoom.setImageResource(R.drawable.zoom_unpresed);
						
						
						// imglow's size is read before any view changes. imglow must already be
						// laid out: with a 0 size, createScaledBitmap below throws
						// IllegalArgumentException.
						hh = imglow.getHeight();
						ww = imglow.getWidth();
						 
					
						 
						 flEditor.setDrawingCacheEnabled(false);
						 flEditor.setDrawingCacheEnabled(true);
						 flEditor.buildDrawingCache();
				 
							 bs=flEditor.getDrawingCache();	
							 
							 
							 // blurImage works on bs while it is still the current cache bitmap,
							 // before dv is replaced.
							 outputBitmap= blurImage(bs);
							
								
								flEditor.removeView(dv);
							     dv=new DrawView(HairColor_Effect_View.this);
								 flEditor.addView(dv);
						
								 // filter false uses nearest-neighbour sampling. For example, an
								 // 800x600 result shown in a 400x300 imglow keeps every second
								 // pixel in each direction.
								 outputBitmap = Bitmap.createScaledBitmap(
										 outputBitmap, ww, hh,
											false);
					
								 imglow.setImageBitmap(outputBitmap);
								 // The DrawView keeps the sharp capture while imglow shows the
								 // blurred one.
								 dv.setImageBitmap(bs);
								 
								 // Reapplies the stored size, because the fresh DrawView does not
								 // inherit it from the old one.
								 dv.setBrushSize(Utils.brushsize);
							
						
					}
				});
			 
		 // Greyscale. Same flow as blur, except that imglow gets doGreyscale of the capture and no
		 // resizing is done.
		 gray.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
				
					
					original.setImageResource(R.drawable.eraser_unpresed);
					colorEffect.setImageResource(R.drawable.color_unpresed);
					size.setImageResource(R.drawable.size_unpresed);
					gray.setImageResource(R.drawable.grey_presed);
					reset.setImageResource(R.drawable.ic_reset_unpresed);
					blur.setImageResource(R.drawable.blur_unpresed);
					zoom.setImageResource(R.drawable.zoom_unpresed);
					flEditor.setDrawingCacheEnabled(false);
					flEditor.setDrawingCacheEnabled(true);
					flEditor.buildDrawingCache();
					bs=flEditor.getDrawingCache();
					// doGreyscale runs on the UI thread and makes one getPixel and one setPixel
					// call per pixel. For a 1080x1500 capture that is about 1.6 million of each.
					outputBitmap= doGreyscale(bs);
					flEditor.removeView(dv);
					dv=new DrawView(HairColor_Effect_View.this);
					flEditor.addView(dv);
					// imglow gets the greyscale copy while dv receives the unchanged capture, as
					// in the blur handler.
					imglow.setImageBitmap(outputBitmap);
					dv.setImageBitmap(bs);
					dv.setBrushSize(Utils.brushsize);
				}
			});
		
				
				// Redo and undo delegate to the current dv. After a tool swap they act on the new
				// instance only.
				redo.setOnClickListener(new OnClickListener() 
				{

					

					public void onClick(View v) 
					{
						dv.onClickRedo();
						
						
					}
				});
			
			
			 undo.setOnClickListener(new OnClickListener() {

					

					public void onClick(View v) {
						
						
						// Reads dv at click time, so it always targets the DrawView created by the
						// most recent swap.
						dv.onClickUndo();
						
					
					}
				});

			 // Reset. Rebuilds from mybits instead of a capture, so strokes on the current
			 // DrawView are discarded, and imglow gets mybits recoloured with the current colour.
			 // The mode flags stay as they were while the colour icon is drawn pressed.
			 reset.setOnClickListener(new OnClickListener() {
						
						public void onClick(View arg0) {
							 
							
							 Bitmap FinalBitmap = Utils.changeImageColor(mybits, color);
							 
							 
								original.setImageResource(R.drawable.eraser_unpresed);
								colorEffect.setImageResource(R.drawable.color_presed);
								size.setImageResource(R.drawable.size_unpresed);
								gray.setImageResource(R.drawable.grey_unpresed);
								reset.setImageResource(R.drawable.ic_reset_unpresed);
								blur.setImageResource(R.drawable.blur_unpresed);
								zoom.setImageResource(R.drawable.zoom_unpresed);
								
								// Removing a view that is not a child of flEditor does nothing, so
								// this also works before the first DrawView was attached.
								flEditor.removeView(dv);
								 
								dv = new DrawView(HairColor_Effect_View.this);
								 
								 imglow.setImageBitmap(FinalBitmap);
					
								 // Reset is one of two places that set FIT_XY on a DrawView; the
								 // initial one in onCreate is the other.
								 dv.setScaleType(ScaleType.FIT_XY);
						          flEditor.addView(dv);
								
								 // dv starts from the clean resized source rather than from a
								 // frame capture.
								 dv.setImageBitmap(mybits);
								
								
								
							}
						});
		
		// The back button goes through onBackPressed, which finishes the activity.
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onBackPressed();

			}
		});
			
		
		// The initial colour is the same as color_1's, and onPostExecute marks color_1 as selected
		// to match.
		color=Color.parseColor("#fe0101");
		 // Starts loadimage with mybits. The progress dialog covers the gap until onPostExecute
		 // applies the colour and attaches dv.
		 new loadimage().execute(mybits);
				
	
	}


	/**
	 * Scales image so its longer side equals maxSize while keeping the aspect ratio, truncating
	 * the shorter side. With 700: 1400x700 gives ratio 2.0, width 700, height 350; 600x900 gives
	 * ratio 0.667, height 700, width 466; a square takes the else branch and becomes 700x700.
	 * Smaller images are scaled up in the same way.
	 */
	public	Bitmap  getResizedBitmap(Bitmap image, int maxSize) {
		      int width = image.getWidth();
		      int height = image.getHeight();

		      // Float division keeps the fraction. Integer division would turn 600/900 into 0.
		      float bitmapRatio = (float)width / height;
		      if (bitmapRatio > 1) {
		          width = maxSize;
		          height = (int) (width / bitmapRatio);
		      } else {
		          height = maxSize;
		          width = (int) (height * bitmapRatio);
		      }
		      // filter true makes the scaled pixels smooth rather than blocky.
		      return Bitmap.createScaledBitmap(image, width, height, true);
		  }

	
	/**
	 * Builds a greyscale copy. Alpha is kept, and R, G and B are all set to one weighted sum whose
	 * weights add up to 1, so values stay in 0..255. For example, R=200, G=100, B=50 gives
	 * 59.8+58.7+5.7=124.2, stored as 124. The result is the static bmOut, with the same size and
	 * config as the source.
	 */
	public static Bitmap doGreyscale(Bitmap myBitmap)
	{
		bmOut = Bitmap
				.createBitmap(myBitmap.getWidth(), myBitmap.getHeight(), myBitmap
						.getConfig());

		int A, R, G, B;
		int pixel;

		// get image size
		int width = myBitmap.getWidth();
		int height = myBitmap.getHeight();

		// scan through every single pixel
		for (int x = 0; x < width; ++x) {
			// The visit order does not matter, because each output pixel depends only on the input
			// pixel at the same position.
			for (int y = 0; y < height; ++y) {
				// get one pixel color
				pixel = myBitmap.getPixel(x, y);
				// retrieve color of all channels
				A = Color.alpha(pixel);
				R = Color.red(pixel);
				G = Color.green(pixel);
				B = Color.blue(pixel);
				// take conversion up to one single value by calculating
				// pixel intensity.
				R = G = B = (int) (0.299 * R + 0.587 * G + 0.114 * B);
				// set new pixel color to output bitmap
				bmOut.setPixel(x, y, Color.argb(A, R, G, B));
			}
		}

		// return final image
		return bmOut;

	}

	
	/**
	 * Assigned in onCreateDialog. loadimage closes it in onPostExecute.
	 */
	private ProgressDialog pDialog;
	/**
	 * Showing Dialog
	 * */
	@Override
	protected Dialog onCreateDialog(int id) {
		// Managed dialog hook. showDialog calls it the first time for an id and caches the result,
		// so pDialog is created once per activity. Only progress_bar_type is handled; any other id
		// gets null.
		switch (id) {
		case progress_bar_type: 
			pDialog = new ProgressDialog(this);
			pDialog.setMessage("Loading");
			// Progress and max are set, but STYLE_SPINNER shows an indeterminate spinner, so these
			// values are not displayed.
			pDialog.setProgress(2);
			pDialog.setMax(100);
			pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			// Neither back nor a touch outside can cancel the dialog. It closes only when
			// onPostExecute dismisses it.
			pDialog.setCancelable(false);
			pDialog.setCanceledOnTouchOutside(false);
			 pDialog.getVolumeControlStream();
			pDialog.show();
			return pDialog;
			
		default:
			return null;
		}
	}

	/**
	 * Startup task. It shows the loading dialog and does no background work. Then, on the UI
	 * thread, it dismisses the dialog, applies the first recolour and attaches the initial
	 * DrawView.
	 */
	public class loadimage extends AsyncTask<Bitmap, Bitmap, Bitmap>
	{int progress = 0;
		@Override
		@SuppressLint("ShowToast")
		protected void onPreExecute() {
			super.onPreExecute();
			
			// showDialog runs onCreateDialog on the UI thread before doInBackground starts.
			showDialog(progress_bar_type);
			  
			}
			
	/**
	 * Parses the first argument as an integer progress value. A non-numeric string throws
	 * NumberFormatException.
	 */
	protected void onProgressUpdate(String... progress) {
		pDialog.setProgress(Integer.parseInt(progress[0]));
		}
	
	@Override
	protected Bitmap doInBackground(Bitmap... params) {


		// Returns null, so onPostExecute ignores its parameter and reads mybits and color from the
		// activity fields.
		return null;
		}
	
	@Override
	  protected void onPostExecute(Bitmap result) {	
		// dismissDialog closes the dialog the activity manages under progress_bar_type.
		dismissDialog(progress_bar_type);
		pDialog.dismiss();
     
		  // Recolours mybits with the initial colour for imglow.
		  Bitmap FinalBitmap = Utils.changeImageColor(mybits, color);
		   
	
			 color_1.setImageResource(R.drawable.border);
			 imglow.setImageBitmap(FinalBitmap);
			 // The only place dv is added without first removing a previous one. Later swaps
			 // remove the current dv before adding the next.
			 flEditor.addView(dv);
				
			 // dv receives the plain resized source, so imglow and dv start from the same bitmap.
			 dv.setImageBitmap(mybits);
	
		
	  }
	
	}
	
	public void colorclick(View v) {
		
		
	  }
	
	   /**
	    * Blurs by downsampling. It draws bkg into a bitmap eight times smaller per side, blurs
	    * that with BlurViewEffect.doBlur at radius 1, then scales it back up; the shrinking and
	    * the upscaling both soften the image. For example, 800x600 becomes a 100x75 overlay. Each
	    * side must be at least 8 pixels, because a 0 dimension makes createBitmap throw.
	    */
	   private Bitmap blurImage(Bitmap bkg) {
	    float scaleFactor = 8;
	   
	     int radius = 1;
	   
	    	   
	    int inputWidth = bkg.getWidth();
	    int inputHeight = bkg.getHeight();

	    // The cast truncates. For example, a width of 805 gives 805/8=100.625, so 100.
	    Bitmap overlay = Bitmap.createBitmap((int) (inputWidth / scaleFactor),
	        (int) (inputHeight / scaleFactor), Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(overlay);
	    // Scaling the canvas by 1/8 lets drawBitmap at 0,0 fill the whole overlay with the full
	    // source.
	    canvas.scale(1 / scaleFactor, 1 / scaleFactor);
	    Paint paint = new Paint();
	    // FILTER_BITMAP_FLAG makes the downscale interpolate between source pixels instead of
	    // picking single ones.
	    paint.setFlags(Paint.FILTER_BITMAP_FLAG);
	    canvas.drawBitmap(bkg, 0, 0, paint);

	    // The blur runs on the small overlay. For an 800x600 source that is 7500 pixels instead of
	    // 480000.
	    overlay = BlurViewEffect.doBlur(overlay, radius, true);

	    // Scales the overlay back up through the four-argument getResizedBitmap. The blur handler
	    // then rescales the result to imglow's size, and that last step sets the final dimensions.
	    return getResizedBitmap(overlay, inputWidth, inputHeight,true);
	  }


	    /**
	     * Scales bm to width newWidth and height newHeight with a Matrix that has separate x and y
	     * factors. For example, 100x75 to width 800 and height 600 uses factors 8 and 8. The
	     * result is also stored in the static outputBitmap.
	     */
	    public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth,boolean willDelete) {
	       
	    int width = bm.getWidth();
	        int height = bm.getHeight();
	        // The float casts keep fractional factors. For example, 600/75 is 8.0 but 500/75 is
	        // 6.67.
	        float scaleWidth = ((float) newWidth) / width;
	        float scaleHeight = ((float) newHeight) / height;
	        // create a matrix for the manipulation
	        Matrix matrix = new Matrix();
	        // resize the bit map
	        matrix.postScale(scaleWidth, scaleHeight);
	        // recreate the new Bitmap
	         outputBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);

	        return outputBitmap;
	}
	    /**
	     * Rebuilds MainHairColorEffect.savedPictures from the Hair Color folder and tells its
	     * adapter to redraw. The list is cleared first, so it ends up empty when the folder is
	     * missing. Every entry in the folder is added, whatever its type.
	     */
	    private void refreshGallery() {
		    File f = new File(Environment.getExternalStorageDirectory(),"Hair Color");
			
			 MainHairColorEffect.savedPictures.clear();
		    	// isDirectory is false both when the path is missing and when it is a plain file;
		    	// in either case no entries are added.
		    	if (f.isDirectory()) {
		    	listFile = f.listFiles();
		    	
		    	
		    	for (int i = 0; i < listFile.length; i++) {

		    		MainHairColorEffect.savedPictures.add(listFile[i].getAbsolutePath());

		    		}
		    	}
		    				    		
		        
		        
		    	// Notifies the adapter even when nothing was added, so a cleared list is also
		    	// redrawn.
		    	MainHairColorEffect.adapter.notifyDataSetChanged();
		    	
	       
	    }

	   /**
	    * Holds the last folder listing made by refreshGallery.
	    */
	   File[] listFile;
	  /**
	   * Keeps the last saved capture until the next save recycles it.
	   */
	  Bitmap icon;
	   
	   /**
	    * Finishes the activity after the default back handling.
	    */
	   @Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		
		
		}

	/**
	 * Handles the 30 swatches. Each case hides ln, shows lnmain, sets color, marks its own swatch
	 * with R.drawable.border and clears the other 29 to R.color.trasparent. After the switch,
	 * colPicker applies the colour to a fresh copy of mybits. The default case leaves the swatch
	 * marks as they are and falls back to color_1's colour.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		
		// color_1's colour is also the startup colour and the default-case fallback.
		case R.id.color_1:
			 ln.setVisibility(View.GONE);
			 lnmain.setVisibility(View.VISIBLE);
			color_1.setImageResource(R.drawable.border);
			color_2.setImageResource(R.color.trasparent);
			color_3.setImageResource(R.color.trasparent);
			color_4.setImageResource(R.color.trasparent);
			color_5.setImageResource(R.color.trasparent);
			color_6.setImageResource(R.color.trasparent);
			color_7.setImageResource(R.color.trasparent);
			color_8.setImageResource(R.color.trasparent);
			color_9.setImageResource(R.color.trasparent);
			color_10.setImageResource(R.color.trasparent);
			color_11.setImageResource(R.color.trasparent);
			color_12.setImageResource(R.color.trasparent);
			color_13.setImageResource(R.color.trasparent);
			color_14.setImageResource(R.color.trasparent);
			color_15.setImageResource(R.color.trasparent);
			color_16.setImageResource(R.color.trasparent);
			color_17.setImageResource(R.color.trasparent);
			color_18.setImageResource(R.color.trasparent);
			color_19.setImageResource(R.color.trasparent);
			color_20.setImageResource(R.color.trasparent);
			color_21.setImageResource(R.color.trasparent);
			color_22.setImageResource(R.color.trasparent);
			color_23.setImageResource(R.color.trasparent);
			color_24.setImageResource(R.color.trasparent);
			color_25.setImageResource(R.color.trasparent);
			color_26.setImageResource(R.color.trasparent);
			color_27.setImageResource(R.color.trasparent);
			color_28.setImageResource(R.color.trasparent);
			color_29.setImageResource(R.color.trasparent);
			color_30.setImageResource(R.color.trasparent);
			
			color = Color.parseColor("#fe0101");
			
			break;
		
		// Same steps for the second swatch; only color_2 keeps the border.
		case R.id.color_2:
			 ln.setVisibility(View.GONE);
			 lnmain.setVisibility(View.VISIBLE);
			color_2.setImageResource(R.drawable.border);
			color_1.setImageResource(R.color.trasparent);
			color_3.setImageResource(R.color.trasparent);
			color_4.setImageResource(R.color.trasparent);
			color_5.setImageResource(R.color.trasparent);
			color_6.setImageResource(R.color.trasparent);
			color_7.setImageResource(R.color.trasparent);
			color_8.setImageResource(R.color.trasparent);
			color_9.setImageResource(R.color.trasparent);
			color_10.setImageResource(R.color.trasparent);
			color_11.setImageResource(R.color.trasparent);
			color_12.setImageResource(R.color.trasparent);
			color_13.setImageResource(R.color.trasparent);
			color_14.setImageResource(R.color.trasparent);
			color_15.setImageResource(R.color.trasparent);
			color_16.setImageResource(R.color.trasparent);
			color_17.setImageResource(R.color.trasparent);
			color_18.setImageResource(R.color.trasparent);
			color_19.setImageResource(R.color.trasparent);
			color_20.setImageResource(R.color.trasparent);
			color_21.setImageResource(R.color.trasparent);
			color_22.setImageResource(R.color.trasparent);
			color_23.setImageResource(R.color.trasparent);
			color_24.setImageResource(R.color.trasparent);
			color_25.setImageResource(R.color.trasparent);
			color_26.setImageResource(R.color.trasparent);
			color_27.setImageResource(R.color.trasparent);
			color_28.setImageResource(R.color.trasparent);
			color_29.setImageResource(R.color.trasparent);
			color_30.setImageResource(R.color.trasparent);
			
			color = Color.parseColor("#fd7100");
			break;
			
		// From this case onward, color is set before the marks are updated. The order has no
		// visible effect, because nothing is redrawn until the handler returns.
		case R.id.color_3:
			 ln.setVisibility(View.GONE);
			 lnmain.setVisibility(View.VISIBLE);
			color = Color.parseColor("#fe01ee");

			color_1.setImageResource(R.color.trasparent);
			color_2.setImageResource(R.color.trasparent);
			color_3.setImageResource(R.drawable.border);
			color_4.setImageResource(R.color.trasparent);
			color_5.setImageResource(R.color.trasparent);
			color_6.setImageResource(R.color.trasparent);
			color_7.setImageResource(R.color.trasparent);
			color_8.setImageResource(R.color.trasparent);
			color_9.setImageResource(R.color.trasparent);
			color_10.setImageResource(R.color.trasparent);
			color_11.setImageResource(R.color.trasparent);
			color_12.setImageResource(R.color.trasparent);
			color_13.setImageResource(R.color.trasparent);
			color_14.setImageResource(R.color.trasparent);
			color_15.setImageResource(R.color.trasparent);
			color_16.setImageResource(R.color.trasparent);
			color_17.setImageResource(R.color.trasparent);
			color_18.setImageResource(R.color.trasparent);
			color_19.setImageResource(R.color.trasparent);
			color_20.setImageResource(R.color.trasparent);
			color_21.setImageResource(R.color.trasparent);
			color_22.setImageResource(R.color.trasparent);
			color_23.setImageResource(R.color.trasparent);
			color_24.setImageResource(R.color.trasparent);
			color_25.setImageResource(R.color.trasparent);
			color_26.setImageResource(R.color.trasparent);
			color_27.setImageResource(R.color.trasparent);
			color_28.setImageResource(R.color.trasparent);
			color_29.setImageResource(R.color.trasparent);
			color_30.setImageResource(R.color.trasparent);
		
			
			break;
			
		// Fourth swatch: the same pattern with its own colour, and only color_4 is bordered.
		case R.id.color_4:
			 ln.setVisibility(View.GONE);
			 lnmain.setVisibility(View.VISIBLE);
			color = Color.parseColor("#fed701");

			color_1.setImageResource(R.color.trasparent);
			color_2.setImageResource(R.color.trasparent);
			color_3.setImageResource(R.color.trasparent);
			color_4.setImageResource(R.drawable.border);
			color_5.setImageResource(R.color.trasparent);
			color_6.setImageResource(R.color.trasparent);
			color_7.setImageResource(R.color.trasparent);
			color_8.setImageResource(R.color.trasparent);
			color_9.setImageResource(R.color.trasparent);
			color_10.setImageResource(R.color.trasparent);
			color_11.setImageResource(R.color.trasparent);
			color_12.setImageResource(R.color.trasparent);
			color_13.setImageResource(R.color.trasparent);
			color_14.setImageResource(R.color.trasparent);
			color_15.setImageResource(R.color.trasparent);
			color_16.setImageResource(R.color.trasparent);
			color_17.setImageResource(R.color.trasparent);
			color_18.setImageResource(R.color.trasparent);
			color_19.setImageResource(R.color.trasparent);
			color_20.setImageResource(R.color.trasparent);
			color_21.setImageResource(R.color.trasparent);
			color_22.setImageResource(R.color.trasparent);
			color_23.setImageResource(R.color.trasparent);
			color_24.setImageResource(R.color.trasparent);
			color_25.setImageResource(R.color.trasparent);
			color_26.setImageResource(R.color.trasparent);
			color_27.setImageResource(R.color.trasparent);
			color_28.setImageResource(R.color.trasparent);
			color_29.setImageResource(R.color.trasparent);
			color_30.setImageResource(R.color.trasparent);
		
			
			break;
			
		case R.id.color_5:
			 ln.setVisibility(View.GONE);
			 lnmain.setVisibility(View.VISIBLE);
			color = Color.parseColor("#30ff00");

			color_1.setImageResource(R.color.trasparent);
			color_2.setImageResource(R.color.trasparent);
			color_3.setImageResource(R.color.trasparent);
			color_4.setImageResource(R.color.trasparent);
			color_5.setImageResource(R.drawable.border);
			color_6.setImageResource(R.color.trasparent);
			color_7.setImageResource(R.color.trasparent);
			color_8.setImageResource(R.color.trasparent);
			color_9.setImageResource(R.color.trasparent);
			color_10.setImageResource(R.color.trasparent);
			color_11.setImageResource(R.color.trasparent);
			color_12.setImageResource(R.color.trasparent);
			color_13.setImageResource(R.color.trasparent);
			color_14.setImageResource(R.color.trasparent);
			color_15.setImageResource(R.color.trasparent);
			color_16.setImageResource(R.color.trasparent);
			color_17.setImageResource(R.color.trasparent);
			color_18.setImageResource(R.color.trasparent);
			color_19.setImageResource(R.color.trasparent);
			color_20.setImageResource(R.color.trasparent);
			color_21.setImageResource(R.color.trasparent);
			color_22.setImageResource(R.color.trasparent);
			color_23.setImageResource(R.color.trasparent);
			color_24.setImageResource(R.color.trasparent);
			color_25.setImageResource(R.color.trasparent);
			color_26.setImageResource(R.color.trasparent);
			color_27.setImageResource(R.color.trasparent);
			color_28.setImageResource(R.color.trasparent);
			color_29.setImageResource(R.color.trasparent);
			color_30.setImageResource(R.color.trasparent);
			
			break;
			
		case R.id.color_6:
			 ln.setVisibility(View.GONE);
			 lnmain.setVisibility(View.VISIBLE);
			color = Color.parseColor("#3711f6");

			color_1.setImageResource(R.color.trasparent);
			color_2.setImageResource(R.color.trasparent);
			color_3.setImageResource(R.color.trasparent);
			color_4.setImageResource(R.color.trasparent);
			color_5.setImageResource(R.color.trasparent);
			color_6.setImageResource(R.drawable.border);
			color_7.setImageResource(R.color.trasparent);
			color_8.setImageResource(R.color.trasparent);
			color_9.setImageResource(R.color.trasparent);
			color_10.setImageResource(R.color.trasparent);
			color_11.setImageResource(R.color.trasparent);
			color_12.setImageResource(R.color.trasparent);
			color_13.setImageResource(R.color.trasparent);
			color_14.setImageResource(R.color.trasparent);
			color_15.setImageResource(R.color.trasparent);
			color_16.setImageResource(R.color.trasparent);
			color_17.setImageResource(R.color.trasparent);
			color_18.setImageResource(R.color.trasparent);
			color_19.setImageResource(R.color.trasparent);
			color_20.setImageResource(R.color.trasparent);
			color_21.setImageResource(R.color.trasparent);
			color_22.setImageResource(R.color.trasparent);
			color_23.setImageResource(R.color.trasparent);
			color_24.setImageResource(R.color.trasparent);
			color_25.setImageResource(R.color.trasparent);
			color_26.setImageResource(R.color.trasparent);
			color_27.setImageResource(R.color.trasparent);
			color_28.setImageResource(R.color.trasparent);
			color_29.setImageResource(R.color.trasparent);
			color_30.setImageResource(R.color.trasparent);
			
			break;
			
		case R.id.color_7:
			 ln.setVisibility(View.GONE);
			 lnmain.setVisibility(View.VISIBLE);
			color = Color.parseColor("#00ffd8");

			color_1.setImageResource(R.color.trasparent);
			color_2.setImageResource(R.color.trasparent);
			color_3.setImageResource(R.color.trasparent);
			color_4.setImageResource(R.color.trasparent);
			color_5.setImageResource(R.color.trasparent);
			color_6.setImageResource(R.color.trasparent);
			color_7.setImageResource(R.drawable.border);
			color_8.setImageResource(R.color.trasparent);
			color_9.setImageResource(R.color.trasparent);
			color_10.setImageResource(R.color.trasparent);
			color_11.setImageResource(R.color.trasparent);
			color_12.setImageResource(R.color.trasparent);
			color_13.setImageResource(R.color.trasparent);
			color_14.setImageResource(R.color.trasparent);
			color_15.setImageResource(R.color.trasparent);
			color_16.setImageResource(R.color.trasparent);
			color_17.setImageResource(R.color.trasparent);
			color_18.setImageResource(R.color.trasparent);
			color_19.setImageResource(R.color.trasparent);
			color_20.setImageResource(R.color.trasparent);
			color_21.setImageResource(R.color.trasparent);
			color_22.setImageResource(R.color.trasparent);
			color_23.setImageResource(R.color.trasparent);
			color_24.setImageResource(R.color.trasparent);
			color_25.setImageResource(R.color.trasparent);
			color_26.setImageResource(R.color.trasparent);
			color_27.setImageResource(R.color.trasparent);
			color_28.setImageResource(R.color.trasparent);
			color_29.setImageResource(R.color.trasparent);
			color_30.setImageResource(R.color.trasparent);
			
			break;
			
		case R.id.color_8:
			 ln.setVisibility(View.GONE);
			 lnmain.setVisibility(View.VISIBLE);
			color = Color.parseColor("#9e6c31");

			color_1.setImageResource(R.color.trasparent);
			color_2.setImageResource(R.color.trasparent);
			color_3.setImageResource(R.color.trasparent);
			color_4.setImageResource(R.color.trasparent);
			color_5.setImageResource(R.color.trasparent);
			color_6.setImageResource(R.color.trasparent);
			color_7.setImageResource(R.color.trasparent);
			color_8.setImageResource(R.drawable.border);
			color_9.setImageResource(R.color.trasparent);
			color_10.setImageResource(R.color.trasparent);
			color_11.setImageResource(R.color.trasparent);
			color_12.setImageResource(R.color.trasparent);
			color_13.setImageResource(R.color.trasparent);
			color_14.setImageResource(R.color.trasparent);
			color_15.setImageResource(R.color.trasparent);
			color_16.setImageResource(R.color.trasparent);
			color_17.setImageResource(R.color.trasparent);
			color_18.setImageResource(R.color.trasparent);
			color_19.setImageResource(R.color.trasparent);
			color_20.setImageResource(R.color.trasparent);
			color_21.setImageResource(R.color.trasparent);
			color_22.setImageResource(R.color.trasparent);
			color_23.setImageResource(R.color.trasparent);
			color_24.setImageResource(R.color.trasparent);
			color_25.setImageResource(R.color.trasparent);
			color_26.setImageResource(R.color.trasparent);
			color_27.setImageResource(R.color.trasparent);
			color_28.setImageResource(R.color.trasparent);
			color_29.setImageResource(R.color.trasparent);
			color_30.setImageResource(R.color.trasparent);
			
			break;
			
		case R.id.color_9:
			 ln.setVisibility(View.GONE);
			 lnmain.setVisibility(View.VISIBLE);
			color = Color.parseColor("#192e88");

			color_1.setImageResource(R.color.trasparent);
			color_2.setImageResource(R.color.trasparent);
			color_3.setImageResource(R.color.trasparent);
			color_4.setImageResource(R.color.trasparent);
			color_5.setImageResource(R.color.trasparent);
			color_6.setImageResource(R.color.trasparent);
			color_7.setImageResource(R.color.trasparent);
			color_8.setImageResource(R.color.trasparent);
			color_9.setImageResource(R.drawable.border);
			color_10.setImageResource(R.color.trasparent);
			color_11.setImageResource(R.color.trasparent);
			color_12.setImageResource(R.color.trasparent);
			color_13.setImageResource(R.color.trasparent);
			color_14.setImageResource(R.color.trasparent);
			color_15.setImageResource(R.color.trasparent);
			color_16.setImageResource(R.color.trasparent);
			color_17.setImageResource(R.color.trasparent);
			color_18.setImageResource(R.color.trasparent);
			color_19.setImageResource(R.color.trasparent);
			color_20.setImageResource(R.color.trasparent);
			color_21.setImageResource(R.color.trasparent);
			color_22.setImageResource(R.color.trasparent);
			color_23.setImageResource(R.color.trasparent);
			color_24.setImageResource(R.color.trasparent);
			color_25.setImageResource(R.color.trasparent);
			color_26.setImageResource(R.color.trasparent);
			color_27.setImageResource(R.color.trasparent);
			color_28.setImageResource(R.color.trasparent);
			color_29.setImageResource(R.color.trasparent);
			color_30.setImageResource(R.color.trasparent);
			
			break;
			
		case R.id.color_10:
			 ln.setVisibility(View.GONE);
			 lnmain.setVisibility(View.VISIBLE);
			color = Color.parseColor("#89db28");

			color_1.setImageResource(R.color.trasparent);
			color_2.setImageResource(R.color.trasparent);
			color_3.setImageResource(R.color.trasparent);
			color_4.setImageResource(R.color.trasparent);
			color_5.setImageResource(R.color.trasparent);
			color_6.setImageResource(R.color.trasparent);
			color_7.setImageResource(R.color.trasparent);
			color_8.setImageResource(R.color.trasparent);
			color_9.setImageResource(R.color.trasparent);
			color_10.setImageResource(R.drawable.border);
			color_11.setImageResource(R.color.trasparent);
			color_12.setImageResource(R.color.trasparent);
			color_13.setImageResource(R.color.trasparent);
			color_14.setImageResource(R.color.trasparent);
			color_15.setImageResource(R.color.trasparent);
			color_16.setImageResource(R.color.trasparent);
			color_17.setImageResource(R.color.trasparent);
			color_18.setImageResource(R.color.trasparent);
			color_19.setImageResource(R.color.trasparent);
			color_20.setImageResource(R.color.trasparent);
			color_21.setImageResource(R.color.trasparent);
			color_22.setImageResource(R.color.trasparent);
			color_23.setImageResource(R.color.trasparent);
			color_24.setImageResource(R.color.trasparent);
			color_25.setImageResource(R.color.trasparent);
			color_26.setImageResource(R.color.trasparent);
			color_27.setImageResource(R.color.trasparent);
			color_28.setImageResource(R.color.trasparent);
			color_29.setImageResource(R.color.trasparent);
			color_30.setImageResource(R.color.trasparent);
			
			break;
		// Eleventh swatch: only color_11 keeps the border after this case.
		case R.id.color_11:
			 ln.setVisibility(View.GONE);
			 lnmain.setVisibility(View.VISIBLE);
			color = Color.parseColor("#3b71b4");

			color_1.setImageResource(R.color.trasparent);
			color_2.setImageResource(R.color.trasparent);
			color_3.setImageResource(R.color.trasparent);
			color_4.setImageResource(R.color.trasparent);
			color_5.setImageResource(R.color.trasparent);
			color_6.setImageResource(R.color.trasparent);
			color_7.setImageResource(R.color.trasparent);
			color_8.setImageResource(R.color.trasparent);
			color_9.setImageResource(R.color.trasparent);
			color_10.setImageResource(R.color.trasparent);
			color_11.setImageResource(R.drawable.border);
			color_12.setImageResource(R.color.trasparent);
			color_13.setImageResource(R.color.trasparent);
			color_14.setImageResource(R.color.trasparent);
			color_15.setImageResource(R.color.trasparent);
			color_16.setImageResource(R.color.trasparent);
			color_17.setImageResource(R.color.trasparent);
			color_18.setImageResource(R.color.trasparent);
			color_19.setImageResource(R.color.trasparent);
			color_20.setImageResource(R.color.trasparent);
			color_21.setImageResource(R.color.trasparent);
			color_22.setImageResource(R.color.trasparent);
			color_23.setImageResource(R.color.trasparent);
			color_24.setImageResource(R.color.trasparent);
			color_25.setImageResource(R.color.trasparent);
			color_26.setImageResource(R.color.trasparent);
			color_27.setImageResource(R.color.trasparent);
			color_28.setImageResource(R.color.trasparent);
			color_29.setImageResource(R.color.trasparent);
			color_30.setImageResource(R.color.trasparent);
			
			break;
		case R.id.color_12:
			 ln.setVisibility(View.GONE);
			 lnmain.setVisibility(View.VISIBLE);
			color = Color.parseColor("#ff4bce");

			color_1.setImageResource(R.color.trasparent);
			color_2.setImageResource(R.color.trasparent);
			color_3.setImageResource(R.color.trasparent);
			color_4.setImageResource(R.color.trasparent);
			color_5.setImageResource(R.color.trasparent);
			color_6.setImageResource(R.color.trasparent);
			color_7.setImageResource(R.color.trasparent);
			color_8.setImageResource(R.color.trasparent);
			color_9.setImageResource(R.color.trasparent);
			color_10.setImageResource(R.color.trasparent);
			color_11.setImageResource(R.color.trasparent);
			color_12.setImageResource(R.drawable.border);
			color_13.setImageResource(R.color.trasparent);
			color_14.setImageResource(R.color.trasparent);
			color_15.setImageResource(R.color.trasparent);
			color_16.setImageResource(R.color.trasparent);
			color_17.setImageResource(R.color.trasparent);
			color_18.setImageResource(R.color.trasparent);
			color_19.setImageResource(R.color.trasparent);
			color_20.setImageResource(R.color.trasparent);
			color_21.setImageResource(R.color.trasparent);
			color_22.setImageResource(R.color.trasparent);
			color_23.setImageResource(R.color.trasparent);
			color_24.setImageResource(R.color.trasparent);
			color_25.setImageResource(R.color.trasparent);
			color_26.setImageResource(R.color.trasparent);
			color_27.setImageResource(R.color.trasparent);
			color_28.setImageResource(R.color.trasparent);
			color_29.setImageResource(R.color.trasparent);
			color_30.setImageResource(R.color.trasparent);
			
			break;
			
		// Thirteenth swatch: the same pattern, with only color_13 bordered.
		case R.id.color_13:
			 ln.setVisibility(View.GONE);
			 lnmain.setVisibility(View.VISIBLE);
			color = Color.parseColor("#000000");

			color_1.setImageResource(R.color.trasparent);
			color_2.setImageResource(R.color.trasparent);
			color_3.setImageResource(R.color.trasparent);
			color_4.setImageResource(R.color.trasparent);
			color_5.setImageResource(R.color.trasparent);
			color_6.setImageResource(R.color.trasparent);
			color_7.setImageResource(R.color.trasparent);
			color_8.setImageResource(R.color.trasparent);
			color_9.setImageResource(R.color.trasparent);
			color_10.setImageResource(R.color.trasparent);
			color_11.setImageResource(R.color.trasparent);
			color_12.setImageResource(R.color.trasparent);
			color_13.setImageResource(R.drawable.border);
			color_14.setImageResource(R.color.trasparent);
			color_15.setImageResource(R.color.trasparent);
			color_16.setImageResource(R.color.trasparent);
			color_17.setImageResource(R.color.trasparent);
			color_18.setImageResource(R.color.trasparent);
			color_19.setImageResource(R.color.trasparent);
			color_20.setImageResource(R.color.trasparent);
			color_21.setImageResource(R.color.trasparent);
			color_22.setImageResource(R.color.trasparent);
			color_23.setImageResource(R.color.trasparent);
			color_24.setImageResource(R.color.trasparent);
			color_25.setImageResource(R.color.trasparent);
			color_26.setImageResource(R.color.trasparent);
			color_27.setImageResource(R.color.trasparent);
			color_28.setImageResource(R.color.trasparent);
			color_29.setImageResource(R.color.trasparent);
			color_30.setImageResource(R.color.trasparent);
			
		
			
			break;
			
		case R.id.color_14:
			 ln.setVisibility(View.GONE);
			 lnmain.setVisibility(View.VISIBLE);
			color = Color.parseColor("#2c68ff");

			color_1.setImageResource(R.color.trasparent);
			color_2.setImageResource(R.color.trasparent);
			color_3.setImageResource(R.color.trasparent);
			color_4.setImageResource(R.color.trasparent);
			color_5.setImageResource(R.color.trasparent);
			color_6.setImageResource(R.color.trasparent);
			color_7.setImageResource(R.color.trasparent);
			color_8.setImageResource(R.color.trasparent);
			color_9.setImageResource(R.color.trasparent);
			color_10.setImageResource(R.color.trasparent);
			color_11.setImageResource(R.color.trasparent);
			color_12.setImageResource(R.color.trasparent);
			color_13.setImageResource(R.color.trasparent);
			color_14.setImageResource(R.drawable.border);
			color_15.setImageResource(R.color.trasparent);
			color_16.setImageResource(R.color.trasparent);
			color_17.setImageResource(R.color.trasparent);
			color_18.setImageResource(R.color.trasparent);
			color_19.setImageResource(R.color.trasparent);
			color_20.setImageResource(R.color.trasparent);
			color_21.setImageResource(R.color.trasparent);
			color_22.setImageResource(R.color.trasparent);
			color_23.setImageResource(R.color.trasparent);
			color_24.setImageResource(R.color.trasparent);
			color_25.setImageResource(R.color.trasparent);
			color_26.setImageResource(R.color.trasparent);
			color_27.setImageResource(R.color.trasparent);
			color_28.setImageResource(R.color.trasparent);
			color_29.setImageResource(R.color.trasparent);
			color_30.setImageResource(R.color.trasparent);
			
			break;
		case R.id.color_15:
			 ln.setVisibility(View.GONE);
			 lnmain.setVisibility(View.VISIBLE);
			color = Color.parseColor("#5313d7");

			color_1.setImageResource(R.color.trasparent);
			color_2.setImageResource(R.color.trasparent);
			color_3.setImageResource(R.color.trasparent);
			color_4.setImageResource(R.color.trasparent);
			color_5.setImageResource(R.color.trasparent);
			color_6.setImageResource(R.color.trasparent);
			color_7.setImageResource(R.color.trasparent);
			color_8.setImageResource(R.color.trasparent);
			color_9.setImageResource(R.color.trasparent);
			color_10.setImageResource(R.color.trasparent);
			color_11.setImageResource(R.color.trasparent);
			color_12.setImageResource(R.color.trasparent);
			color_13.setImageResource(R.color.trasparent);
			color_14.setImageResource(R.color.trasparent);
			color_15.setImageResource(R.drawable.border);
			color_16.setImageResource(R.color.trasparent);
			color_17.setImageResource(R.color.trasparent);
			color_18.setImageResource(R.color.trasparent);
			color_19.setImageResource(R.color.trasparent);
			color_20.setImageResource(R.color.trasparent);
			color_21.setImageResource(R.color.trasparent);
			color_22.setImageResource(R.color.trasparent);
			color_23.setImageResource(R.color.trasparent);
			color_24.setImageResource(R.color.trasparent);
			color_25.setImageResource(R.color.trasparent);
			color_26.setImageResource(R.color.trasparent);
			color_27.setImageResource(R.color.trasparent);
			color_28.setImageResource(R.color.trasparent);
			color_29.setImageResource(R.color.trasparent);
			color_30.setImageResource(R.color.trasparent);
			
			break;
		case R.id.color_16:
			 ln.setVisibility(View.GONE);
			 lnmain.setVisibility(View.VISIBLE);
			color = Color.parseColor("#4f2a71");

			color_1.setImageResource(R.color.trasparent);
			color_2.setImageResource(R.color.trasparent);
			color_3.setImageResource(R.color.trasparent);
			color_4.setImageResource(R.color.trasparent);
			color_5.setImageResource(R.color.trasparent);
			color_6.setImageResource(R.color.trasparent);
			color_7.setImageResource(R.color.trasparent);
			color_8.setImageResource(R.color.trasparent);
			color_9.setImageResource(R.color.trasparent);
			color_10.setImageResource(R.color.trasparent);
			color_11.setImageResource(R.color.trasparent);
			color_12.setImageResource(R.color.trasparent);
			color_13.setImageResource(R.color.trasparent);
			color_14.setImageResource(R.color.trasparent);
			color_15.setImageResource(R.color.trasparent);
			color_16.setImageResource(R.drawable.border);
			color_17.setImageResource(R.color.trasparent);
			color_18.setImageResource(R.color.trasparent);
			color_19.setImageResource(R.color.trasparent);
			color_20.setImageResource(R.color.trasparent);
			color_21.setImageResource(R.color.trasparent);
			color_22.setImageResource(R.color.trasparent);
			color_23.setImageResource(R.color.trasparent);
			color_24.setImageResource(R.color.trasparent);
			color_25.setImageResource(R.color.trasparent);
			color_26.setImageResource(R.color.trasparent);
			color_27.setImageResource(R.color.trasparent);
			color_28.setImageResource(R.color.trasparent);
			color_29.setImageResource(R.color.trasparent);
			color_30.setImageResource(R.color.trasparent);
			
			break;
			
		case R.id.color_17:
			 ln.setVisibility(View.GONE);
			 lnmain.setVisibility(View.VISIBLE);
			color = Color.parseColor("#ffe465");

			color_1.setImageResource(R.color.trasparent);
			color_2.setImageResource(R.color.trasparent);
			color_3.setImageResource(R.color.trasparent);
			color_4.setImageResource(R.color.trasparent);
			color_5.setImageResource(R.color.trasparent);
			color_6.setImageResource(R.color.trasparent);
			color_7.setImageResource(R.color.trasparent);
			color_8.setImageResource(R.color.trasparent);
			color_9.setImageResource(R.color.trasparent);
			color_10.setImageResource(R.color.trasparent);
			color_11.setImageResource(R.color.trasparent);
			color_12.setImageResource(R.color.trasparent);
			color_13.setImageResource(R.color.trasparent);
			color_14.setImageResource(R.color.trasparent);
			color_15.setImageResource(R.color.trasparent);
			color_16.setImageResource(R.color.trasparent);
			color_17.setImageResource(R.drawable.border);
			color_18.setImageResource(R.color.trasparent);
			color_19.setImageResource(R.color.trasparent);
			color_20.setImageResource(R.color.trasparent);
			color_21.setImageResource(R.color.trasparent);
			color_22.setImageResource(R.color.trasparent);
			color_23.setImageResource(R.color.trasparent);
			color_24.setImageResource(R.color.trasparent);
			color_25.setImageResource(R.color.trasparent);
			color_26.setImageResource(R.color.trasparent);
			color_27.setImageResource(R.color.trasparent);
			color_28.setImageResource(R.color.trasparent);
			color_29.setImageResource(R.color.trasparent);
			color_30.setImageResource(R.color.trasparent);
			
			break;
		case R.id.color_18:
			 ln.setVisibility(View.GONE);
			 lnmain.setVisibility(View.VISIBLE);
			color = Color.parseColor("#1ac5d9");

			color_1.setImageResource(R.color.trasparent);
			color_2.setImageResource(R.color.trasparent);
			color_3.setImageResource(R.color.trasparent);
			color_4.setImageResource(R.color.trasparent);
			color_5.setImageResource(R.color.trasparent);
			color_6.setImageResource(R.color.trasparent);
			color_7.setImageResource(R.color.trasparent);
			color_8.setImageResource(R.color.trasparent);
			color_9.setImageResource(R.color.trasparent);
			color_10.setImageResource(R.color.trasparent);
			color_11.setImageResource(R.color.trasparent);
			color_12.setImageResource(R.color.trasparent);
			color_13.setImageResource(R.color.trasparent);
			color_14.setImageResource(R.color.trasparent);
			color_15.setImageResource(R.color.trasparent);
			color_16.setImageResource(R.color.trasparent);
			color_17.setImageResource(R.color.trasparent);
			color_18.setImageResource(R.drawable.border);
			color_19.setImageResource(R.color.trasparent);
			color_20.setImageResource(R.color.trasparent);
			color_21.setImageResource(R.color.trasparent);
			color_22.setImageResource(R.color.trasparent);
			color_23.setImageResource(R.color.trasparent);
			color_24.setImageResource(R.color.trasparent);
			color_25.setImageResource(R.color.trasparent);
			color_26.setImageResource(R.color.trasparent);
			color_27.setImageResource(R.color.trasparent);
			color_28.setImageResource(R.color.trasparent);
			color_29.setImageResource(R.color.trasparent);
			color_30.setImageResource(R.color.trasparent);
			
			break;
		case R.id.color_19:
			 ln.setVisibility(View.GONE);
			 lnmain.setVisibility(View.VISIBLE);
			color = Color.parseColor("#39b4ff");

			color_1.setImageResource(R.color.trasparent);
			color_2.setImageResource(R.color.trasparent);
			color_3.setImageResource(R.color.trasparent);
			color_4.setImageResource(R.color.trasparent);
			color_5.setImageResource(R.color.trasparent);
			color_6.setImageResource(R.color.trasparent);
			color_7.setImageResource(R.color.trasparent);
			color_8.setImageResource(R.color.trasparent);
			color_9.setImageResource(R.color.trasparent);
			color_10.setImageResource(R.color.trasparent);
			color_11.setImageResource(R.color.trasparent);
			color_12.setImageResource(R.color.trasparent);
			color_13.setImageResource(R.color.trasparent);
			color_14.setImageResource(R.color.trasparent);
			color_15.setImageResource(R.color.trasparent);
			color_16.setImageResource(R.color.trasparent);
			color_17.setImageResource(R.color.trasparent);
			color_18.setImageResource(R.color.trasparent);
			color_19.setImageResource(R.drawable.border);
			color_20.setImageResource(R.color.trasparent);
			color_21.setImageResource(R.color.trasparent);
			color_22.setImageResource(R.color.trasparent);
			color_23.setImageResource(R.color.trasparent);
			color_24.setImageResource(R.color.trasparent);
			color_25.setImageResource(R.color.trasparent);
			color_26.setImageResource(R.color.trasparent);
			color_27.setImageResource(R.color.trasparent);
			color_28.setImageResource(R.color.trasparent);
			color_29.setImageResource(R.color.trasparent);
			color_30.setImageResource(R.color.trasparent);
			
			break;
			
		// Twentieth swatch: only color_20 keeps the border.
		case R.id.color_20:
			 ln.setVisibility(View.GONE);
			 lnmain.setVisibility(View.VISIBLE);
			color = Color.parseColor("#6d0005");

			color_1.setImageResource(R.color.trasparent);
			color_2.setImageResource(R.color.trasparent);
			color_3.setImageResource(R.color.trasparent);
			color_4.setImageResource(R.color.trasparent);
			color_5.setImageResource(R.color.trasparent);
			color_6.setImageResource(R.color.trasparent);
			color_7.setImageResource(R.color.trasparent);
			color_8.setImageResource(R.color.trasparent);
			color_9.setImageResource(R.color.trasparent);
			color_10.setImageResource(R.color.trasparent);
			color_11.setImageResource(R.color.trasparent);
			color_12.setImageResource(R.color.trasparent);
			color_13.setImageResource(R.color.trasparent);
			color_14.setImageResource(R.color.trasparent);
			color_15.setImageResource(R.color.trasparent);
			color_16.setImageResource(R.color.trasparent);
			color_17.setImageResource(R.color.trasparent);
			color_18.setImageResource(R.color.trasparent);
			color_19.setImageResource(R.color.trasparent);
			color_20.setImageResource(R.drawable.border);
			color_21.setImageResource(R.color.trasparent);
			color_22.setImageResource(R.color.trasparent);
			color_23.setImageResource(R.color.trasparent);
			color_24.setImageResource(R.color.trasparent);
			color_25.setImageResource(R.color.trasparent);
			color_26.setImageResource(R.color.trasparent);
			color_27.setImageResource(R.color.trasparent);
			color_28.setImageResource(R.color.trasparent);
			color_29.setImageResource(R.color.trasparent);
			color_30.setImageResource(R.color.trasparent);
			
			break;
		case R.id.color_21:
			 ln.setVisibility(View.GONE);
			 lnmain.setVisibility(View.VISIBLE);
			color = Color.parseColor("#f75959");

			color_1.setImageResource(R.color.trasparent);
			color_2.setImageResource(R.color.trasparent);
			color_3.setImageResource(R.color.trasparent);
			color_4.setImageResource(R.color.trasparent);
			color_5.setImageResource(R.color.trasparent);
			color_6.setImageResource(R.color.trasparent);
			color_7.setImageResource(R.color.trasparent);
			color_8.setImageResource(R.color.trasparent);
			color_9.setImageResource(R.color.trasparent);
			color_10.setImageResource(R.color.trasparent);
			color_11.setImageResource(R.color.trasparent);
			color_12.setImageResource(R.color.trasparent);
			color_13.setImageResource(R.color.trasparent);
			color_14.setImageResource(R.color.trasparent);
			color_15.setImageResource(R.color.trasparent);
			color_16.setImageResource(R.color.trasparent);
			color_17.setImageResource(R.color.trasparent);
			color_18.setImageResource(R.color.trasparent);
			color_19.setImageResource(R.color.trasparent);
			color_20.setImageResource(R.color.trasparent);
			color_21.setImageResource(R.drawable.border);
			color_22.setImageResource(R.color.trasparent);
			color_23.setImageResource(R.color.trasparent);
			color_24.setImageResource(R.color.trasparent);
			color_25.setImageResource(R.color.trasparent);
			color_26.setImageResource(R.color.trasparent);
			color_27.setImageResource(R.color.trasparent);
			color_28.setImageResource(R.color.trasparent);
			color_29.setImageResource(R.color.trasparent);
			color_30.setImageResource(R.color.trasparent);
			
			break;
			
		case R.id.color_22:
			 ln.setVisibility(View.GONE);
			 lnmain.setVisibility(View.VISIBLE);
			color = Color.parseColor("#462446");

			color_1.setImageResource(R.color.trasparent);
			color_2.setImageResource(R.color.trasparent);
			color_3.setImageResource(R.color.trasparent);
			color_4.setImageResource(R.color.trasparent);
			color_5.setImageResource(R.color.trasparent);
			color_6.setImageResource(R.color.trasparent);
			color_7.setImageResource(R.color.trasparent);
			color_8.setImageResource(R.color.trasparent);
			color_9.setImageResource(R.color.trasparent);
			color_10.setImageResource(R.color.trasparent);
			color_11.setImageResource(R.color.trasparent);
			color_12.setImageResource(R.color.trasparent);
			color_13.setImageResource(R.color.trasparent);
			color_14.setImageResource(R.color.trasparent);
			color_15.setImageResource(R.color.trasparent);
			color_16.setImageResource(R.color.trasparent);
			color_17.setImageResource(R.color.trasparent);
			color_18.setImageResource(R.color.trasparent);
			color_19.setImageResource(R.color.trasparent);
			color_20.setImageResource(R.color.trasparent);
			color_21.setImageResource(R.color.trasparent);
			color_22.setImageResource(R.drawable.border);
			color_23.setImageResource(R.color.trasparent);
			color_24.setImageResource(R.color.trasparent);
			color_25.setImageResource(R.color.trasparent);
			color_26.setImageResource(R.color.trasparent);
			color_27.setImageResource(R.color.trasparent);
			color_28.setImageResource(R.color.trasparent);
			color_29.setImageResource(R.color.trasparent);
			color_30.setImageResource(R.color.trasparent);
			
			break;
			
		case R.id.color_23:
			 ln.setVisibility(View.GONE);
			 lnmain.setVisibility(View.VISIBLE);
			color = Color.parseColor("#158b93");

			color_1.setImageResource(R.color.trasparent);
			color_2.setImageResource(R.color.trasparent);
			color_3.setImageResource(R.color.trasparent);
			color_4.setImageResource(R.color.trasparent);
			color_5.setImageResource(R.color.trasparent);
			color_6.setImageResource(R.color.trasparent);
			color_7.setImageResource(R.color.trasparent);
			color_8.setImageResource(R.color.trasparent);
			color_9.setImageResource(R.color.trasparent);
			color_10.setImageResource(R.color.trasparent);
			color_11.setImageResource(R.color.trasparent);
			color_12.setImageResource(R.color.trasparent);
			color_13.setImageResource(R.color.trasparent);
			color_14.setImageResource(R.color.trasparent);
			color_15.setImageResource(R.color.trasparent);
			color_16.setImageResource(R.color.trasparent);
			color_17.setImageResource(R.color.trasparent);
			color_18.setImageResource(R.color.trasparent);
			color_19.setImageResource(R.color.trasparent);
			color_20.setImageResource(R.color.trasparent);
			color_21.setImageResource(R.color.trasparent);
			color_22.setImageResource(R.color.trasparent);
			color_23.setImageResource(R.drawable.border);
			color_24.setImageResource(R.color.trasparent);
			color_25.setImageResource(R.color.trasparent);
			color_26.setImageResource(R.color.trasparent);
			color_27.setImageResource(R.color.trasparent);
			color_28.setImageResource(R.color.trasparent);
			color_29.setImageResource(R.color.trasparent);
			color_30.setImageResource(R.color.trasparent);
			
			break;
			
		case R.id.color_24:
			 ln.setVisibility(View.GONE);
			 lnmain.setVisibility(View.VISIBLE);
			color = Color.parseColor("#744c40");

			color_1.setImageResource(R.color.trasparent);
			color_2.setImageResource(R.color.trasparent);
			color_3.setImageResource(R.color.trasparent);
			color_4.setImageResource(R.color.trasparent);
			color_5.setImageResource(R.color.trasparent);
			color_6.setImageResource(R.color.trasparent);
			color_7.setImageResource(R.color.trasparent);
			color_8.setImageResource(R.color.trasparent);
			color_9.setImageResource(R.color.trasparent);
			color_10.setImageResource(R.color.trasparent);
			color_11.setImageResource(R.color.trasparent);
			color_12.setImageResource(R.color.trasparent);
			color_13.setImageResource(R.color.trasparent);
			color_14.setImageResource(R.color.trasparent);
			color_15.setImageResource(R.color.trasparent);
			color_16.setImageResource(R.color.trasparent);
			color_17.setImageResource(R.color.trasparent);
			color_18.setImageResource(R.color.trasparent);
			color_19.setImageResource(R.color.trasparent);
			color_20.setImageResource(R.color.trasparent);
			color_21.setImageResource(R.color.trasparent);
			color_22.setImageResource(R.color.trasparent);
			color_23.setImageResource(R.color.trasparent);
			color_24.setImageResource(R.drawable.border);
			color_25.setImageResource(R.color.trasparent);
			color_26.setImageResource(R.color.trasparent);
			color_27.setImageResource(R.color.trasparent);
			color_28.setImageResource(R.color.trasparent);
			color_29.setImageResource(R.color.trasparent);
			color_30.setImageResource(R.color.trasparent);
			
			break;
			
		case R.id.color_25:
			 ln.setVisibility(View.GONE);
			 lnmain.setVisibility(View.VISIBLE);
			color = Color.parseColor("#ff51a3");

			color_1.setImageResource(R.color.trasparent);
			color_2.setImageResource(R.color.trasparent);
			color_3.setImageResource(R.color.trasparent);
			color_4.setImageResource(R.color.trasparent);
			color_5.setImageResource(R.color.trasparent);
			color_6.setImageResource(R.color.trasparent);
			color_7.setImageResource(R.color.trasparent);
			color_8.setImageResource(R.color.trasparent);
			color_9.setImageResource(R.color.trasparent);
			color_10.setImageResource(R.color.trasparent);
			color_11.setImageResource(R.color.trasparent);
			color_12.setImageResource(R.color.trasparent);
			color_13.setImageResource(R.color.trasparent);
			color_14.setImageResource(R.color.trasparent);
			color_15.setImageResource(R.color.trasparent);
			color_16.setImageResource(R.color.trasparent);
			color_17.setImageResource(R.color.trasparent);
			color_18.setImageResource(R.color.trasparent);
			color_19.setImageResource(R.color.trasparent);
			color_20.setImageResource(R.color.trasparent);
			color_21.setImageResource(R.color.trasparent);
			color_22.setImageResource(R.color.trasparent);
			color_23.setImageResource(R.color.trasparent);
			color_24.setImageResource(R.color.trasparent);
			color_25.setImageResource(R.drawable.border);
			color_26.setImageResource(R.color.trasparent);
			color_27.setImageResource(R.color.trasparent);
			color_28.setImageResource(R.color.trasparent);
			color_29.setImageResource(R.color.trasparent);
			color_30.setImageResource(R.color.trasparent);
			
			break;
			
		case R.id.color_26:
			 ln.setVisibility(View.GONE);
			 lnmain.setVisibility(View.VISIBLE);
			color = Color.parseColor("#7e67a3");

			color_1.setImageResource(R.color.trasparent);
			color_2.setImageResource(R.color.trasparent);
			color_3.setImageResource(R.color.trasparent);
			color_4.setImageResource(R.color.trasparent);
			color_5.setImageResource(R.color.trasparent);
			color_6.setImageResource(R.color.trasparent);
			color_7.setImageResource(R.color.trasparent);
			color_8.setImageResource(R.color.trasparent);
			color_9.setImageResource(R.color.trasparent);
			color_10.setImageResource(R.color.trasparent);
			color_11.setImageResource(R.color.trasparent);
			color_12.setImageResource(R.color.trasparent);
			color_13.setImageResource(R.color.trasparent);
			color_14.setImageResource(R.color.trasparent);
			color_15.setImageResource(R.color.trasparent);
			color_16.setImageResource(R.color.trasparent);
			color_17.setImageResource(R.color.trasparent);
			color_18.setImageResource(R.color.trasparent);
			color_19.setImageResource(R.color.trasparent);
			color_20.setImageResource(R.color.trasparent);
			color_21.setImageResource(R.color.trasparent);
			color_22.setImageResource(R.color.trasparent);
			color_23.setImageResource(R.color.trasparent);
			color_24.setImageResource(R.color.trasparent);
			color_25.setImageResource(R.color.trasparent);
			color_26.setImageResource(R.drawable.border);
			color_27.setImageResource(R.color.trasparent);
			color_28.setImageResource(R.color.trasparent);
			color_29.setImageResource(R.color.trasparent);
			color_30.setImageResource(R.color.trasparent);
			
			break;
			
		case R.id.color_27:
			 ln.setVisibility(View.GONE);
			 lnmain.setVisibility(View.VISIBLE);
			color = Color.parseColor("#ae24ee");

			color_1.setImageResource(R.color.trasparent);
			color_2.setImageResource(R.color.trasparent);
			color_3.setImageResource(R.color.trasparent);
			color_4.setImageResource(R.color.trasparent);
			color_5.setImageResource(R.color.trasparent);
			color_6.setImageResource(R.color.trasparent);
			color_7.setImageResource(R.color.trasparent);
			color_8.setImageResource(R.color.trasparent);
			color_9.setImageResource(R.color.trasparent);
			color_10.setImageResource(R.color.trasparent);
			color_11.setImageResource(R.color.trasparent);
			color_12.setImageResource(R.color.trasparent);
			color_13.setImageResource(R.color.trasparent);
			color_14.setImageResource(R.color.trasparent);
			color_15.setImageResource(R.color.trasparent);
			color_16.setImageResource(R.color.trasparent);
			color_17.setImageResource(R.color.trasparent);
			color_18.setImageResource(R.color.trasparent);
			color_19.setImageResource(R.color.trasparent);
			color_20.setImageResource(R.color.trasparent);
			color_21.setImageResource(R.color.trasparent);
			color_22.setImageResource(R.color.trasparent);
			color_23.setImageResource(R.color.trasparent);
			color_24.setImageResource(R.color.trasparent);
			color_25.setImageResource(R.color.trasparent);
			color_26.setImageResource(R.color.trasparent);
			color_27.setImageResource(R.drawable.border);
			color_28.setImageResource(R.color.trasparent);
			color_29.setImageResource(R.color.trasparent);
			color_30.setImageResource(R.color.trasparent);
			
			break;
			
		case R.id.color_28:
			 ln.setVisibility(View.GONE);
			 lnmain.setVisibility(View.VISIBLE);
			color = Color.parseColor("#b19dfc");

			color_1.setImageResource(R.color.trasparent);
			color_2.setImageResource(R.color.trasparent);
			color_3.setImageResource(R.color.trasparent);
			color_4.setImageResource(R.color.trasparent);
			color_5.setImageResource(R.color.trasparent);
			color_6.setImageResource(R.color.trasparent);
			color_7.setImageResource(R.color.trasparent);
			color_8.setImageResource(R.color.trasparent);
			color_9.setImageResource(R.color.trasparent);
			color_10.setImageResource(R.color.trasparent);
			color_11.setImageResource(R.color.trasparent);
			color_12.setImageResource(R.color.trasparent);
			color_13.setImageResource(R.color.trasparent);
			color_14.setImageResource(R.color.trasparent);
			color_15.setImageResource(R.color.trasparent);
			color_16.setImageResource(R.color.trasparent);
			color_17.setImageResource(R.color.trasparent);
			color_18.setImageResource(R.color.trasparent);
			color_19.setImageResource(R.color.trasparent);
			color_20.setImageResource(R.color.trasparent);
			color_21.setImageResource(R.color.trasparent);
			color_22.setImageResource(R.color.trasparent);
			color_23.setImageResource(R.color.trasparent);
			color_24.setImageResource(R.color.trasparent);
			color_25.setImageResource(R.color.trasparent);
			color_26.setImageResource(R.color.trasparent);
			color_27.setImageResource(R.color.trasparent);
			color_28.setImageResource(R.drawable.border);
			color_29.setImageResource(R.color.trasparent);
			color_30.setImageResource(R.color.trasparent);
			
			break;
			
		case R.id.color_29:
			 ln.setVisibility(View.GONE);
			 lnmain.setVisibility(View.VISIBLE);
			color = Color.parseColor("#8d7d31");

			color_1.setImageResource(R.color.trasparent);
			color_2.setImageResource(R.color.trasparent);
			color_3.setImageResource(R.color.trasparent);
			color_4.setImageResource(R.color.trasparent);
			color_5.setImageResource(R.color.trasparent);
			color_6.setImageResource(R.color.trasparent);
			color_7.setImageResource(R.color.trasparent);
			color_8.setImageResource(R.color.trasparent);
			color_9.setImageResource(R.color.trasparent);
			color_10.setImageResource(R.color.trasparent);
			color_11.setImageResource(R.color.trasparent);
			color_12.setImageResource(R.color.trasparent);
			color_13.setImageResource(R.color.trasparent);
			color_14.setImageResource(R.color.trasparent);
			color_15.setImageResource(R.color.trasparent);
			color_16.setImageResource(R.color.trasparent);
			color_17.setImageResource(R.color.trasparent);
			color_18.setImageResource(R.color.trasparent);
			color_19.setImageResource(R.color.trasparent);
			color_20.setImageResource(R.color.trasparent);
			color_21.setImageResource(R.color.trasparent);
			color_22.setImageResource(R.color.trasparent);
			color_23.setImageResource(R.color.trasparent);
			color_24.setImageResource(R.color.trasparent);
			color_25.setImageResource(R.color.trasparent);
			color_26.setImageResource(R.color.trasparent);
			color_27.setImageResource(R.color.trasparent);
			color_28.setImageResource(R.color.trasparent);
			color_29.setImageResource(R.drawable.border);
			color_30.setImageResource(R.color.trasparent);
			
			break;
			
		// Last swatch: only color_30 keeps the border.
		case R.id.color_30:
			 ln.setVisibility(View.GONE);
			 lnmain.setVisibility(View.VISIBLE);
			color = Color.parseColor("#ffa0df");

			color_1.setImageResource(R.color.trasparent);
			color_2.setImageResource(R.color.trasparent);
			color_3.setImageResource(R.color.trasparent);
			color_4.setImageResource(R.color.trasparent);
			color_5.setImageResource(R.color.trasparent);
			color_6.setImageResource(R.color.trasparent);
			color_7.setImageResource(R.color.trasparent);
			color_8.setImageResource(R.color.trasparent);
			color_9.setImageResource(R.color.trasparent);
			color_10.setImageResource(R.color.trasparent);
			color_11.setImageResource(R.color.trasparent);
			color_12.setImageResource(R.color.trasparent);
			color_13.setImageResource(R.color.trasparent);
			color_14.setImageResource(R.color.trasparent);
			color_15.setImageResource(R.color.trasparent);
			color_16.setImageResource(R.color.trasparent);
			color_17.setImageResource(R.color.trasparent);
			color_18.setImageResource(R.color.trasparent);
			color_19.setImageResource(R.color.trasparent);
			color_20.setImageResource(R.color.trasparent);
			color_21.setImageResource(R.color.trasparent);
			color_22.setImageResource(R.color.trasparent);
			color_23.setImageResource(R.color.trasparent);
			color_24.setImageResource(R.color.trasparent);
			color_25.setImageResource(R.color.trasparent);
			color_26.setImageResource(R.color.trasparent);
			color_27.setImageResource(R.color.trasparent);
			color_28.setImageResource(R.color.trasparent);
			color_29.setImageResource(R.color.trasparent);
			color_30.setImageResource(R.drawable.border);
			
			break;
			
		// Reached only for a view that is not one of the 30 swatch ids. It restores color_1's
		// colour without touching the swatch marks.
		default:
			 ln.setVisibility(View.GONE);
			 lnmain.setVisibility(View.VISIBLE);
			color=Color.parseColor("#fe0101");
			break;
			

			}
		// Runs for every case, including default, so each swatch tap bases a new DrawView on the
		// frame and recolours imglow.
		colPicker();
		
	}
	/**
	 * Applies color. It highlights the colour icon, bases a new DrawView on the current frame,
	 * then shows mybits recoloured with color in imglow. Each recolour starts from mybits rather
	 * than from the previous result. The mode flags are left untouched.
	 */
	public void colPicker() {
				
		
		original.setImageResource(R.drawable.eraser_unpresed);
		colorEffect.setImageResource(R.drawable.color_presed);
		size.setImageResource(R.drawable.size_unpresed);
		gray.setImageResource(R.drawable.grey_unpresed);
		reset.setImageResource(R.drawable.ic_reset_unpresed);
		blur.setImageResource(R.drawable.blur_unpresed);
		zoom.setImageResource(R.drawable.zoom_unpresed);
		flEditor.setDrawingCacheEnabled(false);
		flEditor.setDrawingCacheEnabled(true);
		flEditor.buildDrawingCache();
 
		     // The capture is taken before dv is removed, so strokes on the old DrawView carry
		     // over into the new one.
		     bs=flEditor.getDrawingCache();
		     flEditor.removeView(dv);
		     
			 dv=new DrawView(HairColor_Effect_View.this);
			 flEditor.addView(dv);
			
			 imglow.setImageBitmap(mybits);
			 dv.setImageBitmap(bs);
			
			
			 // Reapplies the stored brush size to the fresh DrawView.
			 dv.setBrushSize(Utils.brushsize);
			 
			  // Uses the color that onClick has just set.
			  Bitmap FinalBitmap = Utils.changeImageColor(mybits, color);
			 
				 
			     imglow.setImageBitmap(FinalBitmap);
		
	}
}
