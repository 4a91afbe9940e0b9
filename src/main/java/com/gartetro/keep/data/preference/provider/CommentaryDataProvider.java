/*
 * Keeps one string per id in the private "sp_name_commentary" preferences file, mirrored in an
 * in-memory map. The constructor fills the map from the stored entries. addValueAndSave writes a
 * single entry to both the map and storage right away, while saveData writes back every entry in
 * the map.
 */
package com.gartetro.keep.data.preference.provider;

import android.content.Context;
import android.content.SharedPreferences;

import com.gartetro.keep.data.preference.AbstractDataProvider;

import java.util.HashMap;
import java.util.Map;

public class CommentaryDataProvider extends AbstractDataProvider {

	private static final String KEY_COMMENTARY_PREFIX = "sp_key_commentary_prefix";

	private final Map<String, String> valueMap;

	public CommentaryDataProvider(Context context) {
		sharedPreferences = context.getSharedPreferences("sp_name_commentary", Context.MODE_PRIVATE);
		valueMap = new HashMap<>();
		loadData();
	}

	@Override
	public void saveData() {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		for (Map.Entry<String, String> entry : valueMap.entrySet()) {
			editor.putString(entry.getKey(), entry.getValue());
		}
		editor.apply();  // 提交是全部提交
	}

	@Override
	protected void loadData() {
		Map<String, ?> data = sharedPreferences.getAll();
		for (Map.Entry<String, ?> entry : data.entrySet()) {
			// Every entry in the file is copied, including keys without the prefix. Values are
			// turned into strings, so a non-string value stored under this file is read back as
			// its text form.
			valueMap.put(entry.getKey(), entry.getValue().toString());
		}
	}

	public void addValueAndSave(String id, String urlKey) {
		valueMap.put(getKey(id), urlKey);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(getKey(id), urlKey);
		editor.apply();
	}

	public String getValue(String id) {
		String urlKey = valueMap.get(getKey(id));
		if (urlKey == null) {
			// An id that was never stored yields "" rather than null, so callers cannot tell
			// "unset" from "stored as empty".
			urlKey = "";
		}
		return urlKey;
	}

	private String getKey(String id) {
		// Builds the stored key from the id. For example, id "42" gives
		// "sp_key_commentary_prefix42".
		return KEY_COMMENTARY_PREFIX + id;
	}
}
