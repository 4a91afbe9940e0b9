/*
 * Carries one clip to play: its path, a type tag and a trace object. Setters return this so that
 * calls can be chained.
 */
package app.voice.data;

import android.text.TextUtils;

public class VoicePlayData {

    public String path;
    public String type;
    /**
     * Has no setter here; VoicePlayer passes it along in the ad completion event.
     */
    public Object trace;

    public String getPath() {
        return this.path;
    }

    public Object getTrace() {
        return this.trace;
    }

    public String getType() {
        return this.type;
    }

    /**
     * Null-safe comparison through TextUtils.equals, so a null type is simply not "ad".
     */
    public boolean isAdType() {
        return TextUtils.equals(this.type, "ad");
    }

    public VoicePlayData setPath(String path) {
        this.path = path;
        return this;
    }

    public VoicePlayData setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String toString() {
        return "VoicePlayData{path='" + this.path + "', type='" + this.type + "', trace=" + this.trace + '}';
    }

}
