/*
 * Routes a click on the list's navigation row to the activity's own nextButton through
 * callOnClick, so both clicks run the same handler.
 */
package app.ui;

import android.view.View;

public class NextClickForwarder implements View.OnClickListener {
    public final QuestionsAdapter adapter;

    public NextClickForwarder(QuestionsAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.nextButton.callOnClick();
    }
}
