package com.greedygame.android.core.reporting.crash.providers;

import android.support.annotation.NonNull;
import android.support.annotation.Size;

import com.greedygame.android.core.reporting.crash.CrashField;
import com.greedygame.android.core.reporting.crash.values.CrashValue;

import java.util.Set;

/**
 * Base for crash-report field sources; each subclass names the fields it can answer and returns a
 * value for any of them.
 */
public abstract class FieldProvider {
	private final CrashField[] fields;

	/**
	 * Constructs a {@code FieldProvider} that supports a non-zero positive number of
	 * {@code fields}
	 *
	 * @param fields Array of tags of the fields that this {@code FieldProvider} supports.
	 */
	FieldProvider(@NonNull @Size(min = 1) CrashField... fields) {
		// The varargs array is stored as passed, so callers of getFields() share it with this
		// provider.
		this.fields = fields;
	}

	@NonNull
	final CrashField[] getFields() {
		return fields;
	}

	/**
	 * Checks the given set, not this provider's own fields; the parameter shadows the member.
	 */
	boolean containsField(Set<CrashField> fields, CrashField field) {
		return fields.contains(field);
	}

	/**
	 * Provides a way to access value for the specified {@code field}.
	 *
	 * Tags belong to the tag set returned in {@link #getFields()}
	 *
	 * @param field The tag for which we need the value
	 * @return {@link CrashValue} object holding the value of the field.
	 * Should never return {@code null}
	 * @see #getFields()
	 */
	@NonNull
	abstract CrashValue valueFor(CrashField field);

}
