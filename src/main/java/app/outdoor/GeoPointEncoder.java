/*
 * Turns a list of outdoor GEO points into an encoded text payload. It keeps one subset of the
 * points by process label, serializes that subset to JSON with the shared default Gson, and passes
 * the JSON to one of two Base64Utils encoders.
 */
package app.outdoor;

import com.gartetro.keep.data.persistence.model.OutdoorGEOPoint;

import app.util4.Base64Utils;
import app.util4.CollectionWrapperKt;
import app.util.json.GsonUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class GeoPointEncoder {

    // The sets built here are not stored anywhere
    static {
        new HashSet<>(Arrays.asList(21, 28, 25, 26, 27));
        new HashSet<>(Arrays.asList(25, 26, 27));
    }

    public static String encodePoints(List<OutdoorGEOPoint> points, boolean hasSpecialLabel) {
        // The branches keep complementary subsets: with the flag only label-0 points are kept,
        // without it only non-zero ones. A subset with no points still serializes as an empty JSON
        // array before encoding.
        if (hasSpecialLabel) {
            List<OutdoorGEOPoint> filteredPoints = CollectionWrapperKt.wrapCollection(points)
                    .filter((OutdoorGEOPoint point) -> point.getProcessLabel() == 0)
                    .toList();
            return Base64Utils.encodeSpecial(GsonUtils.getDefaultGson().toJson(filteredPoints));
        }

        List<OutdoorGEOPoint> filteredPoints = CollectionWrapperKt.wrapCollection(points)
                .filter((OutdoorGEOPoint point) -> point.getProcessLabel() != 0)
                .toList();
        return Base64Utils.encode(GsonUtils.getDefaultGson().toJson(filteredPoints));
    }
}
