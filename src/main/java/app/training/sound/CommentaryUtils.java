/*
 * Turns commentary items and path lists into VoicePlayData segments. getCommentaryPath picks a
 * base directory from AudioPaths according to the item's audio type. The segment helpers wrap each
 * path with a type string, which is normal unless a type is given.
 */
package app.training.sound;

import android.text.TextUtils;

import com.gartetro.keep.data.model.course.extend.CourseResourceExtKt;
import com.gartetro.keep.data.model.home.CommentaryData;

import app.voice.data.AudioPaths;
import app.voice.data.VoicePlayData;
import app.util4.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentaryUtils {
    public static String getCommentaryPath(CommentaryData.CommentaryItemData itemData) {
        // A missing item, resource or URL yields an empty string rather than null. The URL is only
        // checked for presence; the path is built from the resource's name or key.
        if (itemData == null || itemData.getCommentaryResource() == null || TextUtils.isEmpty(itemData.getCommentaryResource().getUrl())) {
            return "";
        }
        if (AssetPathUtils.isProgressType(itemData.getAudioType())) {
            return AudioPaths.getRootPath() + itemData.getCommentaryResource().getName();
        }
        // Every other audio type is placed under the data path, at the key that
        // CourseResourceExtKt.buildResourceKey derives from the resource.
        return AudioPaths.getDataPath() + CourseResourceExtKt.buildResourceKey(itemData.getCommentaryResource());
    }

    /**
     * Null or empty input gives a new empty list. Otherwise there is one normal segment per path,
     * in the same order, with null entries included.
     */
    public static List<VoicePlayData> toSegments(List<String> paths) {
        List<VoicePlayData> dataList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(paths)) {
            for (String path : paths) {
                dataList.add(newNormalSegment(path));
            }
        }
        return dataList;
    }

    public static VoicePlayData newNormalSegment(String path) {
        VoicePlayData playData = new VoicePlayData();
        playData.setPath(path);
        playData.setType("normal");
        return playData;
    }

    public static VoicePlayData newSegment(String path, String type) {
        VoicePlayData playData = new VoicePlayData();
        playData.setPath(path);
        playData.setType(type);
        return playData;
    }
}
