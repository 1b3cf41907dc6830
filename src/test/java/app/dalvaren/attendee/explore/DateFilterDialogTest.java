/*
 * Checks DateFilterDialog inside EventsActivity for category 1. Picking This week must send a
 * Monday-to-Sunday range, close the dialog and mark the toolbar calendar icon. Reopening the
 * dialog shows the active choice in the accent colour. Reset then sends the query without dates
 * and restores the white icon.
 */
package app.dalvaren.attendee.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.dalvaren.attendee.AppTest;
import app.dalvaren.attendee.R;
import app.dalvaren.attendee.category.EventsActivity;

import java.time.DayOfWeek;
import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DateFilterDialogTest extends AppTest {

    private EventsActivity activity;

    private DateFilterDialog openDialog(Menu menu) {
        // The dialog is a fragment committed asynchronously; settling lets the commit run before
        // it is looked up by tag.
        menu.performIdentifierAction(R.id.menu_category_events_date, 0);
        settle();
        return (DateFilterDialog) activity.getSupportFragmentManager().findFragmentByTag("date_filter_dialog");
    }

    @Test
    public void thisWeekSendsMondayToSundayThenResetSendsNoDates() {
        activity = start(EventsActivity.class, new Intent(RuntimeEnvironment.getApplication(), EventsActivity.class)
                .putExtra("category_id", 1).putExtra("cateogry", "Music"));
        Menu menu = ((Toolbar) activity.findViewById(R.id.activityEventsToolbar)).getMenu();
        // Waits for both the menu and the first events request, so the date-filtered request below
        // is a later one.
        await(() -> menu.findItem(R.id.menu_category_events_date) != null && lastRequest("GET /events?") != null);

        openDialog(menu).getView().findViewById(R.id.dialogDateFilterTvThisWeek).performClick();
        LocalDate today = LocalDate.now();
        // Weeks run Monday to Sunday: on a Sunday, Monday is six days back and Sunday is today.
        String monday = today.with(DayOfWeek.MONDAY).toString();
        String sunday = today.with(DayOfWeek.SUNDAY).toString();
        // The trailing & shows that more parameters follow the date range; they are not checked.
        await(() -> lastRequest("GET /events?state=ACTIVE&eventDate=" + monday + "&categoryId=1&eventDateUntil=" + sunday + "&") != null);
        settle();
        assertNull("the dialog closes", activity.getSupportFragmentManager().findFragmentByTag("date_filter_dialog"));
        // Item 1 is the date item; an active filter gives it the primary calendar icon.
        assertEquals(R.drawable.ic_calendar_primary, shadowOf(menu.getItem(1).getIcon()).getCreatedFromResId());

        DateFilterDialog dialog = openDialog(menu);
        int accent = ContextCompat.getColor(activity, R.color.colorAccent);
        // Only the active choice is tinted with the accent colour.
        assertEquals(accent, ((TextView) dialog.getView().findViewById(R.id.dialogDateFilterTvThisWeek)).getCurrentTextColor());
        assertNotEquals(accent, ((TextView) dialog.getView().findViewById(R.id.dialogDateFilterTvToday)).getCurrentTextColor());
        dialog.getView().findViewById(R.id.dialogDateFilterTvResetFilter).performClick();
        // With no filter, the query goes straight from categoryId to the location parameters.
        await(() -> lastRequest("GET /events?").startsWith("GET /events?state=ACTIVE&categoryId=1&lat"));
        assertEquals(R.drawable.ic_calendar_white, shadowOf(menu.getItem(1).getIcon()).getCreatedFromResId());
    }
}
