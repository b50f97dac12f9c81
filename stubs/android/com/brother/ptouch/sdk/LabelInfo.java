/*
 * Stand-in for the Brother label printer SDK (a device SDK, not served here): only the QL-700
 * label widths that AdminQR names.
 */
package com.brother.ptouch.sdk;

public class LabelInfo {

    /** Continuous label rolls of the QL-700, by width in millimetres. */
    public enum QL700 {
        /**
         * Only three widths are listed here, while the SDK's QL700 enum has more, such as W62.
         */
        W29,
        W50,
        W54
    }
}
