/*
 * Serves two unrelated roles with no shared state. As the DiffUtil item callback given to
 * MediaListAdapter's app mode, it treats two RokuApp values as the same row by id, and as
 * unchanged only when name, favorite flag, fetched flag and base64 image all match. The static
 * reduceScalar cuts a 64-byte input into 24 limbs of 21 bits and folds limbs 18 to 23, then 12 to
 * 17, into lower limbs with six fixed multipliers, carrying between and after the rounds. It then
 * folds the overflow of limb 11 back into limbs 0 to 5 twice and packs twelve limbs into 32 bytes.
 */
package app.ui;

import androidx.recyclerview.widget.DiffUtil;

import app.bytes.ByteReader;

import com.alviza.rokuremote.model.RokuApp;

import java.util.Objects;

/**
 * Reduces a 64-byte little-endian integer modulo the Ed25519 group order and returns the
 * 32-byte little-endian result. The input is split into 21-bit limbs; the high limbs are
 * folded into the low ones and carries are propagated between the folding rounds.
 */
public final class ScalarReducer extends DiffUtil.ItemCallback<RokuApp> {

    /** As the apps lists' item callback: the same app is the same id. */
    @Override
    public boolean areItemsTheSame(RokuApp oldApp, RokuApp newApp) {
        // Objects.equals lets two null ids match, so two apps without ids count as the same row.
        return Objects.equals(oldApp.id, newApp.id);
    }

    @Override
    public boolean areContentsTheSame(RokuApp oldApp, RokuApp newApp) {
        // Any difference in name, favorite flag, fetched flag or base64 image marks the row
        // changed, and the adapter rebinds it; this is how a newly fetched icon or a favorite
        // toggle reaches the screen.
        return Objects.equals(oldApp.name, newApp.name) && oldApp.isFavorite == newApp.isFavorite
                && oldApp.imageFetched == newApp.imageFetched && Objects.equals(oldApp.base64Image, newApp.base64Image);
    }

    /**
     * Reads bytes up to offset 63, so input needs at least 64 bytes; the result is a new 32-byte
     * array.
     */
    public static byte[] reduceScalar(byte[] input) {
        // Limb k covers bits 21k to 21k+20: s1 starts at byte 2 (bit 16), and the right shift by 5
        // moves bit 21 to the bottom; the 21-bit mask drops the rest.
        long s0 = ByteReader.load3(0, input) & 0x1fffff;
        long s1 = ByteReader.load4(2, input) >> 5 & 0x1fffffL;
        long s2 = ByteReader.load3(5, input) >> 2 & 0x1fffff;
        long s3 = ByteReader.load4(7, input) >> 7 & 0x1fffffL;
        long s4 = ByteReader.load4(10, input) >> 4 & 0x1fffffL;
        long s5 = ByteReader.load3(13, input) >> 1 & 0x1fffff;
        long s6 = ByteReader.load4(15, input) >> 6 & 0x1fffffL;
        long s7 = ByteReader.load3(18, input) >> 3 & 0x1fffff;
        long s8 = ByteReader.load3(21, input) & 0x1fffff;
        long s9 = ByteReader.load4(23, input) >> 5 & 0x1fffffL;
        long s10 = ByteReader.load3(26, input) >> 2 & 0x1fffff;
        long s11 = ByteReader.load4(28, input) >> 7 & 0x1fffffL;
        long s12 = ByteReader.load4(31, input) >> 4 & 0x1fffffL;
        long s13 = ByteReader.load3(34, input) >> 1 & 0x1fffff;
        long s14 = ByteReader.load4(36, input) >> 6 & 0x1fffffL;
        long s15 = ByteReader.load3(39, input) >> 3 & 0x1fffff;
        int s16 = ByteReader.load3(42, input) & 0x1fffff;
        long s17 = ByteReader.load4(44, input) >> 5 & 0x1fffffL;
        int s18 = ByteReader.load3(47, input) >> 2 & 0x1fffff;
        long s19 = ByteReader.load4(49, input) >> 7 & 0x1fffffL;
        long s20 = ByteReader.load4(52, input) >> 4 & 0x1fffffL;
        int s21 = ByteReader.load3(55, input) >> 1 & 0x1fffff;
        // Widened to long because products such as s18 times 666643 reach about 2^41 and would
        // overflow int arithmetic.
        long s18Long = s18;
        long s21Long = s21;
        long s22 = ByteReader.load4(57, input) >> 6 & 0x1fffffL;
        // The top limb is not masked and keeps all remaining high bits from bit 483 upward.
        long s23 = ByteReader.load4(60, input) >> 3;

        // Fold limbs 18..23 into the lower limbs.
        long s16a = s16 - s23 * 683901L;
        // Each folded limb adds 666643, 470296, 654183, -997805, 136657 and -683901 times itself
        // to the six limbs from twelve to seven places below it: s23 feeds s11 through s16, and
        // s18 feeds s6 through s11.
        long s15a = s23 * 136657L + s15 - s22 * 683901L;
        long s14a = s22 * 136657L + (s14 - s23 * 997805L) - s21Long * 683901L;
        long s13a = s21Long * 136657L + (s23 * 654183L + s13 - s22 * 997805L) - s20 * 683901L;
        long s12a = s20 * 136657L + (s22 * 654183L + (s23 * 470296L + s12) - s21Long * 997805L) - s19 * 683901L;
        long s6a = s18Long * 666643L + s6;
        long s8a = s18Long * 654183L + (s19 * 470296L + (s20 * 666643L + s8));
        long s10a = s18Long * 136657L + (s20 * 654183L + (s21Long * 470296L + (s22 * 666643L + s10)) - s19 * 997805L);
        // Rounding carry: adding 2^20 before the arithmetic shift keeps the limb in [-2^20, 2^20).
        // For 3,000,000 the carry is 1 and the limb becomes 902,848; for -1,500,000 the carry is
        // -1 and the limb becomes 597,152.
        long carry6 = s6a + 1048576L >> 21;
        // Each carry is added into the next limb before that limb is itself carried, which fixes
        // the order of these lines.
        long s7a = s18Long * 470296L + (s19 * 666643L + s7) + carry6;
        long s6b = s6a - (carry6 << 21);
        long carry8 = s8a + 1048576L >> 21;
        long s9a = s19 * 654183L + (s20 * 470296L + (s21Long * 666643L + s9)) - s18Long * 997805L + carry8;
        long carry10 = s10a + 1048576L >> 21;
        long s11a = s19 * 136657L + (s21Long * 654183L + (s22 * 470296L + (s23 * 666643L + s11)) - s20 * 997805L)
                - s18Long * 683901L + carry10;
        long s10b = s10a - (carry10 << 21);
        long carry12 = s12a + 1048576L >> 21;
        long s13b = s13a + carry12;
        long carry14 = s14a + 1048576L >> 21;
        long s15b = s15a + carry14;
        long carry16 = s16a + 1048576L >> 21;
        // Carrying limb 16 moves weight into limb 17, which the second round then folds down like
        // the others.
        long s17a = s17 + carry16;
        long carry7 = s7a + 1048576L >> 21;
        long s8b = s8a - (carry8 << 21) + carry7;
        long s7b = s7a - (carry7 << 21);
        long carry9 = s9a + 1048576L >> 21;
        long carry11 = s11a + 1048576L >> 21;
        long s12b = s12a - (carry12 << 21) + carry11;
        long s11b = s11a - (carry11 << 21);
        long carry13 = s13b + 1048576L >> 21;
        long s14b = s14a - (carry14 << 21) + carry13;
        long s13c = s13b - (carry13 << 21);
        long carry15 = s15b + 1048576L >> 21;
        long s16b = s16a - (carry16 << 21) + carry15;
        long s15c = s15b - (carry15 << 21);

        // Fold limbs 12..17 into the lower limbs.
        long s10c = s10b + carry9 - s17a * 683901L;
        // Second round: limbs 12 to 17, now carried, are folded into limbs 0 to 11 with the same
        // six multipliers.
        long s9b = s17a * 136657L + (s9a - (carry9 << 21)) - s16b * 683901L;
        long s8c = s16b * 136657L + (s8b - s17a * 997805L) - s15c * 683901L;
        long s7c = s15c * 136657L + (s17a * 654183L + s7b - s16b * 997805L) - s14b * 683901L;
        long s6c = s14b * 136657L + (s16b * 654183L + (s17a * 470296L + s6b) - s15c * 997805L) - s13c * 683901L;
        long s0a = s12b * 666643L + s0;
        long s2a = s12b * 654183L + (s13c * 470296L + (s14b * 666643L + s2));
        long s4a = s12b * 136657L + (s14b * 654183L + (s15c * 470296L + (s16b * 666643L + s4)) - s13c * 997805L);
        long carry0 = s0a + 1048576L >> 21;
        long s1a = s12b * 470296L + (s13c * 666643L + s1) + carry0;
        long s0b = s0a - (carry0 << 21);
        long carry2 = s2a + 1048576L >> 21;
        long s3a = s13c * 654183L + (s14b * 470296L + (s15c * 666643L + s3)) - s12b * 997805L + carry2;
        long s2b = s2a - (carry2 << 21);
        long carry4 = s4a + 1048576L >> 21;
        long s5a = s13c * 136657L + (s15c * 654183L + (s16b * 470296L + (s17a * 666643L + s5)) - s14b * 997805L)
                - s12b * 683901L + carry4;
        long s4b = s4a - (carry4 << 21);
        long carry6b = s6c + 1048576L >> 21;
        long s7d = s7c + carry6b;
        long s6d = s6c - (carry6b << 21);
        long carry8b = s8c + 1048576L >> 21;
        long s9c = s9b + carry8b;
        long s8d = s8c - (carry8b << 21);
        long carry10b = s10c + 1048576L >> 21;
        long s11c = s11b + carry10b;
        long s10d = s10c - (carry10b << 21);
        long carry1 = s1a + 1048576L >> 21;
        long s2c = s2b + carry1;
        long s1b = s1a - (carry1 << 21);
        long carry3 = s3a + 1048576L >> 21;
        long s4c = s4b + carry3;
        long s3b = s3a - (carry3 << 21);
        long carry5 = s5a + 1048576L >> 21;
        long s6e = s6d + carry5;
        long carry7b = s7d + 1048576L >> 21;
        long s8e = s8d + carry7b;
        long s7e = s7d - (carry7b << 21);
        long carry9b = s9c + 1048576L >> 21;
        long s10e = s10d + carry9b;
        long s9d = s9c - (carry9b << 21);
        // What leaves limb 11 here has weight 2^252 and is folded into limbs 0 to 5 below, instead
        // of into a limb 12.
        long carry11b = s11c + 1048576L >> 21;
        long s11d = s11c - (carry11b << 21);

        // Fold the carry out of limb 11 back in and propagate carries.
        long s0c = carry11b * 666643L + s0b;
        long s5b = s5a - (carry5 << 21) - carry11b * 683901L;
        // From here carries use plain floor shifts without the 2^20 offset, so each limb ends in
        // [0, 2^21), and negative values left by the folds borrow from the next limb.
        long carry0b = s0c >> 21;
        long s1c = carry11b * 470296L + s1b + carry0b;
        long s0d = s0c - (carry0b << 21);
        long carry1b = s1c >> 21;
        long s2d = carry11b * 654183L + s2c + carry1b;
        long s1d = s1c - (carry1b << 21);
        long carry2b = s2d >> 21;
        long s3c = s3b - carry11b * 997805L + carry2b;
        long s2e = s2d - (carry2b << 21);
        long carry3b = s3c >> 21;
        long s4d = carry11b * 136657L + s4c + carry3b;
        long s3d = s3c - (carry3b << 21);
        long carry4b = s4d >> 21;
        long s5c = s5b + carry4b;
        long s4e = s4d - (carry4b << 21);
        long carry5b = s5c >> 21;
        long s6f = s6e + carry5b;
        long s5d = s5c - (carry5b << 21);
        long carry6c = s6f >> 21;
        long s7f = s7e + carry6c;
        long s6g = s6f - (carry6c << 21);
        long carry7c = s7f >> 21;
        long s8f = s8e + carry7c;
        long s7g = s7f - (carry7c << 21);
        long carry8c = s8f >> 21;
        long s9e = s9d + carry8c;
        long s8g = s8f - (carry8c << 21);
        long carry9c = s9e >> 21;
        long s10f = s10e + carry9c;
        long s9f = s9e - (carry9c << 21);
        long carry10c = s10f >> 21;
        long s11e = s11d + carry10c;
        long s10g = s10f - (carry10c << 21);
        // The carry out of limb 11 from this pass is folded into limbs 0 to 5 again by the final
        // pass, which repeats the same floor carries.
        long carry11c = s11e >> 21;
        long s11f = s11e - (carry11c << 21);

        // Final fold and carry pass.
        long s0e = 666643L * carry11c + s0d;
        long s5e = s5d - carry11c * 683901L;
        long carry0c = s0e >> 21;
        long s1e = 470296L * carry11c + s1d + carry0c;
        long s0f = s0e - (carry0c << 21);
        long carry1c = s1e >> 21;
        long s2f = 654183L * carry11c + s2e + carry1c;
        long s1f = s1e - (carry1c << 21);
        long carry2c = s2f >> 21;
        long s3e = s3d - 997805L * carry11c + carry2c;
        long s2g = s2f - (carry2c << 21);
        long carry3c = s3e >> 21;
        long s4f = 136657L * carry11c + s4e + carry3c;
        long s3f = s3e - (carry3c << 21);
        long carry4c = s4f >> 21;
        long s5f = s5e + carry4c;
        long s4g = s4f - (carry4c << 21);
        long carry5c = s5f >> 21;
        long s6h = s6g + carry5c;
        long s5g = s5f - (carry5c << 21);
        long carry6d = s6h >> 21;
        long s7h = s7g + carry6d;
        long s6i = s6h - (carry6d << 21);
        long carry7d = s7h >> 21;
        long s8h = s8g + carry7d;
        long s7i = s7h - (carry7d << 21);
        long carry8d = s8h >> 21;
        long s9g = s9f + carry8d;
        long s8i = s8h - (carry8d << 21);
        long carry9d = s9g >> 21;
        long s10h = s10g + carry9d;
        long s9h = s9g - (carry9d << 21);
        long carry10d = s10h >> 21;
        long s10i = s10h - (carry10d << 21);
        // Limb 11 takes the last carry and is not carried further. The return below writes limb k
        // at bit 21k of a little-endian value, so byte 2 holds bits 16 to 20 of limb 0 in its low
        // five bits and bits 0 to 2 of limb 1 above them.
        long s11g = s11f + carry10d;

        // Pack the twelve 21-bit limbs into 32 little-endian bytes.
        return new byte[]{(byte) s0f, (byte) (s0f >> 8), (byte) (s0f >> 16 | s1f << 5),
                (byte) (s1f >> 3), (byte) (s1f >> 11), (byte) (s1f >> 19 | s2g << 2),
                (byte) (s2g >> 6), (byte) (s2g >> 14 | s3f << 7), (byte) (s3f >> 1),
                (byte) (s3f >> 9), (byte) (s3f >> 17 | s4g << 4), (byte) (s4g >> 4),
                (byte) (s4g >> 12), (byte) (s4g >> 20 | s5g << 1), (byte) (s5g >> 7),
                (byte) (s5g >> 15 | s6i << 6), (byte) (s6i >> 2), (byte) (s6i >> 10),
                (byte) (s6i >> 18 | s7i << 3), (byte) (s7i >> 5), (byte) (s7i >> 13),
                (byte) s8i, (byte) (s8i >> 8), (byte) (s8i >> 16 | s9h << 5),
                (byte) (s9h >> 3), (byte) (s9h >> 11), (byte) (s9h >> 19 | s10i << 2),
                (byte) (s10i >> 6), (byte) (s10i >> 14 | s11g << 7), (byte) (s11g >> 1),
                (byte) (s11g >> 9), (byte) (s11g >> 17)};
    }
}
