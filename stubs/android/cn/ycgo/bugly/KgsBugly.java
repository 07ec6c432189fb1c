// Stand-in for cn.ycgo.bugly.KgsBugly (crash reporting, not served): init does nothing, no report leaves this machine.
package cn.ycgo.bugly;

public final class KgsBugly {
    private KgsBugly() {
    }

    public static void init() {
    }
}
