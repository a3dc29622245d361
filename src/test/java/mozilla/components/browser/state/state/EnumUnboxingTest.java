/*
 * Checks PackageCategory's int-code helper: _values gives nine codes, and stringValueOf and getId
 * turn the first into UNKNOWN with id -1 and the last into PRODUCTIVITY with id 7.
 */
package mozilla.components.browser.state.state;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EnumUnboxingTest {

    @Test
    public void packageCategoryCodesMapToNamesAndIds() {
        int[] codes = PackageCategory$EnumUnboxingLocalUtility._values();
        assertEquals(9, codes.length);
        assertEquals("UNKNOWN", PackageCategory$EnumUnboxingLocalUtility.stringValueOf(codes[0]));
        assertEquals(-1, PackageCategory$EnumUnboxingLocalUtility.getId(codes[0]));
        assertEquals("PRODUCTIVITY", PackageCategory$EnumUnboxingLocalUtility.stringValueOf(codes[8]));
        assertEquals(7, PackageCategory$EnumUnboxingLocalUtility.getId(codes[8]));
        // A code of 0 gives the text null rather than an exception.
        assertEquals("null", PackageCategory$EnumUnboxingLocalUtility.stringValueOf(0));
    }
}
