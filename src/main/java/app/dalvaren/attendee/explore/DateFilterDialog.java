/*
 * Shows a date-filter dialog whose choices become API date strings. Each choice is reported
 * through DateFilterListener as a start date, an optional end date and a FilterType. The caller
 * sets the listener and, optionally, the current filter before the dialog is shown; onViewCreated
 * then tints the matching option with colorAccent. Every choice goes through
 * getEventsBetweenDates, which notifies the listener and then dismisses the dialog. The
 * choose-date option opens a DatePickerDialog and reports only after the user picks a day.
 */
package app.dalvaren.attendee.explore;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.dalvaren.attendee.R;
import app.dalvaren.attendee.utils.DateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.joda.time.DateTime;

public class DateFilterDialog extends DialogFragment {

    @BindView(R.id.dialogDateFilterTvToday)
    TextView tvToday;
    @BindView(R.id.dialogDateFilterTvThisWeek)
    TextView tvThisWeek;
    @BindView(R.id.dialogDateFilterTvThisMonth)
    TextView tvThisMonth;
    @BindView(R.id.dialogDateFilterTvChooseDate)
    TextView tvChooseDate;

    private DateFilterListener listener;

    /**
     * Filter to highlight when the view is built; null or RESET highlights nothing.
     */
    private FilterType selectedFilter;

    public void setListener(DateFilterListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_date_filter, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        displaySelectedFilter();
    }

    /**
     * At most one option is tinted; the others keep their layout colour.
     */
    private void displaySelectedFilter() {
        if (selectedFilter == FilterType.TODAY) {
            tvToday.setTextColor(getResources().getColor(R.color.colorAccent));
        } else if (selectedFilter == FilterType.THIS_WEEK) {
            tvThisWeek.setTextColor(getResources().getColor(R.color.colorAccent));
        } else if (selectedFilter == FilterType.THIS_MONTH) {
            tvThisMonth.setTextColor(getResources().getColor(R.color.colorAccent));
        } else if (selectedFilter == FilterType.CHOOSE_DATE) {
            tvChooseDate.setTextColor(getResources().getColor(R.color.colorAccent));
        }
    }

    @OnClick(R.id.dialogDateFilterTvToday)
    void onTodayClick() {
        getEventsToday();
    }

    @OnClick(R.id.dialogDateFilterTvThisWeek)
    void onThisWeekClick() {
        getEventsThisWeek();
    }

    @OnClick(R.id.dialogDateFilterTvThisMonth)
    void onThisMonthClick() {
        getEventsThisMonth();
    }

    @OnClick(R.id.dialogDateFilterTvChooseDate)
    void onChooseDateClick() {
        getEventsByCustomDate();
    }

    @OnClick(R.id.dialogDateFilterTvResetFilter)
    void onResetFilterClick() {
        getEventsAnyDate();
    }

    private void getEventsAnyDate() {
        // Reset sends null for both dates with FilterType.RESET, so the listener receives neither
        // bound.
        getEventsBetweenDates(null, null, FilterType.RESET);
    }

    private void getEventsToday() {
        DateTime today = new DateTime();
        String todayDate = DateUtils.getDateStringForApi(today);

        // Today sends only a start date; the end date is null.
        getEventsBetweenDates(todayDate, null, FilterType.TODAY);
    }

    private void getEventsThisWeek() {
        DateTime now = new DateTime();

        // Joda gives the Monday and Sunday of the current ISO week and keeps the current time of
        // day. On a Wednesday, the range runs from two days back to four days ahead.
        DateTime firstDayOfWeek = now.dayOfWeek().withMinimumValue();
        DateTime lastDayOfWeek = now.dayOfWeek().withMaximumValue();

        String startDate = DateUtils.getDateStringForApi(firstDayOfWeek);
        String endDate = DateUtils.getDateStringForApi(lastDayOfWeek);

        getEventsBetweenDates(startDate, endDate, FilterType.THIS_WEEK);
    }

    private void getEventsThisMonth() {
        DateTime now = new DateTime();

        // First and last day of the current month, so in a 30-day month these are days 1 and 30.
        DateTime firstDayOfMonth = now.dayOfMonth().withMinimumValue();
        DateTime lastDayOfMonth = now.dayOfMonth().withMaximumValue();

        String startDate = DateUtils.getDateStringForApi(firstDayOfMonth);
        String endDate = DateUtils.getDateStringForApi(lastDayOfMonth);

        getEventsBetweenDates(startDate, endDate, FilterType.THIS_MONTH);
    }

    private void getEventsByCustomDate() {
        DateTime now = new DateTime();

        // Without an attached activity there is no context for the picker, so the tap does
        // nothing.
        if (getActivity() != null) {
            // Runs only when the user confirms a day; cancelling the picker reports nothing and
            // leaves this dialog open. The month value is the picker's 0-based month, passed on
            // unchanged.
            DatePickerDialog.OnDateSetListener onDateSetListener = (view, year, month, dayOfMonth) -> {
                String startDate = DateUtils.getDateStringForApi(year, month, dayOfMonth);
                getEventsBetweenDates(startDate, null, FilterType.CHOOSE_DATE);
            };

            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    onDateSetListener,
                    now.getYear(),
                    now.getMonthOfYear() - 1,
                    now.getDayOfMonth());
            datePickerDialog.show();
        }
    }

    private void getEventsBetweenDates(String startDate, String endDate, FilterType filterType) {
        // The listener must be set before any option is tapped. dismissAllowingStateLoss lets the
        // dismiss go through even after the host has saved its state.
        listener.onDateFilterDialogSelected(startDate, endDate, filterType);
        dismissAllowingStateLoss();
    }

    public void setFilterType(FilterType filterType) {
        this.selectedFilter = filterType;
    }

    public enum FilterType {
        RESET,
        TODAY,
        THIS_WEEK,
        THIS_MONTH,
        CHOOSE_DATE
    }

    public interface DateFilterListener {
        void onDateFilterDialogSelected(String startDate, String endDate, FilterType filterType);
    }
}
