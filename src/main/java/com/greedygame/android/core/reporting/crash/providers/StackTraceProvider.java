/*
 * Turns the Throwable given at construction into the stack-trace text of a crash report, whichever
 * field is asked for.
 */
package com.greedygame.android.core.reporting.crash.providers;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.greedygame.android.core.reporting.crash.CrashField;
import com.greedygame.android.core.reporting.crash.values.CrashValue;
import com.greedygame.android.core.reporting.crash.values.StringValue;

import java.io.PrintWriter;
import java.io.StringWriter;

final class StackTraceProvider extends FieldProvider {

	private Throwable throwable;

	StackTraceProvider(Throwable throwable) {
		super(CrashField.STACK_TRACE);
		this.throwable = throwable;
	}

	@NonNull
	@Override
	CrashValue valueFor(CrashField field) {
		return new StringValue(stackTraceOf(throwable));
	}

	@NonNull
	private String stackTraceOf(@Nullable Throwable ex) {
		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);
		Throwable currentEx = ex;
		// Prints each throwable in the cause chain in turn, so each cause's output follows its
		// parent's in the same buffer.
		while (currentEx != null) {
			currentEx.printStackTrace(printWriter);
			currentEx = currentEx.getCause();
		}
		String result = stringWriter.toString();
		printWriter.close();
		if (TextUtils.isEmpty(result) && ex != null) {
			result = ex.getLocalizedMessage();
		}
		// Caps the output at 2000 characters; e.g. a 5000-character trace keeps only its first
		// 2000.
		if (result.length() > 0 && result.length() > 2000) {
			result = result.substring(0, 2000);
		}

		return result;
	}
}
