/*
 * Closes the activity's current filterDialog when the close button is clicked, reading the field
 * at click time.
 */
package com.lorredor.liveradio.activity;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {

    final CountryRadioActivity activity;

    DismissDialogListener(CountryRadioActivity countryRadioActivity) {
        this.activity = countryRadioActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.filterDialog.dismiss();
    }
}
