/*
 * Routes a click on the list's navigation row to the activity's own backButton through
 * callOnClick, so both clicks run the same handler.
 */
package app.ui;

import android.view.View;

public class PrevClickForwarder implements View.OnClickListener {
    public final QuestionsAdapter adapter;

    public PrevClickForwarder(QuestionsAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.backButton.callOnClick();
    }
}
