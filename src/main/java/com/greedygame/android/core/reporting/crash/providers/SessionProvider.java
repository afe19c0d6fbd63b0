/*
 * Supplies the session, campaign and game ids of a crash report from a private SharedPreferences
 * file whose name is the second constructor argument. Non-empty constructor overrides win over the
 * stored campaign and game ids. The preferences are opened once in the constructor, but each value
 * is read on every call, so later writes to the file show up.
 */
package com.greedygame.android.core.reporting.crash.providers;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.greedygame.android.core.reporting.crash.CrashField;
import com.greedygame.android.core.reporting.crash.values.CrashValue;
import com.greedygame.android.core.reporting.crash.values.StringValue;

final class SessionProvider extends FieldProvider {

	private final SharedPreferences preferences;
	private final String campaignIdOverride;
	private final String gameIdOverride;

	SessionProvider(@NonNull Context context, String fabricBaseUrl, String campaignIdOverride, String gameIdOverride) {
		super(CrashField.SESSION_ID, CrashField.CAMPAIGN_ID, CrashField.GAME_ID);
		this.campaignIdOverride = campaignIdOverride;
		this.gameIdOverride = gameIdOverride;
		preferences = context.getSharedPreferences(fabricBaseUrl, Context.MODE_PRIVATE);
	}

	@NonNull
	@Override
	CrashValue valueFor(CrashField field) {
		CrashValue stringCrashValue;
		String value;
		switch (field) {
			case SESSION_ID:
				value = preferences.getString("random", null);
				stringCrashValue = TextUtils.isEmpty(value) ? AppVersionProvider.EMPTY : new StringValue(value);
				break;
			case CAMPAIGN_ID:
				// An override that is null or empty counts as absent, e.g. override "" with stored
				// "c7" gives "c7". In every branch an empty or missing result maps to the shared
				// empty value, not a StringValue of null.
				value = TextUtils.isEmpty(campaignIdOverride) ? preferences.getString("campaign_id", null) : campaignIdOverride;
				stringCrashValue = TextUtils.isEmpty(value) ? AppVersionProvider.EMPTY : new StringValue(value);
				break;
			case GAME_ID:
				value = TextUtils.isEmpty(gameIdOverride) ? preferences.getString("game_id", null) : gameIdOverride;
				stringCrashValue = TextUtils.isEmpty(value) ? AppVersionProvider.EMPTY : new StringValue(value);
				break;
			default:
				stringCrashValue = AppVersionProvider.EMPTY;
		}
		return stringCrashValue;
	}
}
