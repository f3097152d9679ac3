package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.source.chunk.ChunkSource;

import java.util.List;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import com.google.android.exoplayer2.upstream.CmcdConfiguration;
import com.google.android.exoplayer2.upstream.LoaderErrorThrower;
import com.google.android.exoplayer2.upstream.TransferListener;

import com.google.android.exoplayer2.analytics.PlayerId;

import com.google.android.exoplayer2.source.dash.manifest.DashManifest;

/**
 * A {@link ChunkSource} for DASH manifests.
 */
public interface a_2 extends ChunkSource {

  /** Factory for {@link a_2} instances. */
  interface a_3 {

    /**
     * Creates a new chunk source.
     */
    a_2 a(
        LoaderErrorThrower manifestLoaderErrorThrower,
        DashManifest manifest,
        BaseUrlExclusionList baseUrlExclusionList,
        int periodIndex,
        int[] adaptationSetIndices,
        ExoTrackSelection trackSelection,
        int trackType,
        long elapsedRealtimeOffsetMs,
        boolean enableEventMessageTrack,
        List closedCaptionFormats,
        PlayerEmsgHandler.PlayerTrackEmsgHandler playerEmsgCallback,
        TransferListener firstPeriodHasNextNextAdGroupCallback,
        PlayerId sourceFactory,
        CmcdConfiguration cmcdConfiguration);
  }

  /**
   * Updates the manifest.
   */
  void f(DashManifest newManifest, int periodIndex);

  /**
   * Updates the track selection.
   */
  void b(ExoTrackSelection trackSelection);
}
