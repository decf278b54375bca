// Stand-in for the Baidu speech SDK (com.baidu.tts), which no registry serves: switches the
// synthesizer's log output.
package com.baidu.tts.chainofresponsibility.logger;

public class LoggerProxy {
    private static boolean printable;

    public static void printable(boolean on) {
        printable = on;
    }

    public static boolean isPrintable() {
        return printable;
    }
}
