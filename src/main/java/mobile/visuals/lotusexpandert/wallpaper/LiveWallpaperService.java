/*
 * Runs an Android live wallpaper that tiles bitmap textures across the screen, zooms and stretches
 * them, and crossfades between two randomly picked textures. The service creates
 * DemoWallpaperEngine instances. Each engine redraws through a Handler loop that keeps going only
 * while it is visible. Every frame advances several oscillators (XD for zoom, Xchange and Ychange
 * for per-axis stretch, faderAlpha for the fade), scales the canvas and then paints the texture
 * layers over a le5 base. Settings come from static fields of SettingsHandlerSW. The drawables are
 * static, while sizes, oscillators and choosers are fields of the service, so all engines of one
 * service share them.
 */
package mobile.visuals.lotusexpandert.wallpaper;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import mobile.visuals.lotusexpandert.R;
import mobile.visuals.lotusexpandert.animation.SettingsHandlerSW;

public class LiveWallpaperService extends WallpaperService {

	/**
	 * Lower turning point of XD, set by setValues to 3% of the canvas height; once XD falls to it,
	 * XD starts growing again.
	 */
	int limit;

	/**
	 * Multiplier used in scale, set to 3 by setValues, so each axis scale is three times
	 * minifactor plus a tenth of Xchange or Ychange.
	 */
	int size;

	/**
	 * Floor added to each axis's stretch term in scale, derived from the minZoom setting by
	 * setValues.
	 */
	double minifactor;



	//Canvas size and current scale
	private int height;
	private int width;
	/**
	 * Written by scale on every frame and read by every tile loop to size the grid, so scale must
	 * run before paint.
	 */
	double scalefactorX;
	double scalefactorY;

	/**
	 * Static, so every engine and service instance in the process shares these objects; initPics
	 * loads each one only while it is still null. Every drawT method sets bounds and alpha right
	 * before drawing, so whatever state another caller left behind does not carry into a frame.
	 */
	public static Drawable tSpiral;
	public static Drawable mMaya;
	public static Drawable mDarkGreen;
	public static Drawable mBlackGrey;
	public static Drawable Mlucid;
	public static Drawable mBrick;
	public static Drawable mStone;
	public static Drawable aSpiral;
	public static Drawable le1;
	public static Drawable le2;
	public static Drawable le3;
	public static Drawable le4;
	public static Drawable le5;
	public static Drawable le6;
	public static Drawable le7;
	public static Drawable le8;
	public static Drawable le9;
	public static Drawable le10;
	public static Drawable le11;
	public static Drawable le12;
	public static Drawable le13;
	public static Drawable le14;
	public static Drawable le15;
	public static Drawable le16;
	public static Drawable le17;
	public static Drawable le18;
	public static Drawable le19;
	public static Drawable le20;
	public static Drawable le21;
	public static Drawable le22;
	public static Drawable le23;
	public static Drawable le24;
	public static Drawable le25;
	public static Drawable le26;
	public static Drawable ie;

	Thread trad;


	/**
	 * Table indexes for the two crossfaded layers, looked up by paint under the current
	 * textureMode; nextShape and nextShape2 keep them different from each other.
	 */
	int chooser1;
	int chooser2;
	/**
	 * Layer alphas clamped to 0..255; doDraw sets alpha2Adjusted to 255 minus alpha1Adjusted each
	 * frame, so the two layers always add up to full opacity.
	 */
	int alpha1Adjusted;
	int alpha2Adjusted;


	/**
	 * Scaled tile sizes of the eight lander drawables, filled by init; the pairing is set there,
	 * e.g. mWidth2 with mMaya, mWidth3 with mDarkGreen and mWidth7 with mStone.
	 */
	int mWidth2;
	int mHeight2;
	int mWidth3;
	int mHeight3;
	int mWidth4;
	int mHeight4;
	int mWidth5;
	int mHeight5;
	int mWidth6;
	int mHeight6;
	int mWidth7;
	int mHeight7;
	int mWidth8;
	int mHeight8;

	/**
	 * Scaled tile sizes of le1 to le26; each pair is numbered after its drawable and computed in
	 * init.
	 */
	int mWidthle1;
	int mHeightle1;
	int mWidthle2;
	int mHeightle2;
	int mWidthle3;
	int mHeightle3;
	int mWidthle4;
	int mHeightle4;
	int mWidthle5;
	int mHeightle5;
	int mWidthle6;
	int mHeightle6;
	int mWidthle7;
	int mHeightle7;
	int mWidthle8;
	int mHeightle8;
	int mWidthle9;
	int mHeightle9;
	int mWidthle10;
	int mHeightle10;
	int mWidthle11;
	int mHeightle11;
	int mWidthle12;
	int mHeightle12;
	int mWidthle13;
	int mHeightle13;
	int mWidthle14;
	int mHeightle14;
	int mWidthle15;
	int mHeightle15;
	int mWidthle16;
	int mHeightle16;
	int mWidthle17;
	int mHeightle17;
	int mWidthle18;
	int mHeightle18;
	int mWidthle19;
	int mHeightle19;
	int mWidthle20;
	int mHeightle20;
	int mWidthle21;
	int mHeightle21;
	int mWidthle22;
	int mHeightle22;
	int mWidthle23;
	int mHeightle23;
	int mWidthle24;
	int mHeightle24;
	int mWidthle25;
	int mHeightle25;
	int mWidthle26;
	int mHeightle26;


	/**
	 * Scaled tile size of tSpiral, used by drawT2.
	 */
	int ieW;
	int ieH;


	/**
	 * Fraction of the canvas height that setValues turns into limit.
	 */
	double zoomfactor;

	/**
	 * Per-axis stretch values that swing between SettingsHandlerSW.maxiContraction and
	 * maxiExpansion; scale turns them into the canvas scale.
	 */
	double Xchange;
	double Ychange;
	double scaleMultiX;
	double scaleMultiY;
	/**
	 * Zoom position, moved one unit per frame between limit and MAX; scale multiplies both axes by
	 * XD/MAX.
	 */
	float XD;
	/**
	 * Upper turning point of XD, set to the canvas height by init.
	 */
	float MAX;
	/**
	 * Direction flags for XD, Xchange and Ychange; true means the value is currently growing.
	 */
	boolean upp;
	boolean uppX;
	boolean uppY;
	/**
	 * Makes doDraw call init once with the real canvas size; because the flag belongs to the
	 * service, later engines skip that call.
	 */
	boolean firstTime=true;
	/**
	 * Divides the grid extent in every drawT method; at 1 each grid runs from minus to plus the
	 * screen size divided by the scale factor.
	 */
	float testFactor=1;
	/**
	 * Reassigned by every engine constructor, because the field belongs to the service and not to
	 * the engine.
	 */
	private SettingsHandlerSW settingsHandler;

	/**
	 * When true, the next frame rerolls both choosers in the random modes and then clears the
	 * flag.
	 */
	public static boolean change;

	/**
	 * Direction of faderAlpha; it starts false, so the first pass fades layer 1 out.
	 */
	boolean upAlpha=false;
	/**
	 * Half-span of the fader: faderAlpha swings between about -1100 and 1100, but only 0..255
	 * shows as a crossfade, so for most of each pass one layer is fully opaque.
	 */
	int faderLength=1100;
	/**
	 * Starts at the top of its range, so the first frames show layer 1 alone.
	 */
	int faderAlpha=faderLength;

	

	@Override
	public Engine onCreateEngine() {
		return new DemoWallpaperEngine();
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}


	/**
	 * Drives one wallpaper surface: draw locks the canvas, doDraw advances the animation and
	 * paints, and draw then reposts itself after SettingsHandlerSW.delay for as long as mVisible
	 * stays true.
	 */
	private class DemoWallpaperEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {

		/**
		 * Gates the repost in draw; the visibility and teardown callbacks set it to false so the
		 * loop stops after the current frame.
		 */
		private boolean mVisible = false;
		/**
		 * A Handler built with no arguments is bound to the looper of the thread that constructs
		 * it, so every queued frame runs on that thread.
		 */
		private final Handler mHandler = new Handler();
		/**
		 * Posted again after each frame; removing this one instance from the handler cancels the
		 * whole loop.
		 */
		private final Runnable mUpdateDisplay = new Runnable() {
			public void run() {
				draw();
			}
		};

		/**
		 * Loads settings and runs init once at construction. On a new service, width and height
		 * are still 0 at this point, so the tile sizes, MAX and XD all come out 0. They only
		 * become usable after the first-frame init in doDraw.
		 */
		public DemoWallpaperEngine() {
			super();
			settingsHandler = new SettingsHandlerSW(this, LiveWallpaperService.this);
			// init reads SettingsHandlerSW values such as incrC, minZoom and textureMode, so those
			// must be loaded first.
			settingsHandler.valuesOnCreate();
			init();
		}


		/**
		 * Forwards each preference change to SettingsHandlerSW, which updates the static values
		 * that the next frame reads.
		 */
		public void onSharedPreferenceChanged(SharedPreferences prefs,
				String key) {
			settingsHandler.valuesOnChange(prefs);
		}


		/**
		 * Renders a single frame and schedules the next one. lockCanvas can return null, for
		 * example when no surface is present; in that case the frame is skipped but rescheduling
		 * still happens.
		 */
		private void draw() {
			Canvas c = null;
			SurfaceHolder holder = getSurfaceHolder();
			try {
				c = holder.lockCanvas();
				if (c != null) {
					doDraw(c);
				}

			} finally {
				if (c != null){
					try{
						// Posting is done in finally, so a canvas locked before an exception in
						// doDraw is still released; an IllegalArgumentException from the post is
						// only printed.
						holder.unlockCanvasAndPost(c);
					}catch(IllegalArgumentException e){
						e.printStackTrace();
					}
				}
			}

			// Clearing any pending frame before posting keeps no more than one frame queued, even
			// when onVisibilityChanged or onSurfaceChanged calls draw while a post is waiting.
			mHandler.removeCallbacks(mUpdateDisplay);
			if (mVisible) {
				mHandler.postDelayed(mUpdateDisplay, SettingsHandlerSW.delay);
			}
		}

		/**
		 * Becoming visible restarts the loop with an immediate frame; becoming hidden drops the
		 * queued frame, and mVisible being false stops any further reposts.
		 */
		@Override
		public void onVisibilityChanged(boolean visible) {
			mVisible = visible;
			if (visible) {
				draw();
			} else {
				mHandler.removeCallbacks(mUpdateDisplay);
			}
		}

		/**
		 * Redraws at once. The width and height passed in are not read here; canvas size is taken
		 * only on the first frame in doDraw.
		 */
		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {
			draw();
		}

		/**
		 * Stops the loop before the surface goes away, so no queued frame tries to lock a canvas
		 * that is gone.
		 */
		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			mVisible = false;
			mHandler.removeCallbacks(mUpdateDisplay);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			mVisible = false;
			mHandler.removeCallbacks(mUpdateDisplay);
		}

		/**
		 * Order matters: init must run before any size is used, the oscillators advance before
		 * scale reads them, and scale must come before paint because the tile loops read
		 * scalefactorX and scalefactorY.
		 */
		private void doDraw(Canvas c) {
			//Init
			if(firstTime){

				width = c.getWidth();
				height = c.getHeight();
				init();
				firstTime = false;
			}



			//Pick new shapes when requested. A fixed mode has no table to pick from: both choosers
			// may still be 0 there, and the reroll would never end.
			if(change){
				if(SettingsHandlerSW.textureMode<1){
					nextShape();
					nextShape2();
				}
				change=false;
			}

			// Moves XD up by 1 per frame until it reaches MAX, then down until it reaches limit.
			// For example, with height 1920, XD runs from 57 to 1920, so the zoom ratio XD/MAX
			// goes from about 0.03 to 1 over about 1863 frames.
			if(upp){
				if(XD< MAX){
					XD+=1;
				}else{
					upp=false;
				}
			}else{
				if(XD>limit){
					XD-=1;
				}else{
					upp=true;
				}
			}

			// The stretch moves by incr per frame between the contraction and expansion bounds;
			// the turn happens on the frame after a bound is passed, so Xchange can overshoot a
			// bound by up to one step.
			if(uppX){
				if(Xchange< SettingsHandlerSW.maxiExpansion){
					Xchange+=SettingsHandlerSW.incr;
				}else{
					uppX=false;
				}
			}else{
				if(Xchange> SettingsHandlerSW.maxiContraction){
					Xchange-=SettingsHandlerSW.incr;
				}else{
					uppX=true;
				}
			}

			if(uppY){
				if(Ychange< SettingsHandlerSW.maxiExpansion){
					// Y steps at 0.9 times the X rate, so the two axes drift out of phase and the
					// tiles keep changing their aspect ratio over time.
					Ychange+=SettingsHandlerSW.incr*0.9f;
				}else{
					uppY=false;
				}
			}else{
				if(Ychange> SettingsHandlerSW.maxiContraction){
					Ychange-=SettingsHandlerSW.incr*0.9f;
				}else{
					uppY=true;
				}
			}


			// faderAlpha moves by 6 per frame. With faderLength 1100 and a start value of 1100,
			// every value it takes is 2 more than a multiple of 6, so it ranges from -1102 to
			// 1100.
			if(upAlpha){
				if(faderAlpha < faderLength){
					faderAlpha+=6;
				}else{
					upAlpha=false;
				}
			}else{
				if(faderAlpha > -faderLength){
					faderAlpha-=6;
				}else{
					upAlpha=true;
				}
			}



			// Only the 0..255 part of the fader range shows as a blend; above that range layer 1
			// is fully opaque, and below it layer 2 is.
			if(faderAlpha>255){
				alpha1Adjusted=255;

			}else if (faderAlpha<0){
				alpha1Adjusted=0;
			}
			else{
				alpha1Adjusted=faderAlpha;

			}


			// Each reroll happens while its layer is invisible. Because of the 6-step sequence,
			// the window between -10 and 0 holds only -4, when alpha1 is 0, and the window between
			// 255 and 265 holds only 260, when alpha2 is 0, so each check fires on exactly one
			// frame per pass.
			if(SettingsHandlerSW.textureMode<1){
				if(faderAlpha>-10 && faderAlpha<0){
					nextShape();

				}
				if(faderAlpha>255 && faderAlpha<265){
					nextShape2();
				}
			}

			alpha2Adjusted=255-alpha1Adjusted;


			scale(c);

			// Layers with zero alpha are skipped to save a full tile pass. Each call to paint also
			// draws the le5 base, so during a crossfade the base is drawn twice, once at each
			// alpha.
			if(SettingsHandlerSW.textureMode<1){
				if(alpha1Adjusted>0){
					paint(c,alpha1Adjusted,chooser1);
				}
				if(alpha2Adjusted>0){
					paint(c,alpha2Adjusted,chooser2);
				}
			}else{
				// In a fixed mode, paint ignores chooser1 and picks the texture from textureMode
				// itself, at full opacity.
				paint(c,255,chooser1);

			}
		}

		/**
		 * Rolls chooser1 for the random modes; (int)(Math.random()*n) yields 0..n-1, and adding 1
		 * gives 1..n. For any mode other than 0, -1 or -2, chooser1 keeps its current value.
		 */
		private void nextShape(){
			if(SettingsHandlerSW.textureMode==0){

				chooser1=1+ (int)(Math.random()*33);


			}else if(SettingsHandlerSW.textureMode==-1){

				chooser1=1+ (int)(Math.random()*8);

			}else if(SettingsHandlerSW.textureMode==-2){
				
				chooser1=1+(int)(Math.random()*17);
			}
			// The method rerolls until the value differs from chooser2, so the two crossfaded
			// layers show different textures. It only ends once a distinct value is drawn. Mode 0
			// gives 1..33, mode -1 gives 1..8, and mode -2 gives 1..17, each within its table in paint.
			if(chooser1==chooser2){
				nextShape();
			}
		}

		/**
		 * Mirror of nextShape for chooser2, rerolling for as long as it equals chooser1; it relies
		 * on the same per-mode ranges.
		 */
		private void nextShape2(){
			if(SettingsHandlerSW.textureMode==0){

				chooser2=1+ (int)(Math.random()*33);


			}else if(SettingsHandlerSW.textureMode==-1){

				chooser2=1+ (int)(Math.random()*8);

			}else if(SettingsHandlerSW.textureMode==-2){

				chooser2=1+(int)(Math.random()*17);
			}
			if(chooser1==chooser2){
				nextShape2();
			}
		}


		/**
		 * Loads only the drawables that are still null, so a second engine or service in the same
		 * process reuses the ones already loaded.
		 */
		private void initPics(){

			if(tSpiral==null){
				tSpiral = getResources().getDrawable(R.drawable.lander_plain);
			}
			if(mMaya==null){
				mMaya = getResources().getDrawable(R.drawable.lander_firing);
			}
			if(mDarkGreen==null){
				mDarkGreen = getResources().getDrawable(R.drawable.lander_crashed);
			}
			if(mBlackGrey==null){
				mBlackGrey = getResources().getDrawable(R.drawable.lander_a);
			}
			if(Mlucid==null){
				Mlucid = getResources().getDrawable(R.drawable.lander_b);
			}
			if(mBrick==null){
				mBrick = getResources().getDrawable(R.drawable.lander_c);
			}
			if(mStone==null){
				mStone = getResources().getDrawable(R.drawable.lander_d);
			}
			if(aSpiral==null){
				aSpiral = getResources().getDrawable(R.drawable.lander_f);
			}
			if(le1==null){
				le1 = getResources().getDrawable(R.drawable.le1);
			}
			if(le2==null){
				le2 = getResources().getDrawable(R.drawable.le2);
			}
			if(le3==null){
				le3 = getResources().getDrawable(R.drawable.le3);
			}
			if(le4==null){
				le4 = getResources().getDrawable(R.drawable.le4);
			}
			if(le5==null){
				le5 = getResources().getDrawable(R.drawable.le5);
			}
			if(le6==null){
				le6 = getResources().getDrawable(R.drawable.le6);
			}
			if(le7==null){
				le7 = getResources().getDrawable(R.drawable.le7);
			}
			if(le8==null){
				le8 = getResources().getDrawable(R.drawable.le8);
			}
			if(le9==null){
				le9 = getResources().getDrawable(R.drawable.le9);
			}
			if(le10==null){
				le10 = getResources().getDrawable(R.drawable.le10);
			}
			if(le11==null){
				le11 = getResources().getDrawable(R.drawable.le11);
			}
			if(le12==null){
				le12 = getResources().getDrawable(R.drawable.le12);
			}
			if(le13==null){
				le13 = getResources().getDrawable(R.drawable.le13);
			}
			if(le14==null){
				le14 = getResources().getDrawable(R.drawable.le14);
			}
			if(le15==null){
				le15 = getResources().getDrawable(R.drawable.le15);
			}
			if(le16==null){
				le16 = getResources().getDrawable(R.drawable.le16);
			}
			if(le17==null){
				le17 = getResources().getDrawable(R.drawable.le17);
			}
			if(le18==null){
				le18 = getResources().getDrawable(R.drawable.le18);
			}
			if(le19==null){
				le19 = getResources().getDrawable(R.drawable.le19);
			}
			if(le20==null){
				le20 = getResources().getDrawable(R.drawable.le20);
			}
			if(le21==null){
				le21 = getResources().getDrawable(R.drawable.le21);
			}
			if(le22==null){
				le22 = getResources().getDrawable(R.drawable.le22);
			}
			if(le23==null){
				le23 = getResources().getDrawable(R.drawable.le23);
			}
			if(le24==null){
				le24 = getResources().getDrawable(R.drawable.le24);
			}
			if(le25==null){
				le25 = getResources().getDrawable(R.drawable.le25);
			}
			if(le26==null){
				le26 = getResources().getDrawable(R.drawable.le26);
			}

		}





		/**
		 * Loads the pictures, resets the oscillators, rolls starting textures and computes tile
		 * sizes from the current width and height. It is called twice in a normal start: once in
		 * the constructor and again on the first frame with the real canvas size.
		 */
		public void init() {
			//Do image initialization

			initPics();

			// X and Y start at different stretch values, so the two axes are out of step from the
			// first frame.
			Xchange=3;
			Ychange=7;
			uppX=true;
			uppY=true;

			// Turns the incrC setting into a per-frame step; for example, incrC 10 gives 10 times
			// 0.041 times 0.02, which is 0.0082 per frame.
			SettingsHandlerSW.incr = SettingsHandlerSW.incrC*0.041*.02;
			scaleMultiX=1;
			scaleMultiY=1;

			//Direction of growth
			upp=true;


			if(SettingsHandlerSW.textureMode<1){
				nextShape();
				nextShape2();
			}

			scaleMultiX=1;
			scaleMultiY=1;
			// setValues depends only on height, so it can run before the tile sizes are computed.
			setValues();
			// Width and height are both scaled by the canvas width, with the multiplication done
			// before the integer division. For example, on a 1080-wide canvas a 400x640 drawable
			// becomes 540x540. The result must be positive, or the tile loop that steps by it will
			// never advance.
			ieW = tSpiral.getIntrinsicWidth()*width/800;
			ieH = tSpiral.getIntrinsicHeight()*width/1280;

			mWidth2 = mMaya.getIntrinsicWidth()*width/800;
			mHeight2 = mMaya.getIntrinsicHeight()*width/1280;
			
			mWidth3 = mDarkGreen.getIntrinsicWidth()*width/800;
			mHeight3 = mDarkGreen.getIntrinsicHeight()*width/1280;

			mWidth4 = mBlackGrey.getIntrinsicWidth()*width/800;
			mHeight4 = mBlackGrey.getIntrinsicHeight()*width/1280;

			mWidth5 = Mlucid.getIntrinsicWidth()*width/800;
			mHeight5 = Mlucid.getIntrinsicHeight()*width/1280;
			
			mWidth6 = mBrick.getIntrinsicWidth()*width/800;
			mHeight6 = mBrick.getIntrinsicHeight()*width/1280;
			
			mWidth7 = mStone.getIntrinsicWidth()*width/800;
			mHeight7 = mStone.getIntrinsicHeight()*width/1280;

			mWidth8 = aSpiral.getIntrinsicWidth()*width/800;
			mHeight8 = aSpiral.getIntrinsicHeight()*width/1280;
			
			mWidthle1 = le1.getIntrinsicWidth()*width/800;
			mHeightle1 = le1.getIntrinsicHeight()*width/1280;

			mWidthle2 = le2.getIntrinsicWidth()*width/800;
			mHeightle2 = le2.getIntrinsicHeight()*width/1280;

			mWidthle3 = le3.getIntrinsicWidth()*width/800;
			mHeightle3 = le3.getIntrinsicHeight()*width/1280;

			mWidthle4 = le4.getIntrinsicWidth()*width/800;
			mHeightle4 = le4.getIntrinsicHeight()*width/1280;

			mWidthle5 = le5.getIntrinsicWidth()*width/800;
			mHeightle5 = le5.getIntrinsicHeight()*width/1280;

			mWidthle6 = le6.getIntrinsicWidth()*width/800;
			mHeightle6 = le6.getIntrinsicHeight()*width/1280;

			mWidthle7 = le7.getIntrinsicWidth()*width/800;
			mHeightle7 = le7.getIntrinsicHeight()*width/1280;

			mWidthle8 = le8.getIntrinsicWidth()*width/800;
			mHeightle8 = le8.getIntrinsicHeight()*width/1280;
			
			mWidthle9 = le9.getIntrinsicWidth()*width/800;
			mHeightle9 = le9.getIntrinsicHeight()*width/1280;

			mWidthle10 = le10.getIntrinsicWidth()*width/800;
			mHeightle10 = le10.getIntrinsicHeight()*width/1280;

			mWidthle11 = le11.getIntrinsicWidth()*width/800;
			mHeightle11 = le11.getIntrinsicHeight()*width/1280;

			mWidthle12 = le12.getIntrinsicWidth()*width/800;
			mHeightle12 = le12.getIntrinsicHeight()*width/1280;

			mWidthle13 = le13.getIntrinsicWidth()*width/800;
			mHeightle13 = le13.getIntrinsicHeight()*width/1280;

			mWidthle14 = le14.getIntrinsicWidth()*width/800;
			mHeightle14 = le14.getIntrinsicHeight()*width/1280;

			mWidthle15 = le15.getIntrinsicWidth()*width/800;
			mHeightle15 = le15.getIntrinsicHeight()*width/1280;

			mWidthle16 = le16.getIntrinsicWidth()*width/800;
			mHeightle16 = le16.getIntrinsicHeight()*width/1280;

			mWidthle17 = le17.getIntrinsicWidth()*width/800;
			mHeightle17 = le17.getIntrinsicHeight()*width/1280;

			mWidthle18 = le18.getIntrinsicWidth()*width/800;
			mHeightle18 = le18.getIntrinsicHeight()*width/1280;

			mWidthle19 = le19.getIntrinsicWidth()*width/800;
			mHeightle19 = le19.getIntrinsicHeight()*width/1280;

			mWidthle20 = le20.getIntrinsicWidth()*width/800;
			mHeightle20 = le20.getIntrinsicHeight()*width/1280;

			mWidthle21 = le21.getIntrinsicWidth()*width/800;
			mHeightle21 = le21.getIntrinsicHeight()*width/1280;

			mWidthle22 = le22.getIntrinsicWidth()*width/800;
			mHeightle22 = le22.getIntrinsicHeight()*width/1280;

			mWidthle23 = le23.getIntrinsicWidth()*width/800;
			mHeightle23 = le23.getIntrinsicHeight()*width/1280;

			mWidthle24 = le24.getIntrinsicWidth()*width/800;
			mHeightle24 = le24.getIntrinsicHeight()*width/1280;

			mWidthle25 = le25.getIntrinsicWidth()*width/800;
			mHeightle25 = le25.getIntrinsicHeight()*width/1280;

			mWidthle26 = le26.getIntrinsicWidth()*width/800;
			mHeightle26 = le26.getIntrinsicHeight()*width/1280;

			// XD starts halfway through its range, so the first zoom ratio is 0.5.
			MAX = height;
			XD = MAX/2;
		}

		/**
		 * Recomputes limit and minifactor; it must run after height is set and after
		 * SettingsHandlerSW has loaded minZoom.
		 */
		public void setValues(){
			size = 3;
			zoomfactor = 0.03;

			// XD falls from MAX, the height, to limit: for example, height 1920 gives limit 57.
			limit = (int)(height*zoomfactor);
			// For example, the default minZoom of 200 gives a minifactor of about 0.1, which is added to every
			// scale multiplier.
			minifactor = SettingsHandlerSW.minZoom*0.05*0.01f;
		}

		/**
		 * Tiles mMaya in mWidth2 by mHeight2 cells on the already scaled canvas; it is chooser 1
		 * in modes -1 and 0 and textureMode 1. With scalefactorX 0.6 and width 1080, x runs from
		 * -1800 to 1800, and the positive half maps onto the 1080 visible pixels after scaling.
		 */
		private void drawT1(Canvas c, int alpha){
			for(int x=(-(int)(width/(testFactor*scalefactorX))); x<((testFactor*width)/scalefactorX); x+=mWidth2) {
				for(int y=(-(int)(height/(testFactor*scalefactorY))); y<((height*testFactor)/scalefactorY); y+=mHeight2) {
					mMaya.setBounds(x, y, x+mWidth2, y+mHeight2);
					mMaya.setAlpha(alpha);
					mMaya.draw(c);
				}
			}
		}

		/**
		 * Tiles tSpiral in ieW by ieH cells; it is chooser 2 in modes -1 and 0 and textureMode 2.
		 */
		private void drawT2(Canvas c, int alpha){
			for(int x=(-(int)(width/(testFactor*scalefactorX))); x<((testFactor*width)/scalefactorX); x+=ieW) {
				for(int y=(-(int)(height/(testFactor*scalefactorY))); y<((height*testFactor)/scalefactorY); y+=ieH) {
					tSpiral.setBounds(x, y, x+ieW, y+ieH);
					tSpiral.setAlpha(alpha);
					tSpiral.draw(c);
				}
			}
		}

		/**
		 * Tiles mStone in mWidth7 by mHeight7 cells; it is chooser 3 in modes -1 and 0 and
		 * textureMode 3.
		 */
		private void drawT3(Canvas c, int alpha){
			for(int x=(-(int)(width/(testFactor*scalefactorX))); x<((testFactor*width)/scalefactorX); x+=mWidth7) {
				for(int y=(-(int)(height/(testFactor*scalefactorY))); y<((height*testFactor)/scalefactorY); y+=mHeight7) {
					mStone.setBounds(x, y, x+mWidth7, y+mHeight7);
					mStone.setAlpha(alpha);
					mStone.draw(c);
				}
			}
		}
		
		/**
		 * Tiles mBrick in mWidth6 by mHeight6 cells; it is chooser 4 in modes -1 and 0 and
		 * textureMode 4.
		 */
		private void drawT4(Canvas c, int alpha){
			for(int x=(-(int)(width/(testFactor*scalefactorX))); x<((testFactor*width)/scalefactorX); x+=mWidth6) {
				for(int y=(-(int)(height/(testFactor*scalefactorY))); y<((height*testFactor)/scalefactorY); y+=mHeight6) {
					mBrick.setBounds(x, y, x+mWidth6, y+mHeight6);
					mBrick.setAlpha(alpha);
					mBrick.draw(c);
				}
			}
		}

		/**
		 * Tiles Mlucid in mWidth5 by mHeight5 cells; it is chooser 5 in modes -1 and 0 and
		 * textureMode 5.
		 */
		private void drawT5(Canvas c, int alpha){
			for(int x=(-(int)(width/(testFactor*scalefactorX))); x<((testFactor*width)/scalefactorX); x+=mWidth5) {
				for(int y=(-(int)(height/(testFactor*scalefactorY))); y<((height*testFactor)/scalefactorY); y+=mHeight5) {
					Mlucid.setBounds(x, y, x+mWidth5, y+mHeight5);
					Mlucid.setAlpha(alpha);
					Mlucid.draw(c);
				}
			}
		}

		/**
		 * Tiles mDarkGreen in mWidth3 by mHeight3 cells; it is chooser 6 in modes -1 and 0 and
		 * textureMode 6.
		 */
		private void drawT6(Canvas c, int alpha){
			for(int x=(-(int)(width/(testFactor*scalefactorX))); x<((testFactor*width)/scalefactorX); x+=mWidth3) {
				for(int y=(-(int)(height/(testFactor*scalefactorY))); y<((height*testFactor)/scalefactorY); y+=mHeight3) {
					mDarkGreen.setBounds(x, y, x+mWidth3, y+mHeight3);
					mDarkGreen.setAlpha(alpha);
					mDarkGreen.draw(c);
				}
			}
		}

		/**
		 * Tiles mBlackGrey in mWidth4 by mHeight4 cells; it is chooser 7 in modes -1 and 0 and
		 * textureMode 7.
		 */
		private void drawT7(Canvas c, int alpha){
			for(int x=(-(int)(width/(testFactor*scalefactorX))); x<((testFactor*width)/scalefactorX); x+=mWidth4) {
				for(int y=(-(int)(height/(testFactor*scalefactorY))); y<((height*testFactor)/scalefactorY); y+=mHeight4) {
					mBlackGrey.setBounds(x, y, x+mWidth4, y+mHeight4);
					mBlackGrey.setAlpha(alpha);
					mBlackGrey.draw(c);
				}
			}
		}	

		/**
		 * Tiles aSpiral in mWidth8 by mHeight8 cells; it is chooser 8 in modes -1 and 0 and
		 * textureMode 8.
		 */
		private void drawT8(Canvas c, int alpha){
			for(int x=(-(int)(width/(testFactor*scalefactorX))); x<((testFactor*width)/scalefactorX); x+=mWidth8) {
				for(int y=(-(int)(height/(testFactor*scalefactorY))); y<((height*testFactor)/scalefactorY); y+=mHeight8) {
					aSpiral.setBounds(x, y, x+mWidth8, y+mHeight8);
					aSpiral.setAlpha(alpha);
					aSpiral.draw(c);
				}
			}
		}

		/**
		 * Tiles le1; it is number 9 in mode 0 and the fixed modes, and chooser 14 in mode -2.
		 */
		private void drawT9PuzzleAkashic(Canvas c, int alpha){
			for(int x=(-(int)(width/(testFactor*scalefactorX))); x<((testFactor*width)/scalefactorX); x+=mWidthle1) {
				for(int y=(-(int)(height/(testFactor*scalefactorY))); y<((height*testFactor)/scalefactorY); y+=mHeightle1) {
					le1.setBounds(x, y, x+mWidthle1, y+mHeightle1);
					le1.setAlpha(alpha);
					le1.draw(c);
				}
			}
		}

		/**
		 * Tiles le25; it is number 10 in mode 0 and the fixed modes, and chooser 12 in mode -2.
		 */
		private void drawT10Lava(Canvas c, int alpha){
			for(int x=(-(int)(width/(testFactor*scalefactorX))); x<((testFactor*width)/scalefactorX); x+=mWidthle25) {
				for(int y=(-(int)(height/(testFactor*scalefactorY))); y<((height*testFactor)/scalefactorY); y+=mHeightle25) {
					le25.setBounds(x, y, x+mWidthle25, y+mHeightle25);
					le25.setAlpha(alpha);
					le25.draw(c);
				}
			}
		}

		/**
		 * Tiles le2; it is number 11 in mode 0 and the fixed modes, and chooser 11 in mode -2.
		 */
		private void drawT11Ripple(Canvas c, int alpha){
			for(int x=(-(int)(width/(testFactor*scalefactorX))); x<((testFactor*width)/scalefactorX); x+=mWidthle2) {
				for(int y=(-(int)(height/(testFactor*scalefactorY))); y<((height*testFactor)/scalefactorY); y+=mHeightle2) {
					le2.setBounds(x, y, x+mWidthle2, y+mHeightle2);
					le2.setAlpha(alpha);
					le2.draw(c);
				}
			}
		}

		/**
		 * Tiles le3; it is number 12 in mode 0 and the fixed modes.
		 */
		private void drawT12(Canvas c, int alpha){
			for(int x=(-(int)(width/(testFactor*scalefactorX))); x<((testFactor*width)/scalefactorX); x+=mWidthle3) {
				for(int y=(-(int)(height/(testFactor*scalefactorY))); y<((height*testFactor)/scalefactorY); y+=mHeightle3) {
					le3.setBounds(x, y, x+mWidthle3, y+mHeightle3);
					le3.setAlpha(alpha);
					le3.draw(c);
				}
			}
		}

		/**
		 * Tiles le4; it is number 13 in mode 0 and the fixed modes, and chooser 1 in mode -2.
		 */
		private void drawT13Eye(Canvas c, int alpha){
			for(int x=(-(int)(width/(testFactor*scalefactorX))); x<((testFactor*width)/scalefactorX); x+=mWidthle4) {
				for(int y=(-(int)(height/(testFactor*scalefactorY))); y<((height*testFactor)/scalefactorY); y+=mHeightle4) {
					le4.setBounds(x, y, x+mWidthle4, y+mHeightle4);
					le4.setAlpha(alpha);
					le4.draw(c);
				}
			}
		}

		/**
		 * Tiles le5; besides being number 14 in mode 0 and the fixed modes, paint calls it first
		 * on every layer as the base.
		 */
		private void drawT14(Canvas c, int alpha){
			for(int x=(-(int)(width/(testFactor*scalefactorX))); x<((testFactor*width)/scalefactorX); x+=mWidthle5) {
				for(int y=(-(int)(height/(testFactor*scalefactorY))); y<((height*testFactor)/scalefactorY); y+=mHeightle5) {
					le5.setBounds(x, y, x+mWidthle5, y+mHeightle5);
					le5.setAlpha(alpha);
					le5.draw(c);
				}
			}
		}

		/**
		 * Tiles le6; it is number 15 in mode 0 and the fixed modes, and chooser 2 in mode -2.
		 */
		private void drawT15(Canvas c, int alpha){
			for(int x=(-(int)(width/(testFactor*scalefactorX))); x<((testFactor*width)/scalefactorX); x+=mWidthle6) {
				for(int y=(-(int)(height/(testFactor*scalefactorY))); y<((height*testFactor)/scalefactorY); y+=mHeightle6) {
					le6.setBounds(x, y, x+mWidthle6, y+mHeightle6);
					le6.setAlpha(alpha);
					le6.draw(c);
				}
			}
		}

		/**
		 * Tiles le7; it is number 16 in mode 0 and the fixed modes.
		 */
		private void drawT16(Canvas c, int alpha){
			for(int x=(-(int)(width/(testFactor*scalefactorX))); x<((testFactor*width)/scalefactorX); x+=mWidthle7) {
				for(int y=(-(int)(height/(testFactor*scalefactorY))); y<((height*testFactor)/scalefactorY); y+=mHeightle7) {
					le7.setBounds(x, y, x+mWidthle7, y+mHeightle7);
					le7.setAlpha(alpha);
					le7.draw(c);
				}
			}
		}

		/**
		 * Tiles le8; it is number 17 in mode 0 and the fixed modes, and chooser 3 in mode -2.
		 */
		private void drawBrickWall(Canvas c, int alpha){
			for(int x=(-(int)(width/(testFactor*scalefactorX))); x<((testFactor*width)/scalefactorX); x+=mWidthle8) {
				for(int y=(-(int)(height/(testFactor*scalefactorY))); y<((height*testFactor)/scalefactorY); y+=mHeightle8) {
					le8.setBounds(x, y, x+mWidthle8, y+mHeightle8);
					le8.setAlpha(alpha);
					le8.draw(c);
				}
			}
		}

		/**
		 * Tiles le9; it is number 18 in mode 0 and the fixed modes, and chooser 4 in mode -2.
		 */
		private void drawT18Brickwall(Canvas c, int alpha){
			for(int x=(-(int)(width/(testFactor*scalefactorX))); x<((testFactor*width)/scalefactorX); x+=mWidthle9) {
				for(int y=(-(int)(height/(testFactor*scalefactorY))); y<((height*testFactor)/scalefactorY); y+=mHeightle9) {
					le9.setBounds(x, y, x+mWidthle9, y+mHeightle9);
					le9.setAlpha(alpha);
					le9.draw(c);
				}
			}
		}

		/**
		 * Tiles le10; it is number 19 in mode 0 and the fixed modes.
		 */
		private void drawT19GreenFungus(Canvas c, int alpha){
			for(int x=(-(int)(width/(testFactor*scalefactorX))); x<((testFactor*width)/scalefactorX); x+=mWidthle10) {
				for(int y=(-(int)(height/(testFactor*scalefactorY))); y<((height*testFactor)/scalefactorY); y+=mHeightle10) {
					le10.setBounds(x, y, x+mWidthle10, y+mHeightle10);
					le10.setAlpha(alpha);
					le10.draw(c);
				}
			}
		}

		/**
		 * Tiles le11; it is number 20 in mode 0 and the fixed modes, and chooser 5 in mode -2.
		 */
		private void drawT20Chaman(Canvas c, int alpha){
			for(int x=(-(int)(width/(testFactor*scalefactorX))); x<((testFactor*width)/scalefactorX); x+=mWidthle11) {
				for(int y=(-(int)(height/(testFactor*scalefactorY))); y<((height*testFactor)/scalefactorY); y+=mHeightle11) {
					le11.setBounds(x, y, x+mWidthle11, y+mHeightle11);
					le11.setAlpha(alpha);
					le11.draw(c);
				}
			}
		}

		/**
		 * Tiles le12; it is number 21 in mode 0 and the fixed modes.
		 */
		private void drawT21(Canvas c, int alpha){
			for(int x=(-(int)(width/(testFactor*scalefactorX))); x<((testFactor*width)/scalefactorX); x+=mWidthle12) {
				for(int y=(-(int)(height/(testFactor*scalefactorY))); y<((height*testFactor)/scalefactorY); y+=mHeightle12) {
					le12.setBounds(x, y, x+mWidthle12, y+mHeightle12);
					le12.setAlpha(alpha);
					le12.draw(c);
				}
			}
		}

		/**
		 * Tiles le13; it is number 22 in mode 0 and the fixed modes.
		 */
		private void drawT22(Canvas c, int alpha){
			for(int x=(-(int)(width/(testFactor*scalefactorX))); x<((testFactor*width)/scalefactorX); x+=mWidthle13) {
				for(int y=(-(int)(height/(testFactor*scalefactorY))); y<((height*testFactor)/scalefactorY); y+=mHeightle13) {
					le13.setBounds(x, y, x+mWidthle13, y+mHeightle13);
					le13.setAlpha(alpha);
					le13.draw(c);
				}
			}
		}

		/**
		 * Tiles le14; it is number 23 in mode 0 and the fixed modes, and chooser 6 in mode -2.
		 */
		private void drawT23Stonewall(Canvas c, int alpha){
			for(int x=(-(int)(width/(testFactor*scalefactorX))); x<((testFactor*width)/scalefactorX); x+=mWidthle14) {
				for(int y=(-(int)(height/(testFactor*scalefactorY))); y<((height*testFactor)/scalefactorY); y+=mHeightle14) {
					le14.setBounds(x, y, x+mWidthle14, y+mHeightle14);
					le14.setAlpha(alpha);
					le14.draw(c);
				}
			}
		}

		/**
		 * Tiles le15; it is number 24 in mode 0 and the fixed modes, and chooser 10 in mode -2.
		 */
		private void drawT24Maya(Canvas c, int alpha){
			for(int x=(-(int)(width/(testFactor*scalefactorX))); x<((testFactor*width)/scalefactorX); x+=mWidthle15) {
				for(int y=(-(int)(height/(testFactor*scalefactorY))); y<((height*testFactor)/scalefactorY); y+=mHeightle15) {
					le15.setBounds(x, y, x+mWidthle15, y+mHeightle15);
					le15.setAlpha(alpha);
					le15.draw(c);
				}
			}
		}

		/**
		 * Tiles le16; it is number 25 in mode 0 and the fixed modes, and chooser 7 in mode -2.
		 */
		private void drawT25Astral(Canvas c, int alpha){
			for(int x=(-(int)(width/(testFactor*scalefactorX))); x<((testFactor*width)/scalefactorX); x+=mWidthle16) {
				for(int y=(-(int)(height/(testFactor*scalefactorY))); y<((height*testFactor)/scalefactorY); y+=mHeightle16) {
					le16.setBounds(x, y, x+mWidthle16, y+mHeightle16);
					le16.setAlpha(alpha);
					le16.draw(c);
				}
			}
		}

		/**
		 * Tiles le17; it is number 26 in mode 0 and the fixed modes, and chooser 8 in mode -2.
		 */
		private void drawT26Smiley(Canvas c, int alpha){
			for(int x=(-(int)(width/(testFactor*scalefactorX))); x<((testFactor*width)/scalefactorX); x+=mWidthle17) {
				for(int y=(-(int)(height/(testFactor*scalefactorY))); y<((height*testFactor)/scalefactorY); y+=mHeightle17) {
					le17.setBounds(x, y, x+mWidthle17, y+mHeightle17);
					le17.setAlpha(alpha);
					le17.draw(c);
				}
			}
		}

		/**
		 * Tiles le18; it is number 27 in mode 0 and the fixed modes.
		 */
		private void drawT27wiredFence(Canvas c, int alpha){
			for(int x=(-(int)(width/(testFactor*scalefactorX))); x<((testFactor*width)/scalefactorX); x+=mWidthle18) {
				for(int y=(-(int)(height/(testFactor*scalefactorY))); y<((height*testFactor)/scalefactorY); y+=mHeightle18) {
					le18.setBounds(x, y, x+mWidthle18, y+mHeightle18);
					le18.setAlpha(alpha);
					le18.draw(c);
				}
			}
		}

		/**
		 * Tiles le19; it is number 28 in mode 0 and the fixed modes, and chooser 13 in mode -2.
		 */
		private void drawT28Illusion(Canvas c, int alpha){
			for(int x=(-(int)(width/(testFactor*scalefactorX))); x<((testFactor*width)/scalefactorX); x+=mWidthle19) {
				for(int y=(-(int)(height/(testFactor*scalefactorY))); y<((height*testFactor)/scalefactorY); y+=mHeightle19) {
					le19.setBounds(x, y, x+mWidthle19, y+mHeightle19);
					le19.setAlpha(alpha);
					le19.draw(c);
				}
			}
		}

		/**
		 * Tiles le20; it is number 29 in mode 0 and the fixed modes.
		 */
		private void drawT29Crystal(Canvas c, int alpha){
			for(int x=(-(int)(width/(testFactor*scalefactorX))); x<((testFactor*width)/scalefactorX); x+=mWidthle20) {
				for(int y=(-(int)(height/(testFactor*scalefactorY))); y<((height*testFactor)/scalefactorY); y+=mHeightle20) {
					le20.setBounds(x, y, x+mWidthle20, y+mHeightle20);
					le20.setAlpha(alpha);
					le20.draw(c);
				}
			}
		}

		/**
		 * Tiles le21; it is number 30 in mode 0 and the fixed modes.
		 */
		private void drawT30(Canvas c, int alpha){
			for(int x=(-(int)(width/(testFactor*scalefactorX))); x<((testFactor*width)/scalefactorX); x+=mWidthle21) {
				for(int y=(-(int)(height/(testFactor*scalefactorY))); y<((height*testFactor)/scalefactorY); y+=mHeightle21) {
					le21.setBounds(x, y, x+mWidthle21, y+mHeightle21);
					le21.setAlpha(alpha);
					le21.draw(c);
				}
			}
		}

		/**
		 * Tiles le22; it is number 31 in mode 0 and the fixed modes, and chooser 15 in mode -2.
		 */
		private void drawT31(Canvas c, int alpha){
			for(int x=(-(int)(width/(testFactor*scalefactorX))); x<((testFactor*width)/scalefactorX); x+=mWidthle22) {
				for(int y=(-(int)(height/(testFactor*scalefactorY))); y<((height*testFactor)/scalefactorY); y+=mHeightle22) {
					le22.setBounds(x, y, x+mWidthle22, y+mHeightle22);
					le22.setAlpha(alpha);
					le22.draw(c);
				}
			}
		}

		/**
		 * Tiles le23; it is number 32 in mode 0 and the fixed modes, and chooser 16 in mode -2.
		 */
		private void drawT32Earthquake(Canvas c, int alpha){
			for(int x=(-(int)(width/(testFactor*scalefactorX))); x<((testFactor*width)/scalefactorX); x+=mWidthle23) {
				for(int y=(-(int)(height/(testFactor*scalefactorY))); y<((height*testFactor)/scalefactorY); y+=mHeightle23) {
					le23.setBounds(x, y, x+mWidthle23, y+mHeightle23);
					le23.setAlpha(alpha);
					le23.draw(c);
				}
			}
		}

		/**
		 * Tiles le24; it is number 33 in mode 0 and the fixed modes, and choosers 9 and 17 in mode
		 * -2.
		 */
		private void drawT33(Canvas c, int alpha){
			for(int x=(-(int)(width/(testFactor*scalefactorX))); x<((testFactor*width)/scalefactorX); x+=mWidthle24) {
				for(int y=(-(int)(height/(testFactor*scalefactorY))); y<((height*testFactor)/scalefactorY); y+=mHeightle24) {
					le24.setBounds(x, y, x+mWidthle24, y+mHeightle24);
					le24.setAlpha(alpha);
					le24.draw(c);
				}
			}
		}

		/**
		 * Combines stretch and zoom into the canvas scale. For example, with minifactor 0.1,
		 * Xchange 3 and XD at half of MAX: scaleMultiX is 3 times 0.4, which is 1.2, and
		 * scalefactorX is 1.2 times 0.5, which is 0.6. The scale is applied once per frame, and
		 * the surface canvas is locked fresh each frame.
		 */
		private void scale(Canvas c) {
			scaleMultiX=size*(minifactor+Xchange*0.1f);
			scaleMultiY=size*(minifactor+Ychange*0.1f);
			scalefactorX = scaleMultiX*XD/MAX;
			scalefactorY = scaleMultiY*XD/MAX;
			c.scale((float)scalefactorX, (float)scalefactorY);
		}

		/**
		 * Draws one layer at alpha Malpha. It paints the base, then the texture that chooser or
		 * textureMode selects; if the value matches no case, only the base is drawn.
		 */
		private void paint(Canvas c, int Malpha,int chooser){

			//The le5 texture is always drawn first as a base layer
			drawT14(c, Malpha);


			// textureMode selects the table. -2 and -1 map chooser to a subset of textures, 0 maps
			// chooser 1..33 to all textures, and any other value draws the texture numbered by
			// textureMode itself.
			switch(SettingsHandlerSW.textureMode){

			case -2:
				switch(chooser){
				case 1:
					drawT13Eye(c, Malpha);
					break;
				case 2:
					drawT15(c, Malpha);
					break;
				case 3:
					drawBrickWall(c,Malpha);
					break;
				case 4:
					drawT18Brickwall(c, Malpha);
					break;
				case 5:
					drawT20Chaman(c,Malpha);
					break;
				case 6:
					drawT23Stonewall(c, Malpha);
					break;
				case 7:
					drawT25Astral(c,Malpha);
					break;
				case 8:
					drawT26Smiley(c,Malpha);
					break;
				case 9:
					drawT33(c,Malpha);
					break;
				case 10:
					drawT24Maya(c,Malpha);
					break;
				case 11:
					drawT11Ripple(c, Malpha);
					break;
				case 12:
					drawT10Lava(c, Malpha);
					break;
				case 13:
					drawT28Illusion(c,Malpha);
					break;
				case 14:
					drawT9PuzzleAkashic(c,Malpha);
					break;
				case 15:
					drawT31(c,Malpha);
					break;
				case 16:
					drawT32Earthquake(c,Malpha);
					break;
				case 17:
					drawT33(c,Malpha);
					break;

				}
				break;
			case -1:
				switch(chooser){
				case 1:
					drawT1(c,Malpha);
					break;
				case 2:
					drawT2(c,Malpha);
					break;
				case 3:
					drawT3(c,Malpha);
					break;
				case 4:
					drawT4(c,Malpha);
					break;
				case 5:
					drawT5(c,Malpha);
					break;
				case 6:
					drawT6(c,Malpha);
					break;
				case 7:
					drawT7(c,Malpha);
					break;
				case 8:
					drawT8(c,Malpha);
					break;

				}
				break;
			case 0:
				switch(chooser){
				case 1:
					drawT1(c,Malpha);
					break;
				case 2:
					drawT2(c,Malpha);
					break;
				case 3:
					drawT3(c,Malpha);
					break;
				case 4:
					drawT4(c,Malpha);
					break;
				case 5:
					drawT5(c,Malpha);
					break;
				case 6:
					drawT6(c,Malpha);
					break;
				case 7:
					drawT7(c,Malpha);
					break;
				case 8:
					drawT8(c,Malpha);
					break;
				case 9:
					drawT9PuzzleAkashic( c,Malpha);
					break;
				case 10:
					drawT10Lava(c, Malpha);
					break;
				case 11:
					drawT11Ripple(c, Malpha);
					break;
				case 12:
					drawT12(c,Malpha);
					break;
				case 13:
					drawT13Eye(c,Malpha);
					break;
				case 14:
					drawT14(c,Malpha);
					break;
				case 15:
					drawT15(c,Malpha);
					break;
				case 16:
					drawT16(c,Malpha);
					break;
				case 17:
					drawBrickWall(c,Malpha);
					break;
				case 18:
					drawT18Brickwall(c,Malpha);
					break;
				case 19:
					drawT19GreenFungus(c,Malpha);
					break;
				case 20:
					drawT20Chaman(c,Malpha);
					break;
				case 21:
					drawT21(c,Malpha);
					break;
				case 22:
					drawT22(c,Malpha);
					break;
				case 23:
					drawT23Stonewall(c,Malpha);
					break;
				case 24:
					drawT24Maya(c,Malpha);
					break;
				case 25:
					drawT25Astral(c,Malpha);
					break;
				case 26:
					drawT26Smiley(c,Malpha);
					break;
				case 27:
					drawT27wiredFence(c,Malpha);
					break;
				case 28:
					drawT28Illusion(c,Malpha);
					break;
				case 29:
					drawT29Crystal(c,Malpha);
					break;
				case 30:
					drawT30(c,Malpha);
					break;
				case 31:
					drawT31(c,Malpha);
					break;
				case 32:
					drawT32Earthquake(c,Malpha);
					break;
				case 33:
					drawT33(c,Malpha);
					break;

				}
				break;
			// Reached for textureMode 1 and above and for values below -2; the chooser is ignored,
			// and values outside 1..33 leave only the base.
			default:
				switch(SettingsHandlerSW.textureMode){
				case 1:
					drawT1(c,Malpha);
					break;
				case 2:
					drawT2(c,Malpha);
					break;
				case 3:
					drawT3(c,Malpha);
					break;
				case 4:
					drawT4(c,Malpha);
					break;
				case 5:
					drawT5(c,Malpha);
					break;
				case 6:
					drawT6(c,Malpha);
					break;
				case 7:
					drawT7(c,Malpha);
					break;
				case 8:
					drawT8(c,Malpha);
					break;
				case 9:
					drawT9PuzzleAkashic(c,Malpha);
					break;
				case 10:
					drawT10Lava(c, Malpha);
					break;
				case 11:
					drawT11Ripple(c, Malpha);
					break;
				case 12:
					drawT12(c,Malpha);
					break;
				case 13:
					drawT13Eye(c,Malpha);
					break;
				case 14:
					drawT14(c,Malpha);
					break;
				case 15:
					drawT15(c,Malpha);
					break;
				case 16:
					drawT16(c,Malpha);
					break;
				case 17:
					drawBrickWall(c,Malpha);
					break;
				case 18:
					drawT18Brickwall(c, Malpha);
					break;
				case 19:
					drawT19GreenFungus(c,Malpha);
					break;
				case 20:
					drawT20Chaman(c,Malpha);
					break;
				case 21:
					drawT21(c,Malpha);
					break;
				case 22:
					drawT22(c,Malpha);
					break;
				case 23:
					drawT23Stonewall(c,Malpha);
					break;
				case 24:
					drawT24Maya(c,Malpha);
					break;
				case 25:
					drawT25Astral(c,Malpha);
					break;
				case 26:
					drawT26Smiley(c,Malpha);
					break;
				case 27:
					drawT27wiredFence(c,Malpha);
					break;
				case 28:
					drawT28Illusion(c, Malpha);
					break;
				case 29:
					drawT29Crystal(c,Malpha);
					break;
				case 30:
					drawT30(c,Malpha);
					break;
				case 31:
					drawT31(c,Malpha);
					break;
				case 32:
					drawT32Earthquake(c, Malpha);
					break;
				case 33:
					drawT33(c,Malpha);
					break;

				}
				break;
			}

		}
		//END ENGINE
	}


}
