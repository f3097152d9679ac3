/*
 * Builds the settings screen: a country picker plus buttons that open recordings, alarms, the
 * store page, a share sheet and the privacy page. The picker is stored in a static field of
 * MainActivity and read back when the country changes; a change saves the new code to preferences
 * and restarts at the splash screen. onCreateView reads MainActivity.radioStationPrefs directly,
 * so those preferences must be set before this view is built.
 */
package com.lorredor.liveradio.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ads.LayoutIds;
import app.ads.ResourceIds;
import app.ads.ViewIds;

import com.lorredor.liveradio.activity.AlarmListActivity;
import com.lorredor.liveradio.activity.MainActivity;
import com.lorredor.liveradio.activity.RecordingListActivity;
import com.lorredor.liveradio.activity.SplashActivity;
import com.lorredor.liveradio.countrycodepicker.CountryCode;

public class SettingsFragment extends Fragment {

//country picker
TextView countryName;
LinearLayout recordingsButton, alarmsButton, shareButton, rateButton, privacyButton;

    /**
     * The ccp argument is not read; the code comes from the static picker, which onCreateView set
     * to this view's picker.
     */
    private void onCountrySelected(CountryCode ccp) {



        // Here you will get your selected country name code
        String selectedCountryCode= MainActivity.countryPicker.getSelectedCountryNameCode();
        // With no preferences object the selection is neither saved nor applied.
        if(MainActivity.radioStationPrefs != null)
        {
            MainActivity.radioStationPrefs.edit().putString("country_code", selectedCountryCode).apply();


            // The splash activity is started in a new task and the current activity finished, so
            // the restart begins at the splash screen after the code is saved.
            Intent intent = new Intent(getActivity(), SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            getActivity().finish();
        }
    }

    private void openRecordings(View v)
    {
        Intent intent = new Intent(getActivity(), RecordingListActivity.class);
        startActivity(intent);
    }

    private void openAlarms(View v)
    {
        Intent intent = new Intent(getActivity(), AlarmListActivity.class);
        startActivity(intent);
    }

    private void rateApp(View v)
    {

        // The store link string is a prefix and the package name is appended, giving the link for
        // this app's package.
        Intent intent = new Intent( Intent.ACTION_VIEW, Uri.parse(getString(ResourceIds.store_link) + getActivity().getPackageName()));
        startActivity(intent);
    }

    private void shareApp(View v)
    {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Shares the same store link plus package name as rateApp, as plain text through a
        // chooser.
        intent.putExtra(Intent.EXTRA_TEXT, getString(ResourceIds.store_link) +  getActivity().getPackageName());
        startActivity(Intent.createChooser(intent, "Share"));
    }

    private void openWebsite(View v)
    {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The browsable category restricts the match to activities that accept links opened from a
        // browser.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(getString(ResourceIds.privacy_url )));
        startActivity(intent);
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View rootView = inflater.inflate(LayoutIds.fragment_settings, container, false);
        countryName = rootView.findViewById(ViewIds.country_name);
        // The label gets the static code before it is reloaded from preferences below, so it shows
        // whatever value the field held at that point.
        countryName.setText(MainActivity.countryCode);
        MainActivity.countryPicker = rootView.findViewById(ViewIds.country_picker);
        // An empty string is the default when no code has been saved yet.
        MainActivity.countryCode=MainActivity.radioStationPrefs.getString("country_code","");
        MainActivity.countryPicker.setCountryForNameCode(MainActivity.countryCode);
        MainActivity.countryPicker.setOnCountryChangeListener(ccp -> onCountrySelected(ccp));

        recordingsButton = rootView.findViewById(ViewIds.recordings_button);
        recordingsButton.setOnClickListener(view -> {
            openRecordings(view);
        });

        alarmsButton = rootView.findViewById(ViewIds.alarms_button);
        alarmsButton.setOnClickListener(view -> {
            openAlarms(view);
        });

        rateButton = rootView.findViewById(ViewIds.rate_button);
        rateButton.setOnClickListener(view -> {
            rateApp(view);
        });

        shareButton = rootView.findViewById(ViewIds.share_button);
        shareButton.setOnClickListener(view -> {
            shareApp(view);
        });

        privacyButton = rootView.findViewById(ViewIds.privacy_button);
        privacyButton.setOnClickListener(view -> {
            openWebsite(view);
        });


        return rootView;
    }



    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

    }

}
