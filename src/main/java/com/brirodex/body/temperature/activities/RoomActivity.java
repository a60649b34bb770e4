package com.brirodex.body.temperature.activities;

import android.os.Bundle;
import android.view.animation.Interpolator;

import androidx.fragment.app.Fragment;

import com.brirodex.body.temperature.R;

import d.b.c.h_2;
import d.l.a.k;
import d.l.a.r;

import app.ui.IndoorTemperatureFragment;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Objects;

public class RoomActivity extends h_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room);
        k fragmentManager = p.a.o;
        Objects.requireNonNull(fragmentManager);
        // Build a transaction that adds the indoor temperature fragment to the container
        d.l.a.a transaction = new d.l.a.a(fragmentManager);
        Fragment fragment = new IndoorTemperatureFragment();
        int modifiers = IndoorTemperatureFragment.class.getModifiers();
        // Checked before the fragment is added. An anonymous, non-public or non-static member
        // class cannot be rebuilt from saved instance state, so this fails early with
        // IllegalStateException.
        if (IndoorTemperatureFragment.class.isAnonymousClass() || !Modifier.isPublic(modifiers)
                || IndoorTemperatureFragment.class.isMemberClass() && !Modifier.isStatic(modifiers)) {
            throw new IllegalStateException(new StringBuilder("Fragment ").append(IndoorTemperatureFragment.class.getCanonicalName())
                    .append(" must be a public static class to be  properly recreated from instance state.").toString());
        }
        int containerId = fragment.E;
        // Zero means no container has been assigned yet. Any value other than frag_container means
        // the fragment was already placed elsewhere, and moving it is refused.
        if (containerId != 0 && containerId != R.id.frag_container) {
            throw new IllegalStateException("Can't change container ID of fragment " + fragment + ": was " + fragment.E
                    + " now 2131296531");
        }
        fragment.E = R.id.frag_container;
        fragment.F = R.id.frag_container;
        transaction.b(new r.a(1, fragment));
        k manager = transaction.q;
        fragment.A = manager;
        // A second commit of the same transaction is refused here. r is set true below only after
        // this check passes.
        if (transaction.r) {
            throw new IllegalStateException("commit already called");
        }
        Interpolator interpolator = k.Q;
        transaction.r = true;
        boolean addToBackStack = transaction.h;
        // Stays -1 when h is false.
        int index = -1;
        // Allocate a back stack index, reusing a free one when available
        if (addToBackStack) {
            // Locking on the manager keeps two commits from claiming the same index. A free index
            // is taken from the end of w_2 and its slot in v is overwritten. Otherwise the index
            // is the next position, so a v holding 3 entries gives index 3.
            synchronized (manager) {
                ArrayList<Integer> availableIndices = manager.w_2;
                if (availableIndices != null && availableIndices.size() > 0) {
                    ArrayList<Integer> freeIndices = manager.w_2;
                    index = freeIndices.remove(freeIndices.size() - 1).intValue();
                    manager.v.set(index, transaction);
                } else {
                    if (manager.v == null) {
                        manager.v = new ArrayList<>();
                    }
                    index = manager.v.size();
                    manager.v.add(transaction);
                }
            }
        }
        transaction.s = index;
        // Enqueue the transaction on the fragment manager
        k committingManager = transaction.q;
        committingManager.f();
        synchronized (committingManager) {
            // Enqueueing is refused once G is set or z is null, with the destroyed-activity
            // message.
            if (committingManager.G || committingManager.z == null) {
                throw new IllegalStateException("Activity has been destroyed");
            }
            if (committingManager.m == null) {
                committingManager.m = new ArrayList<>();
            }
            committingManager.m.add(transaction);
            committingManager.h0();
            return;
        }
    }
}
