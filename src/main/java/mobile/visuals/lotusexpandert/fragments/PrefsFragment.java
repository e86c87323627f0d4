package mobile.visuals.lotusexpandert.fragments;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import mobile.visuals.lotusexpandert.R;

public class PrefsFragment extends PreferenceFragmentCompat {

    private static final String ARG_XML_ID = "xmlId";

    /**
     * The fragment that loaded its preferences last.
     */
    public static PrefsFragment m_currentInstance;

    public interface OnPreferenceCreated {
        void postPreferenceCreation();
    }

    /**
     * The activity shows the title itself.
     */
    public static PrefsFragment newInstance(String title, int xmlId) {
        PrefsFragment fragment = new PrefsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_XML_ID, xmlId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // A nested screen is opened with ARG_PREFERENCE_ROOT alone; only settingslw has one.
        setPreferencesFromResource(getArguments().getInt(ARG_XML_ID, R.xml.settingslw), rootKey);
        m_currentInstance = this;
        if (getActivity() instanceof OnPreferenceCreated) {
            ((OnPreferenceCreated) getActivity()).postPreferenceCreation();
        }
    }
}
