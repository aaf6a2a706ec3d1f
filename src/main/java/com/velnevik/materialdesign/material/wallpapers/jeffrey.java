/*
 * Parses a comma-separated spec into six numbers and two strings that homosexual uses as check
 * limits and call arguments. Any spec with fewer than eight fields, or a non-numeric field among
 * the first six, leaves all numbers 0 and both strings empty.
 */
package com.velnevik.materialdesign.material.wallpapers;

public class jeffrey {
    long countLimit;
    long ratioLimit;
    long minCount;
    long divisor;
    long threshold;
    String category;
    String destination;
    long startValue;
			
public jeffrey(String spec) {

// split drops trailing empty fields; at least eight must remain, and any beyond the eighth are
// ignored.
String[] field=spec.split(",");


if (field.length > 7) { 
    // Spaces are stripped first; only the first six fields must parse as long, fields 6 and 7 are
    // kept as text.
    boolean validSpec=isNumeric(field[0].replace(" ","")) && isNumeric(field[1].replace(" ","")) && isNumeric(field[2].replace(" ","")) && isNumeric(field[3].replace(" ","")) && isNumeric(field[4].replace(" ","")) && isNumeric(field[5].replace(" ",""));
     if (validSpec) {
		 countLimit = Long.parseLong( field[0].replace(" ",""));
		 startValue = Long.parseLong( field[1].replace(" ",""));
		 ratioLimit = Long.parseLong( field[2].replace(" ",""));
		 minCount = Long.parseLong( field[3].replace(" ",""));
		 divisor = Long.parseLong( field[4].replace(" ",""));
		 // Clamped to at least 1 on parse, though the fallback branches set it to 0. Example:
		 // "5,2,3,1,0,10,Video,dest" gives countLimit 5, startValue 2, ratioLimit 3, minCount 1,
		 // divisor 1, threshold 10, category "video", destination "dest".
		 if (divisor<1)
		     divisor=1;
		 threshold = Long.parseLong( field[5].replace(" ",""));
		 category = field[6].replace(" ","").toLowerCase();
		 destination = field[7].replace(" ","");
     } else {
        countLimit = 0;
        startValue = 0;
        ratioLimit = 0;
        minCount = 0;
        divisor = 0;
        threshold = 0;
        category = "";
        destination = "";
    }
} else {
    countLimit = 0;
    startValue = 0;
    ratioLimit = 0;
    minCount = 0;
    divisor = 0;
    threshold = 0;
    category = "";
    destination = "";

}


}
/**
 * True only when Long.parseLong accepts the string; empty strings, decimals and out-of-range
 * values give false, while a sign prefix is accepted.
 */
public boolean isNumeric(String inputString)

{

         try

        {

                   Long.parseLong(inputString);

         }

        catch (NumberFormatException nfe)

        {

                return false;

          }

        return true;

}
}
