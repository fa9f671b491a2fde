/*
 * Checks how ApiPackage reads the server's JSON envelope. parse builds a fresh package and feeds
 * it a body through doResponse, and the test then reads success, object data, array data and
 * message for object, array, error, lowercase and truncated bodies.
 */
package com.drademex.app.data.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiPackageTest {

    private ApiPackage parse(String body) {
        ApiPackage apiPackage = new ApiPackage("u", "t", null);
        apiPackage.doResponse(body);
        return apiPackage;
    }

    @Test
    public void envelopeRules() {
        // An object resultData fills getData and leaves getArray null; a missing RESULT_MSG reads
        // as an empty string.
        ApiPackage object = parse("{\"RESULT_STATE\":\"SUCCESS\",\"resultData\":{\"id\":3}}");
        assertTrue(object.isSuccessful());
        assertEquals(3, object.getData().get("id").getAsInt());
        assertNull(object.getArray());
        assertEquals("", object.getRESULT_MSG());

        ApiPackage array = parse("{\"RESULT_STATE\":\"SUCCESS\",\"resultData\":[1,2]}");
        assertEquals(2, array.getArray().size());
        assertNull(array.getData());

        // A non-SUCCESS state with a plain string resultData keeps the message but yields neither
        // data nor array.
        ApiPackage error = parse("{\"RESULT_STATE\":\"ERROR\",\"RESULT_MSG\":\"密码错误\",\"resultData\":\"no\"}");
        assertFalse(error.isSuccessful());
        assertEquals("密码错误", error.getRESULT_MSG());
        assertNull(error.getData());
        assertNull(error.getArray());

        // The state match is case-sensitive.
        assertFalse(parse("{\"RESULT_STATE\":\"success\"}").isSuccessful());
        // A body cut off mid-JSON must not throw: it leaves an unsuccessful package whose state is
        // still non-null.
        ApiPackage malformed = parse("{\"RESULT_STATE\":");
        assertFalse(malformed.isSuccessful());
        assertNotNull(malformed.getRESULT_STATE());
    }
}
