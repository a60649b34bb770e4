/*
 * Each click toggles the CircleCheckBox this listener was built for, and, when N is non-null,
 * calls N.a with the checked state after the toggle.
 */
package ui.checkable;

import android.view.View;

import com.uniquestudio.library.CircleCheckBox;

public class CheckBoxClickListener implements View.OnClickListener {
    public final CircleCheckBox checkBox;

    public CheckBoxClickListener(CircleCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        checkBox.toggle();
        if (checkBox.N != null) {
            checkBox.N.a(checkBox.isChecked());
        }
    }
}
