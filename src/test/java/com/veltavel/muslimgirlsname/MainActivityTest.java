/*
 * Checks that the names button starts SearchActivity and the favorites button starts BookMarks.
 * Robolectric records started intents instead of launching them, and the test reads them back one
 * at a time.
 */
package com.veltavel.muslimgirlsname;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherButtonsOpenNamesAndFavorites() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.names_btn).performClick();
        assertEquals(SearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Each getNextStartedActivity call takes one recorded intent, so this check sees only the
        // favorites intent.
        activity.findViewById(R.id.favorites_btn).performClick();
        assertEquals(BookMarks.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
