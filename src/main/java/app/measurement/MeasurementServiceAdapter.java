/*
 * Adapts a zzef to the zzil interface by pure forwarding: each of the eighteen overrides hands its
 * arguments, unchanged and in the same order, to one zzef method and returns whatever that method
 * returns, with no checks, caching or state beyond the final delegate. Only zza and zzb keep their
 * names across the call; every other override maps to a differently named zzef method, so that
 * pairing is the whole content of the class.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.measurement.internal.zzhf;
import com.google.android.gms.measurement.internal.zzhg;
import com.google.android.gms.measurement.internal.zzil;

import java.util.List;
import java.util.Map;

/**
 * Thin adapter that forwards every {@link zzil} call to a wrapped {@link zzef}.
 */

public final class MeasurementServiceAdapter implements zzil {

    /**
     * The wrapped measurement service instance.
     */
    public final zzef delegate;

    /**
     * Wraps the given measurement service instance for use as an {@link zzil}.
     *
     * @param delegate the instance every call is forwarded to
     */
    public MeasurementServiceAdapter(zzef delegate) {
        // No null check is made here; a null delegate would only show up as a NullPointerException
        // on the first forwarded call.
        this.delegate = delegate;
    }

    // -----------------------------------------------------------------------
    // zzil implementation — all methods forward unchanged
    // -----------------------------------------------------------------------

    @Override
    public int zza(String name) {
        return delegate.zza(name);
    }

    @Override
    public long zzb() {
        return delegate.zzb();
    }

    @Override
    public Object zzg(int id) {
        // Example of the name mapping: zzg(id) on this side calls zzi(id) on the delegate, so
        // renaming or swapping a pair changes which delegate method callers reach.
        return delegate.zzi(id);
    }

    @Override
    public String zzh() {
        return delegate.zzm();
    }

    @Override
    public String zzi() {
        return delegate.zzn();
    }

    @Override
    public String zzj() {
        return delegate.zzo();
    }

    @Override
    public String zzk() {
        return delegate.zzp();
    }

    @Override
    public List zzm(String originName, String propertyName) {
        return delegate.zzq(originName, propertyName);
    }

    @Override
    public Map zzo(String originName, String propertyName, boolean includeInternal) {
        return delegate.zzr(originName, propertyName, includeInternal);
    }

    @Override
    public void zzp(String origin) {
        delegate.zzv(origin);
    }

    @Override
    public void zzq(String origin, String name, Bundle params) {
        delegate.zzw(origin, name, params);
    }

    @Override
    public void zzr(String origin) {
        delegate.zzx(origin);
    }

    @Override
    public void zzs(String originName, String propertyName, Bundle params) {
        delegate.zzz(originName, propertyName, params);
    }

    @Override
    public void zzt(String originName, String propertyName, Bundle value, long timestamp) {
        delegate.zzA(originName, propertyName, value, timestamp);
    }

    @Override
    public void zzu(zzhg listener) {
        // zzu and zzx both take a zzhg but reach different delegate methods, zzC and zzP, so the
        // two must not be swapped.
        delegate.zzC(listener);
    }

    @Override
    public void zzv(Bundle params) {
        delegate.zzE(params);
    }

    @Override
    public void zzw(zzhf callback) {
        delegate.zzK(callback);
    }

    @Override
    public void zzx(zzhg listener) {
        delegate.zzP(listener);
    }
}
