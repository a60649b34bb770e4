/*
 * Broadcast receiver that turns each battery-change intent into battery and CPU temperatures in
 * Celsius. It stores both in the fragment's static fields and then calls updateTemperature to
 * redraw. It ignores other actions, such as the connectivity change the filter also admits.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class TemperatureReceiver  extends BroadcastReceiver {

    public final IndoorTemperatureFragment fragment;

    public TemperatureReceiver(IndoorTemperatureFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED))
        {
            // The battery extra is in tenths of a degree, so 307 becomes 30.7. With a voltage of
            // 4123, 4123 % 10 = 3 adds 0.3, giving 31.0.
            IndoorTemperatureFragment.batteryTemperature = intent.getIntExtra("temperature", 0) / 10.0f;
            // the last digit of the voltage adds a small variation to the reading
            IndoorTemperatureFragment.batteryTemperature += ((intent.getIntExtra("voltage", 0) % 10.0f) / 10.0f);
            float cpuTemperature;
            try {
                // Runs a shell read of thermal zone 0 and waits for it to exit, then reads only
                // the first line of its output. For example, "45000" becomes 45.0.
                Process exec = Runtime.getRuntime().exec("cat sys/class/thermal/thermal_zone0/temp");
                exec.waitFor();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(exec.getInputStream()));
                String readLine = bufferedReader.readLine();
                bufferedReader.close();
                exec.destroy();
                // the thermal zone reports millidegrees; 51 is used when nothing is read
                cpuTemperature = readLine != null ? Float.parseFloat(readLine) / 1000.0f : 51.0f;
            } catch (Exception exception) {
                exception.printStackTrace();
                // Any failure in running, reading or parsing sets the CPU value to 0 rather than
                // the fallback of 51.
                cpuTemperature = 0;
            }
            // The value is stored before updateTemperature is called, so refreshDisplay formats
            // the new reading.
            IndoorTemperatureFragment.cpuTemperature = cpuTemperature;
            fragment.updateTemperature();
        }
    }
}
