/*
 * Tests the more-apps screen's three buttons and the policy screen's web view. The first test
 * reads each started intent in order from the shadow activity. The second calls the WebViewClient
 * callbacks by hand to check the loading dialog and the error toast and alert. It also checks the
 * back key, which goes back in the page history when it can and otherwise finishes the activity.
 */
package com.brirodex.body.temperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebViewClient;

import com.brirodex.body.temperature.activities.MoreAppsActivity;
import com.brirodex.body.temperature.activities.PrivacyPolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    @Test
    public void buttonsOpenPolicyShareAndStore() {
        MoreAppsActivity more = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        more.privacyPolicyButton.performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());

        more.inviteFriendsButton.performClick();
        // The share is wrapped in a chooser titled Select.
        Intent chooser = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Select", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The real share intent rides inside the chooser as EXTRA_INTENT, so its action, type and
        // extras are read from there.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(more.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the ending of the text is checked, so any store link that ends with the app's
        // package id passes.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.brirodex.body.temperature"));

        more.moreAppsButton.performClick();
        Intent store = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent is only checked for a developer-page path, not for the full address.
        assertTrue(store.getDataString().contains("/store/apps/developer?id="));
    }

    @Test
    public void policyPageLoadsWithDialogAndReportsErrors() {
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        ShadowWebView web = shadowOf(policy.webView);
        assertTrue(policy.webView.getSettings().getJavaScriptEnabled());
        // Only the scheme is checked, so any HTTPS address passes.
        assertTrue(web.getLastLoadedUrl().startsWith("https://"));
        assertTrue(policy.loadingDialog.isShowing());

        WebViewClient client = web.getWebViewClient();
        // onPageFinished is called directly because the shadow web view does not load pages or
        // fire its client's callbacks on its own.
        client.onPageFinished(policy.webView, web.getLastLoadedUrl());
        assertFalse(policy.loadingDialog.isShowing());

        // The description text is used twice: after "Oh no! " in the toast, and alone as the
        // alert's message.
        client.onReceivedError(policy.webView, -2, "host unreachable", web.getLastLoadedUrl());
        assertEquals("Oh no! host unreachable", ShadowToast.getTextOfLatestToast());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("Error", shadowOf(alert).getTitle().toString());
        assertEquals("host unreachable", shadowOf(alert).getMessage().toString());

        // setCanGoBack picks the branch. With history, the back key calls goBack once and keeps
        // the activity. Without history, the activity finishes.
        web.setCanGoBack(true);
        policy.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(policy.isFinishing());
        web.setCanGoBack(false);
        policy.onBackPressed();
        assertTrue(policy.isFinishing());
    }
}
