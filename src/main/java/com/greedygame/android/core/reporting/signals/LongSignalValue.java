/*
 * Stores a long as its decimal text, which is the only form toLong parses back.
 */
package com.greedygame.android.core.reporting.signals;

class LongSignalValue extends SignalValue{
    LongSignalValue(long time) {
        this.text = Long.toString(time);
    }
}
