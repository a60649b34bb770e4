/*
 * Shows an estimated temperature on a gauge, plus battery and CPU readings, in Celsius or
 * Fahrenheit. A TemperatureReceiver writes the static battery and CPU values and calls
 * updateTemperature. That method derives displayedTemperature and calls refreshDisplay, which
 * formats text into displayValues; showTemperatureText then copies that text into the views. The
 * receiver is registered when the view is created and on resume, and unregistered on pause. The
 * chosen unit and a calibration offset come from the shared preferences file, and the unit is
 * written back on each unit click.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brirodex.body.temperature.AdManager;
import app.model.pair.StringPair;
import app.unit.TemperatureUnit;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.brirodex.body.temperature.R;

public class IndoorTemperatureFragment extends Fragment {
    // offset used when no calibration value has been saved
    public static final float defaultCalibration = Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 ? 1.4f : 2.3f;

    /**
     * The receiver and filter are kept in fields so that onPause and onResume unregister and
     * re-register the same receiver object.
     */
    public BroadcastReceiver batteryReceiver;
    public IntentFilter receiverFilter;
    public PointerSpeedometer speedometer;
    /**
     * Added to the adjusted battery value in updateTemperature. It comes from CALIBRATION_VALUE if
     * that key exists, otherwise from defaultCalibration: 1.4 above API 22, else 2.3.
     */
    public float calibrationOffset;
    /**
     * Read from the saved UNIT_TYPE when the view is created, so Fahrenheit is displayed until the
     * Celsius label has been clicked.
     */
    public boolean celsius;
    /**
     * These are static, so every fragment instance shares them. TemperatureReceiver writes both in
     * Celsius before it calls updateTemperature.
     */
    public static float batteryTemperature;
    public static float cpuTemperature;
    /**
     * Always held in Celsius; refreshDisplay converts it only for display.
     */
    public float displayedTemperature;
    public TextView cpuTemperatureView;
    public TextView pinTemperatureView;
    /**
     * first holds the battery text and second the CPU text. Both stay null until the first
     * refreshDisplay.
     */
    public StringPair displayValues;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_indoor, container, false);

        speedometer = rootView.findViewById(R.id.pointerSpeedometer);
        cpuTemperatureView = rootView.findViewById(R.id.txv_fragment_today_temperature_cpu);
        pinTemperatureView = rootView.findViewById(R.id.txv_fragment_today_temperature_pin);
        final TextView celciusView = rootView.findViewById(R.id.txv_fragment_today__C_unit);
        final TextView fahrenayitView = rootView.findViewById(R.id.txv_fragment_today__F_unit);
        final LinearLayout refreshLayout = rootView.findViewById(R.id.lnl_fragment_today__refresh);

        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // animate the needle towards the maximum speed
                speedometer.speedTo(speedometer.getMaxSpeed());
                // The needle first heads toward the maximum. updateTemperature then recomputes
                // from the last stored readings and calls speedTo again with the real value.
                updateTemperature();
                AdManager.getInstance(getActivity()).showInterstitial();
            }
        });

        celciusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception from refreshing, saving or the ad is printed and swallowed. In
                // that case celsius has already changed but the saved unit may not have.
                try {
                    celsius = true;
                    refreshDisplay();
                    saveUnit("C");
                    AdManager.getInstance(getActivity()).showInterstitial();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        fahrenayitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    celsius = false;
                    refreshDisplay();

                    saveUnit("F");
                    AdManager.getInstance(getActivity()).showInterstitial();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Any stored value other than exactly "C" also gives Fahrenheit.
        celsius = "C".equals(getActivity().getSharedPreferences("com.tr.mobital.thermometerprefs", Context.MODE_PRIVATE).getString("UNIT_TYPE", "F"));

        this.displayValues = new StringPair();
        // displayValues.first is still null here, so this call shows nothing until refreshDisplay
        // has run once.
        showTemperatureText();

        try {
            this.receiverFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            this.batteryReceiver = new TemperatureReceiver(this);
            // The filter also matches connectivity changes, but the receiver acts only on
            // battery-change intents.
            this.receiverFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            getActivity().registerReceiver(this.batteryReceiver, this.receiverFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final SharedPreferences sharedPreferences = getActivity().getSharedPreferences("com.tr.mobital.thermometerprefs", Context.MODE_PRIVATE);

        // The flag defaults to true and is set to false right after the dialog is shown, so the
        // dialog appears only on the first view creation. apply() writes asynchronously.
        if (sharedPreferences.getBoolean("SHOW_FIRST_TIME_POPUP", true)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
            builder.setTitle(getResources().getString(R.string.info_caption));
            builder.setMessage(getResources().getString(R.string.info_text));
            builder.setCancelable(true);
            builder.setPositiveButton(getResources().getString(R.string.info_close), new DismissDialogListener(this));
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("SHOW_FIRST_TIME_POPUP", false);
            editor.apply();
        }

        // The contains check is needed because getFloat's default of 0 would otherwise replace
        // defaultCalibration. A saved value of 0 is kept as 0.
        calibrationOffset = (sharedPreferences.contains("CALIBRATION_VALUE")) ? sharedPreferences.getFloat("CALIBRATION_VALUE", 0) : defaultCalibration;

        FrameLayout layout = rootView.findViewById(R.id.adView);
        AdManager.getInstance(getContext()).loadBanner(getContext(), layout);

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops battery updates while the fragment is paused; onResume registers the same receiver
        // and filter again.
        getActivity().unregisterReceiver(this.batteryReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().registerReceiver(this.batteryReceiver, this.receiverFilter);
    }

    public void updateTemperature(){
        // The reading is pulled toward zero by sqrt(2·|t|). Example: battery 30 gives
        // sqrt(60)≈7.75, then 30−7.75=22.25, plus offset 1.4 gives 23.65. Battery −8 gives
        // sqrt(16)=4, then −8+4=−4. Zero takes the else branch and stays 0 before the offset.
        float adj = (float) Math.sqrt(Math.abs(2 * batteryTemperature));
        if (batteryTemperature > 0) {
            adj = (batteryTemperature - adj);
        } else {
            adj = (batteryTemperature + adj);
        }
        this.displayedTemperature = adj + this.calibrationOffset;
        this.refreshDisplay();
    }

    /**
     * Only first is tested because refreshDisplay assigns both fields together. second goes to the
     * CPU view and first to the pin view.
     */
    public final void showTemperatureText() {
        if (this.displayValues.first != null)
        {
            cpuTemperatureView.setText(new StringBuilder().append("").append(this.displayValues.second).toString());
            pinTemperatureView.setText(new StringBuilder().append("").append(displayValues.first).toString());
        }
    }

    public void refreshDisplay() {
        try {

            TemperatureUnit usedUnit;

            String gaugeValue;

            if(celsius){
                usedUnit = TemperatureUnit.CELCIUS;
                // String.format uses the default locale, so some locales produce a comma, as in
                // "23,7". The replace below turns it into "23.7"; otherwise Float.parseFloat would
                // throw.
                gaugeValue = String.format("%.1f", displayedTemperature );
            }
            else
            {
                usedUnit = TemperatureUnit.FAHRENAYT;
                // Example: 23.65 °C becomes 74.57 °F and is formatted as "74.6".
                gaugeValue = String.format("%.1f", this.toFahrenheit(this.displayedTemperature) );
            }

            speedometer.speedTo(Float.parseFloat(gaugeValue.replace(",",".")));

            String batteryText = new StringBuilder().append(String.format("%.1f", (this.celsius ? batteryTemperature : toFahrenheit(batteryTemperature)))).append(usedUnit.symbol).toString().replace(",",".");
            String cpuText = new StringBuilder().append(String.format("%.1f", (this.celsius ? cpuTemperature : toFahrenheit(cpuTemperature)))).append(usedUnit.symbol).toString().replace(",",".").replace(Character.toString('\u066b'), ".");
            speedometer.setUnit(usedUnit.symbol);

            this.displayValues.first = batteryText;
            this.displayValues.second = cpuText;

            this.showTemperatureText();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Standard conversion, for example 30 → 30·9/5+32 = 86.
     */
    public final float toFahrenheit(float celsius) {
        return celsius * 9.0f / 5.0f + 32.0f;
    }

    /**
     * Written with apply(), so the file is updated asynchronously. onCreateView reads the value
     * back the next time the view is created.
     */
    public void saveUnit(String unit) {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("com.tr.mobital.thermometerprefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("UNIT_TYPE", unit);
        editor.apply();
    }
}
