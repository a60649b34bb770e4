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
     * Leaves selectedPosition unchanged; it only asks for rows to be rebound.
     */
    @Override
    public void onClick(View v) {
        if (position != adapter.selectedPosition) {
            int prev = adapter.selectedPosition;
            if (prev != -1) {
                adapter.notifyItemChanged(prev);
            }
            adapter.notifyItemChanged(prev);
        }
    }
}
