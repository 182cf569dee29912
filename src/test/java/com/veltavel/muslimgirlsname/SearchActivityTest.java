/*
 * Robolectric tests for the names screen, which shows a letter list (listView1) beside a names
 * list (listView2). Tapping a letter narrows the names to that letter. Typing in the search view
 * filters the listed names on another thread, and a click on the search view restores the full
 * list. Tapping a name opens its details with its index in the full list of 1789, not its row
 * position. Statics are reset and the activity is rebuilt before each test.
 */
package com.veltavel.muslimgirlsname;

import static com.veltavel.muslimgirlsname.Screens.rows;
import static com.veltavel.muslimgirlsname.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.SearchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    SearchActivity activity;
    ListView letters, names;

    @Before
    public void open() {
        Screens.reset();
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        letters = activity.findViewById(R.id.listView1);
        names = activity.findViewById(R.id.listView2);
    }

    void tapLetter(String letter) {
        // A letter's row is its index in alphabets; for example "B" is row 1.
        tap(letters, Arrays.asList(Names_MyApp.alphabets).indexOf(letter));
    }

    @Test
    public void listsAllNamesBesideTheLetters() {
        assertEquals(1789, names.getAdapter().getCount());
        assertEquals(Arrays.asList(Names_MyApp.alphabets), rows(letters));
    }

    @Test
    public void tappingALetterListsItsNames() {
        tapLetter("B");
        // B has 58 names, so the last, B58, is at position 57.
        assertEquals(58, names.getAdapter().getCount());
        assertEquals("B58", rows(names).get(57));
        tapLetter("O");
        assertEquals(Arrays.asList("O1", "O2"), rows(names));
        tapLetter("V");
        // V has no names, so the list is empty.
        assertEquals(0, names.getAdapter().getCount());
    }

    @Test
    public void typingFiltersTheListedNamesAndAClickBringsAllBack() throws Exception {
        tapLetter("B");
        ((SearchView) activity.findViewById(R.id.search_view)).setQuery("b1", false);
        // Waits at most 250 polls of 20 ms, about 5 seconds. The query "b1" keeps B1 and B10
        // through B19, eleven names, matching without regard to case.
        Screens.waitForCount(names, 11);
        assertEquals(Arrays.asList("B1", "B10", "B11", "B12", "B13", "B14", "B15", "B16", "B17", "B18", "B19"),
                rows(names));

        activity.findViewById(R.id.search_view).performClick();
        assertEquals(1789, names.getAdapter().getCount());
    }

    @Test
    public void tappingANameOpensItsDetailsAtItsLine() {
        // Unfiltered, row 1787 is Z175 and its index is also 1787.
        tap(names, 1787);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("Z175", opened.getStringExtra("eng_name"));
        assertEquals(1787, opened.getIntExtra("indexno", -1));

        tapLetter("B");
        // Once B is chosen, row 9 is B10, yet it opens with index 92, its place in the full list.
        tap(names, 9);
        opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("B10", opened.getStringExtra("eng_name"));
        assertEquals(92, opened.getIntExtra("indexno", -1));
    }
}
