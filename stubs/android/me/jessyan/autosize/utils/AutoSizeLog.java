// Stand-in for me.jessyan.autosize.utils.AutoSizeLog (AndroidAutoSize, not served): the debug switch, off.
package me.jessyan.autosize.utils;

public final class AutoSizeLog {
    private static boolean debug;

    private AutoSizeLog() {
    }

    public static boolean isDebug() {
        return debug;
    }
}
