/*
 * Reads every field of each class nested in R through reflection and checks three rules: each id's
 * top byte is 0x7f, each class uses one type byte that no other class uses, and ids do not repeat
 * within a class.
 */
package com.melterex.babyknowledgelearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class RTest {

    @Test
    public void idsAreInTheAppPackageOneTypeByteEachClassAndUniqueWithinAClass() throws Exception {
        // Records which class first claimed each type byte, so a second class with the same byte
        // fails.
        Map<Integer, String> classOfType = new HashMap<Integer, String>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Map<Integer, String> nameOfId = new HashMap<Integer, String>();
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                // Passing null reads a static field; an instance field would throw and fail the
                // test.
                int id = field.getInt(null);
                assertEquals(name + " is outside the app package", 0x7f, id >>> 24);
                // For 0x7f020001 the type byte is 0x02.
                int thisType = (id >>> 16) & 0xff;
                if (typeByte == null) {
                    typeByte = thisType;
                    String other = classOfType.put(typeByte, type.getSimpleName());
                    assertNull(name + " shares its type byte with R." + other, other);
                }
                assertEquals(name + " has another type byte than its class", typeByte.intValue(), thisType);
                String same = nameOfId.put(id, name);
                assertNull(name + " has the id of " + same, same);
            }
        }
        // Only classes with fields add entries, so this stops an empty R from passing.
        assertTrue("no resource ids were read", classOfType.size() >= 5);
    }
}
