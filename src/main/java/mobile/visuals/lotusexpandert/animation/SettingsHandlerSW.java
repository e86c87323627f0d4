/*
 * Keeps the wallpaper settings in static fields filled from the default SharedPreferences.
 * valuesOnCreate registers the given listener and then loads all values, and the listener's owner
 * calls onChangeSW again on later changes. Each setter stores its value and then runs
 * setDefaultValues, which turns the fallback numbers used for missing keys into the real defaults.
 */
package mobile.visuals.lotusexpandert.animation;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import mobile.visuals.lotusexpandert.wallpaper.LiveWallpaperService;

public class SettingsHandlerSW {
	
	public static int currentActivity;
	// A reference to the sharedPrefs change listener
	private final SharedPreferences.OnSharedPreferenceChangeListener listener;
	public static final String PREFERENCES = "mobile.visuals.lotusexpandert";
	private final Context context;

	// The key values for all preferences
	public static final String PREFERENCE_SPEED = "preference_radius";
	public static final String PREFERENCE_CONTRACTION = "colorMode";
	public static final String PREFERENCE_TEXTURE = "texture";
	public static final String PREFERENCE_MINZOOM = "test";
	public static final String PREFERENCE_EXPANSION = "speed";

	//default values
	public static int incrC=40;
	public static double maxiExpansion=4;
	public static double maxiContraction =0.7f;
	public static double incr;
	public static int delay=30;
	public static int textureMode=-2;
	public static int minZoom=300;
	
	public SettingsHandlerSW(final SharedPreferences.OnSharedPreferenceChangeListener pListener, final Context pContext)
	{
		listener = pListener;
		context = pContext;
	}
	
	public void valuesOnCreate()
	{
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		prefs.registerOnSharedPreferenceChangeListener(listener);
		
		onChangeSW(prefs);
	}
	

	public void valuesOnChange(final SharedPreferences prefs)
	{
		onChangeSW(prefs);
	}

	public void onChangeSW(final SharedPreferences pPrefs)
	{
		// Keys are read as strings and parsed, so a non-numeric stored value throws
		// NumberFormatException; contraction alone is parsed as a double.
		setSpeed(Integer.parseInt(pPrefs.getString(PREFERENCE_SPEED, "10")));
		setExpansion(Integer.parseInt(pPrefs.getString(PREFERENCE_EXPANSION, "10")));
		setContraction(Double.parseDouble(pPrefs.getString(PREFERENCE_CONTRACTION, "10")));
		setTexture(Integer.parseInt(pPrefs.getString(PREFERENCE_TEXTURE, "100")));
		setMinZoom(Integer.parseInt(pPrefs.getString(PREFERENCE_MINZOOM, "10")));
    }
	
	public void setDefaultValues()
	{
		//always set to a default in case there isnt stored one already such as first load

		if (incrC == 10)
			incrC = 40;
		if (maxiExpansion == 10)
			maxiExpansion = 4;
		if (maxiContraction == 10)
			maxiContraction = 0.7f;
		if (textureMode == 100)
			textureMode = -2;
		if (minZoom == 10)
			minZoom = 200;
	}
	
	public void setSpeed(final int pSpeed)
	{
		incrC=pSpeed;
		// incr is derived before setDefaultValues runs, so a fallback speed of 10 leaves incr at
		// 10*0.041*0.02 = 0.0082 while incrC becomes 40.
		incr=incrC*0.041*0.02;
		
		setDefaultValues();
	}
	
	public void setExpansion(final double pIntensity)
	{
		maxiExpansion = pIntensity;
		
		setDefaultValues();
	}

	public void setContraction(final double pIntensity)
	{
		maxiContraction = pIntensity;

		setDefaultValues();
	}
	
	public void setTexture(final int pTextureMode)
	{
		textureMode = pTextureMode;
		
		setDefaultValues();

		// Values below 1, including the default -2, raise the static change flag on
		// LiveWallpaperService.
		if (textureMode <1)
			LiveWallpaperService.change=true;
	}

	public void setMinZoom(final int pMinZoom)
	{
		minZoom = pMinZoom;

		setDefaultValues();
	}
	
	public void setDelay(final int pDelay)
	{
		delay = pDelay;
		
		setDefaultValues();
	}
	
}
