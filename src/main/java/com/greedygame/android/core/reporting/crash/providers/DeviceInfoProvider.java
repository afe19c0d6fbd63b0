/*
 * Fills the device and build fields of a crash report. The phone model and Android release come
 * from Build, and AI5 gets a hashed ANDROID_ID. Two strings are looked up as resources in the
 * app's own package, and the non-fatal flag and tag are passed to the constructor. Each value is
 * read fresh on every valueFor call, and unknown fields get the shared empty value.
 */
package com.greedygame.android.core.reporting.crash.providers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.greedygame.android.commons.utilities.Logger;
import com.greedygame.android.commons.utilities.StringUtils;
import com.greedygame.android.core.reporting.crash.CrashField;
import com.greedygame.android.core.reporting.crash.values.BooleanValue;
import com.greedygame.android.core.reporting.crash.values.CrashValue;
import com.greedygame.android.core.reporting.crash.values.StringValue;

final class DeviceInfoProvider extends FieldProvider {

	private final Context context;
	private final Boolean nonFatal;
	private final String tag;

	DeviceInfoProvider(Context context, Boolean nonFatal, String tag) {
		super(CrashField.PHONE_MODEL, CrashField.ANDROID_VERSION, CrashField.AI5, CrashField.SDK_N,
				CrashField.SDK_V, CrashField.IS_NON_FATAL, CrashField.TAG);
		this.context = context;
		this.nonFatal = nonFatal;
		this.tag = tag;
	}

	@NonNull
	@Override
	CrashValue valueFor(CrashField field) {
		CrashValue crashValue;
		switch (field) {
			case PHONE_MODEL:
				crashValue = new StringValue(Build.MODEL);
				break;
			case ANDROID_VERSION:
				crashValue = new StringValue(Build.VERSION.RELEASE);
				break;
			// AI5 carries the MD5 hash of the device's ANDROID_ID, not the raw id.
			case AI5:
				crashValue = new StringValue(getHashedAndroidId());
				break;
			case SDK_N:
				crashValue = new StringValue(getBuildNumber());
				break;
			case SDK_V:
				crashValue = new StringValue(getSdkVersion());
				break;
			case IS_NON_FATAL:
				crashValue = new BooleanValue(nonFatal);
				break;
			case TAG:
				crashValue = new StringValue(tag);
				break;
			default:
				crashValue = AppVersionProvider.EMPTY;
		}
		return crashValue;
	}

	@SuppressLint("HardwareIds")
	private String getAndroidId() {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * Hashes only a non-empty id; a null or empty id is returned unchanged, so the field may hold
	 * null or an empty string.
	 */
	private String getHashedAndroidId() {
		String androidId = getAndroidId();
		if (!TextUtils.isEmpty(androidId)) {
			androidId = StringUtils.getMd5Hash(androidId);
		}
		return androidId;
	}

	/**
	 * Looks the resource up by name at run time. If the build has no such string, id is 0, so the
	 * method logs an error and returns an empty string. A null context also yields an empty
	 * string.
	 */
	private String getSdkVersion() {
		String sdkVersion = "";
		if (context != null) {
			String pkg = context.getPackageName();
			int id = context.getResources().getIdentifier("greedygame_sdk_version", "string", pkg);
			if (id > 0) {
				sdkVersion = context.getResources().getString(id);
			} else {
				Logger.e("SimpVCl", "SDK version not available");
			}
		}
		return sdkVersion;
	}

	/**
	 * Uses the same name-based lookup as getSdkVersion for a different string resource, but logs a
	 * miss at debug level; it still returns an empty string.
	 */
	private String getBuildNumber() {
		String buildNumber = "";
		if (context != null) {
			String pkg = context.getPackageName();
			int id = context.getResources().getIdentifier("greedygame_jenkins_build", "string", pkg);
			if (id > 0) {
				buildNumber = context.getResources().getString(id);
			} else {
				Logger.d("SimpVCl", "[ERROR] Build number not available");
			}
		}
		return buildNumber;
	}
}
