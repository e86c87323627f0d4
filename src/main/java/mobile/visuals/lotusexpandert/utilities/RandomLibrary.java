package mobile.visuals.lotusexpandert.utilities;

import java.util.Random;

public class RandomLibrary {

    /**
     * A random int from min to max, both included, drawn from rand.
     */
    public static int Intervall(Random rand, int min, int max) {
        return min + rand.nextInt(max - min + 1);
    }
}
