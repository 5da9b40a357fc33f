package app.breathing;

/**
 * Told which day cell of a week row was clicked.
 */
public interface DayClickListener {
    void onDayClick(DayReport day);
}
