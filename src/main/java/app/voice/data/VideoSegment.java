/*
 * Declares accessors for a multi-video entry, its index and its audio defaults source.
 */
package app.voice.data;

import com.gartetro.keep.data.model.home.DailyMultiVideo;

public class VideoSegment {

    public DailyMultiVideo getVideo() {
        throw null;
    }

    public int getIndex() {
        throw null;
    }

    public TrainAudioDefaults getSource() {
        throw null;
    }

}
