/*
 * Checks two helpers directly: that ScalarReducer.reduceScalar turns 64 little-endian bytes into
 * the 32-byte little-endian residue modulo a fixed order, computed independently with BigInteger,
 * and that the glow view has its gradient and bounds after a measured layout at 400 by 200.
 */
package com.alviza.rokuremote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alviza.rokuremote.helpers.RemoteBottomSheetGlowImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;

import app.ui.ScalarReducer;

/** The scalar reduction and the glow view's gradient. */
@RunWith(RobolectricTestRunner.class)
public class LibraryLevelTest {

    @Test
    public void reduceScalarGivesTheResidueModuloTheGroupOrder() {
        // The order is 2^252 plus the given constant.
        BigInteger order = BigInteger.ONE.shiftLeft(252).add(new BigInteger("27742317777372353535851937790883648493"));
        byte[] input = new byte[64];
        // Bytes run 0xff, 0xf8, 0xf1 and so on, wrapping on the cast once the value falls below
        // zero.
        for (int i = 0; i < 64; i++) input[i] = (byte) (0xff - i * 7);
        BigInteger number = new BigInteger(1, reversed(input));
        // The number must exceed the order shifted by 200 bits, so the reduction does real work
        // rather than returning its input.
        assertTrue(number.compareTo(order.shiftLeft(200)) > 0);

        byte[] expected = new byte[32];
        byte[] residue = number.mod(order).toByteArray();
        // Reverses the big-endian residue into little-endian order; bytes past 32, such as a
        // leading sign byte, are left out, and unfilled positions stay zero.
        for (int i = 0; i < residue.length && i < 32; i++) expected[i] = residue[residue.length - 1 - i];
        assertArrayEquals(expected, ScalarReducer.reduceScalar(input));
    }

    private static byte[] reversed(byte[] bytes) {
        byte[] out = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) out[i] = bytes[bytes.length - 1 - i];
        return out;
    }

    @Test
    public void glowViewLaidOutHasItsGradient() {
        RemoteBottomSheetGlowImageView view = new RemoteBottomSheetGlowImageView(RuntimeEnvironment.getApplication(), null);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        // The assertions expect layout at this 400 by 200 frame to prepare the gradient and
        // bounds.
        view.layout(0, 0, 400, 200);
        assertTrue(view.gradientReady);
        assertEquals(400f, view.bounds.width(), 0f);
        assertEquals(200f, view.bounds.height(), 0f);
    }
}
