/*
 * Renders a grid of strings as a horizontally scrollable table, with one TextView per cell inside
 * a single TableLayout. setTableData decides between rebuilding all rows and appending only new
 * ones by comparing the input with copies of the last rows and alignments it rendered. createRow
 * builds each row, taking its column count from the alignments array, stripping inline markdown
 * from each cell and setting each cell's gravity from its column's alignment. On a rebuild, the
 * first row is drawn bold and followed by a thin separator line.
 */
package com.smarthome.ai.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.smarthome.R;

import androidx.core.content.ContextCompat;

import java.util.Objects;
import java.util.regex.Pattern;

import app.chat.support.Alignment;

public class PipeTableView extends HorizontalScrollView {
    /**
     * Sole child of the scroll view; every row and the separator are added to it.
     */
    public final TableLayout table;
    /**
     * Copies of the rows last rendered, null before any data and after empty input; setTableData
     * compares new data against them to detect append-only updates.
     */
    public String[][] cachedRows;
    public Alignment[] cachedAlignments;
    // Inline markdown (bold, italic, code, links) reduced to its plain text
    public static final Pattern[] markdownPatterns = {
            Pattern.compile("\\*\\*([^*\\n]+)\\*\\*"),
            Pattern.compile("__([^_\\n]+)__"),
            Pattern.compile("\\*([^*\\n]+)\\*"),
            Pattern.compile("(?<![A-Za-z0-9])_([^_\\n]+)_(?![A-Za-z0-9])"),
            Pattern.compile("`([^`\\n]+)`"),
            Pattern.compile("\\[([^\\]\\n]+)\\]\\([^)\\n]+\\)")
    };

    /**
     * The table wraps its content in both directions and columns neither shrink nor stretch, so a
     * wide table scrolls sideways instead of squeezing its cells.
     */
    public PipeTableView(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(true);
        setBackgroundResource(R.drawable.chat_table_bg);

        table = new TableLayout(context);
        table.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        table.setShrinkAllColumns(false);
        table.setStretchAllColumns(false);
        addView(table);
    }

    /**
     * Each row always gets exactly alignments.length cells: a null or short cells array is padded
     * with empty strings and extra cells are ignored, so {"a","b"} with three alignments gives
     * "a", "b", "".
     */
    public final TableRow createRow(String[] cells, Alignment[] alignments, boolean isHeader) {
        TableRow row = new TableRow(getContext());
        row.setLayoutParams(new TableLayout.LayoutParams(
                TableLayout.LayoutParams.WRAP_CONTENT,
                TableLayout.LayoutParams.WRAP_CONTENT));

        for (int i = 0; i < alignments.length; i++) {
            String text = cells != null && i < cells.length ? cells[i] : "";
            if (text != null && !text.isEmpty()) {
                // Patterns run in array order, each replacing a match with its first group; bold
                // must run before single asterisks, or "**x**" would become "*x*" instead of "x".
                for (Pattern p : markdownPatterns) {
                    text = p.matcher(text).replaceAll("$1");
                }
            }
            Alignment alignment = alignments[i];

            TextView tv = new TextView(getContext());
            tv.setText(text);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.alarm_feedback_title));

            if (isHeader) {
                Typeface tf = tv.getTypeface();
                tv.setTypeface(Typeface.create(tf, Typeface.BOLD));
            }

            // Ordinal 1 aligns to the end, 2 centres, anything else aligns to the start
            int ordinal = alignment.ordinal();
            if (ordinal == 1) {
                tv.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            } else if (ordinal == 2) {
                tv.setGravity(Gravity.CENTER);
            } else {
                tv.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            }

            // Padding is 14dp by 8dp converted to pixels; at density 2.0 that is 28px left and
            // right and 16px top and bottom.
            int padding14 = Math.round(14 * getResources().getDisplayMetrics().density);
            int padding8 = Math.round(8 * getResources().getDisplayMetrics().density);
            tv.setPadding(padding14, padding8, padding14, padding8);

            tv.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.WRAP_CONTENT,
                    TableRow.LayoutParams.WRAP_CONTENT));

            // Cells are selectable so the user can copy text out of the table.
            tv.setTextIsSelectable(true);

            row.addView(tv);
        }

        return row;
    }

    /**
     * Empty rows or alignments clear the table and forget the cache, so the next non-empty call
     * always rebuilds.
     */
    public final void setTableData(String[][] rows, Alignment[] alignments) {
        if (rows.length == 0 || alignments.length == 0) {
            table.removeAllViews();
            cachedRows = null;
            cachedAlignments = null;
            return;
        }

        // Appending is possible only when earlier data exists with the same number of columns and,
        // checked next, the same alignment per column.
        boolean canReuse = cachedRows != null
                && cachedAlignments != null
                && cachedAlignments.length == alignments.length;

        if (canReuse) {
            for (int i = 0; i < cachedAlignments.length; i++) {
                if (cachedAlignments[i] != alignments[i]) {
                    canReuse = false;
                    break;
                }
            }
        }

        // New data must have at least as many rows as before, and every old row must match
        // element-wise with Objects.equals; a null row matches only another null row.
        if (canReuse && rows.length >= cachedRows.length) {
            for (int i = 0; i < cachedRows.length; i++) {
                String[] newRow = rows[i];
                String[] oldRow = cachedRows[i];
                if (newRow == null || oldRow == null) {
                    if (newRow != oldRow) { canReuse = false; break; }
                    continue;
                }
                if (newRow.length != oldRow.length) { canReuse = false; break; }
                for (int j = 0; j < newRow.length; j++) {
                    if (!Objects.equals(newRow[j], oldRow[j])) {
                        canReuse = false;
                        break;
                    }
                }
                if (!canReuse) break;
            }
        } else {
            canReuse = false;
        }

        if (canReuse) {
            // Only rows past the old count are added, never as headers, because the header already
            // exists; with three cached rows and five new ones whose first three match, rows 3 and
            // 4 are appended.
            for (int i = cachedRows.length; i < rows.length; i++) {
                table.addView(createRow(rows[i], alignments, false));
            }
        } else {
            // Full rebuild: row 0 becomes the bold header and a separator view is inserted right
            // after it.
            table.removeAllViews();
            for (int i = 0; i < rows.length; i++) {
                boolean isHeader = (i == 0);
                TableRow row = createRow(rows[i], alignments, isHeader);
                table.addView(row);

                if (isHeader) {
                    View separator = new View(getContext());
                    separator.setBackgroundColor(0xFF3A3A3A);
                    // The separator is 1dp tall, rounded to whole pixels.
                    int height = Math.round(1 * getResources().getDisplayMetrics().density);
                    separator.setLayoutParams(new TableLayout.LayoutParams(
                            TableLayout.LayoutParams.MATCH_PARENT, height));
                    table.addView(separator);
                }
            }
        }

        // Each row is cloned, so a caller that later edits its own arrays in place and calls again
        // is compared against the old values, not against itself.
        String[][] cache = new String[rows.length][];
        for (int i = 0; i < rows.length; i++) {
            cache[i] = rows[i] == null ? null : rows[i].clone();
        }
        this.cachedRows = cache;
        this.cachedAlignments = alignments.clone();
    }

}
