/*
 * Contract for reading tracks from a MediaExtractor and metadata from a MediaMetadataRetriever
 * into a target the caller supplies.
 */
package app.core;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaMetadataLoader {
    void extractTracks(MediaExtractor mediaExtractor, Object target) throws IOException;
    void loadMetadata(MediaMetadataRetriever mediaMetadataRetriever, Object target);
}
