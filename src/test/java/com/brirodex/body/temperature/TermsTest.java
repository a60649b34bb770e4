/*
 * Checks the terms screen. Accepting needs the privacy box ticked; it then opens SplashActivity
 * and stores pref_splash_status. A later start with that flag set forwards to SplashActivity at
 * once, and the link opens PrivacyPolicyActivity. acceptButton, privacyCheckBox and linkView are
 * read from another package, so they must stay public.
 */
package com.brirodex.body.temperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.brirodex.body.temperature.activities.PrivacyPolicyActivity;
import com.brirodex.body.temperature.activities.SplashActivity;
import com.brirodex.body.temperature.activities.TermsAndConditionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.storage.prefs.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class TermsTest {

    private TermsAndConditionsActivity start() {
        // Each call builds and resumes a new activity, so a second call stands for a later launch.
        return Robolectric.buildActivity(TermsAndConditionsActivity.class).setup().get();
    }

    @Test
    public void acceptNeedsTheBoxThenOpensSplashAndIsRemembered() {
        TermsAndConditionsActivity terms = start();
        // Opening read-only and querying brandish_users throws unless that database and table
        // already exist, so this line is itself the check. The rows are not needed, so the cursor
        // is closed at once.
        SQLiteDatabase.openDatabase(terms.getDatabasePath("BodyTemperatureApp_brandishApps_Db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY).rawQuery("SELECT * FROM brandish_users", null).close();

        terms.acceptButton.performClick();
        assertNotNull(terms.privacyCheckBox.getError());
        // Unticked, the click only sets an error on the box and starts nothing.
        assertNull(shadowOf(terms).getNextStartedActivity());

        terms.privacyCheckBox.setChecked(true);
        terms.acceptButton.performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
        PreferenceHelper prefs = new PreferenceHelper(terms);
        assertTrue(prefs.preferences.getBoolean(terms.getString(R.string.pref_splash_status), false));

        // The flag saved above makes a fresh activity start SplashActivity on its own, with no
        // click.
        TermsAndConditionsActivity again = start();
        Intent forwarded = shadowOf(again).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), forwarded.getComponent().getClassName());
    }

    @Test
    public void linkOpensPrivacyPolicy() {
        TermsAndConditionsActivity terms = start();
        terms.linkView.performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
    }
}
