/*
 * Holds one Android Bundle in a final field; getExtras returns that same reference rather than a
 * copy.
 */
package com.gartetro.keep.training.event;

import android.os.Bundle;

public class SendTweetEvent {
    private final Bundle extras;

    public SendTweetEvent(Bundle extras) {
        this.extras = extras;
    }

    public Bundle getExtras() {
        return this.extras;
    }
}
