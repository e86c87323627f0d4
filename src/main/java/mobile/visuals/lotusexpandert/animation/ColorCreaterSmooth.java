/*
 * Produces a slowly cycling RGB color. Each call to createColor moves three independent counters
 * by incr up toward their channel maximum, turns at it, and walks back down to the channel
 * minimum, like a triangle wave. Each counter is copied into r, g or b unless that channel's
 * change flag is off. The values are then clamped to 0..255 and written into one shared array. The
 * reset overloads retarget the bounds between calls, either to given minimums or to random
 * fractions of the maximums.
 */
package mobile.visuals.lotusexpandert.animation;

import java.util.Random;

import mobile.visuals.lotusexpandert.utilities.RandomLibrary;

public class ColorCreaterSmooth {

    int[] colorvalues;
    int r;
    int g;
    int b;
    int bRel;
    int gRel;
    int rRel;
    int bold;
    int gold;
    int rold;
    int ColorNow;
    /**
     * These flags hold each counter's direction, where true means rising, and whether each channel
     * follows its counter or keeps the value set through setR, setG or setB.
     */
    boolean upp=true, uppG=true, uppB=true, Rchange=true, Gchange=true, Bchange=true;
    int XD, XDG, XDB, time, incr, adjust, Rstart, Gstart, Bstart, MAXR, MAXG, MAXB, MINR, MING, MINB;
    Random rand;

    {
        colorvalues= new int[3];
        time=1;
    }

    public ColorCreaterSmooth(int r, int g, int b, int maxR, int maxG, int maxB, int incr, int adjust){
        this.incr=incr;
        this.adjust=adjust;
        this.Rstart=r;
        this.Gstart=g;
        this.Bstart=b;
        MAXR=maxR;
        MAXG=maxG;
        MAXB=maxB;
        MINR=0;
        MING=0;
        MINB=0;
        rand= new Random(System.currentTimeMillis());
    }

    public void reset(int maxR, int maxG, int maxB, int minR, int minG, int minB){
        rold=r;
        gold=g;
        bold=b;
        time=1;
        MAXR=maxR;
        MAXG=maxG;
        MAXB=maxB;
        MINR=minR;
        MING=minG;
        MINB=minB;
    }

    public void reset(int maxR, int maxG, int maxB){
        rold=r;
        gold=g;
        bold=b;
        time=1;
        MAXR=maxR;
        MAXG=maxG;
        MAXB=maxB;
        // Each minimum becomes rel tenths of its maximum using integer division; for example, rRel
        // 3 and MAXR 200 give MINR 3*200/10 = 60.
        rRel=RandomLibrary.Intervall(rand, 0, 10);
        gRel=RandomLibrary.Intervall(rand, 0, 10);
        bRel=RandomLibrary.Intervall(rand, 0, 10);
        MINR=rRel*MAXR/10;
        MING=gRel*MAXG/10;
        MINB=bRel*MAXB/10;
    }

    /**
     * After this call, createColor and reset(maxR, maxG, maxB) can no longer run, since both need
     * the released objects.
     */
    public void garbageCollect(){
        this.colorvalues=null;
        this.rand=null;
    }

    public int[] createColor() {
        rold=r;
        gold=g;
        bold=b;

        if (upp) {
            // The bound is checked before stepping, so a counter can pass it by up to incr-1, and
            // the turning call does not move. With incr 40 and MAXR 100, the counter goes 40, 80,
            // 120, stays at 120 while flipping, then 80, 40, 0.
            if (XD < MAXR) {
                XD += incr;
            } else {
                upp = false;
            }
        } else {
            if (XD > MINR) {
                XD -= incr;
            } else {
                upp = true;
            }
        }

        if (uppG) {
            if (XDG < MAXG) {
                XDG += incr;
            } else {
                uppG = false;
            }
        } else {
            if (XDG > MING) {
                XDG -= incr;
            } else {
                uppG = true;
            }
        }

        if (uppB) {
            if (XDB < MAXB) {
                XDB += incr;
            } else {
                uppB = false;
            }
        } else {
            if (XDB > MINB) {
                XDB -= incr;
            } else {
                uppB = true;
            }
        }

        if(Rchange){
            r=XD;
        }
        if(Gchange){
            g=XDG;
        }
        if(Bchange){
            b=XDB;
        }


        if(r>255){
            r=255;
        }
        if(g>255){
            g=255;
        }
        if(b>255){
            b=255;
        }

        if(r<0){
            r=0;
        }
        if(g<0){
            g=0;
        }
        if(b<0){
            b=0;
        }

        // The same array is returned on every call, so a caller that keeps a result sees it change
        // on the next call.
        colorvalues[0]=r;
        colorvalues[1]=g;
        colorvalues[2]=b;

        return colorvalues;
    }

    public int getR() { return r; }

    public int getG() { return g; }

    public int getB() { return b; }

    public void setR(int r){
        this.r=r;
    }

    public void setG(int g){
        this.g=g;
    }

    public void setB(int b){
        this.b=b;
    }

    public void setIncr(int incr){
        this.incr=incr;
    }

    public void setChanges(boolean Rchange, boolean Gchange, boolean Bchange){
        this.Rchange=Rchange;
        this.Gchange=Gchange;
        this.Bchange=Bchange;
    }
}
