/*
 * jeffrey splits the spec on commas into eight fields, strips every space and lowercases the
 * category. A short spec, or a non-numeric number field, leaves all numbers at zero and both
 * strings empty.
 */
package com.velnevik.materialdesign.material.wallpapers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** jeffrey's rules for the comma-separated ad spec. */
public class SpecTest {

    @Test
    public void parsesEightFieldsWithoutSpaces() {
        // Worked example: the fifth field, 0, comes out as 1, " Ad Mob " becomes admob, and "unit
        // 9" becomes unit9.
        jeffrey spec = new jeffrey(" 5, 1 ,3,2,0,4, Ad Mob ,unit 9");

        assertEquals("5 1 3 2 1 4 admob unit9", fields(spec));
    }

    @Test
    public void shortOrNonNumericSpecGivesZeros() {
        assertEquals("0 0 0 0 0 0  ", fields(new jeffrey("5,1,3,2,1,4,admob")));
        assertEquals("0 0 0 0 0 0  ", fields(new jeffrey("5,x,3,2,1,4,admob,unit")));
        assertEquals("0 0 0 0 0 0  ", fields(new jeffrey("5,1,3,2,1,x,admob,unit")));
    }

    private static String fields(jeffrey spec) {
        return spec.countLimit + " " + spec.startValue + " " + spec.ratioLimit + " " + spec.minCount + " "
                + spec.divisor + " " + spec.threshold + " " + spec.category + " " + spec.destination;
    }
}
