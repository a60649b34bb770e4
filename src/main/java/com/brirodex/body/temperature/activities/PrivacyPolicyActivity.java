/*
 * Shows the privacy policy page in a WebView with JavaScript enabled, covering it with a loading
 * dialog until a page finishes. The WebViewClient keeps every followed link in the same WebView,
 * dismisses the dialog when a page finishes, and reports load errors with a toast and an alert.
 * Back walks the WebView's history first and leaves the screen only when there is none. onDestroy
 * dismisses the dialog if it is still showing.
 */
package com.brirodex.body.temperature.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brirodex.body.temperature.R;

public class PrivacyPolicyActivity extends AppCompatActivity {

    public WebView webView;
    public ProgressDialog loadingDialog;
    /**
     * Uses MainActivity's simple name, so this screen's log lines appear under that tag.
     */
    public String tag = MainActivity.class.getSimpleName();


    @Override
    public void onBackPressed() {
        // Steps back through pages opened inside the WebView before leaving the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {

            super.onBackPressed();

        }
    }
    /**
     * These suppressions cover enabling JavaScript and overriding the deprecated four-argument
     * onReceivedError below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("deprecation")




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);


        webView = findViewById(R.id.webView);
        // this will enable the javascript.
        webView.getSettings().setJavaScriptEnabled(true);
        // WebViewClient allows you to handle
        // onPageFinished and override Url loading.
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // Created once and reused, with its title, message and button set again on every error.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        loadingDialog = ProgressDialog.show(this, "Privacy Policy", "Loading...");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(tag, "Finished loading URL: " + url);
                // The check matters because onPageFinished fires for every later page too, when
                // the dialog is already gone.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e(tag, "Error: " + description);
                Toast.makeText(PrivacyPolicyActivity.this, "Oh no! " + description, Toast.LENGTH_SHORT).show();
                alertDialog.setTitle("Error");
                alertDialog.setMessage(description);
                // The OK handler does nothing, so a click only closes the alert.
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                });
                alertDialog.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i(tag, "Processing webview url click...");
                view.loadUrl(url);
                return true;
            }

        });
        webView.loadUrl("https://sites.google.com/view/privacypolicysamplestudio/home");

        // Overview mode with a wide viewport lays the page out at its full width and zooms out to
        // fit the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);

    }

    @Override
    public void onDestroy() {
        // Dismissing here stops a still-showing dialog from outliving the activity's window when
        // the user leaves before the page finishes.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }


}
