// Stand-in for Firebase Cloud Messaging (not available here): a data message. A test delivers one
// as the push service would, through FirebaseMessagingService.onMessageReceived or by starting the
// service with the message's data as intent extras (a "from" extra gives the sender).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final String from;
    private final Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        Map<String, String> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Only "from" is left out of the data here, while the real RemoteMessage also drops
            // its reserved keys, such as those that start with "google.".
            if (!"from".equals(key) && value != null) {
                map.put(key, value.toString());
            }
        }
        this.from = bundle.getString("from");
        this.data = map;
    }

    private RemoteMessage(String from, Map<String, String> data) {
        this.from = from;
        this.data = data;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public static class Builder {
        private final String from;
        private final Map<String, String> data = new HashMap<>();

        public Builder(String from) {
            this.from = from;
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(from, new HashMap<>(data));
        }
    }
}
