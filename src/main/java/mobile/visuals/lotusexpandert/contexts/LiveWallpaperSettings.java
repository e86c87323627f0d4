/*
 * Settings screen for the wallpaper that hosts a PrefsFragment in a generated container and keeps
 * SettingsHandlerSW's static values in step with preference changes. It gates options on the paid
 * and adMC flags held by MainMenuActivity. It also acts as the rewarded-video listener: earning a
 * reward sets adMC and recreates the activity, so onCreate picks the full preference layout. Click
 * handlers for the purchase and watch-ad entries are attached in postPreferenceCreation, and
 * onDestroy detaches the preference and ad listeners it took.
 */
package mobile.visuals.lotusexpandert.contexts;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import mobile.visuals.lotusexpandert.R;
import mobile.visuals.lotusexpandert.animation.SettingsHandlerSW;
import mobile.visuals.lotusexpandert.fragments.PrefsFragment;

public class LiveWallpaperSettings extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener, PreferenceFragmentCompat.OnPreferenceStartScreenCallback, PrefsFragment.OnPreferenceCreated, RewardedVideoAdListener {
    private SettingsHandlerSW settingshandler;
    private boolean backChosen = false;
    private int m_fragmentID;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        MainMenuActivity.startOtherActivities = false;

        if (MainMenuActivity.mAd != null) {
            MainMenuActivity.mAd.setRewardedVideoAdListener(this);
        }

        // The activity is both listener and context, so valuesOnCreate registers it on the default
        // preferences and loads the current values before any fragment exists.
        settingshandler= new SettingsHandlerSW(this, this);
        settingshandler.valuesOnCreate();
        LinearLayout linearLayout=new LinearLayout(this);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // A generated id gives the fragment transactions a container without a layout resource.
        m_fragmentID= View.generateViewId();
        linearLayout.setId(m_fragmentID);
        setContentView(linearLayout);
        // Only type 3 gets a fragment; otherwise the container stays empty apart from the title.
        // The grey layout is used unless the app is paid or an ad reward was earned.
        if(MainMenuActivity.type==3) {
            // Display the fragment as the main content.
            if(MainMenuActivity.paid || MainMenuActivity.adMC){
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(m_fragmentID, PrefsFragment.newInstance("Settings -> Wormhole Illusion", R.xml.settingslw))
                        .commit();
            }
            else {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(m_fragmentID, PrefsFragment.newInstance("Settings -> Wormhole Illusion", R.xml.settingslwgrey))
                        .commit();
            }
        }
        setTitle("Settings -> Wormhole Illusion");
    }

    @Override
    public boolean onPreferenceStartScreen(PreferenceFragmentCompat caller, PreferenceScreen preferenceScreen) {
        Log.i("LISTENER", "Preference Start screen");
        PrefsFragment fragment= new PrefsFragment();
        Bundle args= new Bundle();
        // Nested screens open as a new fragment rooted at the screen's key and pushed on the back
        // stack.
        args.putString(PreferenceFragmentCompat.ARG_PREFERENCE_ROOT, preferenceScreen.getKey());
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(m_fragmentID, fragment, preferenceScreen.getKey())
                .addToBackStack(null)
                .commit();
        return true;
    }

    @Override
    public void postPreferenceCreation(){
        // The fragment is reached through its static current instance, so nothing is wired when no
        // fragment exists yet or it has no preference manager.
        if (PrefsFragment.m_currentInstance == null)
            return;

        if (PrefsFragment.m_currentInstance.getPreferenceManager() == null)
            return;
        if (MainMenuActivity.paid == false) {
            Preference purchaseApp = PrefsFragment.m_currentInstance.getPreferenceManager().findPreference("purchaseApp");
            if(purchaseApp!=null) {
                purchaseApp.setOnPreferenceClickListener(preference -> {
                    if (MainMenuActivity.paid == false) {
                        try {
                            // ActivityNotFoundException is thrown when no app handles the market
                            // scheme, so the click is absorbed after printing the stack trace.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=mobile.visuals.lotusexpanderfc")));
                        } catch (ActivityNotFoundException anfe) {
                            anfe.printStackTrace();
                        }
                    }
                    return true;

                });
            }
        }

        // The watch-ad handler is attached unless the user is both paid and rewarded.
        if (MainMenuActivity.paid == false || MainMenuActivity.adMC == false) {
            Preference watchAd = PrefsFragment.m_currentInstance.getPreferenceManager().findPreference("watchAd");
            if(watchAd!=null) {
                watchAd.setOnPreferenceClickListener(preference -> {
                    if (MainMenuActivity.mAd != null) {
                        // An unloaded ad triggers a new load request and a toast instead of
                        // waiting, so the user has to tap again once it loads.
                        if (MainMenuActivity.mAd.isLoaded()) {
                            MainMenuActivity.mAd.show();
                        } else {
                            MainMenuActivity.mAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                                    new AdRequest.Builder().build());
                            showToast();
                        }
                    }
                    return true;
                });
            }
        }
    }

    private void showToast(){
        Toast.makeText(this, "Couldn't load ads, check your internet connection.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // The changed key is ignored; all five values are re-read on any change.
        settingshandler.onChangeSW(prefs);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each of these callbacks requests a new ad so that one is queued for the next tap.
     */
    public void onRewardedVideoStarted() {
        MainMenuActivity.mAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }

    public void onRewardedVideoAdClosed() {
        MainMenuActivity.mAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }

    public void onRewarded(RewardItem reward) {
        MainMenuActivity.adMC = true;
        // Recreating reruns onCreate, which now sees adMC as true and loads the full settings
        // layout.
        recreate();
    }

    public void onRewardedVideoAdLeftApplication() {
        MainMenuActivity.mAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }

    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        MainMenuActivity.mAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }

    public void onRewardedVideoAdLoaded() {
    }

    public void onRewardedVideoAdOpened() {
    }

    public void onRewardedVideoCompleted() {
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
        // The ad listener is cleared only if it still points here, so a listener set later by
        // another screen is kept.
        if (MainMenuActivity.mAd != null && MainMenuActivity.mAd.getRewardedVideoAdListener() == this) {
            MainMenuActivity.mAd.setRewardedVideoAdListener(null);
        }
    }

    public void onBackPressed(){
        // Back finishes the activity without calling the superclass, so fragments pushed on the
        // back stack are not popped one by one.
        backChosen=true;
        finish();
    }
}
