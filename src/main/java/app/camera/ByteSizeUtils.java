/*
 * Turns a non-negative byte count into a mixed-unit string from B up to TB, and checks whether a
 * Throwable or any of its causes reports a full disk.
 */
package app.camera;

import java.text.DecimalFormat;

public abstract class ByteSizeUtils {
    public static final String formatBytes(long bytes) {
        if (bytes < 0) {
            throw new IllegalArgumentException("Bytes cannot be negative");
        }
        // Ex: 1536 divides once to 1.5, so unitIndex is 1; the loop below then emits
        // floor(1536/1024)=1 KB, leaves 512 and emits 512 B, giving "1 KB 512 B". Units whose
        // count is zero are skipped, so 1024 gives just "1 KB".
        int unitIndex = 0;
        String[] unitList = {"B", "KB", "MB", "GB", "TB"};
        DecimalFormat df = new DecimalFormat("#.##");
        double remaining = bytes;
        double size = (double)bytes;
        // Stops at TB, so counts above 1023 TB stay in TB.
        while (size >= 1024 && unitIndex < 4) {
            size /= 1024;
            unitIndex++;
        }
        if (unitIndex == 0) {
            String formattedNumber = df.format(size);
            return formattedNumber + " " + unitList[unitIndex];
        }
        StringBuilder sb = new StringBuilder();
        for (int i = unitIndex; -1 < i; i--) {
            double divisor = Math.pow(1024, i);
            double unitMagnitude = Math.floor(remaining / divisor);
            if (unitMagnitude > 0) {
                sb.append(df.format(unitMagnitude));
                sb.append(" ");
                sb.append(unitList[i]);
                sb.append(" ");
                remaining -= unitMagnitude * divisor;
            }
        }
        return kotlin.text.StringsKt.trim(sb).toString();
    }
    
    /**
     * Walks getCause recursively, and the message match is case-sensitive.
     */
    public static final boolean isOutOfSpace(Throwable x) {
        if (x == null) {
            return false;
        }
        String message = x.getMessage();
        return (message != null && kotlin.text.StringsKt.contains(message, "No space left on device", false))
            || isOutOfSpace(x.getCause());
    }

}
