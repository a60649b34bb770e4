/*
 * Opens or closes a question row's answer when the row is tapped. It works by changing the
 * adapter's shared selectedPosition and rebinding the rows affected.
 */
package app.ui;

import android.view.View;

public class AnswerToggleListener implements View.OnClickListener {
    public final int position;
    public final QuestionItem item;
    public final QuestionsAdapter adapter;

    public AnswerToggleListener(QuestionsAdapter adapter, int position, QuestionItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        int prev = adapter.selectedPosition;
        // Tapping the row that is already open sets the selection to -1, so no answer stays open.
        // Tapping any other row moves the selection there and rebinds both the old row and the new
        // one.
        if (position == prev) {
            adapter.selectedPosition = -1;
            adapter.notifyItemChanged(position);
        } else {
            adapter.selectedPosition = position;

            if (prev != -1) {
                adapter.notifyItemChanged(prev);
            }
            adapter.notifyItemChanged(position);
        }
    }
}
