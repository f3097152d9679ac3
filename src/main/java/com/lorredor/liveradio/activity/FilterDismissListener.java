/*
 * Closes the activity's current sort dialog when its close button is tapped, by reading the
 * activity's filterDialog field at click time.
 */
package com.lorredor.liveradio.activity;

import android.view.View;

class FilterDismissListener implements View.OnClickListener {
    final ViewAllStationActivity activity;

    FilterDismissListener(ViewAllStationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.filterDialog.dismiss();
    }
}
