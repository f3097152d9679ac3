package com.anythink.nativead.api;

import android.view.View;

import java.util.List;

/** Stand-in for the TopOn ad SDK's view registration with creative clicks; keeps nothing either. */
public class ATNativePrepareExInfo extends ATNativePrepareInfo {

    public void setCreativeClickViewList(List<View> views) {
    }
}
