package com.veltavel.muslimgirlsname;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** What the tests do as a user would: read and tap list rows, open the details of a name. */
class Screens {

    static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every row is built fresh with no recycled view, so all rows are read, not only those
            // laid out.
            texts.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return texts;
    }

    static void tap(ListView list, int position) {
        // The position doubles as the id, as in CustomAdapter's getItemId.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Waits for a filter, which runs on its own thread and posts its result to the main thread. */
    static void waitForCount(ListView list, int count) throws InterruptedException {
        // Gives up after 250 tries of 20 ms, about 5 s, without failing; the caller's assertion
        // then reports the wrong count.
        for (int i = 0; i < 250 && list.getAdapter().getCount() != count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static DetailsActivity details(String name, int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("eng_name", name).putExtra("indexno", index);
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    /** The favorite names saved in the app's files. */
    static String saved(Context context) throws IOException {
        // trim() drops surrounding whitespace, leaving the names joined by newlines, or "" when
        // none are saved.
        return new String(Files.readAllBytes(new File(context.getFilesDir(), "f_names.vm").toPath())).trim();
    }

    /** Statics outlive one test. */
    static void reset() {
        BookMarks.fav_names.clear();
        BookMarks.booleans.clear();
        // Dropped so no ad object carries over into the next test.
        SearchActivity.interstitialAd = null;
    }
}
