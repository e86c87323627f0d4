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
	public static final String PREFERENCE_RADIUS = "preference_radius";
	public static final String PREFERENCE_COLORMODE = "colorMode";
	public static final String PREFERENCE_TEXTURE = "texture";
	public static final String PREFERENCE_test = "test";
	public static final String PREFERENCE_COLORINCR = "speed";

	//default values
	public static int incrC=40;
	public static double maxiExpansion=4;
	public static double maxiContraction =0.7f;
	public static double incr;
	public static int delay=30;
	public static int textureMode=-2;
	public static int test=300;
	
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
		setSpeed(Integer.parseInt(pPrefs.getString(PREFERENCE_RADIUS, "10")));
		setExpansion(Integer.parseInt(pPrefs.getString(PREFERENCE_COLORINCR, "10")));
		setContraction(Double.parseDouble(pPrefs.getString(PREFERENCE_COLORMODE, "10")));
		setTexture(Integer.parseInt(pPrefs.getString(PREFERENCE_TEXTURE, "100")));
		settest(Integer.parseInt(pPrefs.getString(PREFERENCE_test, "10")));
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
		if (test == 10)
			test = 200;
	}
	
	public void setSpeed(final int pRadius)
	{
		incrC=pRadius;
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
	
	public void setTexture(final int pSpecificLightningEffect)
	{
		textureMode = pSpecificLightningEffect;
		
		setDefaultValues();

		if (textureMode <1)
			LiveWallpaperService.change=true;
	}

	public void settest(final int ptest)
	{
		test = ptest;

		setDefaultValues();
	}
	
	public void setDelay(final int pDelay)
	{
		delay = pDelay;
		
		setDefaultValues();
	}
	
}
