/*
 * Robolectric tests for the favorites screen. Names are saved by pressing the favorite button on
 * their details screens, which writes them to the app's file that Screens.saved reads. The tests
 * then check the empty placeholder row, opening a saved name's details, removing one name by long
 * press, and removing all names after a confirmation dialog. Each check compares both the rows on
 * screen and the saved file.
 */
package com.veltavel.muslimgirlsname;

import static com.veltavel.muslimgirlsname.Screens.details;
import static com.veltavel.muslimgirlsname.Screens.rows;
import static com.veltavel.muslimgirlsname.Screens.saved;
import static com.veltavel.muslimgirlsname.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BookMarksTest {
    BookMarks activity;
    ListView list;

    @Before
    public void reset() {
        // BookMarks keeps static lists that would otherwise carry favorites from one test into the
        // next.
        Screens.reset();
    }

    /** Adds B10, then A1, from their details screens; then a restart clears the lists in memory. */
    void saveTwoAndOpen() {
        // B10 is saved before A1, and the list later shows them in that order, so rows follow save
        // order rather than alphabetical order.
        details("B10", 92).findViewById(R.id.fav_btn).performClick();
        details("A1", 0).findViewById(R.id.fav_btn).performClick();
        // With the static lists cleared, the rows checked next have to be rebuilt from the saved
        // file.
        Screens.reset();
        open();
    }

    void open() {
        // setup() takes the activity through create, start and resume, so the list is filled
        // before it is read.
        activity = Robolectric.buildActivity(BookMarks.class).setup().get();
        list = activity.findViewById(R.id.listView_book);
    }

    @Test
    public void withNothingSavedShowsTheEmptyRowThatOpensNothing() {
        open();
        assertEquals(Collections.singletonList("No Favorites Added Yet"), rows(list));
        // Tapping the placeholder row must start no activity.
        tap(list, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void listsTheSavedNamesAndOpensTheirDetails() {
        saveTwoAndOpen();
        assertEquals(Arrays.asList("B10", "A1"), rows(list));
        tap(list, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("B10", opened.getStringExtra("eng_name"));
        // The index 92 given when B10 was saved comes back unchanged through favorites.
        assertEquals(92, opened.getIntExtra("indexno", -1));
    }

    @Test
    public void longPressRemovesOneName() throws Exception {
        saveTwoAndOpen();
        // Position 1 is the second row, A1. After the long press, both the screen and the file
        // keep only B10.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        assertEquals(Collections.singletonList("B10"), rows(list));
        assertEquals("B10", saved(activity));
    }

    /**
     * Opens the delete menu item, presses the chosen dialog button, then idles the main looper so
     * any work the button posted runs before the caller asserts. It returns the dialog so its
     * title and message can be checked.
     */
    AlertDialog removeAll(int answer) {
        shadowOf(activity).clickMenuItem(R.id.action_del);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(answer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void removeAllAsksFirst() throws Exception {
        saveTwoAndOpen();
        AlertDialog dialog = removeAll(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Remove Favourites", shadowOf(dialog).getTitle());
        assertEquals("Are you sure want to remove ?", shadowOf(dialog).getMessage());
        assertEquals(Arrays.asList("B10", "A1"), rows(list));
        // Declining leaves the file untouched, with names joined by newlines in save order.
        assertEquals("B10\nA1", saved(activity));

        removeAll(DialogInterface.BUTTON_POSITIVE);
        // saved() trims the file, so an emptied file reads as "".
        assertEquals("", saved(activity));
        assertEquals(Collections.singletonList("No Favorites Added Yet"), rows(list));
    }
}
