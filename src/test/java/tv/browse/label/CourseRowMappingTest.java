/*
 * Two Robolectric tests feed backend entities to the Kotlin mappers and check the rows they
 * produce: the row class, the title and the items. buildMyCourseSections turns each section of the
 * My Course entity into a row by its type. mergeExploreSections takes the selector row from one
 * Explore entity and the topic rows from another. setUp binds AppResources before each test, and
 * course builds course data through Gson.
 */
package tv.browse.label;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.collection.model.CourseModel;
import app.collection.model.SelectorModel;
import app.tv.row.TvRowModel;
import app.util4.AppResources;
import com.google.gson.Gson;
import com.gartetro.keep.data.model.androidtv.TvExploreCourseEntity;
import com.gartetro.keep.data.model.androidtv.TvMyCourseEntity;
import com.gartetro.keep.data.model.androidtv.TvMyCourseEntity.MainSectionType;
import com.gartetro.keep.data.model.course.SlimCourseData;
import com.gartetro.keep.data.model.suit.CoachDataEntity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tv.browse.section.CollectionSection;
import tv.browse.section.CustomSection;
import tv.browse.section.HotSection;
import tv.browse.section.RecommendSection;
import tv.browse.section.SeriesSection;

/** The rows of the two tabs, computed from what the backend answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CourseRowMappingTest {

    @Before
    public void setUp() {
        // Runs before each test, so AppResources is bound to the application before any mapper
        // call.
        AppResources.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Gson fills SlimCourseData from JSON holding just an id and the name "course <id>".
     */
    private static SlimCourseData course(String id) {
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"name\":\"course " + id + "\"}",
                SlimCourseData.class);
    }

    @Test
    public void myCourseRowsFollowTheSectionsAndDropEmptyOrUnknownOnes() {
        CoachDataEntity.CourseCollectionInfo album = new CoachDataEntity.CourseCollectionInfo();
        album.setName("Core");
        // Five sections in: RECOMMEND with two courses, HISTORY with an empty list, a section with
        // no type, SUIT with one suit, and COURSE_ALBUM with one album. Only three rows are
        // expected, in that same order.
        TvMyCourseEntity entity = new TvMyCourseEntity(Arrays.asList(
                new TvMyCourseEntity.MyCourseSection(null, MainSectionType.RECOMMEND_COURSES, "For you",
                        null, Arrays.asList(course("1"), course("2")), null),
                new TvMyCourseEntity.MyCourseSection(null, MainSectionType.HISTORY_COURSES, "Recent",
                        Collections.emptyList(), null, null),
                new TvMyCourseEntity.MyCourseSection(null, null, "Unknown",
                        Collections.singletonList(course("3")), null, null),
                new TvMyCourseEntity.MyCourseSection(new TvMyCourseEntity.MultiSuit(Collections.singletonList(
                        new TvMyCourseEntity.Suit("s1", null, null, "Suit", null, null))),
                        MainSectionType.SUIT, "Suits", null, null, null),
                new TvMyCourseEntity.MyCourseSection(null, MainSectionType.COURSE_ALBUM, "Albums",
                        null, null, Collections.singletonList(album))));

        List<TvRowModel> rows = TvCourseMapperKtKt.buildMyCourseSections(entity);

        assertEquals(3, rows.size());
        // The empty HISTORY section and the untyped one are dropped, so the second row comes from
        // SUIT and the third from COURSE_ALBUM.
        assertTrue(rows.get(0) instanceof RecommendSection);
        assertEquals("For you", rows.get(0).getTitle());
        assertEquals(2, rows.get(0).getItems().size());
        CourseModel first = (CourseModel) rows.get(0).getItems().get(0);
        assertEquals("1", first.getCourseData().getId());
        // Courses from the recommend section carry the source "recommend".
        assertEquals("recommend", first.getSource());
        assertTrue(rows.get(1) instanceof CollectionSection);
        assertTrue(rows.get(2) instanceof SeriesSection);
        assertEquals("Albums", rows.get(2).getTitle());
        // A null entity gives an empty list, not null.
        assertEquals(0, TvCourseMapperKtKt.buildMyCourseSections(null).size());
    }

    @Test
    public void exploreRowsTakeSelectorsFromTheFiltersAndTopicsFromTheFeed() {
        TvExploreCourseEntity.Selector yoga = new TvExploreCourseEntity.Selector("Yoga", "yoga", null,
                Collections.emptyMap());
        // The filters entity has a "Yoga" selector and an "ignored" topic. The feed has a "Run"
        // selector and the topics "Hot" and "Empty". Only Yoga and Hot are expected to survive.
        TvExploreCourseEntity filters = new TvExploreCourseEntity(null, null, Collections.singletonList(yoga),
                Collections.singletonList(new TvExploreCourseEntity.PlanTopic("ignored", Arrays.asList(course("9")))));
        TvExploreCourseEntity feed = new TvExploreCourseEntity(null, null,
                Collections.singletonList(new TvExploreCourseEntity.Selector("Run", "run", null, Collections.emptyMap())),
                Arrays.asList(new TvExploreCourseEntity.PlanTopic("Hot", Arrays.asList(course("4"), course("5"))),
                        new TvExploreCourseEntity.PlanTopic("Empty", Collections.emptyList())));

        List<TvRowModel> rows = TvCourseMapperKtKt.mergeExploreSections(filters, feed);

        assertEquals(2, rows.size());
        assertTrue(rows.get(0) instanceof CustomSection);
        assertEquals("More exercise guides", rows.get(0).getTitle());
        // assertSame shows the row holds the very Yoga selector object from the filters, not a
        // copy.
        assertSame(yoga, ((SelectorModel) rows.get(0).getItems().get(0)).getSelector());
        assertTrue(rows.get(1) instanceof HotSection);
        assertEquals("Hot", rows.get(1).getTitle());
        // The "Empty" topic yields no row, so Hot with its two courses is the last of the two
        // rows.
        assertEquals(2, rows.get(1).getItems().size());
        // Unlike buildMyCourseSections on null, a missing feed gives null here, not an empty list.
        assertNull("no feed, no rows", TvCourseMapperKtKt.mergeExploreSections(filters, null));
    }
}
