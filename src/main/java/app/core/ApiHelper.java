/*
 * Thin static wrappers over platform APIs: each method forwards its arguments to a single call on
 * JobInfo.Builder, PackageManager, TrackChangeEvent.Builder, WindowInsets or ContentInfo.Builder.
 * The class is abstract and has only static methods, so it is used without an instance, and no
 * method keeps any state between calls.
 */
package app.core;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.content.pm.PackageManager;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class ApiHelper {
    public static void setExpeditedJob(JobInfo.Builder job) {
        // Changes the builder in place and returns nothing.
        job.setExpedited(true);
    }

    public static void requestChecksumsForPackage(PackageManager packageManager, String packageName, ArrayList list, PackageManager.OnChecksumsReadyListener callback) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Requests checksums for the named package with includeSplits false and required-types
        // mask 8. list holds the installer certificates to accept, and results arrive later
        // through callback; an unknown package throws NameNotFoundException.
        packageManager.requestChecksums(packageName, false, 8, list, callback);
    }

    public static void requestChecksumsWithPackage(PackageManager packageManager, String packageName, ArrayList list, PackageManager.OnChecksumsReadyListener callback) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Makes exactly the same call, with the same arguments, as requestChecksumsForPackage.
        packageManager.requestChecksums(packageName, false, 8, list, callback);
    }

    public static void setAudioSampleRate(TrackChangeEvent.Builder builder, int sampleRate) {
        builder.setAudioSampleRate(sampleRate);
    }

    public static RoundedCorner getTopRightCorner(WindowInsets insets) {
        // The platform returns null when that corner is not rounded.
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }

    public static RoundedCorner getTopLeftCorner(WindowInsets insets) {
        // The result may be null.
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
        // source tells where the content came from, e.g. ContentInfo.SOURCE_CLIPBOARD.
        return new ContentInfo.Builder(clip, source);
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }
}
