package app.ui;

import android.view.View;

public class AnswerClickListener implements View.OnClickListener {
    public final int position;
    public final QuestionsAdapter adapter;

    public AnswerClickListener(QuestionsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Makes this row the selection and rebinds the old row and this one, so an open answer closes.
     */
    @Override
    public void onClick(View v) {
        if (position != adapter.selectedPosition) {
            int prev = adapter.selectedPosition;
            adapter.selectedPosition = position;
            if (prev != -1) {
                adapter.notifyItemChanged(prev);
            }
            adapter.notifyItemChanged(position);
        }
    }
}
