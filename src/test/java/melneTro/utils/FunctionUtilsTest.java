/*
 * Pins the phone and password checks. Twelve digits is not a phone, and a password fails at five
 * or twenty-one characters, with digits alone or with an underscore, but passes at twenty mixed
 * letters and digits.
 */
package melneTro.utils;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FunctionUtilsTest {

    @Test
    public void phoneIsElevenCharacters() {
        assertFalse(FunctionUtilsKt.isPhone("138001380001"));
    }

    @Test
    public void passwordIsSixToTwentyLettersAndDigitsWithBoth() {
        assertTrue(FunctionUtilsKt.isPassWord("A1r4J2o8K4t5Q9q5Q4v0"));
        assertFalse(FunctionUtilsKt.isPassWord("abc12"));
        assertFalse(FunctionUtilsKt.isPassWord("A1z7J5p4S7h7O2z9R6b6q"));
        assertFalse(FunctionUtilsKt.isPassWord("123456"));
        assertFalse(FunctionUtilsKt.isPassWord("abc_123"));
    }
}
