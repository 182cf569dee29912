/*
 * Robolectric tests for the details screen, each opened by Screens.details with a name and its
 * index in the name data. The index drives paging: A1 is 0, B10 is 92, and Z176 is 1788, the last
 * of 1789 entries. Next and back step the index and stop with a toast at either end. The favorite
 * button's background drawable shows whether the shown name is saved. Share sends the shown lines
 * through a chooser.
 */
package com.veltavel.muslimgirlsname;

import static com.veltavel.muslimgirlsname.Screens.details;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    @Before
    public void reset() {
        Screens.reset();
    }

    static String shown(DetailsActivity activity) {
        // Joins the English, Urdu and meanings views with spaces, so a single assertion covers all
        // three.
        return ((TextView) activity.findViewById(R.id.text_eng)).getText() + " "
                + ((TextView) activity.findViewById(R.id.text_urdu)).getText() + " "
                + ((TextView) activity.findViewById(R.id.text_meanings)).getText();
    }

    static int background(DetailsActivity activity) {
        // Reads which drawable resource the button background was created from, which tells the
        // favorite and non-favorite states apart.
        return shadowOf(activity.findViewById(R.id.fav_btn).getBackground()).getCreatedFromResId();
    }

    @Test
    public void showsTheLinesOfTheName() {
        assertEquals("B10 ب10 93", shown(details("B10", 92)));
    }

    @Test
    public void nextAndBackStepThroughTheLinesAndStopAtEitherEnd() {
        DetailsActivity activity = details("B10", 92);
        // Forward moves from index 92 to 93, which is B11.
        activity.findViewById(R.id.for_btn).performClick();
        assertEquals("B11 ب11 94", shown(activity));

        activity = details("A1", 0);
        // At index 0, back keeps A1 on screen and shows the same end-of-list toast that forward
        // shows at the last index.
        activity.findViewById(R.id.pre_btn).performClick();
        assertEquals("You have been reached on last Value", ShadowToast.getTextOfLatestToast());
        assertEquals("A1 ا1 1", shown(activity));

        activity = details("Z176", 1788);
        // Clearing toasts makes the next check see only this click's toast, not the one left by
        // the earlier back press.
        ShadowToast.reset();
        activity.findViewById(R.id.for_btn).performClick();
        assertEquals("You have been reached on last Value", ShadowToast.getTextOfLatestToast());
        assertEquals("Z176 ز176 1789", shown(activity));
    }

    @Test
    public void favoriteSavesTheNameOnce() throws Exception {
        DetailsActivity activity = details("B10", 92);
        assertEquals(R.drawable.unfav_girl_btn, background(activity));
        activity.findViewById(R.id.fav_btn).performClick();
        assertEquals("B10 added into Favorites Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.fav_girl_btn, background(activity));
        assertEquals("B10", Screens.saved(activity));

        // A second press on a saved name only reports it is already there. Fresh screens for B10
        // and B11 then show that the favorite state is kept per name across new activities.
        activity.findViewById(R.id.fav_btn).performClick();
        assertEquals("B10 Already Added in Favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.fav_girl_btn, background(details("B10", 92)));
        assertEquals(R.drawable.unfav_girl_btn, background(details("B11", 93)));
    }

    @Test
    public void shareSendsTheShownLines() {
        DetailsActivity activity = details("B10", 92);
        activity.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent as its EXTRA_INTENT, and the send text is the three
        // shown lines joined by newlines.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("B10\nب10\n93", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backClosesDetailsOpenedWithoutTheNamesScreen() {
        DetailsActivity activity = details("B10", 92);
        // Here details was started directly, not from the names screen, and back finishes it.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
