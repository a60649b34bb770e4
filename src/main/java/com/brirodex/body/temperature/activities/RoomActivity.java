/*
 * Hosts the indoor temperature screen: it inflates activity_room and then adds a new
 * IndoorTemperatureFragment into the frag_container view in one committed transaction.
 */
package com.brirodex.body.temperature.activities;

import android.os.Bundle;

import com.brirodex.body.temperature.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.IndoorTemperatureFragment;

public class RoomActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room);
        getSupportFragmentManager().beginTransaction().add(R.id.frag_container, new IndoorTemperatureFragment()).commit();
    }
}
