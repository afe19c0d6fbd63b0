/*
 * Reports the app's version name and version code for a crash report, read from the PackageInfo
 * that the given source returns on every valueFor call; when that info is null, either field falls
 * back to an empty string value.
 */
package com.greedygame.android.core.reporting.crash.providers;

import android.content.pm.PackageInfo;
import android.support.annotation.NonNull;

import com.greedygame.android.core.reporting.crash.CrashField;
import com.greedygame.android.core.reporting.crash.source.VersionInfoSource;
import com.greedygame.android.core.reporting.crash.values.CrashValue;
import com.greedygame.android.core.reporting.crash.values.NumberValue;
import com.greedygame.android.core.reporting.crash.values.StringValue;

final class AppVersionProvider extends FieldProvider {

	/**
	 * Shared empty string value that every provider here returns for a field it cannot fill or
	 * does not handle.
	 */
	static final CrashValue EMPTY = new StringValue("");
	private final VersionInfoSource packageInfoSource;

	AppVersionProvider(VersionInfoSource packageInfoSource) {
		super(CrashField.APP_VERSION_NAME, CrashField.APP_VERSION_CODE);
		this.packageInfoSource = packageInfoSource;
	}

	@NonNull
	@Override
	CrashValue valueFor(CrashField field) {
		PackageInfo packageInfo = packageInfoSource.getPackageInfo();
		CrashValue crashValue = EMPTY;
		if (packageInfo != null) {
			switch (field) {
				case APP_VERSION_NAME:
					crashValue = new StringValue(packageInfo.versionName);
					break;
				case APP_VERSION_CODE:
					crashValue = new NumberValue(packageInfo.versionCode);
					break;
			}
		}
		return crashValue;
	}
}
