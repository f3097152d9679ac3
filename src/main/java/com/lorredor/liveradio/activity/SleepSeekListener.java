package com.lorredor.liveradio.activity;

import android.widget.SeekBar;

// Sleep Timer
class SleepSeekListener implements SeekBar.OnSeekBarChangeListener {
    final RadioPlayerActivity owner;

    SleepSeekListener(RadioPlayerActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        owner.isSleepTimerSet = true;

        // Save progress when user moves the SeekBar
        if (fromUser) {
            owner.selectedSleepSeconds = progress;
        }

        // Save the progress time to SharedPreferences
        owner.prefs.edit().putString("sleep_time", owner.formatSeconds(seekBar.getProgress())).apply();

        // Update text view with current sleep time progress
        owner.sleepTimeFromSeek = owner.prefs.getString("sleep_time", "");
        owner.sharedSleepTimeText.setText(owner.sleepTimeFromSeek);

        // Retrieve the seek bar progress value and update SeekBar position
        owner.sleepSeconds = owner.prefs.getInt("seekbar_value", 0);
        owner.sharedSeekBar.setProgress(owner.sleepSeconds);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress counts seconds: 90 gives 90,000 ms.
        long delay = owner.selectedSleepSeconds * 1000L;  // Convert to milliseconds
        owner.startSleepCountdown(delay);
    }
}
