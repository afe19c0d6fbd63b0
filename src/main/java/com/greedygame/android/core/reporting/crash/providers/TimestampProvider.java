/*
 * Stamps a crash report with the wall-clock time in milliseconds since the epoch, taken when
 * valueFor is called rather than when the provider is built; any other field gets the shared empty
 * value.
 */
package com.greedygame.android.core.reporting.crash.providers;

import android.support.annotation.NonNull;

import com.greedygame.android.core.reporting.crash.CrashField;
import com.greedygame.android.core.reporting.crash.values.CrashValue;
import com.greedygame.android.core.reporting.crash.values.NumberValue;

final class TimestampProvider extends FieldProvider {

	TimestampProvider() {
		super(CrashField.CRASH_TIMESTAMP);
	}

	@NonNull
	@Override
	CrashValue valueFor(CrashField field) {
		CrashValue value;
		switch (field) {
			case CRASH_TIMESTAMP:
				long currentTime = System.currentTimeMillis();
				value = new NumberValue(currentTime);
				break;
			default:
				value = AppVersionProvider.EMPTY;
		}
		return value;
	}
}
