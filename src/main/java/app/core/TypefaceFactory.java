/*
 * Chooses the font file that best matches a requested style and loads it as a Typeface. The file
 * is copied from its raw resource into a short-lived cache file because createFromFile needs a
 * path. Any failure, or an empty entry, returns null. resourceIds, weights and italics are
 * parallel arrays, and weights and italics must be at least as long as resourceIds.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Process;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Builds a typeface from a family's font files. This base takes the file closest to style (bit 0
 * bold, bit 1 italic) through a temporary copy.
 */
public class TypefaceFactory {
    public Typeface createFromFontFiles(Context context, FontFilesEntry entry, Resources res, int style) {
        int weight = (style & 1) != 0 ? 700 : 400;
        boolean italic = (style & 2) != 0;
        int best = -1;
        int bestScore = Integer.MAX_VALUE;
        for (int i = 0; i < entry.resourceIds.length; i++) {
            // Weight distance counts double, so even a 1-step weight gap outweighs an italic
            // mismatch. For style 3 (700, italic), a 400 italic file scores 600 and a 700 upright
            // file scores 1, so the upright file wins. Ties keep the earlier file, because the
            // comparison is strict.
            int score = Math.abs(entry.weights[i] - weight) * 2 + (entry.italics[i] == italic ? 0 : 1);
            if (score < bestScore) {
                bestScore = score;
                best = i;
            }
        }
        if (best < 0) {
            return null;
        }
        // The name includes the process id and thread id, so concurrent calls on different threads
        // write to different files.
        File file = new File(context.getCacheDir(), ".font" + Process.myPid() + "-" + Thread.currentThread().getId());
        try (InputStream in = res.openRawResource(entry.resourceIds[best]); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Closed explicitly so all bytes are flushed before the font is read; the later
            // automatic close has nothing left to do.
            out.close();
            return Typeface.createFromFile(file);
        } catch (Exception e) {
            return null;
        } finally {
            // Deleted even on success, because the returned Typeface no longer needs the file.
            file.delete();
        }
    }
}
