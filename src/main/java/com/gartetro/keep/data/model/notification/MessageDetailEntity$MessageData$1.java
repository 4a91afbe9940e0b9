/*
 * Gson TypeToken capturing Map<String, Object> for generic parsing, with a public MessageData
 * reference attached.
 */
package com.gartetro.keep.data.model.notification;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class MessageDetailEntity$MessageData$1 extends TypeToken<Map<String, Object>> {
    public MessageDetailEntity.MessageData messageData;
}
