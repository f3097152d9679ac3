package com.google.android.exoplayer2.source.dash;

import chunk.ChunkProvider;

import java.util.List;

import selection.SelectedTracks;

import loading.CmcdConfig;
import loading.ManifestErrorThrower;
import loading.PeriodCallback;

import playback.ComponentFactory;

import manifest.StreamManifest;
import baseurl.BaseUrlExclusions;

/**
 * A {@link ChunkProvider} for DASH manifests.
 */
public interface a_2 extends ChunkProvider {

  /** Factory for {@link a_2} instances. */
  interface a_3 {

    /**
     * Creates a new chunk source.
     */
    a_2 a(
        ManifestErrorThrower manifestLoaderErrorThrower,
        StreamManifest manifest,
        BaseUrlExclusions baseUrlExclusionList,
        int periodIndex,
        int[] adaptationSetIndices,
        SelectedTracks trackSelection,
        int trackType,
        long elapsedRealtimeOffsetMs,
        boolean enableEventMessageTrack,
        List closedCaptionFormats,
        e_2.c_2 playerEmsgCallback,
        PeriodCallback firstPeriodHasNextNextAdGroupCallback,
        ComponentFactory sourceFactory,
        CmcdConfig cmcdConfiguration);
  }

  /**
   * Updates the manifest.
   */
  void f(StreamManifest newManifest, int periodIndex);

  /**
   * Updates the track selection.
   */
  void b(SelectedTracks trackSelection);
}
