package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.Format;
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
public interface DashChunkSource extends ChunkSource {

  /** Factory for {@link DashChunkSource} instances. */
  interface Factory {

    /**
     * Creates a new chunk source.
     */
    DashChunkSource createDashChunkSource(
        LoaderErrorThrower manifestLoaderErrorThrower,
        DashManifest manifest,
        BaseUrlExclusionList baseUrlExclusionList,
        int periodIndex,
        int[] adaptationSetIndices,
        ExoTrackSelection trackSelection,
        int trackType,
        long elapsedRealtimeOffsetMs,
        boolean enableEventMessageTrack,
        List<Format> closedCaptionFormats,
        PlayerEmsgHandler.PlayerTrackEmsgHandler playerEmsgCallback,
        TransferListener mediaTransferListener,
        PlayerId playerId,
        CmcdConfiguration cmcdConfiguration);
  }

  /**
   * Updates the manifest.
   */
  void updateManifest(DashManifest newManifest, int periodIndex);

  /**
   * Updates the track selection.
   */
  void updateTrackSelection(ExoTrackSelection trackSelection);
}
