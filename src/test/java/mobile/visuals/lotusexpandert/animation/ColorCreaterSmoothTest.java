/*
 * Checks ColorCreaterSmooth's stepping: each channel climbs by the step to its maximum, repeats
 * that value once, falls to its minimum and climbs again, shown within 0..255; a held channel
 * keeps a set value, and reset draws minima in tenths of each maximum.
 */
package mobile.visuals.lotusexpandert.animation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ColorCreaterSmoothTest {

    @Test
    public void channelsRiseToTheirMaximumTurnAndFallToTheirMinimumWithin0To255() {
        ColorCreaterSmooth color = new ColorCreaterSmooth(0, 0, 0, 300, 40, 40, 10, 0);
        color.reset(300, 40, 40, 0, 20, 0);
        int[] red = new int[30];
        int[] green = new int[11];
        int[] blue = new int[11];
        for (int i = 0; i < 30; i++) {
            int[] rgb = color.createColor();
            red[i] = rgb[0];
            if (i < 11) {
                green[i] = rgb[1];
                blue[i] = rgb[2];
            }
        }
        // Step 10, maximum 40, minimum 20: 10, 20, 30, 40, 40 on the turn, down to 20, 20 again,
        // back up.
        assertArrayEquals(new int[] {10, 20, 30, 40, 40, 30, 20, 20, 30, 40, 40}, green);
        assertArrayEquals(new int[] {10, 20, 30, 40, 40, 30, 20, 10, 0, 0, 10}, blue);
        // Red's maximum 300 lies past 255: the 25th call gives 250, the 26th would give 260 and
        // shows 255, and the 30th, unclamped 300, still shows 255.
        assertEquals(250, red[24]);
        assertEquals(255, red[25]);
        assertEquals(255, red[29]);
    }

    @Test
    public void aHeldChannelKeepsItsValue() {
        ColorCreaterSmooth color = new ColorCreaterSmooth(0, 0, 0, 255, 255, 255, 5, 0);
        color.setChanges(true, false, true);
        color.setG(77);
        color.createColor();
        // Two calls at step 5 take red and blue from 0 to 10 while held green keeps 77.
        assertArrayEquals(new int[] {10, 77, 10}, color.createColor());
    }

    @Test
    public void resetDrawsEachMinimumInTenthsFromZeroToItsMaximum() {
        ColorCreaterSmooth color = new ColorCreaterSmooth(0, 0, 0, 255, 255, 255, 5, 0);
        boolean zero = false;
        boolean max = false;
        for (int i = 0; i < 300; i++) {
            color.reset(200, 100, 10);
            assertTrue(color.MINR >= 0 && color.MINR <= 200 && color.MINR % 20 == 0);
            assertTrue(color.MING >= 0 && color.MING <= 100 && color.MING % 10 == 0);
            assertTrue(color.MINB >= 0 && color.MINB <= 10);
            zero |= color.MINR == 0;
            max |= color.MINR == 200;
        }
        assertTrue(zero && max);
    }
}
