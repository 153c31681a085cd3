/*
 * Parses a line that begins with "Format:" into the column positions of the start, end, style and
 * text fields, plus the total column count. It also tests those positions against a bit mask.
 */
package app.core;

import android.text.TextUtils;

public final class AssDialogueFormat {
    public int startIndex;
    public int endIndex;
    public int styleIndex;
    public int textIndex;
    public int fieldCount;

    /**
     * Example: "Format: Layer, Start, End, Style, Text" gives start 1, end 2, style 3, text 4 and
     * fieldCount 5.
     */
    public static AssDialogueFormat parse(String line) {
        // A line without the prefix fails this check; otherwise the 7 characters of "Format:" are
        // dropped before splitting.
        BaseSupport.checkArgument(line.startsWith("Format:"));
        String[] formatValues = TextUtils.split(line.substring(7), ",");
        int column = 0;
        int end = -1;
        int startIndex = -1;
        int styleIndex = -1;
        int textIndex = -1;
        int fieldCount;
        while (true) {
            fieldCount = formatValues.length;
            if (column >= fieldCount) {
                break;
            }
            // Names are trimmed and lower-cased, so " START" matches "start". Unknown names such
            // as Layer are ignored, and a repeated name keeps its last column.
            String key = TextHelper.toLowerCase(formatValues[column].trim());
            switch (key) {
                case "start":
                    startIndex = column;
                    break;
                case "end":
                    end = column;
                    break;
                case "style":
                    styleIndex = column;
                    break;
                case "text":
                    textIndex = column;
                    break;
            }
            column++;
        }
        // Style is optional and stays -1, but a missing start, end or text column makes the whole
        // result null.
        if (startIndex == -1 || end == -1 || textIndex == -1) {
            return null;
        }
        AssDialogueFormat assDialogueFormat = new AssDialogueFormat();
        assDialogueFormat.startIndex = startIndex;
        assDialogueFormat.endIndex = end;
        assDialogueFormat.styleIndex = styleIndex;
        assDialogueFormat.textIndex = textIndex;
        assDialogueFormat.fieldCount = fieldCount;
        return assDialogueFormat;
    }

    // startIndex acts as a flag mask: each nibble selects the allowed comparison results (1 = greater, 2 = equal, 4 = less)
    public boolean matchesMask() {
        int flags = this.startIndex;
        // The low group (mask 7) compares textIndex with endIndex. For example, textIndex 4 and
        // endIndex 2 give sign 1, which passes only if bit 1 is set.
        if ((flags & 7) != 0) {
            int textIndex = this.textIndex;
            int endIndex = this.endIndex;
            int sign = textIndex > endIndex ? 1 : textIndex == endIndex ? 2 : 4;
            if ((sign & flags) == 0) {
                return false;
            }
        }
        // The second group (112 = 7 << 4) compares textIndex with styleIndex.
        if ((flags & 112) != 0) {
            int textIndex2 = this.textIndex;
            int styleIndex = this.styleIndex;
            int sign2 = textIndex2 > styleIndex ? 1 : textIndex2 == styleIndex ? 2 : 4;
            if (((sign2 << 4) & flags) == 0) {
                return false;
            }
        }
        // The third group (1792 = 7 << 8) compares fieldCount with endIndex.
        if ((flags & 1792) != 0) {
            int fieldCount = this.fieldCount;
            int endIndex2 = this.endIndex;
            int sign3 = fieldCount > endIndex2 ? 1 : fieldCount == endIndex2 ? 2 : 4;
            if (((sign3 << 8) & flags) == 0) {
                return false;
            }
        }
        // The fourth group (28672 = 7 << 12) compares fieldCount with styleIndex.
        if ((flags & 28672) != 0) {
            int fieldCount2 = this.fieldCount;
            int styleIndex2 = this.styleIndex;
            int sign4 = fieldCount2 > styleIndex2 ? 1 : fieldCount2 == styleIndex2 ? 2 : 4;
            if ((flags & (sign4 << 12)) == 0) {
                return false;
            }
        }
        // A group with no bits set is skipped, so a mask of 0 always passes.
        return true;
    }
}
