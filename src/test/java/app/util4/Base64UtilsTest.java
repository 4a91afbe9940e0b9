/*
 * Checks string helpers: Base64 round trips in the standard and the special alphabet, md5 as
 * lowercase hex, number formatting without trailing zeros, and StringUtils.highlight matching its
 * keyword literally.
 */
package app.util4;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.gartetro.keep.common.utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Base64UtilsTest {

    @Test
    public void uploadTextSurvivesEncodingInBothAlphabets() {
        String heartRates = "[{\"beat\":128,\"time\":1600000000}] 心率";
        String encoded = Base64Utils.encode(heartRates);
        // Encoded text must stay on one line, so -1 means no line break was inserted, even for
        // input with multi-byte characters.
        assertEquals(-1, encoded.indexOf('\n'));
        assertEquals(heartRates, Base64Utils.decode(encoded));

        // In standard Base64 these six bytes encode to groups ending in '+', so the expected
        // output shows the special alphabet writing '-' there instead.
        String points = "??>>~~";
        String special = Base64Utils.encodeSpecial(points);
        assertEquals("Pz8-Pn5-", special);
        assertEquals(points, Base64Utils.decode(special, true));
        assertEquals("", Base64Utils.decode(null));
    }

    @Test
    public void md5IsLowercaseHexOfTheUtf8Text() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Base64Utils.md5("abc"));
    }

    @Test
    public void numbersLoseTrailingZeros() {
        assertEquals("3", Base64Utils.format(3.0));
        assertEquals("2.5", Base64Utils.formatNumber(2.50));
    }

    @Test
    public void highlightMarksTheKeywordAsTypedEvenWithRegexCharacters() {
        // The keyword is matched as typed: '[' sits at index 5, after "Core ", and the
        // eight-character keyword ends at 13, exclusive.
        SpannableStringBuilder text = StringUtils.highlight("Core [10 min] (beginner)", "[10 min]", Color.RED);
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(5, text.getSpanStart(spans[0]));
        assertEquals(13, text.getSpanEnd(spans[0]));

        // As a regex this keyword would be an unclosed group. The span starts at 14, right after
        // the space that follows ']'.
        text = StringUtils.highlight("Core [10 min] (beginner)", "(beg", Color.RED);
        spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(14, text.getSpanStart(spans[0]));
    }
}
